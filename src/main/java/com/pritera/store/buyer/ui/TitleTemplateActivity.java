/*
 * Base for titled screens that also need the loading dialog and a LoadSir state layer. It inflates
 * the shared title layout, puts the subclass content view inside it and wires the back button.
 */
package com.pritera.store.buyer.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.kingja.loadsir.core.LoadService;
import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.ActivityBaseBinding;

/**
 * 带有返回按钮的标题
 */

public abstract class TitleTemplateActivity extends LoadingActivity {

    protected ActivityBaseBinding binding;

    public abstract String getTitleText();

    public abstract View createContentView();

    /**
     * Assigned by subclasses such as LoadSirActivity after this onCreate returns, and null until
     * then.
     */
    protected LoadService loadService;

    /**
     * Retry hook that subclasses implement. LoadSirActivity calls it on reload.
     */
    public abstract void onLoadMore();

    /**
     * The back button goes through this method, so subclasses can override it to change what back
     * does.
     */
    protected void finishPage() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.translucent(this);
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_base);
        binding.setTitle(this.getTitleText());
        // The abstract methods run during onCreate, before a subclass's own onCreate body
        // executes.
        binding.contentView.addView(createContentView());

        binding.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishPage();
            }
        });
    }

}
