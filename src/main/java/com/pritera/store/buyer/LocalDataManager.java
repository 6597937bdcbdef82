/*
 * Keeps the buyer's local state in one encrypted Realm database: the logged-in buyer, that user's
 * shopping cart rows and their search history. getInstance creates the single manager, whose
 * constructor builds the shared RealmConfiguration. Every cart and search-history query filters on
 * the static userId, so updateBuyer or restoreLoginState must set it before those calls return the
 * current user's rows. Cart methods find a row by product id or sku id, change its amount inside a
 * write transaction and return the resulting amount. clearLoginState empties the token in the
 * database, in the static fields and in the shared preferences.
 */
package com.pritera.store.buyer;

import android.text.TextUtils;

import com.pritera.store.buyer.db.Buyer;
import com.pritera.store.buyer.db.SearchHistory;
import com.pritera.store.buyer.db.ShopCartGoods;
import com.pritera.store.buyer.model.CategoryGoods;
import com.pritera.store.buyer.model.Sku;
import com.pritera.store.buyer.model.User;
import com.pritera.store.buyer.ui.me.LoginActivity;
import com.pritera.store.buyer.util.SharedPrefsHelper;

import io.realm.Sort;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

public class LocalDataManager {
    /**
     * Created once by getInstance.
     */
    private static LocalDataManager instance;
    /**
     * Set only by the constructor, so getRealmConfig returns null until getInstance has run once.
     */
    private static RealmConfiguration realmConfig;
    /**
     * Id of the current user; cart and history rows store it and their queries match on it.
     * updateBuyer and restoreLoginState set it, and clearLoginState sets it to null.
     */
    private static String userId = "";

    /**
     * Mirrors the token of the buyer last saved or restored; clearLoginState resets it to the
     * empty string.
     */
    public static String token = "";

    private LocalDataManager() {
        // encryption key of the local database: the bytes 0..63
        byte[] key = new byte[64];
        // The byte counter cannot overflow because the loop stops at 63, below Byte.MAX_VALUE
        // (127).
        for (byte i = 0; i < 64; i++) {
            key[i] = i;
        }

        // With deleteRealmIfMigrationNeeded, a changed schema deletes the stored buyers, cart and
        // history instead of migrating them.
        realmConfig = new RealmConfiguration.Builder().name("sibu.realm")
                               .schemaVersion(1L)
                               .encryptionKey(key)
                               .deleteRealmIfMigrationNeeded()
                               .build();
    }

    public static RealmConfiguration getRealmConfig() {
        return realmConfig;
    }

