/*
 * Base screen that shows a blocking loading dialog through the LoadingView show/hide calls. It
 * also holds the screen's Rx subscriptions, which are disposed on destroy. The back key closes the
 * dialog instead of leaving the screen while the dialog is up.
 */
package com.pritera.store.buyer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.KeyEvent;

import com.example.resou.LoadingDialog;
import com.pritera.store.buyer.rx.subscriber.LoadingView;

import io.reactivex.disposables.CompositeDisposable;

public abstract class LoadingActivity extends ThemedActivity implements LoadingView {

    /**
     * Public so subscribers can add their own disposables. clear() in onDestroy disposes every one
     * of them.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    private LoadingDialog loadingDialog;

    @Override
    public void show() {
        // A second show while a dialog already exists does nothing, so nested loads share one
        // dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            // With cancel disabled, the dialog does not close on back by itself; onKeyDown handles
            // that key instead.
            loadingDialog.setCancelable(false);
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }

    }

    @Override
    public void navigateTo(Class targetActivity) {
        startActivity(new Intent(this, targetActivity));
    }

    @Override
    public void hide() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                // The dialog's context is unwrapped to reach the Activity it was built with.
                // Dismissing is skipped once that Activity is finishing.
                Context context = ((ContextWrapper) loadingDialog.getContext()).getBaseContext();
                if ((context instanceof Activity) && !((Activity) context).isFinishing()) {
                    loadingDialog.dismiss();
                }
            }
            loadingDialog = null;
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // hide runs first so no dialog remains attached to the destroyed window.
        hide();
        disposables.clear();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed while the dialog is visible. It closes only the dialog and leaves the
        // screen open.
        if (keyCode == KeyEvent.KEYCODE_BACK && loadingDialog != null && loadingDialog.isShowing()) {
            hide();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
