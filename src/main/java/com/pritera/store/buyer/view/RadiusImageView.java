/*
 * Clips the canvas to a rounded rectangle the size of the view before ImageView draws. The
 * background is painted before onDraw runs, so only the image content gets the rounded corners.
 */
package com.pritera.store.buyer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView drawn with rounded corners, 6dp unless getRadius is overridden.
 */
public class RadiusImageView extends AppCompatImageView {
    private Path path = new Path();
    private RectF rect = new RectF();

    public RadiusImageView(Context context) {
        super(context);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Subclasses override this to change the corner radius; at density 3 the default is 18px.
     */
    protected float getRadius() {
        return 6 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getRadius();
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The clip must be set before super.onDraw, which paints the image through it.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
