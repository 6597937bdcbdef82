/*
 * Binds a comment summary to a score text and four filter radio buttons, each labelled with a
 * count, and exposes the star view, lists and dividers for callers. setComment() stores the
 * summary, marks bit 0x1 and requests a rebind. executeBindings() then formats all five texts from
 * the one summary and writes them together. The constructor's invalidateAll() makes the first pass
 * write zero-count labels and a zero score.
 */
package com.pritera.store.buyer.databinding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.model.TotalGoodsComment;
import com.pritera.store.buyer.view.CommentView;

/**
 * Binds a comment summary to the score text and four filter radio buttons. setComment sets 0x1 and
 * invalidateAll sets 0x2, both covered by mask 0x3.
 */
public class FragmentCommentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CommentView starView;
    public final RadioButton allRadioButton;
    public final LinearLayout scoreLayout;
    public final TextView scoreText;
    public final RadioGroup rgCommentType;
    public final RecyclerView commentsRecyclerView;
    private final LinearLayout rootLayout;
    public final RadioButton imageRadioButton;
    public final RadioButton goodRadioButton;
    public final RadioButton badRadioButton;
    private TotalGoodsComment comment;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final View firstDivider;
    public final View secondDivider;

    static {
        // The seven id-only views fill slots 6 to 12. The score text and the four radio buttons
        // use slots 1 to 5 through their binding tags, and the root is slot 0.
        sViewsWithIds.put(R.id.f_comment_Llayout_Score, 6);
        sViewsWithIds.put(R.id.f_comment_Iv_Star, 7);
        sViewsWithIds.put(R.id.view_line, 8);
        sViewsWithIds.put(R.id.f_comment_Rg_Category, 9);
        sViewsWithIds.put(R.id.view_line1, 10);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 11);
        sViewsWithIds.put(R.id.f_comment_Rv_Comments, 12);
    }
    private long dirtyFlags = -1;

    public FragmentCommentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots span the root, the five bound views and the seven id-only views. The
        // casts below index into them.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.starView = (CommentView) bindings[7];
        // Bound views (slots 1 to 5) get their tags reset. Id-only views such as the star view in
        // slot 7 keep theirs.
        this.allRadioButton = (RadioButton) bindings[2];
        this.allRadioButton.setTag(null);
        this.scoreLayout = (LinearLayout) bindings[6];
        this.scoreText = (TextView) bindings[1];
        this.scoreText.setTag(null);
        this.rgCommentType = (RadioGroup) bindings[9];
        this.commentsRecyclerView = (RecyclerView) bindings[12];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageRadioButton = (RadioButton) bindings[3];
        this.imageRadioButton.setTag(null);
        this.goodRadioButton = (RadioButton) bindings[4];
        this.goodRadioButton.setTag(null);
        this.badRadioButton = (RadioButton) bindings[5];
        this.badRadioButton.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[11];
        this.firstDivider = (View) bindings[8];
        this.secondDivider = (View) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentCommentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCommentBinding(bindingComponent, view);
    }

    public void setComment(TotalGoodsComment TotalGoodsComment) {
        this.comment = TotalGoodsComment;
        // The field is written outside the lock. executeBindings() snapshots and clears the bits under it, so a
        // call during a pass is picked up on the next pass.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and zeroed under the lock. The pass then works from this copy and the
        // comment reference read below.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        double commentTotalScoreJava = 0.0;
        int commentHasImageNumJava = 0;
        TotalGoodsComment commentJava = this.comment;
        int commentBadEvaluateNumJava = 0;
        int commentTotalEvaluateNumJava = 0;
        int commentGoodEvaluateNumJava = 0;
        java.lang.String badRadioButtonText;
        java.lang.String allRadioButtonText;
        java.lang.String scoreTextTotalScore;
        java.lang.String goodRadioButtonText;
        java.lang.String imageRadioButtonText;

        // A null comment leaves every number at its default, so the score reads "0.00" and each
        // label carries a count of 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (commentJava != null) {
                commentTotalScoreJava = commentJava.totalScore;
                commentHasImageNumJava = commentJava.hasImageNum;
                commentBadEvaluateNumJava = commentJava.badEvaluateNum;
                commentTotalEvaluateNumJava = commentJava.totalEvaluateNum;
                commentGoodEvaluateNumJava = commentJava.goodEvaluateNum;
            }
            // Two decimals, formatted in the default locale. For example, 4.5 gives "4.50", and in
            // a locale that uses a comma the separator changes.
            scoreTextTotalScore = java.lang.String.format("%.2f", Double.valueOf(commentTotalScoreJava));
            // each tab label shows its count in full-width parentheses
            java.lang.String imagePrefix = "\u6709\u56fe\uff08" + commentHasImageNumJava;
            java.lang.String badPrefix = "\u5dee\u8bc4\uff08" + commentBadEvaluateNumJava;
            java.lang.String allPrefix = "\u5168\u90e8\uff08" + commentTotalEvaluateNumJava;
            java.lang.String goodPrefix = "\u597d\u8bc4\uff08" + commentGoodEvaluateNumJava;
            imageRadioButtonText = imagePrefix + "\uff09";
            badRadioButtonText = badPrefix + "\uff09";
            allRadioButtonText = allPrefix + "\uff09";
            goodRadioButtonText = goodPrefix + "\uff09";
        } else {
            // These nulls are never written, because the view writes below check the same 0x3
            // mask.
            badRadioButtonText = null;
            allRadioButtonText = null;
            scoreTextTotalScore = null;
            goodRadioButtonText = null;
            imageRadioButtonText = null;
        }
        // All five texts are always written together, so the labels cannot show counts from
        // different summaries.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, scoreTextTotalScore);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.allRadioButton, allRadioButtonText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.imageRadioButton, imageRadioButtonText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodRadioButton, goodRadioButtonText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.badRadioButton, badRadioButtonText);
        }
    }
    /**
     * True from construction until the first pass, and again after each setComment() until the
     * next pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Replaces any pending bits with 0x2. Because 0x3 covers both bits, the next pass still
     * redraws everything.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only id 18, the same id setComment() reports, is accepted. Any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 18 :
                setComment((TotalGoodsComment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
