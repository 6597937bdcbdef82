/*
 * Text view that keeps two theme attribute ids read from its XML attributes, one for its
 * background and one for its text color. Whenever setTheme is called, it reapplies each id with
 * the given theme through ThemeAttrUtil. Each id is handled independently and skipped while it is
 * -1, the value the attribute-less constructor leaves in place. setTheme also logs the view id on
 * every call.
 */
package com.pritera.store.buyer.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.pritera.store.buyer.util.ThemeAttrUtil;
import com.pritera.store.buyer.view.ViewProvider;

public class ColorTextView extends AppCompatTextView implements ViewProvider {

    private int themeAttr = -1;
    private int secondaryThemeAttr = -1;
    private int textColorAttr = -1;

    public ColorTextView(Context context) {
        super(context);
    }

    public ColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both ids come from the same attribute set, so a single XML tag can theme the background
        // and the text color together.
        themeAttr = ThemeAttrUtil.getBackgroundAttr(attrs);
        textColorAttr = ThemeAttrUtil.getTextColorAttr(attrs);
    }

    public ColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        themeAttr = ThemeAttrUtil.getBackgroundAttr(attrs);
        textColorAttr = ThemeAttrUtil.getTextColorAttr(attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    public void setTheme(Resources.Theme theme) {
        Log.d("COLOR","id = " + getId());
        if (themeAttr != -1) {
            ThemeAttrUtil.applyBackgroundAttr(this, theme, themeAttr);
        }
        if (textColorAttr != -1) {
            ThemeAttrUtil.applyTextColorAttr(this, theme, textColorAttr);
        }
    }

}
