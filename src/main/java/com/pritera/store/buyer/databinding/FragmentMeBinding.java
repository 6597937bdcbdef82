package com.pritera.store.buyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.model.User;
import com.pritera.store.buyer.ui.me.MeFragment;
import com.pritera.store.buyer.view.CircleImageView;
import com.pritera.store.buyer.view.widget.ColorLinearLayout;

/**
 * Binds fragment_me: the user's nickname goes into nickNameText, and each row gets a click
 * listener that forwards to a MeClickHandler method. Dirty bits are 1 for the handler, 2 for the
 * user and 4 for a full invalidate.
 */
public class FragmentMeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views found only by id, each mapped to its slot in the bindings array. Slots 14–17 follow
     * the 14 bound views at 0–13, so the slot count in the constructor must stay one past the
     * highest slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.linearLayout, 14);
        sViewsWithIds.put(R.id.circleImageView, 15);
        sViewsWithIds.put(R.id.linearLayout2, 16);
        sViewsWithIds.put(R.id.textView, 17);
    }

    public final CircleImageView circleImageView;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x4, which
     * still matches both the 0x5 and 0x6 masks, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;
    public final ColorLinearLayout linearLayout;
    public final View linearLayout2;
    public final TextView messageText;
    public final TextView nickNameText;
    public final TextView textView;
    private final LinearLayout containerLayout;
    private final LinearLayout settingsRow;
    private final LinearLayout profileRow;
    private final LinearLayout addressRow;
    private final LinearLayout logisticsRow;
    private final TextView walletRow;
    private final TextView couponRow;
    private final TextView favoriteRow;
    private final LinearLayout collectRow;
    private final LinearLayout shareRow;
    private final LinearLayout avatarRow;
    private final LinearLayout orderRow;
    private User user;
    private MeFragment.MeClickHandler handler;
    private AvatarClickListener avatarClickListener;
    private FavoriteClickListener favoriteClickListener;
    private WalletClickListener walletClickListener;
    private MessageClickListener messageClickListener;
    private CouponClickListener couponClickListener;
    private LogisticsClickListener logisticsClickListener;
    private OrderClickListener orderClickListener;
    private ShareClickListener shareClickListener;
    private CollectClickListener collectClickListener;
    private SettingsClickListener settingsClickListener;
    private AddressClickListener addressClickListener;
    private ProfileClickListener profileClickListener;

    public FragmentMeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 18 slots, 0–17. A new view with an id needs a new slot and a larger count here.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.circleImageView = (CircleImageView) bindings[15];
        this.linearLayout = (ColorLinearLayout) bindings[14];
        this.linearLayout2 = (View) bindings[16];
        this.messageText = (TextView) bindings[13];
        // Views that carry bound expressions have their tags cleared once found. The id-only views
        // in slots 14–17 keep theirs.
        this.messageText.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.settingsRow = (LinearLayout) bindings[1];
        this.settingsRow.setTag(null);
        this.profileRow = (LinearLayout) bindings[10];
        this.profileRow.setTag(null);
        this.addressRow = (LinearLayout) bindings[11];
        this.addressRow.setTag(null);
        this.logisticsRow = (LinearLayout) bindings[12];
        this.logisticsRow.setTag(null);
        this.walletRow = (TextView) bindings[3];
        this.walletRow.setTag(null);
        this.couponRow = (TextView) bindings[4];
        this.couponRow.setTag(null);
        this.favoriteRow = (TextView) bindings[5];
        this.favoriteRow.setTag(null);
        this.collectRow = (LinearLayout) bindings[6];
        this.collectRow.setTag(null);
        this.shareRow = (LinearLayout) bindings[7];
        this.shareRow.setTag(null);
        this.avatarRow = (LinearLayout) bindings[8];
        this.avatarRow.setTag(null);
        this.orderRow = (LinearLayout) bindings[9];
        this.orderRow.setTag(null);
        this.nickNameText = (TextView) bindings[2];
        this.nickNameText.setTag(null);
        this.textView = (TextView) bindings[17];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentMeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The literal is the receiver, so a view with no tag fails the check and throws with
        // "null" in the message instead of a NullPointerException.
        if (!"layout/fragment_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMeBinding(bindingComponent, view);
    }

    /**
     * Only the dirty bit is guarded by the lock; the field itself is written outside it. Bit 2
     * alone refreshes only the nickname: flags 0 -> 2 match 0x6 but not 0x5.
     */
    public void setUser(User User) {
        this.user = User;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Bit 1 alone refreshes only the twelve listeners (0x5 mask). A null handler detaches all of
     * them on the next pass.
     */
    public void setHandler(MeFragment.MeClickHandler Handler) {
        this.handler = Handler;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under one lock. A setter that runs while this pass is
        // binding sets its bit again and is handled next time, so it is not lost.
        long dirtyFlags=0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so the whole pass uses a single handler and user
        // even if a setter swaps them meanwhile.
        com.pritera.store.buyer.ui.me.MeFragment.MeClickHandler handler=this.handler;
        android.view.View.OnClickListener avatarClickListener5=null;
        android.view.View.OnClickListener favoriteClickListener5=null;
        java.lang.String UserNickName=null;
        android.view.View.OnClickListener walletClickListener5=null;
        android.view.View.OnClickListener messageClickListener5=null;
        android.view.View.OnClickListener couponClickListener5=null;
        android.view.View.OnClickListener logisticsClickListener5=null;
        android.view.View.OnClickListener orderClickListener5=null;
        android.view.View.OnClickListener shareClickListener5=null;
        android.view.View.OnClickListener collectClickListener5=null;
        android.view.View.OnClickListener settingsClickListener5=null;
        android.view.View.OnClickListener addressClickListener5=null;
        android.view.View.OnClickListener profileClickListener5=null;
        com.pritera.store.buyer.model.User UserNickNameuser=this.user;
        AvatarClickListener avatarClickListener5Handler=null;
        FavoriteClickListener favoriteClickListener5Handler=null;
        WalletClickListener walletClickListener5Handler=null;
        MessageClickListener messageClickListener5Handler=null;
        CouponClickListener couponClickListener5Handler=null;
        LogisticsClickListener logisticsClickListener5Handler=null;
        OrderClickListener orderClickListener5Handler=null;
        ShareClickListener shareClickListener5Handler=null;
        CollectClickListener collectClickListener5Handler=null;
        SettingsClickListener settingsClickListener5Handler=null;
        AddressClickListener addressClickListener5Handler=null;
        ProfileClickListener profileClickListener5Handler=null;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null handler every listener local stays null. The setOnClickListener calls
            // below then remove the rows' listeners.
            if(handler!=null){
                // Each listener object is created once per binding and reused. Later passes only
                // retarget it through setValue.
                if(profileClickListener==null){
                    profileClickListener5Handler=new ProfileClickListener();
                    profileClickListener=profileClickListener5Handler;
                }
                else{
                    profileClickListener5Handler=profileClickListener;
                }
                profileClickListener5=profileClickListener5Handler.setValue(handler);
                if(addressClickListener==null){
                    addressClickListener5Handler=new AddressClickListener();
                    addressClickListener=addressClickListener5Handler;
                }
                else{
                    addressClickListener5Handler=addressClickListener;
                }
                addressClickListener5=addressClickListener5Handler.setValue(handler);
                if(collectClickListener==null){
                    collectClickListener5Handler=new CollectClickListener();
                    collectClickListener=collectClickListener5Handler;
                }
                else{
                    collectClickListener5Handler=collectClickListener;
                }
                collectClickListener5=collectClickListener5Handler.setValue(handler);
                if(shareClickListener==null){
                    shareClickListener5Handler=new ShareClickListener();
                    shareClickListener=shareClickListener5Handler;
                }
                else{
                    shareClickListener5Handler=shareClickListener;
                }
                shareClickListener5=shareClickListener5Handler.setValue(handler);
                if(settingsClickListener==null){
                    settingsClickListener5Handler=new SettingsClickListener();
                    settingsClickListener=settingsClickListener5Handler;
                }
                else{
                    settingsClickListener5Handler=settingsClickListener;
                }
                settingsClickListener5=settingsClickListener5Handler.setValue(handler);
                if(orderClickListener==null){
                    orderClickListener5Handler=new OrderClickListener();
                    orderClickListener=orderClickListener5Handler;
                }
                else{
                    orderClickListener5Handler=orderClickListener;
                }
                orderClickListener5=orderClickListener5Handler.setValue(handler);
                if(logisticsClickListener==null){
                    logisticsClickListener5Handler=new LogisticsClickListener();
                    logisticsClickListener=logisticsClickListener5Handler;
                }
                else{
                    logisticsClickListener5Handler=logisticsClickListener;
                }
                logisticsClickListener5=logisticsClickListener5Handler.setValue(handler);
                if(couponClickListener==null){
                    couponClickListener5Handler=new CouponClickListener();
                    couponClickListener=couponClickListener5Handler;
                }
                else{
                    couponClickListener5Handler=couponClickListener;
                }
                couponClickListener5=couponClickListener5Handler.setValue(handler);
                if(messageClickListener==null){
                    messageClickListener5Handler=new MessageClickListener();
                    messageClickListener=messageClickListener5Handler;
                }
                else{
                    messageClickListener5Handler=messageClickListener;
                }
                messageClickListener5=messageClickListener5Handler.setValue(handler);
                if(walletClickListener==null){
                    walletClickListener5Handler=new WalletClickListener();
                    walletClickListener=walletClickListener5Handler;
                }
                else{
                    walletClickListener5Handler=walletClickListener;
                }
                walletClickListener5=walletClickListener5Handler.setValue(handler);
                if(favoriteClickListener==null){
                    favoriteClickListener5Handler=new FavoriteClickListener();
                    favoriteClickListener=favoriteClickListener5Handler;
                }
                else{
                    favoriteClickListener5Handler=favoriteClickListener;
                }
                favoriteClickListener5=favoriteClickListener5Handler.setValue(handler);
                if(avatarClickListener==null){
                    avatarClickListener5Handler=new AvatarClickListener();
                    avatarClickListener=avatarClickListener5Handler;
                }
                else{
                    avatarClickListener5Handler=avatarClickListener;
                }
                avatarClickListener5=avatarClickListener5Handler.setValue(handler);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null user leaves the nickname null, and the text view is set with null.
                if(UserNickNameuser!=null){
                    UserNickName=UserNickNameuser.nickName;
                }
        }
        // Runs even when the handler is null; that is what clears listeners left from an earlier
        // handler.
        if ((dirtyFlags & 0x5L) != 0) {
            this.messageText.setOnClickListener(messageClickListener5);
            this.settingsRow.setOnClickListener(settingsClickListener5);
            this.profileRow.setOnClickListener(profileClickListener5);
            this.addressRow.setOnClickListener(addressClickListener5);
            this.logisticsRow.setOnClickListener(logisticsClickListener5);
            this.walletRow.setOnClickListener(walletClickListener5);
            this.couponRow.setOnClickListener(couponClickListener5);
            this.favoriteRow.setOnClickListener(favoriteClickListener5);
            this.collectRow.setOnClickListener(collectClickListener5);
            this.shareRow.setOnClickListener(shareClickListener5);
            this.avatarRow.setOnClickListener(avatarClickListener5);
            this.orderRow.setOnClickListener(orderClickListener5);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, UserNickName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Assigns rather than ORs the flags. Bit 4 alone matches both masks, so no other bit is
     * needed.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 5 :
                setUser((User) variable);
                break;
            case 11 :
                setHandler((MeFragment.MeClickHandler) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * All listener classes here share one contract. setValue returns null for a null handler, so
     * its result can go straight to setOnClickListener. onClick dereferences value unchecked,
     * because this binding attaches a listener only after setValue was given a non-null handler.
     */
    public static class WalletClickListener implements android.view.View.OnClickListener {
        private MeFragment.MeClickHandler value;
        public WalletClickListener setValue(MeFragment.MeClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onShopCartClick(view);
        }
    }
    public static class MessageClickListener implements android.view.View.OnClickListener {
        private MeFragment.MeClickHandler value;
        public MessageClickListener setValue(MeFragment.MeClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onLogoutClick(view);
        }
    }
    public static class CouponClickListener implements android.view.View.OnClickListener {
        private MeFragment.MeClickHandler value;
        public CouponClickListener setValue(MeFragment.MeClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onCommentClick(view);
        }
    }
    public static class LogisticsClickListener implements android.view.View.OnClickListener {
        private MeFragment.MeClickHandler value;
        public LogisticsClickListener setValue(MeFragment.MeClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onAboutUsClick(view);
        }
    }
    public static class OrderClickListener implements android.view.View.OnClickListener {
        private MeFragment.MeClickHandler value;
        public OrderClickListener setValue(MeFragment.MeClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onNotOpenClick(view);
        }
    }
    public static class ShareClickListener implements android.view.View.OnClickListener {
        private MeFragment.MeClickHandler value;
        public ShareClickListener setValue(MeFragment.MeClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onCommonProblemClick(view);
        }
    }
    public static class CollectClickListener implements android.view.View.OnClickListener {
        private MeFragment.MeClickHandler value;
        public CollectClickListener setValue(MeFragment.MeClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onCallStoreClick(view);
        }
    }
    public static class SettingsClickListener implements android.view.View.OnClickListener {
        private MeFragment.MeClickHandler value;
        public SettingsClickListener setValue(MeFragment.MeClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onProfileClick(view);
        }
    }
    public static class AddressClickListener implements android.view.View.OnClickListener {
        private MeFragment.MeClickHandler value;
        public AddressClickListener setValue(MeFragment.MeClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onFeedbackClick(view);
        }
    }
    public static class ProfileClickListener implements android.view.View.OnClickListener {
        private MeFragment.MeClickHandler value;
        public ProfileClickListener setValue(MeFragment.MeClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onCallServiceClick(view);
        }
    }
    public static class AvatarClickListener implements android.view.View.OnClickListener {
        private MeFragment.MeClickHandler value;
        public AvatarClickListener setValue(MeFragment.MeClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onMerchantsSettledClick(view);
        }
    }
    public static class FavoriteClickListener implements android.view.View.OnClickListener {
        private MeFragment.MeClickHandler value;
        public FavoriteClickListener setValue(MeFragment.MeClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onWalletClick(view);
        }
    }}
