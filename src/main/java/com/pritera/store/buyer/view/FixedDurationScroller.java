/*
 * Scroller whose scrolls always run for one fixed duration, in milliseconds: 1300 unless
 * setDuration changes it. Both startScroll overloads forward to the five-argument base call with
 * the stored value.
 */
package com.pritera.store.buyer.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FixedDurationScroller extends Scroller {

    private int duration = 1300;

    public FixedDurationScroller(Context context) {
        super(context);
    }

    public FixedDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration argument is ignored in favour of the field, so ViewPager-style
        // callers cannot shorten the scroll.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

}
