/*
 * Binds a goods detail screen to a CategoryGoods model and a GoodsDetailActivity.ActionHandler.
 * setGoods and setHandler store their value, set a dirty bit and request a rebind. executeBindings
 * later takes the bits under the lock, wires six click listeners to the handler and builds the
 * price and discount texts from the goods. An included item_goods_comment binding is observed as
 * local field 0, is invalidated together with this binding and is executed at the end of every
 * pass. The dirty bits are 1 for a change in the included binding, 2 for the handler, 4 for the
 * goods and 8 for a full invalidate.
 */
package com.pritera.store.buyer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.model.CategoryGoods;
import com.pritera.store.buyer.ui.category.GoodsDetailActivity;
import com.pritera.store.buyer.util.NumberFormatUtils;
import com.pritera.store.buyer.view.IndecatorView;
import com.pritera.store.buyer.view.widget.ColorTextView;

public class ContentGoodsDetailBinding extends ViewDataBinding {
    /**
     * There are 22 slots. Index 0 is the root, 1 to 9 are tagged views that carry bindings, 10 is
     * the included comment layout and 11 to 21 are views found by id.
     */
    private static final IncludedLayouts sIncludes=new IncludedLayouts(22);
    private static final SparseIntArray sViewsWithIds;
    /**
     * The latest value passed to setHandler. It is read only inside executeBindings, so a new
     * handler takes effect on the views after the next rebind.
     */
    private GoodsDetailActivity.ActionHandler mHandler;
    private CategoryGoods mGoods;
    private long mDirtyFlags;
    /**
     * Listener instances are cached in these fields and reused on every rebind; only the handler
     * inside each one is replaced.
     */
    private OnBuyClickListener mOnBuyClickListener;
    private OnCommentClickListener mOnCommentClickListener;
    private OnCountRefreshClickListener mOnCountRefreshClickListener;
    private OnMinusClickListener mOnMinusClickListener;
    private OnSkuClickListener mOnSkuClickListener;
    private OnSubmitClickListener mOnSubmitClickListener;
    public final LinearLayout addProductNumber;
    public final ColorTextView addToCartButton;
    public final ColorTextView skuButton;
    public final ImageView decreaseImage;
    public final ImageView increaseImage;
    private final LinearLayout rootLayout;
    public final ImageView shopCartIcon;
    public final ColorTextView checkoutButton;
    public final TextView discountText;
    public final ItemGoodsCommentBinding includedComment;
    public final TextView originalPrice;
    public final TextView goodsName;
    public final TextView goodsSalesNum;
    private final TextView allCommentsText;
    private final LinearLayout commentLayout;
    public final ColorTextView totalAmount;
    public final ColorTextView shopCartMoney;
    public final ColorTextView price;
    public final IndecatorView indicatorView;
    public final TextView userComment;
    public final ViewPager viewPager;
    public final WebView webView;

