/*
 * Lets views pick up theme-attribute values. The get...Attr methods scan an XML AttributeSet for
 * background, src or textColor given as a '?' theme reference and return the referenced attribute
 * id. The apply...Attr methods resolve such an id against a Theme and set the resulting drawable
 * or color on the view from ViewProvider.getView.
 */
package com.pritera.store.buyer.util;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritera.store.buyer.view.ViewProvider;

public class ThemeAttrUtil {

    public static int getBackgroundAttr(AttributeSet attrs) {
        return getAttrResourceValue(attrs, android.R.attr.background);
    }

    public static int getAttrResourceValue(AttributeSet attrs, int key) {
        // -1 means the attribute is absent or its value is not a '?' reference.
        int result = -1;
        int count = attrs.getAttributeCount();
        for (int i = 0; i < count; i++) {
            if (attrs.getAttributeNameResource(i) == key) {
                String value = attrs.getAttributeValue(i);
                // The digits after '?' are parsed as the attribute id, so "?123" returns 123. A
                // non-numeric remainder throws NumberFormatException, and the first matching
                // attribute wins.
                if (value != null && value.startsWith("?")) {
                    return Integer.valueOf(value.substring(1, value.length()));
                }
            }
        }
        return result;
    }

    public static void applyBackgroundAttr(ViewProvider view, Resources.Theme theme, int attr) {

        // The array holds one attribute, so index 0 below refers to attr. The TypedArray is
        // recycled even when view is null, because it is obtained before the check.
        final TypedArray bgAttrs = theme.obtainStyledAttributes(new int[]{attr});
        final Drawable backgroundDrawable = bgAttrs.getDrawable(0);
        if (view != null) {
            view.getView().setBackgroundDrawable(backgroundDrawable);
        }
        // 当返回给用户的 Drawable 都使用完毕后需要对应的 recycle() 方法
        bgAttrs.recycle();
    }

    public static int getSrcAttr(AttributeSet attrs) {
        return getAttrResourceValue(attrs, android.R.attr.src);
    }

    public static void applySrcAttr(ViewProvider view, Resources.Theme theme, int attr) {
        final TypedArray typedArray = theme.obtainStyledAttributes(new int[]{attr});
        final Drawable srcDrawable = typedArray.getDrawable(0);
        if (view != null && (view instanceof ImageView)) {
            ((ImageView) view.getView()).setImageDrawable(srcDrawable);
        }
        // 当返回给用户的 Drawable 都使用完毕后需要对应的 recycle() 方法
        typedArray.recycle();
    }

    public static int getTextColorAttr(AttributeSet attrs) {
        return getAttrResourceValue(attrs, android.R.attr.textColor);
    }


    public static void applyTextColorAttr(ViewProvider view, Resources.Theme theme, int attr) {
        final TypedArray typedArray = theme.obtainStyledAttributes(new int[]{attr});
        // A missing or non-color attribute yields the default 0, which is fully transparent.
        final int textColor = typedArray.getColor(0, 0);
        if (view != null && view instanceof TextView) {
            ((TextView) (view.getView())).setTextColor(textColor);
        }
        // 当返回给用户的 Drawable 都使用完毕后需要对应的 recycle() 方法
        typedArray.recycle();
    }

}
