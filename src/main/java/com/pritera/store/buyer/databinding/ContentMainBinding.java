/*
 * Holds typed references to the main screen's views. These are a HackyViewPager, a shopping-cart
 * area made of a DrawLayout, an ImageButton and a ColorTextView, a divider View, and a bottom bar
 * with four CheckedTextView tabs. Every view except the root is found by id through sViewsWithIds.
 * No variables or observed fields exist, so setVariable returns false and executeBindings only
 * clears the dirty bit.
 */
package com.pritera.store.buyer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.view.HackyViewPager;
import com.pritera.store.buyer.view.widget.ColorLinearLayout;
import com.pritera.store.buyer.view.widget.ColorTextView;
import com.pritera.store.buyer.view.widget.DrawLayout;

public class ContentMainBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes=null;
    private static final SparseIntArray sViewsWithIds=new SparseIntArray();
    public final LinearLayout bottom;
    public final ColorLinearLayout mainLayout;
    private long mDirtyFlags;
    public final View line;
    public final ImageButton shopCartButton;
    public final DrawLayout shopCartLayout;
    public final ColorTextView shopCartMoneyText;
    public final CheckedTextView tab0;
    public final CheckedTextView tab1;
    public final CheckedTextView tab2;
    public final CheckedTextView tab3;
    public final HackyViewPager viewPager;

    static {
        // Slot 3 (R.id.shopCartIcon) is shopCartButton and slot 4 (R.id.shopCartMoney) is
        // shopCartMoneyText.
        sViewsWithIds.put(R.id.viewPager,1);
        sViewsWithIds.put(R.id.shopCartLayout,2);
        sViewsWithIds.put(R.id.shopCartIcon,3);
        sViewsWithIds.put(R.id.shopCartMoney,4);
        sViewsWithIds.put(R.id.line,5);
        sViewsWithIds.put(R.id.bottom,6);
        sViewsWithIds.put(R.id.tab0,7);
        sViewsWithIds.put(R.id.tab1,8);
        sViewsWithIds.put(R.id.tab2,9);
        sViewsWithIds.put(R.id.tab3,10);
    }

    public ContentMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,0);
        // All bits are set during mapping, then narrowed to bit 1 by invalidateAll at the end of
        // the constructor.
        this.mDirtyFlags=-1;
        // Eleven slots: the root at 0 plus the ten views mapped by id.
        Object[] bindings=mapBindings(bindingComponent,root,11,sIncludes,sViewsWithIds);
        this.bottom=(LinearLayout) bindings[6];
        this.line=(View) bindings[5];
        this.mainLayout=(ColorLinearLayout) bindings[0];
        // The root is the one view reached by its binding tag, which is cleared after mapping.
        this.mainLayout.setTag(null);
        this.shopCartButton=(ImageButton) bindings[3];
        this.shopCartLayout=(DrawLayout) bindings[2];
        this.shopCartMoneyText=(ColorTextView) bindings[4];
        this.tab0=(CheckedTextView) bindings[7];
        this.tab1=(CheckedTextView) bindings[8];
        this.tab2=(CheckedTextView) bindings[9];
        this.tab3=(CheckedTextView) bindings[10];
        this.viewPager=(HackyViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            if (this.mDirtyFlags!=0){
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this){
            // Bit 1 is the only flag this binding uses. hasPendingBindings() reports dirty until executeBindings() resets it to
            // 0.
            this.mDirtyFlags=1;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        // No id is accepted, because this binding holds no variables.
        return false;
    }

    public static ContentMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check makes sure the view came from content_main; any other tag, including null,
        // throws.
        if ("layout/content_main_0".equals(view.getTag())){
            return new ContentMainBinding(bindingComponent,view);
        }
        throw new RuntimeException("view tag isn't correct on view:"+view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared under the same lock that invalidateAll uses, so hasPendingBindings
        // returns false once this pass has run.
        synchronized (this){
            long dirtyFlags=this.mDirtyFlags;
            this.mDirtyFlags=0;
        }
    }
}
