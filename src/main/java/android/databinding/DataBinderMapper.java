/*
 * Translates between layout resource ids, root-view tags and generated binding classes for the
 * app's data-bound layouts. getLayoutId turns a tag such as "layout/activity_tcmap_0" into its
 * R.layout id. getDataBinder turns that id plus the root view into the matching binding, whose
 * bind method checks the same tag again and throws if it differs. convertBrIdToString maps a
 * numeric variable id back to its name through a fixed array. The class keeps no state, so the
 * three lookups can be called in any order and from one shared instance.
 */
package android.databinding;

import android.view.View;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.databinding.*;

class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    /**
     * No fields are set up here; every method works only from its arguments and from static
     * tables.
     */
    public DataBinderMapper() {
    }

    /**
     * Dispatches on layoutId to the binding class generated for that layout and hands it the root
     * view. Where the chosen bind method checks the view's tag, as ActivityTcmapBinding,
     * EmptyGoodsLayoutBinding and EmptyLayoutBinding do, a view inflated from a different layout
     * makes it throw RuntimeException, so layoutId must describe the same layout the view came
     * from. An id with no case falls through to the null return instead of throwing.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            // Each case only constructs a binding around the given view; nothing in this method
            // inflates a layout or attaches a view.
            case R.layout.activity_base: return ActivityBaseBinding.bind(view, bindingComponent);
            case R.layout.activity_report_shop: return ActivityReportShopBinding.bind(view, bindingComponent);
            case R.layout.activity_select_address: return ActivitySelectAddressBinding.bind(view, bindingComponent);
            case R.layout.activity_submit_order: return ActivitySubmitOrderBinding.bind(view, bindingComponent);
            // ActivityTcmapBinding.bind checks for the tag "layout/activity_tcmap_0", the same
            // string getLayoutId maps to R.layout.activity_tcmap, so a tag read from the view and
            // passed through both methods lands on this case.
            case R.layout.activity_tcmap: return ActivityTcmapBinding.bind(view, bindingComponent);
            case R.layout.activity_user_agreement: return ActivityUserAgreementBinding.bind(view, bindingComponent);
            case R.layout.bottom_sheet: return BottomSheetBinding.bind(view, bindingComponent);
            case R.layout.content_about_us: return ContentAboutUsBinding.bind(view, bindingComponent);
            case R.layout.content_common_problem: return ContentCommonProblemBinding.bind(view, bindingComponent);
            case R.layout.content_edit_profile: return ContentEditProfileBinding.bind(view, bindingComponent);
            case R.layout.content_feedback: return ContentFeedbackBinding.bind(view, bindingComponent);
            case R.layout.content_goods_comment: return ContentGoodsCommentBinding.bind(view, bindingComponent);
            case R.layout.content_goods_detail: return ContentGoodsDetailBinding.bind(view, bindingComponent);
            case R.layout.content_login: return ContentLoginBinding.bind(view, bindingComponent);
            case R.layout.content_main: return ContentMainBinding.bind(view, bindingComponent);
            case R.layout.content_merchants_settled: return ContentMerchantsSettledBinding.bind(view, bindingComponent);
            case R.layout.content_my_address: return ContentMyAddressBinding.bind(view, bindingComponent);
            case R.layout.content_my_comment: return ContentMyCommentBinding.bind(view, bindingComponent);
            case R.layout.content_online_service: return ContentOnlineServiceBinding.bind(view, bindingComponent);
            case R.layout.content_search_goods: return ContentSearchGoodsBinding.bind(view, bindingComponent);
            case R.layout.content_select_shop: return ContentSelectShopBinding.bind(view, bindingComponent);
            case R.layout.content_select_take_address: return ContentSelectTakeAddressBinding.bind(view, bindingComponent);
            case R.layout.content_shop_cart: return ContentShopCartBinding.bind(view, bindingComponent);
            case R.layout.content_shop_info: return ContentShopInfoBinding.bind(view, bindingComponent);
            case R.layout.content_special_goods: return ContentSpecialGoodsBinding.bind(view, bindingComponent);
            case R.layout.content_splash: return ContentSplashBinding.bind(view, bindingComponent);
            case R.layout.dialog_shop_cart: return DialogShopCartBinding.bind(view, bindingComponent);
            case R.layout.dialog_sku: return DialogSkuBinding.bind(view, bindingComponent);
            // Binding class names do not always follow the layout name: layout_empty_goods is
            // bound by EmptyGoodsLayoutBinding, layout_empty by EmptyLayoutBinding, and
            // activity_new_address further down by NewAddressBinding, so search by layout id
            // rather than by class name when adding or renaming a case.
            case R.layout.layout_empty_goods: return EmptyGoodsLayoutBinding.bind(view, bindingComponent);
            case R.layout.layout_empty: return EmptyLayoutBinding.bind(view, bindingComponent);
            case R.layout.layout_empty_my_address: return EmptyMyAddressLayoutBinding.bind(view, bindingComponent);
            case R.layout.layout_empty_shopcart: return EmptyShopcartLayoutBinding.bind(view, bindingComponent);
            case R.layout.layout_error: return ErrorLayoutBinding.bind(view, bindingComponent);
            case R.layout.fragment_category: return FragmentCategoryBinding.bind(view, bindingComponent);
            case R.layout.fragment_comment: return FragmentCommentBinding.bind(view, bindingComponent);
            case R.layout.fragment_home: return FragmentHomeBinding.bind(view, bindingComponent);
            case R.layout.fragment_me: return FragmentMeBinding.bind(view, bindingComponent);
            case R.layout.fragment_order: return FragmentOrderBinding.bind(view, bindingComponent);
            case R.layout.fragment_shops: return FragmentShopsBinding.bind(view, bindingComponent);
            case R.layout.item_home_category: return HomeCategoryItemBinding.bind(view, bindingComponent);
            case R.layout.item_home_header: return HomeHeaderItemBinding.bind(view, bindingComponent);
            case R.layout.item_hot_search: return HotSearchItemBinding.bind(view, bindingComponent);
            case R.layout.item_add_image: return ItemAddImageBinding.bind(view, bindingComponent);
            case R.layout.item_address: return ItemAddressBinding.bind(view, bindingComponent);
            case R.layout.item_attr: return ItemAttrBinding.bind(view, bindingComponent);
            case R.layout.item_category_goods: return ItemCategoryGoodsBinding.bind(view, bindingComponent);
            case R.layout.item_comment: return ItemCommentBinding.bind(view, bindingComponent);
            case R.layout.item_common_problem2: return ItemCommonProblem2Binding.bind(view, bindingComponent);
            case R.layout.item_common_problem: return ItemCommonProblemBinding.bind(view, bindingComponent);
            case R.layout.item_fragment_order: return ItemFragmentOrderBinding.bind(view, bindingComponent);
            case R.layout.item_from_home: return ItemFromHomeBinding.bind(view, bindingComponent);
            case R.layout.item_from_home_header: return ItemFromHomeHeaderBinding.bind(view, bindingComponent);
            case R.layout.item_goods_comment: return ItemGoodsCommentBinding.bind(view, bindingComponent);
            case R.layout.item_shop: return ItemShopBinding.bind(view, bindingComponent);
            case R.layout.item_shop_cart: return ItemShopCartBinding.bind(view, bindingComponent);
            case R.layout.item_shop_cart_pop: return ItemShopCartPopBinding.bind(view, bindingComponent);
            case R.layout.item_shop_img: return ItemShopImgBinding.bind(view, bindingComponent);
            case R.layout.item_special_goods: return ItemSpecialGoodsBinding.bind(view, bindingComponent);
            case R.layout.item_tcmap_address: return ItemTcmapAddressBinding.bind(view, bindingComponent);
            case R.layout.item_text_image: return ItemTextImageBinding.bind(view, bindingComponent);
            case R.layout.list_footer_delete_search_history: return ListFooterDeleteSearchHistoryBinding.bind(view, bindingComponent);
            case R.layout.layout_loading: return LoadingLayoutBinding.bind(view, bindingComponent);
            case R.layout.item_my_address: return MyAddressItemBinding.bind(view, bindingComponent);
            case R.layout.item_my_comment: return MyCommentItemBinding.bind(view, bindingComponent);
            case R.layout.item_list_my_comment: return MyCommentListItemBinding.bind(view, bindingComponent);
            case R.layout.activity_new_address: return NewAddressBinding.bind(view, bindingComponent);
            case R.layout.activity_order_comment: return OrderCommentBinding.bind(view, bindingComponent);
            case R.layout.item_order_comment_goods: return OrderCommentGoodsItemBinding.bind(view, bindingComponent);
            case R.layout.activity_order_details: return OrderDetailsBinding.bind(view, bindingComponent);
            case R.layout.activity_order_done: return OrderDoneBinding.bind(view, bindingComponent);
            case R.layout.item_order_goods2: return OrderGoods2Binding.bind(view, bindingComponent);
            case R.layout.item_order_goods: return OrderGoodsBinding.bind(view, bindingComponent);
            case R.layout.layout_placeholder: return PlaceholderLayoutBinding.bind(view, bindingComponent);
            case R.layout.pop_edit_address: return PopEditAddressBinding.bind(view, bindingComponent);
            case R.layout.item_report_shop_dialog: return ReportShopDialogBinding.bind(view, bindingComponent);
            case R.layout.item_search_goods: return SearchGoodsBinding.bind(view, bindingComponent);
            case R.layout.item_search_history: return SearchHistoryBinding.bind(view, bindingComponent);
            case R.layout.layout_search_history: return SearchHistoryLayoutBinding.bind(view, bindingComponent);
            case R.layout.item_select_shop_head: return SelectShopHeadBinding.bind(view, bindingComponent);
            case R.layout.item_select_take_address2: return SelectTakeAddress2Binding.bind(view, bindingComponent);
            case R.layout.item_select_take_address: return SelectTakeAddressBinding.bind(view, bindingComponent);
            // activity_base_swipe is bound by SwipeBaseActivityBinding, whose name reorders the
            // layout's words.
            case R.layout.activity_base_swipe: return SwipeBaseActivityBinding.bind(view, bindingComponent);
        }
        // Reached for any layoutId not listed above, including 0, which getLayoutId returns for a
        // null or unknown tag; callers get a null binding in that case.
        return null;
    }

    /**
     * Overload that takes an array of root views instead of one root; for every layoutId it
     * returns null, so none of the layouts listed in this class is bound through it.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Inverse of the tag check in the bind methods: maps a root view's tag string to the R.layout
     * id that getDataBinder expects, with 0 meaning no match.
     */
    int getLayoutId(String tag) {
        // A view without a tag gets 0 here, which also keeps the String switch below from throwing
        // NullPointerException, as a Java switch on a null String does.
        if (tag == null) {
            return 0;
        }
        // Tags have the form "layout/" + layout name + "_0", and matching is exact and
        // case-sensitive: "layout/activity_base_0" yields R.layout.activity_base, while
        // "layout/activity_base_1" or a tag with extra text yields 0.
        switch (tag) {
            case "layout/activity_base_0": return R.layout.activity_base;
            case "layout/activity_report_shop_0": return R.layout.activity_report_shop;
            case "layout/activity_select_address_0": return R.layout.activity_select_address;
            case "layout/activity_submit_order_0": return R.layout.activity_submit_order;
            case "layout/activity_tcmap_0": return R.layout.activity_tcmap;
            case "layout/activity_user_agreement_0": return R.layout.activity_user_agreement;
            case "layout/bottom_sheet_0": return R.layout.bottom_sheet;
            case "layout/content_about_us_0": return R.layout.content_about_us;
            case "layout/content_common_problem_0": return R.layout.content_common_problem;
            case "layout/content_edit_profile_0": return R.layout.content_edit_profile;
            case "layout/content_feedback_0": return R.layout.content_feedback;
            case "layout/content_goods_comment_0": return R.layout.content_goods_comment;
            case "layout/content_goods_detail_0": return R.layout.content_goods_detail;
            case "layout/content_login_0": return R.layout.content_login;
            case "layout/content_main_0": return R.layout.content_main;
            case "layout/content_merchants_settled_0": return R.layout.content_merchants_settled;
            case "layout/content_my_address_0": return R.layout.content_my_address;
            case "layout/content_my_comment_0": return R.layout.content_my_comment;
            case "layout/content_online_service_0": return R.layout.content_online_service;
            case "layout/content_search_goods_0": return R.layout.content_search_goods;
            case "layout/content_select_shop_0": return R.layout.content_select_shop;
            case "layout/content_select_take_address_0": return R.layout.content_select_take_address;
            case "layout/content_shop_cart_0": return R.layout.content_shop_cart;
            case "layout/content_shop_info_0": return R.layout.content_shop_info;
            case "layout/content_special_goods_0": return R.layout.content_special_goods;
            case "layout/content_splash_0": return R.layout.content_splash;
            case "layout/dialog_shop_cart_0": return R.layout.dialog_shop_cart;
            case "layout/dialog_sku_0": return R.layout.dialog_sku;
            case "layout/layout_empty_goods_0": return R.layout.layout_empty_goods;
            case "layout/layout_empty_0": return R.layout.layout_empty;
            case "layout/layout_empty_my_address_0": return R.layout.layout_empty_my_address;
            case "layout/layout_empty_shopcart_0": return R.layout.layout_empty_shopcart;
            case "layout/layout_error_0": return R.layout.layout_error;
            case "layout/fragment_category_0": return R.layout.fragment_category;
            case "layout/fragment_comment_0": return R.layout.fragment_comment;
            case "layout/fragment_home_0": return R.layout.fragment_home;
            case "layout/fragment_me_0": return R.layout.fragment_me;
            case "layout/fragment_order_0": return R.layout.fragment_order;
            case "layout/fragment_shops_0": return R.layout.fragment_shops;
            case "layout/item_home_category_0": return R.layout.item_home_category;
            case "layout/item_home_header_0": return R.layout.item_home_header;
            case "layout/item_hot_search_0": return R.layout.item_hot_search;
            case "layout/item_add_image_0": return R.layout.item_add_image;
            case "layout/item_address_0": return R.layout.item_address;
            case "layout/item_attr_0": return R.layout.item_attr;
            case "layout/item_category_goods_0": return R.layout.item_category_goods;
            case "layout/item_comment_0": return R.layout.item_comment;
            // Exact matching keeps "layout/item_common_problem2_0" and
            // "layout/item_common_problem_0" apart even though one name contains the other, so the
            // order of these cases does not matter.
            case "layout/item_common_problem2_0": return R.layout.item_common_problem2;
            case "layout/item_common_problem_0": return R.layout.item_common_problem;
            case "layout/item_fragment_order_0": return R.layout.item_fragment_order;
            case "layout/item_from_home_0": return R.layout.item_from_home;
            case "layout/item_from_home_header_0": return R.layout.item_from_home_header;
            case "layout/item_goods_comment_0": return R.layout.item_goods_comment;
            case "layout/item_shop_0": return R.layout.item_shop;
            case "layout/item_shop_cart_0": return R.layout.item_shop_cart;
            case "layout/item_shop_cart_pop_0": return R.layout.item_shop_cart_pop;
            case "layout/item_shop_img_0": return R.layout.item_shop_img;
            case "layout/item_special_goods_0": return R.layout.item_special_goods;
            case "layout/item_tcmap_address_0": return R.layout.item_tcmap_address;
            case "layout/item_text_image_0": return R.layout.item_text_image;
            case "layout/list_footer_delete_search_history_0": return R.layout.list_footer_delete_search_history;
            case "layout/layout_loading_0": return R.layout.layout_loading;
            case "layout/item_my_address_0": return R.layout.item_my_address;
            case "layout/item_my_comment_0": return R.layout.item_my_comment;
            case "layout/item_list_my_comment_0": return R.layout.item_list_my_comment;
            case "layout/activity_new_address_0": return R.layout.activity_new_address;
            case "layout/activity_order_comment_0": return R.layout.activity_order_comment;
            case "layout/item_order_comment_goods_0": return R.layout.item_order_comment_goods;
            case "layout/activity_order_details_0": return R.layout.activity_order_details;
            case "layout/activity_order_done_0": return R.layout.activity_order_done;
            case "layout/item_order_goods2_0": return R.layout.item_order_goods2;
            case "layout/item_order_goods_0": return R.layout.item_order_goods;
            case "layout/layout_placeholder_0": return R.layout.layout_placeholder;
            case "layout/pop_edit_address_0": return R.layout.pop_edit_address;
            case "layout/item_report_shop_dialog_0": return R.layout.item_report_shop_dialog;
            case "layout/item_search_goods_0": return R.layout.item_search_goods;
            case "layout/item_search_history_0": return R.layout.item_search_history;
            case "layout/layout_search_history_0": return R.layout.layout_search_history;
            case "layout/item_select_shop_head_0": return R.layout.item_select_shop_head;
            case "layout/item_select_take_address2_0": return R.layout.item_select_take_address2;
            case "layout/item_select_take_address_0": return R.layout.item_select_take_address;
            case "layout/activity_base_swipe_0": return R.layout.activity_base_swipe;
        }
        // 0 is the "no layout" result; Android resource ids are nonzero, and getDataBinder has no
        // case for 0 and returns null.
        return 0;
    }

    /**
     * Finds the variable name by indexing InnerBrLookup.sKeys. For example, id 17 gives "title"
     * and id 11 gives "handler", the two ids ActivityTcmapBinding.setVariable accepts for its
     * title and click handler.
     */
    String convertBrIdToString(int id) {
        // Returns null for a negative id and for any id of 20 or more (the array's length) instead
        // of letting the array access throw ArrayIndexOutOfBoundsException.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // Index 1 holds a null entry, so id 1 also returns null, and a caller cannot tell it apart
        // from an out-of-range id by the result alone.
        return InnerBrLookup.sKeys[id];
    }

    /**
     * As a nested holder, the array is created only when this class is first initialized, which
     * happens on the first convertBrIdToString call.
     */
    private static class InnerBrLookup {
        /**
         * An entry's position is its variable id: 0 is "_all", 2 is "address", 17 is "title". The
         * bindings pass these same numbers to notifyPropertyChanged and test them in setVariable,
         * so inserting or removing an entry would shift every later id out of line with them.
         */
        static String[] sKeys = new String[]{"_all", null, "address", "count", "comment", "user", "deliveryTime", "goods",
                "searchHistory", "presenter", "orderInfo", "handler", "fullPromotion", "promotion", "discountPromotion",
                "reportType", "shopInfo", "title", "comment", "handler"};
    }
}