    /**
     * key is the field to match, "productId" or "skuId". Matching on productId also removes that
     * product's sku rows, because addSkuToCart stores the product id on them too.
     */
    private void deleteCartItems(final String key, final int id) {
        Realm.getInstance(realmConfig).executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(ShopCartGoods.class)
                     .equalTo(key, id)
                     .equalTo("userId", userId)
                     .findAll()
                     .deleteAllFromRealm();
            }
        });
    }

    /**
     * The null check is repeated inside the lock so two threads cannot both build an instance; the
     * constructor also sets realmConfig.
     */
    public static LocalDataManager getInstance() {
        if (instance == null) {
            synchronized (LocalDataManager.class) {
                if (instance == null)
                    instance = new LocalDataManager();
            }
        }

        return instance;
    }

    /**
     * Adds one unit of a plain product: a missing row is created checked with amount 1, otherwise
     * the amount goes up by one. A return value of 1 therefore means the row was just created,
     * which the list adapter uses to start its add animation.
     */
    public int addToCart(CategoryGoods goods) {
        Realm realm = Realm.getInstance(realmConfig);
        ShopCartGoods shopCartGoods = findByProductId(goods.id);

        realm.beginTransaction();
        if (shopCartGoods == null) {
            // The key is the product id and the user id as text: product 12 for user "7" gives
            // "12@7"; a sku line's key has '#' instead.
            shopCartGoods = realm.createObject(ShopCartGoods.class, goods.id + "@" + userId);
            shopCartGoods.realmSet$checked(true);
            shopCartGoods.realmSet$productId(goods.id);
            shopCartGoods.realmSet$userId(userId);
            shopCartGoods.realmSet$shopId(goods.shopId);
            shopCartGoods.realmSet$goodsName(goods.goodsName);
            shopCartGoods.realmSet$imageUrl(goods.imageUrl);
            shopCartGoods.realmSet$price(goods.price);
            shopCartGoods.realmSet$amount(1);
            shopCartGoods.realmSet$discountPrice(goods.discountPrice);
            shopCartGoods.realmSet$discountFlag(goods.discountFlag);
            shopCartGoods.realmSet$discount(goods.discount);
            shopCartGoods.realmSet$limitNum(goods.limitNum);
            realm.copyToRealm(shopCartGoods);
        } else {
            shopCartGoods.realmSet$amount(shopCartGoods.realmGet$amount() + 1);
        }
        realm.commitTransaction();
        realm.close();

        return shopCartGoods.realmGet$amount();
    }

    /**
     * Works like addToCart, but the row is keyed by sku id and takes the sku's price, discount and
     * attribute values.
     */
    public int addSkuToCart(CategoryGoods goods, Sku sku) {
        Realm realm = Realm.getInstance(realmConfig);
        ShopCartGoods shopCartGoods = findBySkuId(sku.id);

        realm.beginTransaction();
        if (shopCartGoods == null) {
            // Sku 5 for user "7" gives "5#7", so a sku row and a product row with the same number
            // never share a key.
            shopCartGoods = realm.createObject(ShopCartGoods.class, sku.id + "#" + userId);
            shopCartGoods.realmSet$checked(true);
            shopCartGoods.realmSet$productId(goods.id);
            shopCartGoods.realmSet$skuId(sku.id);
            shopCartGoods.realmSet$userId(userId);
            shopCartGoods.realmSet$shopId(goods.shopId);
            shopCartGoods.realmSet$goodsName(goods.goodsName);
            shopCartGoods.realmSet$imageUrl(goods.imageUrl);
            shopCartGoods.realmSet$price(sku.price);
            shopCartGoods.realmSet$amount(1);
            // A sku without a discount stores a discount price of 0.
            shopCartGoods.realmSet$discountPrice(sku.discountFlag ? sku.discountPrice : 0);
            shopCartGoods.realmSet$discountFlag(sku.discountFlag);
            shopCartGoods.realmSet$discount(sku.discount);
            shopCartGoods.realmSet$limitNum(goods.limitNum);
            shopCartGoods.realmSet$attrValues(sku.attrValues);
            realm.copyToRealm(shopCartGoods);
        } else {
            shopCartGoods.realmSet$amount(shopCartGoods.realmGet$amount() + 1);
        }
        realm.commitTransaction();

        realm.close();

        return shopCartGoods.realmGet$amount();
    }

    /**
     * Never lowers the amount below 1: with amount 1, newAmount is 0 and the row stays as it is,
     * so 1 is returned. Returns 0 only when the user has no row for the sku.
     */
    public int decreaseSkuAmount(Sku sku) {
        Realm realm = Realm.getInstance(realmConfig);
        ShopCartGoods shopCartGoods = findBySkuId(sku.id);

        if (shopCartGoods != null) {
            int newAmount = shopCartGoods.realmGet$amount() - 1;
            if (newAmount > 0) {
                realm.beginTransaction();
                shopCartGoods.realmSet$amount(newAmount);
                realm.commitTransaction();
            }
        }
        realm.close();

        return shopCartGoods == null ? 0 : shopCartGoods.realmGet$amount();
    }

    public SearchHistory findSearchHistory(String keyWord) {
        return Realm.getInstance(realmConfig).where(SearchHistory.class)
                                              .equalTo("keyWord", keyWord)
                                              .equalTo("userId", userId)
                                              .findFirst();
    }

    /**
     * Returns the first of the current user's rows with this product id, or null.
     */
    public ShopCartGoods findByProductId(int productId) {
        return Realm.getInstance(realmConfig).where(ShopCartGoods.class)
                               .equalTo("productId", productId)
                               .equalTo("userId", userId)
                               .findFirst();
    }

    /**
     * A null skuId marks a plain product row, so the lookup goes by product id; otherwise it goes
     * by sku id.
     */
    public ShopCartGoods findCartGoods(ShopCartGoods shopCartGoods) {
        return shopCartGoods.realmGet$skuId() == null
                ? findByProductId(shopCartGoods.realmGet$productId())
                : findBySkuId(shopCartGoods.realmGet$skuId());
    }

    public void saveUser(User user) {
        updateBuyer(user);
    }

    /**
     * Returns the new amount, or 0 when the item is not in the cart, in which case the transaction
     * commits with no change.
     */
    public int increaseAmount(ShopCartGoods shopCartGoods) {
        Realm realm = Realm.getInstance(realmConfig);
        ShopCartGoods dbShopCartGoods = findCartGoods(shopCartGoods);

        realm.beginTransaction();
        if (dbShopCartGoods != null) {
            dbShopCartGoods.realmSet$amount(dbShopCartGoods.realmGet$amount() + 1);
        }
        realm.commitTransaction();

        realm.close();

        return dbShopCartGoods == null ? 0 : dbShopCartGoods.realmGet$amount();
    }

    /**
     * Same rule as decreaseSkuAmount: amount 1 stays 1, and removing the row is left to
     * removeCartGoods.
     */
    public int decreaseAmount(CategoryGoods goods) {
        Realm realm = Realm.getInstance(realmConfig);
        ShopCartGoods shopCartGoods = findByProductId(goods.id);

        if (shopCartGoods != null) {
            int newAmount = shopCartGoods.realmGet$amount() - 1;
            if (newAmount > 0) {
                realm.beginTransaction();
                shopCartGoods.realmSet$amount(newAmount);
                realm.commitTransaction();
            }
        }
        realm.close();

        return shopCartGoods == null ? 0 : shopCartGoods.realmGet$amount();
    }

    /**
     * Finds the stored row through findCartGoods, so it handles product and sku rows alike; the
     * amount stays at 1 at the least.
     */
    public int decreaseCartAmount(ShopCartGoods shopCartGoods) {
        Realm realm = Realm.getInstance(realmConfig);
        ShopCartGoods dbShopCartGoods = findCartGoods(shopCartGoods);

        if (dbShopCartGoods != null) {
            int newAmount = dbShopCartGoods.realmGet$amount() - 1;
            if (newAmount > 0) {
                realm.beginTransaction();
                dbShopCartGoods.realmSet$amount(newAmount);
                realm.commitTransaction();
            }
        }
        realm.close();

        return dbShopCartGoods == null ? 0 : dbShopCartGoods.realmGet$amount();
    }

    public ShopCartGoods findBySkuId(int skuId) {
        return Realm.getInstance(realmConfig).where(ShopCartGoods.class)
                               .equalTo("skuId", skuId)
                               .equalTo("userId", userId)
                               .findFirst();
    }

    public void removeSku(Sku sku) {
        deleteCartItems("skuId", sku.id);
    }

    /**
     * Saves user as the latest buyer: the previous latest buyer loses the flag, so getLatestBuyer
     * now finds this one. Example: id "", uid "7", token "t" gives stored uid "7", userId "7" and
     * token "t".
     */
    public void updateBuyer(User user) {
        Realm realm = Realm.getInstance(realmConfig);
        realm.beginTransaction();
        Buyer lastUser = getLatestBuyer();
        if (lastUser != null) {
            lastUser.realmSet$lastestMember(false);
        }

        String uid = user.id;
        // The lookup key is user.id, falling back to user.uid when id is empty.
        if (TextUtils.isEmpty(user.id)) {
            uid = user.uid;
        }
        Buyer buyer = realm.where(Buyer.class)
                           .equalTo("uid", uid)
                           .findFirst();

        boolean bNewUser = false;

        if (buyer == null) {
            buyer = new Buyer();
            buyer.realmSet$uid(uid);
            // A buyer not stored yet sets userId from user.uid, even when the lookup key came from
            // user.id.
            userId = user.uid;
            bNewUser = true;
        }
        buyer.realmSet$lastestMember(true);

        // An empty token keeps the stored token and leaves userId and token as they were set
        // above.
        if (!TextUtils.isEmpty(user.token)) {
            buyer.realmSet$token(user.token);
            userId = uid;
            token = user.token;
        }

        buyer.realmSet$openid(user.openid);
        buyer.realmSet$nickName(user.nickName);
        buyer.realmSet$phone(user.phone);
        buyer.realmSet$gender(user.gender);
        buyer.realmSet$country(user.country);
        buyer.realmSet$province(user.province);
        buyer.realmSet$city(user.city);
        buyer.realmSet$avatarUrl(user.avatarUrl);

        if (bNewUser) {
            realm.insert(buyer);
            realm.commitTransaction();
        } else {
            realm.insert(buyer);
            realm.commitTransaction();
        }
        realm.close();
    }

    /**
     * Runs on a background thread: a new keyword gets a row with the current time, a known one
     * only has its time refreshed, so getSearchHistory lists it first.
     */
    public void saveSearchHistory(final String keyWord) {
        Realm.getInstance(realmConfig).executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                long currentMillis = System.currentTimeMillis();
                SearchHistory history = findSearchHistory(keyWord);
                if (history == null) {
                    history = realm.createObject(SearchHistory.class);
                    history.realmSet$keyWord(keyWord);
                    history.realmSet$userId(userId);
                    history.realmSet$searchTime(currentMillis);
                    realm.copyToRealm(history);
                } else {
                    history.realmSet$searchTime(currentMillis);
                }
            }
        });
    }

    /**
     * Returns null when no latest buyer exists; missing string fields become "" and a missing
     * gender becomes 0.
     */
    public User getUser() {
        Realm realm = Realm.getInstance(realmConfig);
        Buyer buyer = getLatestBuyer();
        User user = null;

        if (buyer != null) {
            user = new User();
            user.uid = buyer.realmGet$uid() == null ? "" : buyer.realmGet$uid();
            user.openid = buyer.realmGet$openid() == null ? "" : buyer.realmGet$openid();
            user.token = buyer.realmGet$token() == null ? "" : buyer.realmGet$token();
            user.nickName = buyer.realmGet$nickName() == null ? "" : buyer.realmGet$nickName();
            user.phone = buyer.realmGet$phone() == null ? "" : buyer.realmGet$phone();
            user.gender = buyer.realmGet$gender() == null ? 0 : buyer.realmGet$gender();
            user.country = buyer.realmGet$country() == null ? "" : buyer.realmGet$country();
            user.province = buyer.realmGet$province() == null ? "" : buyer.realmGet$province();
            user.city = buyer.realmGet$city() == null ? "" : buyer.realmGet$city();
            user.avatarUrl = buyer.realmGet$avatarUrl() == null ? "" : buyer.realmGet$avatarUrl();
        }
        realm.close();

        return user;
    }

    /**
     * copyFromRealm returns detached objects, so the list can be read after the realm is closed;
     * sku rows of the product are included.
     */
    public List<ShopCartGoods> getCartGoodsByProduct(int productId) {
        List<ShopCartGoods> shopCartGoodsList = new ArrayList<ShopCartGoods>();
        Realm realm = Realm.getInstance(realmConfig);

        List<ShopCartGoods> cartList = realm.copyFromRealm(realm.where(ShopCartGoods.class)
                                                    .equalTo("userId", userId)
                                                    .equalTo("productId", productId)
                                                    .findAll());

        if (cartList != null) {
            shopCartGoodsList.addAll(cartList);
        }
        realm.close();

        return shopCartGoodsList;
    }

    /**
     * The buyer flagged by updateBuyer, or null before any buyer is saved.
     */
    public Buyer getLatestBuyer() {
        return Realm.getInstance(realmConfig).where(Buyer.class)
                               .equalTo("lastestMember", true)
                               .findFirst();
    }

    /**
     * Deletes by sku id for sku rows; a plain product row is deleted by product id, which removes
     * that product's sku rows as well.
     */
    public void removeCartGoods(ShopCartGoods shopCartGoods) {
        if (shopCartGoods.realmGet$skuId() == null) {
            deleteCartItems("productId", shopCartGoods.realmGet$productId());
        } else {
            deleteCartItems("skuId", shopCartGoods.realmGet$skuId());
        }
    }

    /**
     * Opens the login screen with the application context after the login state is cleared.
     */
    public void logout() {
        clearLoginState();

        LoginActivity.start(App.getInstance());
    }

    /**
     * Saves the passed cart item (the cart's checkbox sets its checked flag) over its stored row,
     * only when the current user still has a row for its product id.
     */
    public void updateCartGoods(ShopCartGoods shopCartGoods) {
        Realm realm = Realm.getInstance(realmConfig);

        // The existence check goes by product id only, then the passed object replaces the stored
        // row with the same key.
        ShopCartGoods goods = findByProductId(shopCartGoods.realmGet$productId());
        if (goods != null) {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(shopCartGoods);
            realm.commitTransaction();
        }
        realm.close();
    }

    /**
     * The token is cleared in the database, and the static fields are reset, only when a latest
     * buyer exists; the two preference keys are removed in any case.
     */
    public void clearLoginState() {
        Realm realm = Realm.getInstance(realmConfig);
        Buyer buyer = getLatestBuyer();
        if (buyer != null) {
            realm.beginTransaction();
            buyer.realmSet$token("");
            realm.commitTransaction();
            // Cart and history queries use this null id until restoreLoginState or updateBuyer
            // sets it again.
            userId = null;
            token = "";
        }
        SharedPrefsHelper.remove("EXTRA_KEY_UID");
        SharedPrefsHelper.remove("EXTRA_KEY_TOKEN");
        realm.close();
    }

    /**
     * Reloads userId and token from the latest buyer; without one, both keep their current values.
     */
    public void restoreLoginState() {
        Realm realm = Realm.getInstance(realmConfig);
        Buyer buyer = getLatestBuyer();
        if (buyer != null) {
            userId = buyer.realmGet$uid();
            token = buyer.realmGet$token();
        }
        realm.close();
    }

    /**
     * Each call returns a new Realm reference, which the caller has to close.
     */
    public Realm getRealm() {
        return Realm.getInstance(realmConfig);
    }

    // cart goods without a shop (shopId 0) followed by those of the saved shop
    public List<ShopCartGoods> getAllCartGoods() {
        List<ShopCartGoods> shopCartGoodsList = new ArrayList<>();
        Realm realm = Realm.getInstance(realmConfig);

        List<ShopCartGoods> cartList = realm.copyFromRealm(realm.where(ShopCartGoods.class)
                                                    .equalTo("userId", userId)
                                                    .equalTo("shopId", 0)
                                                    .findAll());

        if (cartList != null) {
            shopCartGoodsList.addAll(cartList);
        }

        // Example: saved shop 3 gives the user's shopId 0 rows followed by the shopId 3 rows.
        int shopId = SharedPrefsHelper.getInt("shopId");
        cartList = realm.copyFromRealm(realm.where(ShopCartGoods.class)
                                .equalTo("userId", userId)
                                .equalTo("shopId", shopId)
                                .findAll());

        if (cartList != null) {
            shopCartGoodsList.addAll(cartList);
        }
        realm.close();

        return shopCartGoodsList;
    }

    /**
     * Deletes only the current user's history, synchronously.
     */
    public void clearSearchHistory() {
        Realm.getInstance(realmConfig).executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(SearchHistory.class)
                     .equalTo("userId", userId)
                     .findAll()
                     .deleteAllFromRealm();
            }
        });
    }

    /**
     * Newest search first, as detached copies.
     */
    public List<SearchHistory> getSearchHistory() {
        List<SearchHistory> historyList = new ArrayList<SearchHistory>();
        Realm realm = Realm.getInstance(realmConfig);

        List<SearchHistory> list = realm.copyFromRealm((realm.where(SearchHistory.class)
                                                .equalTo("userId", userId)
                                                .findAll())
                                                .sort("searchTime", Sort.DESCENDING));
        if (list != null) {
            historyList.addAll(list);
        }
        realm.close();

        return historyList;
    }
}
