/*
 * Title page that shows the installed app's version name, prefixed with "v", in the about content.
 */
package com.pritera.store.buyer.ui.me;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.ContentAboutUsBinding;
import com.pritera.store.buyer.ui.TitleTemplateActivity;

public class AboutUsActivity extends TitleTemplateActivity {

    private ContentAboutUsBinding contentBinding;

    /*获取当前app版本名*/
    public String getVersionName(Context context) {
        // Stays an empty string when the package lookup fails, so the label then reads only "v".
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    public String getTitleText() {
        return "关于我们";
    }

    @Override
    public View createContentView() {
        contentBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_about_us, null, false);
        contentBinding.versionText.setText("v"+getVersionName(this));
        return contentBinding.getRoot();
    }

    /**
     * This page has no list, so load-more does nothing.
     */
    @Override
    public void onLoadMore() {

    }
}
