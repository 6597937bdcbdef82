/*
 * Connects the "me" screen's layout to a User and a MeFragment.MeClickHandler. The two setters
 * store a value, set a dirty bit and request a rebind. executeBindings later reads and clears the
 * bits, then refreshes only the affected views. When the handler bit is set, one cached forwarding
 * listener per clickable row is reused and pointed at the current handler, then attached to its
 * view. When the user bit is set, the nickname text is rewritten from User.nickName. invalidateAll
 * sets a third bit that both checks accept, so the first pass refreshes everything.
 */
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

public class FragmentMeBinding extends android.databinding.ViewDataBinding {

    /**
     * No included sub-layouts, so mapBindings gets null and finds views only by tag or by the id
     * table below.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to binding slots 14–17 for views that have ids but no bound expressions; slots
     * 0–13 are found through their binding tags.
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
     * Bit 0x1 means the handler changed, 0x2 the user changed, and 0x4 a full refresh from
     * invalidateAll. The -1 start is replaced by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;
    public final ColorLinearLayout linearLayout;
    public final View linearLayout2;
    public final TextView logoutText;
    public final TextView nickNameText;
    public final TextView textView;
    private final LinearLayout containerLayout;
    private final LinearLayout profileRow;
    private final LinearLayout callServiceRow;
    private final LinearLayout feedbackRow;
    private final LinearLayout aboutUsRow;
    private final TextView shopCartRow;
    private final TextView commentRow;
    private final TextView addressRow;
    private final LinearLayout callStoreRow;
    private final LinearLayout commonProblemRow;
    private final LinearLayout merchantsSettledRow;
    private final LinearLayout favoriteRow;
    private User user;
    private MeFragment.MeClickHandler handler;
    /**
     * Cached listener instances, created on the first pass with a non-null handler and reused on
     * later passes, so each row keeps the same listener object and only its target handler
     * changes.
     */
    private MerchantsSettledClickListener merchantsSettledClickListener;
    private AddressClickListener addressClickListener;
    private ShopCartClickListener shopCartClickListener;
    private LogoutClickListener logoutClickListener;
    private CommentClickListener commentClickListener;
    private AboutUsClickListener aboutUsClickListener;
    private FavoriteClickListener favoriteClickListener;
    private CommonProblemClickListener commonProblemClickListener;
    private CallStoreClickListener callStoreClickListener;
    private ProfileClickListener profileClickListener;
    private FeedbackClickListener feedbackClickListener;
    private CallServiceClickListener callServiceClickListener;

