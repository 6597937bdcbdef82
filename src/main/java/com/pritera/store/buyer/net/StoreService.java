/*
 * Declares the HTTP endpoints the buyer app calls, which Retrofit turns into a proxy in
 * StoreApiClient.getStoreService. Each method maps its arguments onto query strings, path
 * segments, form fields or a request body, and relative paths resolve against
 * StoreApiClient.apiBaseUrl. Through the RxJava 2 call adapter, a request is sent only when its
 * Flowable is subscribed to, once per subscription. Paged calls pass the page number and size
 * under the dotted keys page.currentPage and page.pageSize.
 */
package com.pritera.store.buyer.net;

import com.pritera.store.buyer.model.Address;
import com.pritera.store.buyer.model.AdvertisingInfo;
import com.pritera.store.buyer.model.Category;
import com.pritera.store.buyer.model.CategoryGoods;
import com.pritera.store.buyer.model.CommonProblem;
import com.pritera.store.buyer.model.CommonProblem2;
import com.pritera.store.buyer.model.DeliveryTime;
import com.pritera.store.buyer.model.GoodsComment;
import com.pritera.store.buyer.model.GoodsDetail;
import com.pritera.store.buyer.model.MyComment;
import com.pritera.store.buyer.model.OrderInfo;
import com.pritera.store.buyer.model.PromotionMoney;
import com.pritera.store.buyer.model.ReportType;
import com.pritera.store.buyer.model.ReqPromotionMoney;
import com.pritera.store.buyer.model.ShopComment;
import com.pritera.store.buyer.model.ShopInfo;
import com.pritera.store.buyer.model.ShopType;
import com.pritera.store.buyer.model.Sku;
import com.pritera.store.buyer.model.SpecialGoods;
import com.pritera.store.buyer.model.SubmitOrder;
import com.pritera.store.buyer.model.TotalGoodsComment;
import com.pritera.store.buyer.model.User;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each call returns its reply wrapped in Flowable. Response carries one object, ResponseList a plain
 * list, and ResponseResult one page of a list plus totalCount and totalPage.
 */
public interface StoreService {

    /**
     * The two coordinate pairs go out as four separate query values, each double written in its
     * toString form, for example 31.25. The trailing ? leaves an empty query, and Retrofit appends
     * these parameters to it.
     */
    @GET("shop/listForPage?")
    Flowable<ResponseResult<ShopInfo>> reqShopList(@Query("page.currentPage") int currentPage,
                                                    @Query("page.pageSize") int pageSize,
                                                    @Query("latitude") double latitude,
                                                    @Query("longitude") double longitude,
                                                    @Query("myLatitude") double myLatitude,
                                                    @Query("myLongitude") double myLongitude);

    /**
     * Same endpoint as the overload below, which sends only shopId. Here longitude comes before
     * latitude in the argument list, unlike reqShopList.
     */
    @GET("shop/getById?")
    Flowable<Response<ShopInfo>> getShopInfo(@Query("shopId") int id, @Query("longitude") double longitude, @Query("latitude") double latitude);

    @GET("shop/getById?")
    Flowable<Response<ShopInfo>> getShopInfo(@Query("shopId") int id);

    //获取商铺分类
    @GET("category/getShopCategory/{id}")
    Flowable<ResponseList<Category>> getShopCategory(@Path("id") int shopId);

    /**
     * Java parameter names need not match the keys: limit is sent as page.pageSize and cateId as
     * categoryId.
     */
    @GET("category/getCategoryGoods?")
    Flowable<ResponseResult<CategoryGoods>> getCategoryGoods(@Query("page.currentPage") int page,
                                                      @Query("page.pageSize") int limit,
                                                      @Query("categoryId") int cateId);

    /**
     * The shop id is put into {id}, so shopId 12 requests category/getAllShopTopCategory/12.
     */
    @GET("category/getAllShopTopCategory/{id}")
    Flowable<ResponseList<Category>> getHomeCategoryList(@Path("id") int shopId);


    /**
     * goodsId fills {id}, and the reply is the whole SKU list for that item in one ResponseList.
     */
    @GET("goods/getGoodsSkuList/{id}")
    Flowable<ResponseList<Sku>> getGoodsSkuList(@Path("id") int goodsId);


    @GET("goods/getGoodsDetail/{id}")
    Flowable<Response<GoodsDetail>> getGoodsDetail(@Path("id") int id);


    /**
     * orderId goes in the query string here, while cancelOrder and receipt below send it as a form
     * field in a POST body.
     */
    @GET("api/order/get")
    Flowable<Response<OrderInfo>> getOrderInfo(@Query("orderId") int orderId);

    @POST("api/order/cancel")
    @FormUrlEncoded
    Flowable<Response<Object>> cancelOrder(@Field("orderId") int orderId);

    @FormUrlEncoded
    @POST("api/order/receipt")
    Flowable<Response<Object>> receipt(@Field("orderId") int orderId);

    /**
     * Unlike cancel and receipt, this is a GET with orderId in the query string, so the request
     * carries no body.
     */
    @GET("api/order/delete")
    Flowable<Response<Object>> deleteOrder(@Query("orderId") int orderId);

