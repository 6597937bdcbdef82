/*
 * Base screen that wraps a subclass's content view in a shared titled layout with a back button
 * that closes the screen.
 */
package com.pritera.store.buyer.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.ActivityBaseBinding;

public abstract class BaseTitleActivity extends ThemedActivity {

    public abstract String getTitleText();

    protected ActivityBaseBinding binding;

    public abstract View createContentView();

    /**
     * getTitleText and createContentView are called here, right after super.onCreate, so anything
     * they rely on must be ready before a subclass's own onCreate body runs.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.translucent(this);
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_base);
        binding.setTitle(this.getTitleText());
        // The subclass view goes inside the layout's contentView container, below the title bar.
        binding.contentView.addView(createContentView());

        binding.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
    }
}
