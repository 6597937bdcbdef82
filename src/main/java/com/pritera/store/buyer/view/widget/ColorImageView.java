/*
 * ImageView that keeps the theme attribute id ThemeAttrUtil.getSrcAttr finds in its XML attributes
 * and, on each setTheme call, passes it with the given theme to ThemeAttrUtil.applySrcAttr. While
 * the id is -1, as after the attribute-less constructor, setTheme does nothing. getView returns
 * the view itself for ViewProvider callers.
 */
package com.pritera.store.buyer.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.pritera.store.buyer.util.ThemeAttrUtil;
import com.pritera.store.buyer.view.ViewProvider;

public class ColorImageView extends ImageView implements ViewProvider {

    private int themeAttr = -1;

    public ColorImageView(Context context) {
        super(context);
    }

    public ColorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        themeAttr = ThemeAttrUtil.getSrcAttr(attrs);
    }

    public ColorImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        themeAttr = ThemeAttrUtil.getSrcAttr(attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    public void setTheme(Resources.Theme theme) {
        if (themeAttr != -1) {
            ThemeAttrUtil.applySrcAttr(this, theme, themeAttr);
        }
    }
}
