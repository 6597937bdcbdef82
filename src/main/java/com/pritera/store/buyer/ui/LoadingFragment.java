/*
 * Fragment counterpart of LoadingActivity, with the same single loading dialog and Rx disposable
 * container. Its lifetime is tied to the fragment.
 */
package com.pritera.store.buyer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.example.resou.LoadingDialog;
import com.pritera.store.buyer.rx.subscriber.LoadingView;

import io.reactivex.disposables.CompositeDisposable;

public class LoadingFragment extends Fragment implements LoadingView {

    public CompositeDisposable disposables = new CompositeDisposable();
    private LoadingDialog loadingDialog;

    @Override
    public void show() {
        if (loadingDialog == null) {
            // The dialog is built on the host Activity, so show needs the fragment to be attached.
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.setCancelable(false);
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }

    }

    /**
     * Uses the fragment's context, which is non-null only while attached.
     */
    public void navigateTo(Class targetActivity) {
        Context context = getContext();
        context.startActivity(new Intent(context, targetActivity));
    }

    @Override
    public void hide() {
        // Dismisses only when the dialog's base context is an Activity that is not finishing. The
        // reference is dropped either way, so the next show builds a new dialog.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                Context context = ((ContextWrapper) loadingDialog.getContext()).getBaseContext();
                if ((context instanceof Activity) && !((Activity) context).isFinishing()) {
                    loadingDialog.dismiss();
                }
            }
            loadingDialog = null;
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // The dialog is closed before the subscriptions are disposed.
        hide();
        disposables.clear();
    }
}
