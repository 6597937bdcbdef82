/*
 * Reuses RadiusImageView's rounded clip, with the radius set to half the shorter side.
 */
package com.pritera.store.buyer.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round ImageView, used for avatars.
 */
public class CircleImageView extends RadiusImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float getRadius() {
        // A 100 by 60 view gives 30, and a square view is clipped to a full circle.
        return Math.min(getWidth(), getHeight()) / 2f;
    }
}