    /**
     * No user id is passed. The only per-user data on the request are the Shop-UID and Shop-Token
     * headers the interceptor adds when both are stored.
     */
    @GET("api/order/page")
    Flowable<ResponseResult<OrderInfo>> getOrderList(@Query("page.currentPage") int page, @Query("page.pageSize") int pageSize);

    //搜索商铺商品
    @GET("goods/searchGoodsForPage?")
    Flowable<ResponseResult<CategoryGoods>> searchGoodsForPage(@Query("page.currentPage") int page, @Query("page.pageSize") int pageSize,
                                                        @Query("shopId") int shopId,
                                                        @Query("keyWord") String keyWord);

    //商品评论
    @GET("goods/listComment?")
    Flowable<ResponseResult<GoodsComment>> listComment(@Query("page.currentPage") int page,
                                                @Query("page.pageSize") int limit,
                                                @Query("goodsId") int goodsId,
                                                @Query("type") int type);

    //商铺评论
    @GET("shop/listComment?")
    Flowable<ResponseResult<ShopComment>> getShopCommentList(@Query("page.currentPage") int page,
                                                      @Query("page.pageSize") int limit,
                                                      @Query("shopId") int shopId,
                                                      @Query("type") int type);


    //商品评论
    @GET("goods/totalGoodsComment/{id}")
    Flowable<Response<TotalGoodsComment>> totalGoodsComment(@Path("id") int goodsId);

    //商铺评论
    @GET("shop/totalComment/{id}")
    Flowable<Response<TotalGoodsComment>> getShopTotalComment(@Path("id") int shopId);


    //获取配送时间
    @GET("shop/listDeliveryTime")
    Flowable<Response<DeliveryTime>> getDeliveryTimeList(@Query("id") int storeId);

    /**
     * The ReqPromotionMoney object is written as a JSON body by the Gson converter registered in
     * StoreApiClient.
     */
    @POST("promotion/getPromotionMoney")
    Flowable<Response<PromotionMoney>> getPromotionMoney(@Body ReqPromotionMoney money);

    /**
     * The reply payload is typed Object, so Gson maps whatever comes back into maps, lists or
     * primitives.
     */
    @POST("api/order/add")
    Flowable<Response<Object>> submitOrder(@Body SubmitOrder submitOrder);

    /**
     * A prebuilt RequestBody is sent as-is with its own content type and bypasses Gson.
     * commentEdit and photoUpload work the same way.
     */
    @POST("api/comment/add")
    Flowable<Response<Object>> commentAdd(@Body RequestBody body);

    @POST("api/comment/edit")
    Flowable<Response<Object>> commentEdit(@Body RequestBody body);

    @GET("api/comment/get")
    Flowable<Response<MyComment>> commentGet(@Query("id") int id);

    //评论列表查询
    @GET("api/comment/page")
    Flowable<ResponseResult<MyComment>> getCommentList(@Query("page.currentPage") int page, @Query("page.pageSize") int pageSize);

    //获取Viewpage信息
    @GET("resource/list/{id}")
    Flowable<ResponseList<AdvertisingInfo>> getViewPageInfoList(@Path("id") int position);

    //商店类型
    @GET("shop/listShopType?")
    Flowable<ResponseList<ShopType>> getShopTypeList(@Query("latitude") double latitude,
                                              @Query("longitude") double longitude,
                                              @Query("myLatitude") double myLatitude,
                                              @Query("myLongitude") double myLongitude);

    //商店列表
    @GET("shop/selectShopList?")
    Flowable<ResponseList<ShopInfo>> getShopList(@Query("latitude") double latitude,
                                          @Query("longitude") double longitude,
                                          @Query("myLatitude") double myLatitude,
                                          @Query("myLongitude") double myLongitude,
                                          @Query("shopType") String type,
                                          @Query("sortType") String sort,
                                          @Query("shopName") String shopName);

    //地址数据
    @GET("api/address/default")
    Flowable<Response<Address>> getDefaultAddress();

    @FormUrlEncoded
    @POST("api/address/add")
    Flowable<Response<Object>> addAddress(@Field("contact") String contact, @Field("phone") String phone, @Field("province") String province,
                                   @Field("city") String city, @Field("area") String area, @Field("detail") String detail,
                                   @Field("houseNumber") String houseNumber, @Field("lng") double lng, @Field("lat") double lat,
                                   @Field("title") String title, @Field("gender") int gender, @Field("isDefault") int isDefault);

    /**
     * Takes the same fields as addAddress, plus id, which names the address, and zipCode, which
     * addAddress does not send.
     */
    @FormUrlEncoded
    @POST("api/address/update")
    Flowable<Response<Object>> updateAddress(@Field("id") int id, @Field("contact") String contact, @Field("phone") String phone,
                                      @Field("province") String province, @Field("city") String city,
                                      @Field("area") String area, @Field("detail") String detail,
                                      @Field("houseNumber") String houseNumber, @Field("lng") double lng,
                                      @Field("lat") double lat, @Field("title") String title, @Field("gender") int gender,
                                      @Field("isDefault") int isDefault, @Field("zipCode") int zipCode);

