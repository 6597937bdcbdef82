/*
 * Binds a shop header to four values: the shop name, address and icon come from a ShopInfo, and
 * three promotion rows are shown or hidden according to a Promotion's type. Each setter stores its
 * value, marks its bit under the object lock, reports the property id and asks for a rebind.
 * executeBindings() then computes text and visibility only for the dirty groups and writes only
 * those views. The constructor calls invalidateAll() last, so the first pass writes every bound
 * view while all four fields are still null.
 */
package com.pritera.store.buyer.databinding;

import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.store.buyer.util.ImageLoader;
import com.pritera.store.buyer.R;
import com.pritera.store.buyer.model.Promotion;
import com.pritera.store.buyer.model.ShopInfo;
import com.pritera.store.buyer.view.ShopInfoViewPager;

/**
 * Binds four variables to the shop header. Each setter sets its own bit (promotion 0x1,
 * discountPromotion 0x2, shopInfo 0x4, fullPromotion 0x8) and invalidateAll sets 0x10, so each mask in
 * executeBindings() is one variable bit plus 0x10.
 */
public class ContentShopInfoBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the three views that carry ids but no bindings, with their slots in the bindings
     * array. The bound views fill slots 0 to 9, so these take 10 to 12.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set, but the constructor's invalidateAll call replaces this with 0x10
     * before any pass.
     */
    private long dirtyFlags = -1;
    private Promotion promotion;
    public final LinearLayout layoutShopInfo;
    private ShopInfo shopInfo;
    private final LinearLayout rootLayout;
    private Promotion fullPromotion;
    private final TextView shopName;
    private final TextView shopAddress;
    private final LinearLayout promotionLayout;
    private final TextView promotionText;
    private final LinearLayout discountLayout;
    private final TextView discountText;
    private final LinearLayout fullReductionLayout;
    private final TextView fullReductionText;
    private Promotion discountPromotion;
    public final ImageView shopIcon;
    public final TabLayout tabLayout;
    public final ShopInfoViewPager viewPager;
    static {
        sViewsWithIds.put(R.id.layout_shopInfo, 10);
        sViewsWithIds.put(R.id.tabLayout, 11);
        sViewsWithIds.put(R.id.viewPager, 12);
    }

    public ContentShopInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots cover slot 0 for the root, 1 to 9 for the bound views and 10 to 12 from
        // sViewsWithIds. Every cast below depends on that slot order, so a view added to the
        // layout needs a new slot, a larger count and a matching cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.layoutShopInfo = (LinearLayout) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        // Each bound view's tag is reset to null once the view is held in its field. The id-only
        // views at slots 10 to 12 are not reset.
        this.rootLayout.setTag(null);
        this.shopName = (TextView) bindings[2];
        this.shopName.setTag(null);
        this.shopAddress = (TextView) bindings[3];
        this.shopAddress.setTag(null);
        this.promotionLayout = (LinearLayout) bindings[4];
        this.promotionLayout.setTag(null);
        this.promotionText = (TextView) bindings[5];
        this.promotionText.setTag(null);
        this.discountLayout = (LinearLayout) bindings[6];
        this.discountLayout.setTag(null);
        this.discountText = (TextView) bindings[7];
        this.discountText.setTag(null);
        this.fullReductionLayout = (LinearLayout) bindings[8];
        this.fullReductionLayout.setTag(null);
        this.fullReductionText = (TextView) bindings[9];
        this.fullReductionText.setTag(null);
        this.shopIcon = (ImageView) bindings[1];
        this.shopIcon.setTag(null);
        this.tabLayout = (TabLayout) bindings[11];
        this.viewPager = (ShopInfoViewPager) bindings[12];
        setRootTag(root);
        // Must come after all the view fields are assigned. The pass it requests writes to those
        // views.
        invalidateAll();
    }

    /**
     * Only a root whose tag equals this layout's marker string is accepted. Any other tag,
     * including null, throws before a binding is built, because String.equals(null) is false.
     */
    public static ContentShopInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/content_shop_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentShopInfoBinding(bindingComponent, view);
    }

    public void setPromotion(Promotion Promotion) {
        this.promotion = Promotion;
        // The field is written before the lock and the bit inside it. executeBindings() snapshots and clears the
        // bits under the same lock, so a setter that runs during a pass leaves its bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Id 13 is the same id setVariable routes to this setter, so both paths report the same
        // property.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setShopInfo(ShopInfo ShopInfo) {
        this.shopInfo = ShopInfo;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Always false. No observed field can mark bits, so only the four setters and invalidateAll()
     * cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are read and zeroed in one locked step. After that, the pass works only from
        // this local copy and the field values read just below.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Promotion promotion = this.promotion;
        java.lang.String promotionPromotionInfoJava = null;
        Promotion discountPromotion = this.discountPromotion;
        ShopInfo shopInfo = this.shopInfo;
        int promotionPromotionTypeJava = 0;
        int promotionDiscountLayoutJavaVISIBLEViewGONE = 0;
        Promotion fullPromotion = this.fullPromotion;
        int promotionFullReductionLayoutJavaVISIBLEViewGONE = 0;
        java.lang.String discountTextJava = null;
        java.lang.String promotionTextJava;
        int promotionPromotionLayoutJavaVISIBLEViewGONE;

        // Mask 0x11 is the promotion bit or the invalidate bit. With a null promotion the info
        // stays null, so String.valueOf yields the four-letter text "null", and the type stays 0,
        // which hides the row. For example, type 1 with info "A" gives a visible row that reads
        // "A".
        if ((dirtyFlags & 0x11L) != 0) {
            if (promotion != null) {
                promotionPromotionInfoJava = promotion.info;
                promotionPromotionTypeJava = promotion.type;
            }
            promotionTextJava = java.lang.String.valueOf(promotionPromotionInfoJava);
            // type 1 shows the promotion row
            boolean promotionTypeIsPromotion = promotionPromotionTypeJava == 1;
            if ((dirtyFlags & 0x11L) != 0) {
                if (promotionTypeIsPromotion) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Only type 1 shows the row. Type 0 for a null promotion, and every other type, give
            // GONE.
            promotionPromotionLayoutJavaVISIBLEViewGONE = promotionTypeIsPromotion ? View.VISIBLE : View.GONE;
        } else {
            promotionTextJava = null;
            // These defaults are never written to a view, because the writes below check the same
            // 0x11 mask.
            promotionPromotionLayoutJavaVISIBLEViewGONE = 0;
        }

        // A single discountPromotion drives two rows, so at most one is visible. A null value
        // gives type 0, which hides both rows and makes the discount text "null".
        if ((dirtyFlags & 0x12L) != 0) {
            int promotionPromotionTypeJava1;
            java.lang.String promotionText1Java;
            if (discountPromotion != null) {
                promotionPromotionTypeJava1 = discountPromotion.type;
                promotionText1Java = discountPromotion.info;
            } else {
                promotionText1Java = null;
                promotionPromotionTypeJava1 = 0;
            }
            // type 2 shows the discount row, type 3 the full reduction row
            boolean promotionTypeIsDiscount = promotionPromotionTypeJava1 == 2;
            boolean promotionTypeIsFullReduction = promotionPromotionTypeJava1 == 3;
            discountTextJava = java.lang.String.valueOf(promotionText1Java);
            if ((dirtyFlags & 0x12L) != 0) {
                if (promotionTypeIsDiscount) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (promotionTypeIsFullReduction) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            promotionFullReductionLayoutJavaVISIBLEViewGONE = promotionTypeIsFullReduction ? View.VISIBLE : View.GONE;
            // Example: a type of 3 makes the full-reduction row VISIBLE and the discount row GONE.
            // A type of 2 gives the reverse.
            promotionDiscountLayoutJavaVISIBLEViewGONE = promotionTypeIsDiscount ? View.VISIBLE : View.GONE;
        }

        java.lang.String shopInfoShopIconJava;
        java.lang.String shopInfoShopAddressJava;
        java.lang.String shopInfoShopNameJava;
        // Under mask 0x14 a null shopInfo sends null for the name, the address and the icon, so
        // clearing the shop blanks those views instead of leaving the old values.
        if ((dirtyFlags & 0x14L) != 0 && shopInfo != null) {
            shopInfoShopIconJava = shopInfo.shopIcon;
            shopInfoShopAddressJava = shopInfo.address;
            shopInfoShopNameJava = shopInfo.name;
        } else {
            shopInfoShopNameJava = null;
            shopInfoShopAddressJava = null;
            shopInfoShopIconJava = null;
        }

        // The full-reduction text comes from fullPromotion (bit 0x8). That row's visibility comes
        // from discountPromotion's type, so a visible row with text needs both setters. For
        // example, discountPromotion of type 3 plus fullPromotion with info "B" gives a visible
        // row that reads "B".
        java.lang.String fullReductionTextJava = (dirtyFlags & 0x18L) != 0
                ? java.lang.String.valueOf(fullPromotion != null ? fullPromotion.info : null)
                : null;

        // Each write group checks the same mask as its computation. A setter's pass therefore
        // touches only its own views, while 0x10 is in every mask and makes a pass write all of
        // them.
        if ((dirtyFlags & 0x14L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, shopInfoShopNameJava);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopAddress, shopInfoShopAddressJava);
            ImageLoader.loadGoodsImage(this.shopIcon, shopInfoShopIconJava);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.promotionLayout.setVisibility(promotionPromotionLayoutJavaVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.promotionText, promotionTextJava);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.discountLayout.setVisibility(promotionDiscountLayoutJavaVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, discountTextJava);
            // The full-reduction row's visibility sits under 0x12, not 0x18, so setFullPromotion()
            // changes only its text and never shows or hides the row.
            this.fullReductionLayout.setVisibility(promotionFullReductionLayoutJavaVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fullReductionText, fullReductionTextJava);
        }
    }

    /**
     * Follows the same order as setPromotion(), with bit 0x2 and property id 14.
     */
    public void setDiscountPromotion(Promotion Promotion) {
        this.discountPromotion = Promotion;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Bit 0x8 triggers only the full-reduction text update. Property id 12 matches case 12 in
     * setVariable.
     */
    public void setFullPromotion(Promotion Promotion) {
        this.fullPromotion = Promotion;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Stays true from the constructor until the first pass, and again after any setter, until
     * executeBindings() zeros the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Replaces the bits instead of ORing them. Pending variable bits are dropped without loss,
     * because 0x10 appears in every mask and forces every group to recompute.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Ids 13, 16, 14 and 12 go to their setters, and any other id returns false without side
     * effects. A null value passes the cast, but an object of the wrong type throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 13 :
                setPromotion((Promotion) variable);
                break;
            case 16 :
                setShopInfo((ShopInfo) variable);
                break;
            case 14 :
                setDiscountPromotion((Promotion) variable);
                break;
            case 12 :
                setFullPromotion((Promotion) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
