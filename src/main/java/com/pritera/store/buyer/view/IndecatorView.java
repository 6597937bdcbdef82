/*
 * Draws count dots centred in the view, 12dp apart with a 3dp radius. setCount and setSelected
 * each store a value and redraw.
 */
package com.pritera.store.buyer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.pritera.store.buyer.util.TintUtils;

/**
 * Page dots under a banner: count dots, the selected one in the theme color.
 */
public class IndecatorView extends View {
    private int count;
    private int selected;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndecatorView(Context context) {
        super(context);
    }

    public IndecatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setSelected(int selected) {
        this.selected = selected;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float step = 12 * density;
        // Centres the row on the span from the first dot's centre to the last. For example, 5 dots
        // at density 2 span 96px, so in a 200px view the first centre is at 52.
        float x = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            // A selected index outside 0..count-1 leaves every dot translucent white.
            paint.setColor(i == selected ? TintUtils.getThemeColor(getContext()) : 0x99FFFFFF);
            canvas.drawCircle(x + step * i, getHeight() / 2f, radius, paint);
        }
    }
}
