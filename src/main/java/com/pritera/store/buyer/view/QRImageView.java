/*
 * Adds nothing to AppCompatImageView beyond its two constructors, so in code it behaves as a plain
 * image view.
 */
package com.pritera.store.buyer.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * A comment picture; tapping it opens the preview.
 */
public class QRImageView extends AppCompatImageView {

    public QRImageView(Context context) {
        super(context);
    }

    public QRImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
