/*
 * Builds a titled page frame for subclasses. onCreate makes the status bar translucent with light
 * mode, inflates the shared layout, puts getPageTitle in the toolbar and adds the view from
 * getContentView to the content container. Both abstract methods run during onCreate, so they
 * cannot rely on state that is set up later. The toolbar back button calls onBackClick.
 */
package com.pritera.store.buyer.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.SwipeBaseActivityBinding;

public abstract class BaseSwipeActivity extends LoadingActivity {

    /**
     * Set only in onCreate, so hideBackButton works only after onCreate has run.
     */
    protected SwipeBaseActivityBinding binding;

    public abstract String getPageTitle();

    public abstract View getContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_base_swipe);
        binding.setToolbarTitle(getPageTitle());
        // getContentView is called once per onCreate, and its view becomes a child of contentView.
        binding.contentView.addView(getContentView());

        binding.toolbarBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
    }

    protected void onBackClick() {
        // 点击标题栏的返回按钮的回调
        // 默认情况下，直接关闭当前页面. 子类可以重写这个方法，重写后，这个方法内的所有代码都不会执行，可以实现禁止返回或者做其他事情
        finish();
    }

    public void hideBackButton() {
        // 隐藏标题栏的返回按钮，只保留页面标题. 也就是说不提供主动点击返回的功能
        binding.toolbarBackButton.setVisibility(View.GONE);
    }
}
