/*
 * Recolors drawables and text at run time, with either the theme color from getThemeColor or a
 * color resource for views that are not selected or checked. Most methods follow one recipe. They
 * take the view's current drawable and make a separate instance from its ConstantState when there
 * is one. They wrap and mutate it so the tint stays on this instance, set bounds from its
 * intrinsic size, tint it and put it back. State-dependent methods read isSelected or isChecked
 * once, at call time, so they must be called again after the state changes.
 */
package com.pritera.store.buyer.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pritera.store.buyer.R;

@SuppressWarnings("deprecation")
public class TintUtils {
    /**
     * Reads the first attribute of the dynamic styleable from the context's theme; a null
     * AttributeSet leaves only theme values. If the theme does not set it, the default 0 comes
     * back, which as a color is fully transparent. recycle returns the TypedArray for reuse, so
     * the color is read before it. Every tinting method calls this anew, so the color follows
     * whichever context is passed.
     */
    public static int getThemeColor(Context mContext) {
        TypedArray typedArray = mContext.obtainStyledAttributes(null, R.styleable.dynamic);
        int color = typedArray.getColor(0, 0);
        typedArray.recycle();
        return color;
    }

    /**
     * Tints imageId with the theme color of the given context.
     */
    public static void setTintedImage(Context context, ImageView view, int imageId) {
        setTintedImageWithColor(context, view, imageId, getThemeColor(context));
    }

    /**
     * colorId goes straight to setTint, so here it must be a color value like the one
     * getThemeColor returns. The Selected methods differ: they resolve colorId through
     * ContextCompat.getColor as a resource id.
     */
    public static void setTintedImageWithColor(Context context, ImageView view, int imageId, int colorId) {
        Drawable drawable = ContextCompat.getDrawable(context, imageId);
        view.setImageDrawable(drawable);
        Drawable.ConstantState constantState = drawable.getConstantState();
        // Without a ConstantState the loaded drawable itself is wrapped, so the untinted drawable
        // set just above and the tinted one share the same underlying drawable.
        Drawable tintDrawable = DrawableCompat.wrap(constantState == null ? drawable : constantState.newDrawable()).mutate();
        tintDrawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        DrawableCompat.setTint(tintDrawable, colorId);
        view.setImageDrawable(tintDrawable);
    }

