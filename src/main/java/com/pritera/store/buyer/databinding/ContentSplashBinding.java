package com.pritera.store.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.pritera.store.buyer.R;

/**
 * Exposes only the radio button. Nothing is bound, so b() just clears the flags.
 */
public class ContentSplashBinding extends android.databinding.n {
    private static final android.databinding.n.b sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;
    public final RadioButton radioButton;
    private final LinearLayout rootLayout;
    static {
        sViewsWithIds.put(R.id.radioButton, 1);
    }

    public ContentSplashBinding(android.databinding.d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: root 0 and the radio button 1.
        final Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioButton = (RadioButton) bindings[1];
        a(root);
        markDirty();
    }

    public static ContentSplashBinding bind(View view, android.databinding.d bindingComponent) {
        // Any other tag throws, and so does a null tag.
        if (!"layout/content_splash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentSplashBinding(bindingComponent, view);
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean c() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    public void markDirty() {
        synchronized(this) {
            // Overwrites the -1 initial value, leaving one pending bit for c() to report.
            dirtyFlags = 0x1L;
        }
        e();
    }
}
