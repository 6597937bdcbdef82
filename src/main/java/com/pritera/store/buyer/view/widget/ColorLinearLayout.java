/*
 * LinearLayout that keeps the theme attribute id ThemeAttrUtil.getBackgroundAttr finds in its XML
 * attributes and, on each setTheme call, passes it with the given theme to
 * ThemeAttrUtil.applyBackgroundAttr. While the id is -1, as after the attribute-less constructor,
 * setTheme does nothing. getView hands the layout itself to ViewProvider callers.
 */
package com.pritera.store.buyer.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.pritera.store.buyer.util.ThemeAttrUtil;
import com.pritera.store.buyer.view.ViewProvider;

public class ColorLinearLayout extends LinearLayout implements ViewProvider {

    private int themeAttr = -1;

    public ColorLinearLayout(Context context) {
        super(context);
    }

    public ColorLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        themeAttr = ThemeAttrUtil.getBackgroundAttr(attrs);
    }

    public ColorLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        themeAttr = ThemeAttrUtil.getBackgroundAttr(attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    public void setTheme(Resources.Theme theme) {
        if (themeAttr != -1) {
            ThemeAttrUtil.applyBackgroundAttr(this, theme, themeAttr);
        }
    }

}