    static {
        // Inside the view at slot 1 (commentLayout), the item_goods_comment include is mapped to
        // slot 10; the constructor then casts it to ItemGoodsCommentBinding.
        sIncludes.setIncludes(1,new String[]{"item_goods_comment"},new int[]{10},new int[]{R.layout.item_goods_comment});
        sViewsWithIds=new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager,11);
        sViewsWithIds.put(R.id.indecatorview,12);
        sViewsWithIds.put(R.id.goodsName,13);
        sViewsWithIds.put(R.id.goodsSalenum,14);
        sViewsWithIds.put(R.id.price,15);
        sViewsWithIds.put(R.id.addProductNumber,16);
        sViewsWithIds.put(R.id.tvAmount,17);
        sViewsWithIds.put(R.id.userComment,18);
        sViewsWithIds.put(R.id.webView,19);
        sViewsWithIds.put(R.id.shopCartIcon,20);
        sViewsWithIds.put(R.id.shopCartGoodsAmount,21);
    }

    /**
     * Attached to addToCartButton by executeBindings; forwards each click to the handler's
     * onBuyClick.
     */
    public static class OnBuyClickListener implements View.OnClickListener {
        private GoodsDetailActivity.ActionHandler handler;

        public OnBuyClickListener setHandler(GoodsDetailActivity.ActionHandler value) {
            this.handler = value;
            // Returning null for a null handler means the view is given a null listener, so clicks
            // are cleared instead of reaching a missing handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // In this class's use, handler is non-null here, because executeBindings calls
            // setHandler only with a non-null handler before attaching the listener.
            this.handler.onBuyClick(arg0);
        }
    }

    /**
     * Attached to allCommentsText; forwards each click to onCommentClick.
     */
    public static class OnCommentClickListener implements View.OnClickListener {
        private GoodsDetailActivity.ActionHandler handler;

        public OnCommentClickListener setHandler(GoodsDetailActivity.ActionHandler value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.onCommentClick(arg0);
        }
    }

    /**
     * Attached to increaseImage; forwards each click to onCountRefresh.
     */
    public static class OnCountRefreshClickListener implements View.OnClickListener {
        private GoodsDetailActivity.ActionHandler handler;

        public OnCountRefreshClickListener setHandler(GoodsDetailActivity.ActionHandler value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.onCountRefresh(arg0);
        }
    }

    /**
     * Attached to decreaseImage; forwards each click to onMinusClick.
     */
    public static class OnMinusClickListener implements View.OnClickListener {
        private GoodsDetailActivity.ActionHandler handler;

        public OnMinusClickListener setHandler(GoodsDetailActivity.ActionHandler value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.onMinusClick(arg0);
        }
    }

    /**
     * Attached to skuButton; forwards each click to onSkuClick.
     */
    public static class OnSkuClickListener implements View.OnClickListener {
        private GoodsDetailActivity.ActionHandler handler;

        public OnSkuClickListener setHandler(GoodsDetailActivity.ActionHandler value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.onSkuClick(arg0);
        }
    }

    /**
     * Attached to checkoutButton; forwards each click to onSubmitClick.
     */
    public static class OnSubmitClickListener implements View.OnClickListener {
        private GoodsDetailActivity.ActionHandler handler;

        public OnSubmitClickListener setHandler(GoodsDetailActivity.ActionHandler value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.onSubmitClick(arg0);
        }
    }

    public ContentGoodsDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields: the included comment binding, which
        // onFieldChange receives as local id 0.
        super(bindingComponent, root,1);
        this.mDirtyFlags=-1;
        Object[] bindings=mapBindings(bindingComponent,root,22,sIncludes,sViewsWithIds);
        this.addProductNumber=(LinearLayout) bindings[16];
        this.addToCartButton=(ColorTextView) bindings[8];
        // Views that carry bindings are found by their tag, which is cleared once read. Views
        // listed in sViewsWithIds are found by id instead.
        this.addToCartButton.setTag(null);
        this.includedComment=(ItemGoodsCommentBinding) bindings[10];
        setContainedBinding(this.includedComment);
        this.decreaseImage=(ImageView) bindings[4];
        this.decreaseImage.setTag(null);
        this.skuButton=(ColorTextView) bindings[3];
        this.skuButton.setTag(null);
        this.goodsName=(TextView) bindings[13];
        this.goodsSalesNum=(TextView) bindings[14];
        this.increaseImage=(ImageView) bindings[5];
        this.increaseImage.setTag(null);
        this.indicatorView=(IndecatorView) bindings[12];
        this.rootLayout=(LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commentLayout=(LinearLayout) bindings[1];
        this.commentLayout.setTag(null);
        this.allCommentsText=(TextView) bindings[7];
        this.allCommentsText.setTag(null);
        this.price=(ColorTextView) bindings[15];
        this.shopCartMoney=(ColorTextView) bindings[21];
        this.shopCartIcon=(ImageView) bindings[20];
        this.checkoutButton=(ColorTextView) bindings[9];
        this.checkoutButton.setTag(null);
        this.totalAmount=(ColorTextView) bindings[17];
        this.originalPrice=(TextView) bindings[2];
        this.originalPrice.setTag(null);
        this.discountText=(TextView) bindings[6];
        this.discountText.setTag(null);
        this.userComment=(TextView) bindings[18];
        this.viewPager=(ViewPager) bindings[11];
        this.webView=(WebView) bindings[19];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            if (this.mDirtyFlags!=0){
                return true;
            }
        }
        // Checked outside this binding's lock. Pending work in the included comment binding also
        // counts as pending here, because executeBindings runs that binding too.
        if (this.includedComment.hasPendingBindings()){
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this){
            // Bit 8 is in both masks used by executeBindings, 10 and 12, so a full invalidate
            // rewires all listeners and rewrites both texts. The included binding is invalidated
            // as well.
            this.mDirtyFlags=8;
        }
        this.includedComment.invalidateAll();
        requestRebind();
    }

    /**
     * Ids 7 and 11 match the ids that setGoods and setHandler pass to notifyPropertyChanged. Any
     * other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 7 :
                setGoods((CategoryGoods) variable);
                break;
            case 11 :
                setHandler((GoodsDetailActivity.ActionHandler) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public static ContentGoodsDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/content_goods_detail_0".equals(view.getTag())){
            return new ContentGoodsDetailBinding(bindingComponent,view);
        }
        throw new RuntimeException("view tag isn't correct on view:"+view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId){
            case 0:
                return onChangeCommentBinding((ItemGoodsCommentBinding) object,fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 is accepted. It sets bit 1, which makes hasPendingBindings report true until
     * the next pass, and returns true to report the change as handled.
     */
    private boolean onChangeCommentBinding(ItemGoodsCommentBinding commentBinding, int fieldId) {
        switch (fieldId){
            case 0:
                synchronized (this){
                    this.mDirtyFlags|=1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 4 selects the goods branch (mask 12) in executeBindings. The views change only when the
     * requested rebind runs, not during this call.
     */
    public void setGoods(CategoryGoods goods) {
        this.mGoods=goods;
        synchronized (this){
            this.mDirtyFlags|=4;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Bit 2 selects mask 10, which re-attaches all six click listeners.
     */
    public void setHandler(GoodsDetailActivity.ActionHandler handler) {
        this.mHandler=handler;
        synchronized (this){
            this.mDirtyFlags|=2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String goodsLimitNum;
        String goodsLimitNumPrice;
        String goodsDiscount;
        double goodsPrice;
        String discountPrice;
        int discountVisibility;
        boolean goodsDiscountFlag;
        // Flags are copied and reset under the lock. A setter that runs during this pass therefore
        // marks a fresh bit for the next pass instead of being lost.
        synchronized (this){
            dirtyFlags=this.mDirtyFlags;
            this.mDirtyFlags=0;
        }
        GoodsDetailActivity.ActionHandler handler=this.mHandler;
        CategoryGoods goods=this.mGoods;
        OnBuyClickListener onBuyClickListener=null;
        OnCommentClickListener onCommentClickListener=null;
        OnCountRefreshClickListener onCountRefreshClickListener=null;
        OnMinusClickListener onMinusClickListener=null;
        OnSkuClickListener onSkuClickListener=null;
        OnSubmitClickListener onSubmitClickListener=null;
        // Mask 10 means the handler changed (2) or the binding was fully invalidated (8). With a
        // null handler all six listeners stay null, so the views below lose their click listeners.
        if ((dirtyFlags&10)!=0){
            if (handler!=null){
                onBuyClickListener=this.mOnBuyClickListener;
                if (onBuyClickListener==null){
                    onBuyClickListener=new OnBuyClickListener();
                    this.mOnBuyClickListener=onBuyClickListener;
                }
                onBuyClickListener= onBuyClickListener.setHandler(handler);
                onCommentClickListener=this.mOnCommentClickListener;
                if (onCommentClickListener==null){
                    onCommentClickListener=new OnCommentClickListener();
                    this.mOnCommentClickListener=onCommentClickListener;
                }
                onCommentClickListener= onCommentClickListener.setHandler(handler);
                onCountRefreshClickListener=this.mOnCountRefreshClickListener;
                if (onCountRefreshClickListener==null){
                    onCountRefreshClickListener=new OnCountRefreshClickListener();
                    this.mOnCountRefreshClickListener=onCountRefreshClickListener;
                }
                onCountRefreshClickListener= onCountRefreshClickListener.setHandler(handler);
                onMinusClickListener=this.mOnMinusClickListener;
                if (onMinusClickListener==null){
                    onMinusClickListener=new OnMinusClickListener();
                    this.mOnMinusClickListener=onMinusClickListener;
                }
                onMinusClickListener= onMinusClickListener.setHandler(handler);
                onSkuClickListener=this.mOnSkuClickListener;
                if (onSkuClickListener==null){
                    onSkuClickListener=new OnSkuClickListener();
                    this.mOnSkuClickListener=onSkuClickListener;
                }
                onSkuClickListener= onSkuClickListener.setHandler(handler);
                onSubmitClickListener=this.mOnSubmitClickListener;
                if (onSubmitClickListener==null){
                    onSubmitClickListener=new OnSubmitClickListener();
                    this.mOnSubmitClickListener=onSubmitClickListener;
                }
                onSubmitClickListener= onSubmitClickListener.setHandler(handler);
            }
        }
        if ((dirtyFlags&12)!=0){
            if (goods!=null){
                goodsLimitNum=goods.limitNum;
                goodsDiscountFlag=goods.discountFlag;
                goodsPrice=goods.price;
                goodsDiscount=goods.discount;
            } else {
                goodsLimitNum=null;
                goodsDiscountFlag=false;
                goodsPrice=0;
                goodsDiscount=null;
            }
            if ((dirtyFlags&12)!=0){
                if (goodsDiscountFlag){
                    dirtyFlags|=32;
                } else {
                    dirtyFlags|=16;
                }
            }
            // The price from NumberFormatUtils.formatNumber is placed into R.string.rmb_s for
            // originalPrice.
            goodsLimitNumPrice=NumberFormatUtils.formatNumber(goodsPrice);
            if (goodsDiscountFlag){
                discountPrice=this.originalPrice.getResources().getString(R.string.rmb_s,new Object[]{goodsLimitNumPrice});
            } else {
                discountPrice=this.originalPrice.getResources().getString(R.string.rmb_s,new Object[]{goodsLimitNumPrice});
            }
            // Example: discount "8" and limitNum "2" give "8折扣 限2份".
            goodsLimitNum= (goodsDiscount+ "折扣 限")+goodsLimitNum;
            goodsDiscount=goodsLimitNum+"份";
            // The locals are reused from here on. goodsLimitNumPrice holds the price text for
            // originalPrice, and goodsLimitNum holds the discount text for discountText.
            goodsLimitNumPrice=discountPrice;
            goodsLimitNum=goodsDiscount;
            // 0 is View.VISIBLE and 8 is View.GONE. The same value is applied to both
            // originalPrice and discountText, so they show or hide together.
            if (goodsDiscountFlag){
                discountVisibility=0;
            } else {
                discountVisibility=8;
            }
        } else {
            // These values go unused, because the mask-12 write block below is skipped in this
            // case.
            goodsLimitNum=null;
            goodsLimitNumPrice=null;
            discountVisibility=0;
        }
        // Listeners are attached only when the handler or full-invalidate bit was set, so a goods
        // update alone leaves them untouched.
        if ((dirtyFlags&10)!=0){
            this.addToCartButton.setOnClickListener(onBuyClickListener);
            this.decreaseImage.setOnClickListener(onMinusClickListener);
            this.skuButton.setOnClickListener(onSkuClickListener);
            this.increaseImage.setOnClickListener(onCountRefreshClickListener);
            this.allCommentsText.setOnClickListener(onCommentClickListener);
            this.checkoutButton.setOnClickListener(onSubmitClickListener);
        }
        if ((dirtyFlags&12)!=0){
            TextViewBindingAdapter.setText(this.originalPrice,goodsLimitNumPrice);
            this.originalPrice.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.discountText,goodsLimitNum);
            this.discountText.setVisibility(discountVisibility);
        }
        // The included comment binding is executed on every pass, whatever bits were set here.
        executeBindingsOn(this.includedComment);
    }
}
