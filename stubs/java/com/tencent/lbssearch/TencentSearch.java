// Stand-in for the Tencent LBS search SDK's TencentSearch (com.tencent.lbssearch): answers from the places file
// named by -Dplaces.file (default stubs/data/places.json), on the main thread like the SDK.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject.ReverseAddressResult;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TencentSearch {
    private static final Gson GSON = new Gson();
    private static final int NEARBY_POIS = 10;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    /**
     * The administrative area of the nearest place, and with get_poi the places of its city
     * nearest the point first.
     */
    public void geo2address(final Geo2AddressParam param, HttpResponseListener listener) {
        reply(listener, new Query() {
            @Override
            public BaseObject answer(List<Place> places) {
                final Location at = param.getLocation();
                Collections.sort(places, new Comparator<Place>() {
                    @Override
                    public int compare(Place a, Place b) {
                        return Double.compare(a.distanceTo(at), b.distanceTo(at));
                    }
                });
                Place nearest = places.get(0);
                Geo2AddressResultObject object = new Geo2AddressResultObject();
                object.result = new ReverseAddressResult();
                // The area is copied from the nearest listed place, not found for the point itself
                // as the real service does.
                object.result.ad_info = GSON.fromJson(GSON.toJsonTree(nearest), ReverseAddressResult.AdInfo.class);
                if (param.isGetPoi()) {
                    List<Place> pois = new ArrayList<>();
                    for (Place place : places) {
                        if (place.city.equals(nearest.city) && pois.size() < NEARBY_POIS) pois.add(place);
                    }
                    object.result.pois = convert(pois, ReverseAddressResult.Poi.class);
                }
                return object;
            }
        });
    }

    /**
     * Places whose title or address holds the keyword; a blank keyword matches nothing.
     */
    public void suggestion(final SuggestionParam param, HttpResponseListener listener) {
        reply(listener, new Query() {
            @Override
            public BaseObject answer(List<Place> places) {
                SuggestionResultObject object = new SuggestionResultObject();
                object.data = convert(match(places, param.getKeyword(), null), SuggestionResultObject.SuggestionData.class);
                return object;
            }
        });
    }

    /**
     * The asked page of the places in the boundary city that match the keyword.
     */
    public void search(final SearchParam param, HttpResponseListener listener) {
        reply(listener, new Query() {
            @Override
            public BaseObject answer(List<Place> places) {
                List<Place> found = match(places, param.getKeyword(), param.getCity());
                int from = Math.min(found.size(), Math.max(0, (param.getPageIndex() - 1) * param.getPageSize()));
                int to = Math.min(found.size(), from + param.getPageSize());
                SearchResultObject object = new SearchResultObject();
                object.data = convert(found.subList(from, to), SearchResultObject.SearchResultData.class);
                return object;
            }
        });
    }

    private static List<Place> match(List<Place> places, String keyword, String city) {
        List<Place> found = new ArrayList<>();
        String key = keyword == null ? "" : keyword.trim();
        for (Place place : places) {
            if (!key.isEmpty() && (place.title.contains(key) || place.address.contains(key))
                    && (city == null || place.city.startsWith(city))) {
                found.add(place);
            }
        }
        return found;
    }

    private static <T> List<T> convert(List<Place> places, Class<T> type) {
        List<T> list = new ArrayList<>();
        for (Place place : places) {
            list.add(GSON.fromJson(GSON.toJsonTree(place), type));
        }
        return list;
    }

    /**
     * Each call rereads the places file on the main thread and answers from it, where the real SDK
     * queries the LBS web service over the network; a missing, unreadable or empty file ends in
     * onFailure with status -1.
     */
    private void reply(final HttpResponseListener listener, final Query query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Place[] read;
                try (Reader reader = new InputStreamReader(new FileInputStream(
                        System.getProperty("places.file", "stubs/data/places.json")), "UTF-8")) {
                    read = GSON.fromJson(reader, Place[].class);
                } catch (IOException | JsonParseException e) {
                    listener.onFailure(-1, e.toString(), e);
                    return;
                }
                if (read == null || read.length == 0) {
                    listener.onFailure(-1, "no places", null);
                    return;
                }
                List<Place> places = new ArrayList<>(Arrays.asList(read));
                for (Place place : places) {
                    place.location = new Location(place.lat, place.lng);
                }
                listener.onSuccess(0, query.answer(places));
            }
        });
    }

    private interface Query {
        BaseObject answer(List<Place> places);
    }

    /**
     * One entry of the places file; location is filled from lat and lng after reading.
     */
    private static class Place {
        String title, address, province, city, district;
        float lat, lng;
        Location location;

        double distanceTo(Location at) {
            double dLng = (lng - at.lng) * Math.cos(Math.toRadians(at.lat));
            return (lat - at.lat) * (lat - at.lat) + dLng * dLng;
        }
    }
}
