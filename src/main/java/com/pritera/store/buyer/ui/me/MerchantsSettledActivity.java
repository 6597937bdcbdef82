/*
 * Shows a fixed web page, reached by "商家入驻", inside the WebView of the shared user-agreement
 * layout. The title and status bars are recolored the same way as on the login screen. Nothing
 * else is loaded or bound.
 */
package com.pritera.store.buyer.ui.me;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.ActivityUserAgreementBinding;
import com.pritera.store.buyer.ui.BaseTitleActivity;

public class MerchantsSettledActivity extends BaseTitleActivity {

    private ActivityUserAgreementBinding contentBinding;

    /**
     * Loaded once, when createContentView runs.
     */
    private String url = "https://api-shop.example/resources/seller.html";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public String getTitleText() {
        return "商家入驻";
    }

    @Override
    public View createContentView() {
        // Reuses the user-agreement layout and its binding, because only its webView is needed
        // here.
        contentBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_user_agreement, null, false);
        binding.titleBar.setBackgroundResource(R.color.dynamic_alteration);
        binding.statusBar.setBackgroundResource(R.color.dynamic_alteration);
        contentBinding.webView.loadUrl(url);
        return contentBinding.getRoot();
    }
}
