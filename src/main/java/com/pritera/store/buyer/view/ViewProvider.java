/*
 * Contract for any object that can supply a View.
 */
package com.pritera.store.buyer.view;

import android.view.View;

/**
 * View provider
 *
 */
public interface ViewProvider {
    View getView();
}
