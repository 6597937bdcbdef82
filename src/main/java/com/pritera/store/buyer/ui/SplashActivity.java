/*
 * Launch screen built on the title/LoadSir template. onCreate restores the saved login, sends the
 * user to another screen and finishes at once.
 */
package com.pritera.store.buyer.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.pritera.store.buyer.LocalDataManager;
import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.ContentSplashBinding;
import com.pritera.store.buyer.ui.home.SelectShopActivity;
import com.pritera.store.buyer.util.UserPrefs;

/**
 * Restores the login state, then opens shop selection when no shop id is saved (-1), otherwise the
 * main screen, and closes itself. Null shop info keeps the saved prefs.
 */
public class SplashActivity extends LoadSirActivity {

    /**
     * Set inside createContentView, which the template calls during super.onCreate.
     */
    ContentSplashBinding contentBinding;

    @Override public String getTitleText() {
        return "启动页面";
    }

    /**
     * Inflated without a parent, because TitleTemplateActivity adds it to its content container
     * itself.
     */
    @Override public View createContentView() {

        contentBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_splash, null, false);
        return contentBinding.getRoot();
    }

    /**
     * Called when LoadSir's reload fires. It opens MainActivity and closes this screen after a
     * 2000 ms delay on the current thread's looper.
     */
    @Override public void onLoadMore() {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                navigateTo(MainActivity.class);
                finish();
            }
        }, 2000);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Login state is restored before the shop check so the next screen starts with it.
        LocalDataManager.getInstance().restoreLoginState();
        // -1 means no shop id was saved through MainActivity.newIntent.
        if(UserPrefs.getShopId() ==-1){
            startActivity(SelectShopActivity.newIntent(this, null));
        }else {
            startActivity(MainActivity.newIntent(this, null));
        }
        // Closes the splash right after the next screen starts, so back does not return to it.
        finish();
    }
}
