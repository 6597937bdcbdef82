/*
 * Searches addresses as the user types. Every text change sends the keyword to Tencent's
 * suggestion service, and only a response whose keyword still matches lastKeyword replaces the
 * list shown by AddressAdapter. Tapping a suggestion turns its title and coordinates into an
 * Address and opens SelectShopActivity with it. The clear button empties the field, and that
 * change fires one more search.
 */
package com.pritera.store.buyer.ui.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.model.Address;
import com.pritera.store.buyer.ui.BaseTitleActivity;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.SuggestionResultObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索地址界面
 */
public class SearchAddressActivity extends BaseTitleActivity {
    private ImageButton clearButton;
    private RecyclerView resultList;
    private AddressAdapter addressAdapter;

    /**
     * Last accepted suggestion list, written only by successful responses to the current keyword.
     */
    private List<SuggestionResultObject.SuggestionData> suggestions;
    /**
     * The keyword of the last request; only its response is shown.
     */
    private String lastKeyword;

    private View contentView;

    public static Intent createIntent(Context context) {
        return new Intent(context, SearchAddressActivity.class);
    }

    @Override
    public String getTitleText() {
        return "搜索地址";
    }

    @Override
    public View createContentView() {
        contentView = View.inflate(this, R.layout.content_search_address, null);

        initViews();

        return contentView;
    }

    private void initViews() {
        resultList = (RecyclerView) contentView.findViewById(R.id.rv_address);
        // suggestions is still null before any response, and in that case the adapter starts on
        // its own empty list.
        addressAdapter = new AddressAdapter(suggestions);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultList.setAdapter(addressAdapter);

        final EditText editText = (EditText) contentView.findViewById(R.id.editText);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every keystroke sends a request; lastKeyword lets older responses that arrive
                // late be discarded.
                searchAddress(s.toString());

                if(s.toString().length() > 0 ){
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Assigned after the watcher is attached; the watcher only reads it on a text change,
        // which happens after initViews returns.
        clearButton = (ImageButton) contentView.findViewById(R.id.ib_empty);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires onTextChanged, which hides this button and searches with the
                // empty text.
                editText.setText("");
            }
        });
    }

    protected void searchAddress(String keyword) {
        String query = keyword;
        lastKeyword = keyword;
        // Blank input is sent as a single space. lastKeyword keeps the original text, so the check
        // in onSuccess compares against what the user typed.
        if (query.trim().length() == 0) {
            query = " ";
        }

        // A new TencentSearch client is created for each request.
        TencentSearch tencentSearch = new TencentSearch(this);
        SuggestionParam suggestionParam = new SuggestionParam()
                .keyword(query);

        tencentSearch.suggestion(suggestionParam, new HttpResponseListener() {
            @Override
            public void onSuccess(int arg0, BaseObject arg1) {
                SuggestionResultObject result = (SuggestionResultObject) arg1;

                // Each successful response to the latest keyword replaces the shown list. A null
                // data list leaves the previous entries in place, because setAddresses ignores null.
                if (!keyword.equals(lastKeyword)) {
                    return;
                }
                suggestions = result.data;
                addressAdapter.setAddresses(result.data);
                addressAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int arg0, String arg1,
                                  Throwable arg2) {
                Log.e("8", "搜索失败");
            }
        });
    }

    class AddressAdapter extends RecyclerView.Adapter{

        /**
         * Never null: the constructor substitutes an empty list and setAddresses keeps the current
         * one when given null.
         */
        List<SuggestionResultObject.SuggestionData> addresses;

        public AddressAdapter(List<SuggestionResultObject.SuggestionData> addresses){
            if(addresses == null){
                this.addresses = new ArrayList<>();
            } else {
                this.addresses = addresses;
            }
        }

        public AddressViewHolder buildViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_address, parent, false);
            final AddressViewHolder holder = new AddressViewHolder(itemView);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time, so the tap maps to the list shown then,
                    // not the list present when the row was built.
                    SuggestionResultObject.SuggestionData suggestion = addresses.get(holder.getAdapterPosition());

                    Address address = new Address();
                    address.title = suggestion.title;
                    address.lng = suggestion.location.lng;
                    address.lat = suggestion.location.lat;

                    // 跳转到展示店铺列表的界面
                    startActivity(SelectShopActivity.newIntent(SearchAddressActivity.this,address));
                }
            });
            return holder;
        }

        public void bindViewHolder(AddressViewHolder holder, int position) {
            SuggestionResultObject.SuggestionData suggestion = addresses.get(position);
            // The suggestion's title and address fill the row's two text views.
            holder.titleView.setText("" + suggestion.title);
            holder.infoView.setText(suggestion.address);
        }

        public void setAddresses(List<SuggestionResultObject.SuggestionData> addresses) {
            if(addresses != null){
                this.addresses = addresses;
            }
        }

        @Override
        public int getItemCount() {
            return addresses.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((AddressViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return buildViewHolder(parent, viewType);
        }

         class AddressViewHolder extends RecyclerView.ViewHolder{

            TextView titleView;
            TextView infoView;
             View itemView;

            public AddressViewHolder(View itemView) {
                super(itemView);

                this.itemView = itemView;

                titleView = (TextView) itemView.findViewById(R.id.item_searchAddress_title);
                infoView = (TextView) itemView.findViewById(R.id.item_searchAddress_info);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        Log.e("8", "onDestroy() 销毁搜索地址界面");
    }
}
