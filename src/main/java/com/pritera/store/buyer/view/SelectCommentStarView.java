/*
 * Extends CommentView with doubled star size and a touch handler that turns the lift point into a
 * whole grade, stored in orderGrade and shown as filled stars.
 */
package com.pritera.store.buyer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Star picker for an order comment: tapping the n-th star gives grade n. Grade 0 means not rated.
 */
public class SelectCommentStarView extends CommentView {
    private int orderGrade;

    public SelectCommentStarView(Context context) {
        this(context, null);
    }

    public SelectCommentStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        starSizeDp = 28;
    }

    public void setCurrentClick(int grade) {
        orderGrade = Math.max(0, Math.min(5, grade));
        setScore(orderGrade);
    }

    public int getOrderGrade() {
        return orderGrade;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / 5f;
            // With 60px cells and no padding, lifting at x=130 gives 130/60 = 2, plus 1, so grade
            // 3. Touches past either end are clamped by setCurrentClick.
            setCurrentClick((int) ((event.getX() - getPaddingLeft()) / cell) + 1);
        }
        // Returning true for every action keeps the gesture here, so that ACTION_UP arrives.
        return true;
    }
}
