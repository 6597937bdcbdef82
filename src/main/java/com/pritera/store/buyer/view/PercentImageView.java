/*
 * Image view that draws only a left-hand share of its width by clipping the canvas before the
 * normal image drawing.
 */
package com.pritera.store.buyer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 百分比显示ImageView，可以直接通过{@link PercentImageView#setPercent(float)}来调整显示百分比
 */
public class PercentImageView extends AppCompatImageView {
	/**
	 * Fraction of the width to show. It starts at 0, so nothing is visible until setPercent is
	 * called.
	 */
	private float percent;

	public PercentImageView(Context context) {
		this(context, null);
	}

	public PercentImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PercentImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		Path path = new Path();
		path.moveTo(0, 0);
		// The right edge is rounded to the nearest pixel: width 101 and percent 0.5 give 50.5 +
		// 0.5 = 51.
		path.lineTo((int) (width * percent + 0.5), 0);
		path.lineTo((int) (width * percent + 0.5), height);
		path.lineTo(0, height);
		path.close();
		canvas.clipPath(path);
		super.onDraw(canvas);
	}

	public void setPercent(float percent) {
		this.percent = percent;
		if (this.percent > 1f) {
			this.percent = 1f;
		}
		this.invalidate();
	}
}
