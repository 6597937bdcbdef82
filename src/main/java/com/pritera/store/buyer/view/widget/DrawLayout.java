package com.pritera.store.buyer.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The floating cart button: the cart icon with the amount badge over it.
 */
public class DrawLayout extends FrameLayout {

    public DrawLayout(Context context) {
        super(context);
    }

    public DrawLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
