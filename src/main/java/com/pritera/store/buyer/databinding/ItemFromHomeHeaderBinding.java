/*
 * Fills the home header from a ShopInfo: shop name, delivery-time line, distance line and a
 * minimum-order plus delivery-fee line. The other views, including the pager, indicator, both
 * recyclers, the text switcher and the select-shop and search buttons, are exposed by id for other
 * code to drive and get no bound values. setShopInfo or setVariable with id 16 raises bit 0x1,
 * invalidateAll sets 0x2, and executeBindings recomputes and writes the four texts when either bit
 * is present under mask 0x3.
 */
package com.pritera.store.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.model.ShopInfo;
import com.pritera.store.buyer.util.NumberFormatUtils;

public class ItemFromHomeHeaderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Fifteen views are found by id at slots 5 to 19; only slots 0 to 4 carry layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.indecatorview, 6);
        sViewsWithIds.put(R.id.llt_layout, 7);
        sViewsWithIds.put(R.id.item_header_SelectShop, 8);
        sViewsWithIds.put(R.id.item_header_SearchGoods, 9);
        sViewsWithIds.put(R.id.layout_shopInfo, 10);
        sViewsWithIds.put(R.id.item_header_shopIcon_Iv, 11);
        sViewsWithIds.put(R.id.textSwitch, 12);
        sViewsWithIds.put(R.id.ll_manJian, 13);
        sViewsWithIds.put(R.id.tv_manJian, 14);
        sViewsWithIds.put(R.id.ll_discount, 15);
        sViewsWithIds.put(R.id.tv_descount, 16);
        sViewsWithIds.put(R.id.Rv_Category, 17);
        sViewsWithIds.put(R.id.item_header_Iv, 18);
        sViewsWithIds.put(R.id.Rv_Special, 19);
    }
    // views
    public final android.support.v7.widget.RecyclerView categoryRecycler;
    public final android.support.v7.widget.RecyclerView specialRecycler;
    public final com.pritera.store.buyer.view.widget.ColorTextView deliveryText;
    public final com.pritera.store.buyer.view.IndecatorView indicatorView;
    public final android.widget.ImageView headerImage;
    public final TextView searchGoodsButton;
    public final TextView selectShopButton;
    public final android.widget.ImageView shopIconView;
    public final android.widget.LinearLayout shopInfoLayout;
    public final android.widget.LinearLayout discountLayout;
    public final android.widget.LinearLayout fullReductionLayout;
    public final android.widget.LinearLayout lltLayout;
    private final android.widget.ScrollView rootScroll;
    private final android.widget.TextView nameText;
    private final android.widget.TextView distanceText;
    private final android.widget.TextView feeText;
    public final com.pritera.store.buyer.view.TextSwitchView textSwitch;
    public final TextView discountText;
    public final TextView fullReductionText;
    public final android.support.v4.view.ViewPager viewPager;
    // variables
    private ShopInfo shopInfo;
    // dirty flags
    private long dirtyFlags = -1L;

    public ItemFromHomeHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 20 slots in all: 0 to 4 from tags and 5 to 19 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.categoryRecycler = (android.support.v7.widget.RecyclerView) bindings[17];
        this.specialRecycler = (android.support.v7.widget.RecyclerView) bindings[19];
        // Only tag-located views have their tag cleared; the id-located views below keep theirs.
        this.deliveryText = (com.pritera.store.buyer.view.widget.ColorTextView) bindings[2];
        this.deliveryText.setTag(null);
        this.indicatorView = (com.pritera.store.buyer.view.IndecatorView) bindings[6];
        this.headerImage = (android.widget.ImageView) bindings[18];
        this.searchGoodsButton = (TextView) bindings[9];
        this.selectShopButton = (TextView) bindings[8];
        this.shopIconView = (android.widget.ImageView) bindings[11];
        this.shopInfoLayout = (android.widget.LinearLayout) bindings[10];
        this.discountLayout = (android.widget.LinearLayout) bindings[15];
        this.fullReductionLayout = (android.widget.LinearLayout) bindings[13];
        this.lltLayout = (android.widget.LinearLayout) bindings[7];
        this.rootScroll = (android.widget.ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.distanceText = (android.widget.TextView) bindings[3];
        this.distanceText.setTag(null);
        this.feeText = (android.widget.TextView) bindings[4];
        this.feeText.setTag(null);
        this.textSwitch = (com.pritera.store.buyer.view.TextSwitchView) bindings[12];
        this.discountText = (TextView) bindings[16];
        this.fullReductionText = (TextView) bindings[14];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[5];
        // Attaches this binding to the root view, then marks everything dirty for the first pass.
        setRootTag(root);
        invalidateAll();
    }

    public static ItemFromHomeHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker, null included, with a
        // RuntimeException.
        if (!"layout/item_from_home_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFromHomeHeaderBinding(bindingComponent, view);
    }

    /**
     * The field is stored before the bit is OR-ed in under the lock, and property id 16 matches
     * the id setVariable uses.
     */
    public void setShopInfo(ShopInfo shopInfo) {
        this.shopInfo = shopInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock so a concurrent setShopInfo marks the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.pritera.store.buyer.model.ShopInfo shopInfo = this.shopInfo;
        int shopInfoDeliveryTime = 0;
        double shopInfoMinimum = 0;
        java.lang.String shopInfoName = null;
        double shopInfoDistance = 0;
        double shopInfoDeliverFee = 0;
        java.lang.String deliveryTextShopInfoDeliveryTimeShopInfoDeliveryTime = null;
        java.lang.String shopInfoDistanceText = null;
        java.lang.String shopInfoFeeText = null;

        // Mask 0x3 covers the shopInfo bit and the invalidate bit. A null shopInfo leaves
        // deliveryTime 0 and every double 0.0, so the texts still carry their fixed labels around
        // 0, and the name is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: deliveryTime 30 becomes a fixed prefix, "30", then a fixed suffix; distance
            // 1234.6 goes through "%.0f" in the default locale to "1235" between its own prefix
            // and suffix; minimum and deliverFee are each passed through
            // NumberFormatUtils.formatNumber and joined with fixed labels into one string.
            if(shopInfo != null) {
                // read shopInfo.deliveryTime
                shopInfoDeliveryTime = shopInfo.deliveryTime;
                // read shopInfo.minimum
                shopInfoMinimum = shopInfo.minimum;
                // read shopInfo.name
                shopInfoName = shopInfo.name;
                // read shopInfo.distance
                shopInfoDistance = shopInfo.distance;
                // read shopInfo.deliverFee
                shopInfoDeliverFee = shopInfo.deliverFee;
            }


            // read ("店家自送-") + (shopInfo.deliveryTime)
            java.lang.String deliveryTimePrefix = ("店家自送-") + (shopInfoDeliveryTime);
            // read NumberFormatUtils.formatNumber(shopInfo.minimum)
            java.lang.String formattedMinimum = NumberFormatUtils.formatNumber(shopInfoMinimum);
            // read String.format("%.0f", (shopInfo.distance))
            java.lang.String formatShopInfoDistance = String.format("%.0f", (shopInfoDistance));
            // read NumberFormatUtils.formatNumber(shopInfo.deliverFee)
            java.lang.String formattedDeliverFee = NumberFormatUtils.formatNumber(shopInfoDeliverFee);
            // read (("店家自送-") + (shopInfo.deliveryTime)) + ("分钟")
            deliveryTextShopInfoDeliveryTimeShopInfoDeliveryTime = (deliveryTimePrefix) + ("分钟");
            // read ("起送￥") + (formatNumber(shopInfo.minimum))
            java.lang.String minimumText = ("起送￥") + (formattedMinimum);
            // read ("距离") + (String.format("%.0f", shopInfo.distance))
            java.lang.String distancePrefix = ("距离") + (formatShopInfoDistance);
            // read (("起送￥") + (formatNumber(shopInfo.minimum))) + ("，配送￥")
            java.lang.String minimumAndFeePrefix = (minimumText) + ("，配送￥");
            // read (("距离") + (String.format("%.0f", shopInfo.distance))) + ("米")
            shopInfoDistanceText = (distancePrefix) + ("米");
            // read ((("起送￥") + (formatNumber(shopInfo.minimum))) + ("，配送￥")) + (formatNumber(shopInfo.deliverFee))
            shopInfoFeeText = (minimumAndFeePrefix) + (formattedDeliverFee);
        }
        // The four texts are written under the same mask that computed them.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryText, deliveryTextShopInfoDeliveryTimeShopInfoDeliveryTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, shopInfoName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, shopInfoDistanceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.feeText, shopInfoFeeText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the initial -1 before the first pass.
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }


    /**
     * Overwrites the flags with 0x2, which falls inside mask 0x3.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only id 16 is accepted; any other id returns false with no change, and a value that is not a
     * ShopInfo fails the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 16 :
                setShopInfo((ShopInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
