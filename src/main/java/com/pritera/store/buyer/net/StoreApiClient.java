/*
 * Builds the single Retrofit StoreService that all network calls go through. getStoreService
 * creates it lazily under a class lock. The OkHttp client behind it reads the stored user id and
 * token on each request and adds them as headers when both are present. Requests resolve against
 * apiBaseUrl, and replies are decoded by Gson into RxJava 2 Flowables.
 */
package com.pritera.store.buyer.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritera.store.buyer.util.SharedPrefsHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class StoreApiClient {

    /**
     * Read only when the service is first built, so changing it afterwards does not move an
     * existing StoreService.
     */
    public static String apiBaseUrl = "https://api.storefront.example/";
    public static String mallBaseUrl = "https://mall.storefront.example/";

    /**
     * Retrofit below gets GsonConverterFactory.create(), which makes its own default Gson, so this
     * date pattern is not the one used to decode StoreService replies.
     */
    public static Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();

    private static StoreService storeService;

    public static StoreService getStoreService() {
        if (storeService == null) {
            synchronized (StoreApiClient.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a client.
                if (storeService == null) {


                    // 全局拦截器：已登录时附带用户凭证请求头
                    Interceptor interceptor = new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // Read on every request rather than once at build time, so a later
                            // login or logout changes the headers without rebuilding the client.
                            String uid = SharedPrefsHelper.getString("EXTRA_KEY_UID");
                            String token = SharedPrefsHelper.getString("EXTRA_KEY_TOKEN");

                            // Both values must be non-empty; header() replaces any Shop-Token or
                            // Shop-UID already set on the request instead of adding a duplicate.
                            if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                                return chain.proceed(chain.request().newBuilder()
                                        .header("Shop-Token", token)
                                        .header("Shop-UID", uid)
                                        .build());
                            } else {
                                return chain.proceed(chain.request().newBuilder().build());
                            }
                        }
                    };

                    // client
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    // Only the connect timeout is set; read and write timeouts keep OkHttp's
                    // defaults.
                    builder.retryOnConnectionFailure(true)
                            .connectTimeout(5, TimeUnit.SECONDS)
                            .addInterceptor(interceptor);
                    OkHttpClient client = builder.build();

                    // retrofit
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(apiBaseUrl)
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                            .build();

                    storeService = retrofit.create(StoreService.class);
                }
            }
        }
        return storeService;
    }

}
