/*
 * Base for bottom popups whose subclasses supply the content view. The constructor asks
 * createContentView for the root, sizes the popup to full width and content height, and wires up
 * focus, key and touch handling. show dims the host activity window to half alpha before showing
 * the popup at the bottom. The dismiss listener set in initView restores full alpha, so dimming
 * and restoring stay paired however the popup closes.
 */
package com.pritera.store.buyer.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class BasePopupWindow extends PopupWindow implements
		View.OnKeyListener, View.OnTouchListener {
	public Context context;

	public BasePopupWindow(Context context) {
		this.context = context;
		// createContentView runs inside this superclass constructor, before any subclass field
		// initializer or constructor body, so implementations must not depend on state the
		// subclass sets later.
		View rootView = createContentView();
		setContentView(rootView);
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

		this.initView(rootView);
	}

	private void initView(View rootView) {
		// The root needs focus for its key listener to receive the menu key.
		rootView.setFocusable(true);
		rootView.setFocusableInTouchMode(true);
		rootView.setOnKeyListener(this);
		rootView.setOnTouchListener(this);
		setFocusable(true);
		setOutsideTouchable(true);
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// A fully transparent background lets the content view's own drawing show through.
		setBackgroundDrawable(new ColorDrawable(0));
		setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss() {
				
				setBackgroundAlpha(1.0f);
			}
		});
	}

	public abstract View createContentView();

	public void setBackgroundAlpha(float bgAlpha) {
		// The context must be an Activity, or this cast throws ClassCastException.
		Activity activity = (Activity) context;
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		 lp.alpha = bgAlpha; //0.0-1.0    
		activity.getWindow().setAttributes(lp);
	}

	/**
	 * Dims the background and shows the popup at the bottom of the parent's window.
	 * 
	 * @param parent
	 */
	public void show(View parent) {
		setBackgroundAlpha(0.5f);
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	public void dismissIfShowing() {
		if ((this != null) && this.isShowing()) {
			dismiss();
		}
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}


	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean isHandled = false;
		// Only the menu key is consumed; other keys return false and keep their default handling.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			dismissIfShowing();
			isHandled = true;
		}
		return isHandled;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	@Override
	public void showAsDropDown(View anchor) {
		super.showAsDropDown(anchor);
	}

}
