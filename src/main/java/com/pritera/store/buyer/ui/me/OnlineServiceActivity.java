/*
 * Shows a static customer-service layout under the "在线客服" title. Nothing is requested or bound
 * beyond inflating the layout, and the template's load-more hook is left empty.
 */
package com.pritera.store.buyer.ui.me;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.ContentOnlineServiceBinding;
import com.pritera.store.buyer.ui.TitleTemplateActivity;

public class OnlineServiceActivity extends TitleTemplateActivity {

    private ContentOnlineServiceBinding contentBinding;

    @Override
    public String getTitleText() {
        return "在线客服";
    }

    @Override
    public View createContentView() {
        contentBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_online_service, null, false);
        return contentBinding.getRoot();
    }

    @Override
    public void onLoadMore() {

    }
}
