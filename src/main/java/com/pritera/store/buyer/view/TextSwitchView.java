package com.pritera.store.buyer.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.pritera.store.buyer.R;

import java.util.Timer;

/**
 * Rotating text banner. It is its own view factory, so every text slot is a TextView built by
 * makeView.
 */
public class TextSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory {
	private Context context;
	private int index = 0;
	private String[] texts = {"十分经费及法国", "你好吗 "};
	private Timer timer;
	/** The thread that posts the ticks; a thread that is no longer this one ends. */
	private volatile Thread rotation;
	private boolean rotating;
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Message 100 is the only tick. Each one shows texts[index] and advances index,
			// wrapping to 0 after the last entry.
			case 100:
				// 切换到下一条文字，到末尾后从头开始
				setText(texts[index]);
				index++;
				if (index == texts.length) {
					index = 0;
				}
				break;
			}
		}

	};

	public TextSwitchView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public TextSwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	/**
	 * The Timer is created only if absent. The rotation itself runs on the thread started in
	 * setResources.
	 */
	private void init() {
		if (timer == null)
			timer = new Timer();
		this.setFactory(this);
		this.setInAnimation(AnimationUtils.loadAnimation(context,
				R.anim.in_animation));
		this.setOutAnimation(AnimationUtils.loadAnimation(context,
				R.anim.out_animation));
	}

	@Override
	public View makeView() {
		TextView tv = new TextView(context);
		// 字号
		tv.setTextSize(10);
		// 字体颜色
		tv.setTextColor(getResources().getColor(R.color.text_color_999999));
		return tv;
	}

	/**
	 * A single entry is shown once with no rotation. Otherwise a background thread posts message
	 * 100 every 2500 ms, so setText runs on the thread that created the handler. Each call starts
	 * from the first entry and ends the rotation of the call before.
	 */
	public void setResources(String[] texts) {
		this.texts = texts;
		index = 0;
		rotating = this.texts.length > 1;
		if (this.texts.length == 1) {
			rotation = null;
			setText(this.texts[0]);
		} else {
			rotation = new Thread() {
				public void run() {
					while (rotation == this) {
						synchronized (this) {
							SystemClock.sleep(2500);
							handler.sendEmptyMessage(100);

						}
					}
				}
			};
			rotation.start();
		}

	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A rotation that leaving the window ended starts again.
		if (rotating && rotation == null) {
			setResources(texts);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Ends the rotation, whose thread would otherwise keep this view alive.
		rotation = null;
	}

}
