/*
 * Draws five stars as one path, paints the whole path grey, then clips to the part covering the
 * score and paints it again in orange. setScore clamps the score and redraws. onMeasure sizes the
 * view from starSizeDp, which subclasses may change.
 */
package com.pritera.store.buyer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars, filled from the left up to a score of 0 to 5. For example, 3.5 fills three and a
 * half stars.
 */
public class CommentView extends View {
    /**
     * Star height in dp; the requested width is five of these.
     */
    protected float starSizeDp = 14;
    private float score;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path star = new Path();

    public CommentView(Context context) {
        super(context);
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScore(float score) {
        // Clamped to 0..5 because the fill width below is cell times score.
        this.score = Math.max(0, Math.min(5, score));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2, 14dp gives 28px, so the view asks for 140px plus padding in width and 28px
        // plus padding in height.
        int size = (int) (starSizeDp * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * 5 + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / 5f;
        // The radius is chosen so the star fits both its cell and the padded height.
        float r = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        star.reset();
        for (int i = 0; i < 5; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2;
            for (int k = 0; k < 10; k++) {
                // Ten points, 36 degrees apart, starting straight up at -90 degrees. Even points
                // sit on the outer radius and odd points at 0.4 of it.
                double a = Math.PI / 5 * k - Math.PI / 2;
                float len = k % 2 == 0 ? r : r * 0.4f;
                float x = cx + (float) (len * Math.cos(a));
                float y = cy + (float) (len * Math.sin(a));
                if (k == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
        }
        paint.setColor(0xFFDDDDDD);
        canvas.drawPath(star, paint);
        canvas.save();
        // A score of 3.5 in 40px cells clips at left padding plus 140px, so three stars and half
        // of the fourth turn orange.
        canvas.clipRect(0, 0, getPaddingLeft() + cell * score, getHeight());
        paint.setColor(0xFFFFAA00);
        canvas.drawPath(star, paint);
        canvas.restore();
    }
}