    /**
     * memberId comes from the caller, not from the stored credentials the interceptor attaches.
     */
    @FormUrlEncoded
    @POST("api/address/delete")
    Flowable<Response<Object>> deleteAddress(@Field("id") int id, @Field("memberId") int memberId);

    //用户信息
    @GET("api/user/get")
    Flowable<Response<User>> getUserInfo();

    /**
     * A null String argument drops that key from the form, but gender is always sent because it is
     * a primitive int.
     */
    @FormUrlEncoded
    @POST("api/user/updateUser")
    Flowable<Response<Object>> updateUser(
            @Field("nickName") String nickName,
            @Field("gender") int gender,
            @Field("country") String country,
            @Field("province") String province,
            @Field("city") String city,
            @Field("avatarUrl") String avatarUrl);

    /**
     * Only the phone number is posted. The same phone goes back with a verifyCode through login
     * below.
     */
    @FormUrlEncoded
    @POST("sms/registerCode")
    Flowable<Response<Object>> sendSmsCode(@Field("phone") String phone);

    /**
     * Returns a User for phone and verifyCode. Whether credential headers go out with this call
     * depends only on what SharedPrefsHelper holds when it is sent.
     */
    @FormUrlEncoded
    @POST("user/appRegister")
    Flowable<Response<User>> login(@Field("phone") String phoneNumber,
                            @Field("verifyCode") String verifyCode);

    /**
     * The leading slash resolves from the host root. Because apiBaseUrl has no path, it reaches
     * the same api/report/add as addReport, but with a different set of fields.
     */
    @FormUrlEncoded
    @POST("/api/report/add")
    Flowable<Response<Object>> feedback(@Field("type") int type,
                                 @Field("phone") String phoneNumber,
                                 @Field("content") String content);

    /**
     * Response<String> means the payload is decoded as a plain JSON string.
     */
    @POST("api/upload/photoUpload")
    Flowable<Response<String>> photoUpload(@Body RequestBody body);

    /**
     * Same path as feedback. imageUrls is a single String form value, not a repeated field.
     */
    @FormUrlEncoded
    @POST("api/report/add")
    Flowable<Response<Object>> addReport(@Field("type") int type,
                                  @Field("reportType") int reportType,
                                  @Field("shopId") int shopId,
                                  @Field("content") String content,
                                  @Field("imageUrls") String imageUrls);

    @GET("common/enums/reportType")
    Flowable<ResponseList<ReportType>> getReportTypeList();

    /**
     * The payload is a bare JSON array of strings inside Response, not a ResponseList.
     */
    @GET("resource/listHotKey")
    Flowable<Response<List<String>>> listHotKey();

    /**
     * id is a String here, so passing null leaves the query parameter out entirely.
     */
    @GET("article/listCategoryByType")
    Flowable<ResponseList<CommonProblem>> listCategoryByType(@Query("id") String id);

    /**
     * The argument order differs from the other paged calls: categoryId comes first, then page and
     * pageSize.
     */
    @GET("article/listForPage")
    Flowable<ResponseResult<CommonProblem2>> listForPage(@Query("categoryId") String categoryId, @Query("page.currentPage") int page, @Query("page.pageSize") int pageSize);

    /**
     * Uses the same paging keys as getCategoryGoods, narrowed by shopId instead of a category.
     */
    @GET("goods/listHotForPage?")
    Flowable<ResponseResult<CategoryGoods>> getHotGoodsList(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize, @Query("shopId") int shopId);


    @GET("shop/getSpecials/{id}")
    Flowable<ResponseList<SpecialGoods>> getShopSpecialGoodsList(@Path("id") int shopId);

    /**
     * A GET with no parameters, so the account it acts on is carried only by the credential
     * headers.
     */
    @GET("api/user/removeAppUser")
    Flowable<Response<Object>> removeAppUser();

    /**
     * Returns the whole matching list for shopId at once, while getAddressList below pages through
     * the same Address model.
     */
    @GET("api/address/available")
    Flowable<ResponseList<Address>> getAddressAvailable(@Query("shopId") int shopId);

    @GET("api/address/pager")
    Flowable<ResponseResult<Address>> getAddressList(@Query("page.currentPage") int page, @Query("page.pageSize") int pageSize);

    @GET("api/address/get")
    Flowable<Response<Address>> getAddress(@Query("id") int id);

    /**
     * A form-encoded alternative on the same path as commentAdd. The keys "sorce",
     * goodsComments[0].goodsId and goodsComments[0].skuId are sent under those names, URL-encoded
     * in the body. Only index 0 is filled, so each call carries one goods item.
     */
    @FormUrlEncoded
    @POST("api/comment/add")
    Flowable<Response<Object>> addComment(@Field("orderId") int orderId,
                                    @Field("sorce") int score,
                                    @Field("commentText") String commentText,
                                    @Field("isAnonymous") int isAnonymous,
                                    @Field("goodsComments[0].goodsId") int goodsId,
                                    @Field("goodsComments[0].skuId") int skuId);



}
