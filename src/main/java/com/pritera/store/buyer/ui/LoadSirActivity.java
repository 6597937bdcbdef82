/*
 * Adds a loading/error state layer over the content area built by TitleTemplateActivity. Retrying
 * from that layer shows the loading state again and then calls onLoadMore.
 */
package com.pritera.store.buyer.ui;

import android.os.Bundle;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
import com.pritera.store.buyer.callback.ErrorCallback;
import com.pritera.store.buyer.callback.LoadingCallback;

/**
 * 基于loadsir的封装
 */
public abstract class LoadSirActivity extends TitleTemplateActivity {

    /**
     * The content area starts in the loading state. Subclasses must switch it to another state
     * themselves.
     */
    private void initLoadSir() {
        loadService =new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(binding. contentView, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        // loadService is read only when a reload fires, by which point register
                        // has returned and the field is set.
                        loadService.showCallback(LoadingCallback.class);
                        onLoadMore();
                    }
                });
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to follow super.onCreate, because binding.contentView exists only after the
        // template layout is inflated there.
        initLoadSir();
    }




}
