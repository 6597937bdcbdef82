// Stand-in for LoadSir's Callback (com.kingja.loadsir), in the app's flavour: onCreateView returns a View.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {
    protected Context context;
    private View rootView;

    protected abstract View onCreateView();

    /**
     * Returning true keeps a tap on the view from reaching OnReloadListener.
     */
    protected boolean onRetry(Context context, View view) {
        return false;
    }

    /**
     * Builds the view once, with context filled first; a tap runs onRetry, then onReload.
     */
    public View getRootView(Context context, final OnReloadListener onReloadListener) {
        if (rootView == null) {
            this.context = context;
            rootView = onCreateView();
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!onRetry(Callback.this.context, v) && onReloadListener != null) {
                        onReloadListener.onReload(v);
                    }
                }
            });
        }
        return rootView;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