    public FragmentMeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 18 slots: 0–13 are the tagged views that carry expressions, located by their tags, and
        // 14–17 come from sViewsWithIds; each cast below relies on that slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.circleImageView = (CircleImageView) bindings[15];
        this.linearLayout = (ColorLinearLayout) bindings[14];
        this.linearLayout2 = (View) bindings[16];
        this.logoutText = (TextView) bindings[13];
        // Clears the binding tag that mapBindings used to locate this view, leaving the tag free.
        this.logoutText.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.profileRow = (LinearLayout) bindings[1];
        this.profileRow.setTag(null);
        this.callServiceRow = (LinearLayout) bindings[10];
        this.callServiceRow.setTag(null);
        this.feedbackRow = (LinearLayout) bindings[11];
        this.feedbackRow.setTag(null);
        this.aboutUsRow = (LinearLayout) bindings[12];
        this.aboutUsRow.setTag(null);
        this.shopCartRow = (TextView) bindings[3];
        this.shopCartRow.setTag(null);
        this.commentRow = (TextView) bindings[4];
        this.commentRow.setTag(null);
        this.addressRow = (TextView) bindings[5];
        this.addressRow.setTag(null);
        this.callStoreRow = (LinearLayout) bindings[6];
        this.callStoreRow.setTag(null);
        this.commonProblemRow = (LinearLayout) bindings[7];
        this.commonProblemRow.setTag(null);
        this.merchantsSettledRow = (LinearLayout) bindings[8];
        this.merchantsSettledRow.setTag(null);
        this.favoriteRow = (LinearLayout) bindings[9];
        this.favoriteRow.setTag(null);
        this.nickNameText = (TextView) bindings[2];
        this.nickNameText.setTag(null);
        this.textView = (TextView) bindings[17];
        // Stores this binding on the root view, so the root can later be mapped back to it.
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first executeBindings, so the listeners and
        // nickname are filled even before any setter runs.
        invalidateAll();
    }

    /**
     * Rejects any view whose tag is not the one written for this layout, because the slot casts in
     * the constructor would not fit a different view tree.
     */
    public static FragmentMeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMeBinding(bindingComponent, view);
    }

    /**
     * Only records the change. The nickname text is not updated until executeBindings runs, and
     * with only bit 0x2 set, that pass leaves the click listeners alone.
     */
    public void setUser(User User) {
        this.user = User;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        // 5 is the same variable id that setVariable routes to setUser.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Sets bit 0x1, so the next pass re-targets and reattaches all the row listeners but skips the
     * nickname.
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
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // sets its bit for the next pass instead of losing it.
        long dirtyFlags=0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        com.pritera.store.buyer.ui.me.MeFragment.MeClickHandler handler=this.handler;
        android.view.View.OnClickListener merchantsSettledClick=null;
        android.view.View.OnClickListener addressClick=null;
        java.lang.String UserNickName=null;
        android.view.View.OnClickListener shopCartClick=null;
        android.view.View.OnClickListener logoutClick=null;
        android.view.View.OnClickListener commentClick=null;
        android.view.View.OnClickListener aboutUsClick=null;
        android.view.View.OnClickListener favoriteClick=null;
        android.view.View.OnClickListener commonProblemClick=null;
        android.view.View.OnClickListener callStoreClick=null;
        android.view.View.OnClickListener profileClick=null;
        android.view.View.OnClickListener feedbackClick=null;
        android.view.View.OnClickListener callServiceClick=null;
        com.pritera.store.buyer.model.User UserNickNameuser=this.user;
        MerchantsSettledClickListener merchantsSettledListener=null;
        AddressClickListener addressListener=null;
        ShopCartClickListener shopCartListener=null;
        LogoutClickListener logoutListener=null;
        CommentClickListener commentListener=null;
        AboutUsClickListener aboutUsListener=null;
        FavoriteClickListener favoriteListener=null;
        CommonProblemClickListener commonProblemListener=null;
        CallStoreClickListener callStoreListener=null;
        ProfileClickListener profileListener=null;
        FeedbackClickListener feedbackListener=null;
        CallServiceClickListener callServiceListener=null;

        // 0x5 accepts the handler bit or the full-refresh bit. For example, after setHandler alone
        // the flags are 0x1, and 0x1 & 0x5 is non-zero, so this block runs.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null handler, every click local stays null, so the block at 271 removes the
            // listeners from all rows.
            if(handler!=null){
                // The same lazy create-or-reuse step repeats for each row below; only the first
                // pass with a handler allocates.
                if(callServiceClickListener==null){
                    callServiceListener=new CallServiceClickListener();
                    callServiceClickListener=callServiceListener;
                }
                else{
                    callServiceListener=callServiceClickListener;
                }
                // setValue returns the listener itself for a non-null handler; that result is what
                // gets attached at 274.
                callServiceClick=callServiceListener.setValue(handler);
                if(feedbackClickListener==null){
                    feedbackListener=new FeedbackClickListener();
                    feedbackClickListener=feedbackListener;
                }
                else{
                    feedbackListener=feedbackClickListener;
                }
                feedbackClick=feedbackListener.setValue(handler);
                if(callStoreClickListener==null){
                    callStoreListener=new CallStoreClickListener();
                    callStoreClickListener=callStoreListener;
                }
                else{
                    callStoreListener=callStoreClickListener;
                }
                callStoreClick=callStoreListener.setValue(handler);
                if(commonProblemClickListener==null){
                    commonProblemListener=new CommonProblemClickListener();
                    commonProblemClickListener=commonProblemListener;
                }
                else{
                    commonProblemListener=commonProblemClickListener;
                }
                commonProblemClick=commonProblemListener.setValue(handler);
                if(profileClickListener==null){
                    profileListener=new ProfileClickListener();
                    profileClickListener=profileListener;
                }
                else{
                    profileListener=profileClickListener;
                }
                profileClick=profileListener.setValue(handler);
                if(favoriteClickListener==null){
                    favoriteListener=new FavoriteClickListener();
                    favoriteClickListener=favoriteListener;
                }
                else{
                    favoriteListener=favoriteClickListener;
                }
                favoriteClick=favoriteListener.setValue(handler);
                if(aboutUsClickListener==null){
                    aboutUsListener=new AboutUsClickListener();
                    aboutUsClickListener=aboutUsListener;
                }
                else{
                    aboutUsListener=aboutUsClickListener;
                }
                aboutUsClick=aboutUsListener.setValue(handler);
                if(commentClickListener==null){
                    commentListener=new CommentClickListener();
                    commentClickListener=commentListener;
                }
                else{
                    commentListener=commentClickListener;
                }
                commentClick=commentListener.setValue(handler);
                if(logoutClickListener==null){
                    logoutListener=new LogoutClickListener();
                    logoutClickListener=logoutListener;
                }
                else{
                    logoutListener=logoutClickListener;
                }
                logoutClick=logoutListener.setValue(handler);
                if(shopCartClickListener==null){
                    shopCartListener=new ShopCartClickListener();
                    shopCartClickListener=shopCartListener;
                }
                else{
                    shopCartListener=shopCartClickListener;
                }
                shopCartClick=shopCartListener.setValue(handler);
                if(addressClickListener==null){
                    addressListener=new AddressClickListener();
                    addressClickListener=addressListener;
                }
                else{
                    addressListener=addressClickListener;
                }
                addressClick=addressListener.setValue(handler);
                if(merchantsSettledClickListener==null){
                    merchantsSettledListener=new MerchantsSettledClickListener();
                    merchantsSettledClickListener=merchantsSettledListener;
                }
                else{
                    merchantsSettledListener=merchantsSettledClickListener;
                }
                merchantsSettledClick=merchantsSettledListener.setValue(handler);
            }
        }
        // 0x6 accepts the user bit or the full-refresh bit. After setUser alone the flags are 0x2,
        // which passes here but fails the 0x5 checks.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null user leaves UserNickName null, and that null is what reaches setText at
                // 286.
                if(UserNickNameuser!=null){
                    UserNickName=UserNickNameuser.nickName;
                }
        }
        // Attaches the listeners to their views in a separate step after all of them are resolved,
        // under the same mask as the resolve step, so views are never touched on a user-only
        // change.
        if ((dirtyFlags & 0x5L) != 0) {
            this.logoutText.setOnClickListener(logoutClick);
            this.profileRow.setOnClickListener(profileClick);
            this.callServiceRow.setOnClickListener(callServiceClick);
            this.feedbackRow.setOnClickListener(feedbackClick);
            this.aboutUsRow.setOnClickListener(aboutUsClick);
            this.shopCartRow.setOnClickListener(shopCartClick);
            this.commentRow.setOnClickListener(commentClick);
            this.addressRow.setOnClickListener(addressClick);
            this.callStoreRow.setOnClickListener(callStoreClick);
            this.commonProblemRow.setOnClickListener(commonProblemClick);
            this.merchantsSettledRow.setOnClickListener(merchantsSettledClick);
            this.favoriteRow.setOnClickListener(favoriteClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Goes through the binding adapter rather than calling setText directly.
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
     * Assigns 0x4 rather than OR-ing it in; 0x4 passes both the 0x5 and 0x6 masks, so the next
     * pass rebuilds everything.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Id 5 goes to setUser and id 11 to setHandler; any other id returns false and changes
     * nothing.
     */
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
     * Each nested listener has the same shape: setValue stores the handler and returns null for a
     * null handler so the view gets no listener, and onClick forwards the clicked view to one
     * handler method.
     */
    public static class ShopCartClickListener implements android.view.View.OnClickListener {
        private MeFragment.MeClickHandler value;
        public ShopCartClickListener setValue(MeFragment.MeClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onShopCartClick(view);
        }
    }
    public static class LogoutClickListener implements android.view.View.OnClickListener {
        private MeFragment.MeClickHandler value;
        public LogoutClickListener setValue(MeFragment.MeClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onLogoutClick(view);
        }
    }
    public static class CommentClickListener implements android.view.View.OnClickListener {
        private MeFragment.MeClickHandler value;
        public CommentClickListener setValue(MeFragment.MeClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onCommentClick(view);
        }
    }
    public static class AboutUsClickListener implements android.view.View.OnClickListener {
        private MeFragment.MeClickHandler value;
        public AboutUsClickListener setValue(MeFragment.MeClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onAboutUsClick(view);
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
            // The favorite row's listener forwards to onNotOpenClick.
            this.value.onNotOpenClick(view);
        }
    }
    public static class CommonProblemClickListener implements android.view.View.OnClickListener {
        private MeFragment.MeClickHandler value;
        public CommonProblemClickListener setValue(MeFragment.MeClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onCommonProblemClick(view);
        }
    }
    public static class CallStoreClickListener implements android.view.View.OnClickListener {
        private MeFragment.MeClickHandler value;
        public CallStoreClickListener setValue(MeFragment.MeClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onCallStoreClick(view);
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
            this.value.onProfileClick(view);
        }
    }
    public static class FeedbackClickListener implements android.view.View.OnClickListener {
        private MeFragment.MeClickHandler value;
        public FeedbackClickListener setValue(MeFragment.MeClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onFeedbackClick(view);
        }
    }
    public static class CallServiceClickListener implements android.view.View.OnClickListener {
        private MeFragment.MeClickHandler value;
        public CallServiceClickListener setValue(MeFragment.MeClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onCallServiceClick(view);
        }
    }
    public static class MerchantsSettledClickListener implements android.view.View.OnClickListener {
        private MeFragment.MeClickHandler value;
        public MerchantsSettledClickListener setValue(MeFragment.MeClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onMerchantsSettledClick(view);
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
            // The address row's listener forwards to onWalletClick.
            this.value.onWalletClick(view);
        }
    }}