    /**
     * Places the drawable above the text and clears the other three compound slots, with no tint.
     * getMinimumWidth and getMinimumHeight give the intrinsic size, or 0 when there is none. The
     * deprecated getDrawable(int) is covered by the class-level suppression.
     */
    public static void setDrawableFromResource(Context context, TextView textView, int drawableResource) {
        Drawable drawable = context.getResources().getDrawable(drawableResource);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * The view must already have a background; a null one fails at getConstantState. The
     * background is replaced by a theme-tinted copy, so repeated calls end in the same color.
     */
    public static void setBackgroundTinted(View view, Context context) {
        Drawable drawable = view.getBackground();
        Drawable.ConstantState constantState = drawable.getConstantState();
        // newDrawable gives an instance apart from other users of the same resource, and mutate
        // keeps the tint from spreading to drawables sharing its state. Without a ConstantState
        // the current background is tinted directly.
        Drawable tintDrawable = DrawableCompat.wrap(constantState != null ? constantState.newDrawable() : drawable).mutate();
        tintDrawable.setBounds(0, 0, tintDrawable.getIntrinsicWidth(), tintDrawable.getIntrinsicHeight());
        DrawableCompat.setTint(tintDrawable, getThemeColor(context));
        view.setBackground(tintDrawable);
    }

    /**
     * Selected views get the theme color; other views get the color from ContextCompat.getColor with colorId.
     */
    public static void setBackgroundTintedSelected(View view, Context context,int colorId) {
        Drawable drawable = view.getBackground();
        Drawable.ConstantState constantState = drawable.getConstantState();
        Drawable tintDrawable = DrawableCompat.wrap(constantState != null ? constantState.newDrawable() : drawable).mutate();
        tintDrawable.setBounds(0, 0, tintDrawable.getIntrinsicWidth(), tintDrawable.getIntrinsicHeight());
        // Selection is read once here; a later setSelected call does not update the tint.
        if (view.isSelected()) {
            DrawableCompat.setTint(tintDrawable, getThemeColor(context));
        }else {
            DrawableCompat.setTint(tintDrawable, ContextCompat.getColor(context,colorId));
        }
        view.setBackground(tintDrawable);
    }

    /**
     * Only the left compound drawable (index 0) is tinted; if there is none, the check box is left
     * as it is. The theme tint is set first and overridden when unchecked. So the result is the
     * theme color when checked and the colorId resource color otherwise, as with an if/else.
     */
    public static void setCheckBoxTint(CheckBox checkBox, Context context,int colorId) {
        Drawable drawable = checkBox.getCompoundDrawables()[0];
        if (drawable != null) {
            Drawable.ConstantState constantState = drawable.getConstantState();
            Drawable tintDrawable = DrawableCompat.wrap(constantState != null ? constantState.newDrawable() : drawable).mutate();
            tintDrawable.setBounds(0, 0, tintDrawable.getIntrinsicWidth(), tintDrawable.getIntrinsicHeight());
            DrawableCompat.setTint(tintDrawable, getThemeColor(context));
            if (!checkBox.isChecked()) {
                DrawableCompat.setTint(tintDrawable, ContextCompat.getColor(context,colorId));
            }
            // The other compound slots are set to null here, removing any top, right or bottom
            // drawable.
            checkBox.setCompoundDrawables(tintDrawable, null, null, null);
        }
    }

    /**
     * The view must already hold a drawable. The result is always the theme color, whatever the
     * view's state.
     */
    public static void setImageTint(ImageView view, Context context) {
        Drawable drawable = view.getDrawable();
        Drawable.ConstantState constantState = drawable.getConstantState();
        Drawable tintDrawable = DrawableCompat.wrap(constantState != null ? constantState.newDrawable() : drawable).mutate();
        tintDrawable.setBounds(0, 0, tintDrawable.getIntrinsicWidth(), tintDrawable.getIntrinsicHeight());
        DrawableCompat.setTint(tintDrawable, getThemeColor(context));
        view.setImageDrawable(tintDrawable);
    }

    /**
     * Selected views get the theme color; other views get the color from ContextCompat.getColor with colorId. The
     * view must already hold a drawable.
     */
    public static void setImageTintSelected(ImageView view, Context context,int colorId) {
        Drawable drawable = view.getDrawable();
        Drawable.ConstantState constantState = drawable.getConstantState();
        Drawable tintDrawable = DrawableCompat.wrap(constantState != null ? constantState.newDrawable() : drawable).mutate();
        tintDrawable.setBounds(0, 0, tintDrawable.getIntrinsicWidth(), tintDrawable.getIntrinsicHeight());
        if (view.isSelected()) {
            DrawableCompat.setTint(tintDrawable, getThemeColor(context));
        }else {
            DrawableCompat.setTint(tintDrawable, ContextCompat.getColor(context,colorId));
        }

        view.setImageDrawable(tintDrawable);
    }

    /**
     * Works as setCheckBoxTint does, for a RadioButton. It tints the left drawable only, uses the
     * theme color when checked and colorId's color otherwise, and clears the other three slots.
     */
    public static void setRadioButtonTint(RadioButton radioButton, Context context,int colorId) {
        Drawable drawable = radioButton.getCompoundDrawables()[0];
        if (drawable != null) {
            Drawable.ConstantState constantState = drawable.getConstantState();
            Drawable tintDrawable = DrawableCompat.wrap(constantState != null ? constantState.newDrawable() : drawable).mutate();
            tintDrawable.setBounds(0, 0, tintDrawable.getIntrinsicWidth(), tintDrawable.getIntrinsicHeight());
            DrawableCompat.setTint(tintDrawable, getThemeColor(context));
            if (!radioButton.isChecked()) {
                DrawableCompat.setTint(tintDrawable, ContextCompat.getColor(context,colorId));
            }
            radioButton.setCompoundDrawables(tintDrawable, null, null, null);
        }
    }

    /**
     * Tints each present compound drawable with the theme color, in getCompoundDrawables order:
     * left, top, right, bottom. Empty slots stay null, and getThemeColor runs once per present
     * drawable.
     */
    public static void setCompoundDrawablesTint(TextView textView, Context context) {
        Drawable[] drawables = textView.getCompoundDrawables();
        Drawable leftDrawable = drawables[0];
        if (leftDrawable != null) {
            Drawable.ConstantState constantState = leftDrawable.getConstantState();
            leftDrawable = DrawableCompat.wrap(constantState != null ? constantState.newDrawable() : leftDrawable).mutate();
            // setCompoundDrawables draws with the bounds a drawable already has, so bounds are set
            // from the intrinsic size before the drawables go back.
            leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
            DrawableCompat.setTint(leftDrawable, getThemeColor(context));
        }
        Drawable topDrawable = drawables[1];
        if (topDrawable != null) {
            Drawable.ConstantState constantState = topDrawable.getConstantState();
            topDrawable = DrawableCompat.wrap(constantState != null ? constantState.newDrawable() : topDrawable).mutate();
            topDrawable.setBounds(0, 0, topDrawable.getIntrinsicWidth(), topDrawable.getIntrinsicHeight());
            DrawableCompat.setTint(topDrawable, getThemeColor(context));
        }
        Drawable rightDrawable = drawables[2];
        if (rightDrawable != null) {
            Drawable.ConstantState constantState = rightDrawable.getConstantState();
            rightDrawable = DrawableCompat.wrap(constantState != null ? constantState.newDrawable() : rightDrawable).mutate();
            rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
            DrawableCompat.setTint(rightDrawable, getThemeColor(context));
        }
        Drawable bottomDrawable = drawables[3];
        if (bottomDrawable != null) {
            Drawable.ConstantState constantState = bottomDrawable.getConstantState();
            bottomDrawable = DrawableCompat.wrap(constantState != null ? constantState.newDrawable() : bottomDrawable).mutate();
            bottomDrawable.setBounds(0, 0, bottomDrawable.getIntrinsicWidth(), bottomDrawable.getIntrinsicHeight());
            DrawableCompat.setTint(bottomDrawable, getThemeColor(context));
        }
        // All four slots are set together; a view with only a top drawable gets back null, the
        // tinted top, null, null.
        textView.setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }

    /**
     * Works as setCompoundDrawablesTint does, except that each present drawable ends in the
     * colorId resource color when the text view is not selected.
     */
    public static void setCompoundDrawablesTintSelected(TextView textView, Context context,int colorId) {
        Drawable[] drawables = textView.getCompoundDrawables();
        Drawable leftDrawable = drawables[0];
        if (leftDrawable != null) {
            Drawable.ConstantState constantState = leftDrawable.getConstantState();
            leftDrawable = DrawableCompat.wrap(constantState != null ? constantState.newDrawable() : leftDrawable).mutate();
            leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
            DrawableCompat.setTint(leftDrawable, getThemeColor(context));
            if (!textView.isSelected()) {
                DrawableCompat.setTint(leftDrawable, ContextCompat.getColor(context,colorId));
            }
        }
        Drawable topDrawable = drawables[1];
        if (topDrawable != null) {
            Drawable.ConstantState constantState = topDrawable.getConstantState();
            topDrawable = DrawableCompat.wrap(constantState != null ? constantState.newDrawable() : topDrawable).mutate();
            topDrawable.setBounds(0, 0, topDrawable.getIntrinsicWidth(), topDrawable.getIntrinsicHeight());
            DrawableCompat.setTint(topDrawable, getThemeColor(context));
            if (!textView.isSelected()) {
                DrawableCompat.setTint(topDrawable, ContextCompat.getColor(context,colorId));
            }
        }
        Drawable rightDrawable = drawables[2];
        if (rightDrawable != null) {
            Drawable.ConstantState constantState = rightDrawable.getConstantState();
            rightDrawable = DrawableCompat.wrap(constantState != null ? constantState.newDrawable() : rightDrawable).mutate();
            rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
            DrawableCompat.setTint(rightDrawable, getThemeColor(context));
            if (!textView.isSelected()) {
                DrawableCompat.setTint(rightDrawable, ContextCompat.getColor(context,colorId));
            }
        }
        Drawable bottomDrawable = drawables[3];
        if (bottomDrawable != null) {
            Drawable.ConstantState constantState = bottomDrawable.getConstantState();
            bottomDrawable = DrawableCompat.wrap(constantState != null ? constantState.newDrawable() : bottomDrawable).mutate();
            bottomDrawable.setBounds(0, 0, bottomDrawable.getIntrinsicWidth(), bottomDrawable.getIntrinsicHeight());
            DrawableCompat.setTint(bottomDrawable, getThemeColor(context));
            if (!textView.isSelected()) {
                DrawableCompat.setTint(bottomDrawable, ContextCompat.getColor(context,colorId));
            }
        }
        textView.setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }

    /**
     * setTextColor(int) sets a single color, replacing any color state list on the view.
     */
    public static void setTextThemeColor(TextView textView, Context context) {
        textView.setTextColor(getThemeColor(context));
    }

    /**
     * colorId goes through ContextCompat.getColor, so it must be a color resource id. Selection is
     * read once, at call time.
     */
    public static void setTextColorSelected(TextView textView, Context context,int colorId) {
        if (textView.isSelected()) {
            textView.setTextColor(getThemeColor(context));
        }else {
            textView.setTextColor(ContextCompat.getColor(context, colorId));
        }
    }
}
