/*
 * Exposes the edit-profile layout's views, an avatar image, a nickname input, a gender radio group
 * with two buttons and a save text view, so callers can read and set them directly. No variables
 * are bound: the constructor marks bit 0x1 and requests a rebind, and executeBindings only clears
 * the flags. bind checks the root's tag before constructing.
 */
package com.pritera.store.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.view.CircleImageView;

public class ContentEditProfileBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static  {
        // Slots 1 to 6 come from these six IDs; slot 0 is the root.
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.nickName, 2);
        sViewsWithIds.put(R.id.radioGroup, 3);
        sViewsWithIds.put(R.id.man, 4);
        sViewsWithIds.put(R.id.female, 5);
        sViewsWithIds.put(R.id.save, 6);
    }

    public final CircleImageView avatarImage;

    /**
     * femaleRadio and maleRadio are the female and man views, in slots 5 and 4.
     */
    public final RadioButton femaleRadio;

    public final RadioButton maleRadio;

    private final LinearLayout rootLayout;

    public final EditText nicknameInput;

    public final RadioGroup genderGroup;

    public final TextView saveButton;

    private long mDirtyFlags = -1;

    public ContentEditProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root){
        super(bindingComponent, root, 0);
        // Seven slots, indices 0 to 6; a view of another type at any slot makes its cast throw
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.avatarImage = (CircleImageView) bindings[1];
        this.femaleRadio = (RadioButton) bindings[5];
        this.maleRadio = (RadioButton) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameInput = (EditText) bindings[2];
        this.genderGroup = (RadioGroup) bindings[3];
        this.saveButton = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll(){
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The layout declares no variables, so every ID is refused with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings(){
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ContentEditProfileBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with a null or different tag throws RuntimeException.
        if (!"layout/content_edit_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentEditProfileBinding(bindingComponent, view);
    }

}
