/*
 * Checks LocalDataManager directly against its Realm store: cart lines per buyer and per shop,
 * amount changes, SKU lines, change listeners, the search history and the saved buyer with its
 * login token. The store is one instance that outlives each test, so each test saves its own buyer
 * and empties what it checks first.
 */
package com.pritera.store.buyer;

import static org.junit.Assert.*;

import com.pritera.store.buyer.db.SearchHistory;
import com.pritera.store.buyer.db.ShopCartGoods;
import com.pritera.store.buyer.model.CategoryGoods;
import com.pritera.store.buyer.model.Sku;
import com.pritera.store.buyer.model.User;
import com.pritera.store.buyer.util.SharedPrefsHelper;
import com.pritera.store.buyer.util.UserPrefs;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {

    /**
     * The phone is the uid appended to a fixed prefix, so uid 81 gives 138000081, as checked
     * later.
     */
    static User user(String uid, String token) {
        User user = new User();
        user.uid = uid;
        user.token = token;
        user.phone = "1380000" + uid;
        user.nickName = "buyer " + uid;
        return user;
    }

    static CategoryGoods goods(int id, int shopId, double price) {
        CategoryGoods goods = new CategoryGoods(id);
        goods.shopId = shopId;
        goods.goodsName = "goods " + id;
        goods.price = price;
        goods.limitNum = "0";
        return goods;
    }

    /** Empties the local cart of whoever is signed in now (the store lives across tests). */
    static void emptyCart() {
        // Removes only the lines getAllCartGoods returns: the current buyer's, without another
        // shop's lines, as the test below shows.
        for (ShopCartGoods goods : LocalDataManager.getInstance().getAllCartGoods()) {
            LocalDataManager.getInstance().removeCartGoods(goods);
        }
    }

    @Test public void cartLinesAddDecreaseRemoveAndStayPerUser() {
        LocalDataManager store = LocalDataManager.getInstance();
        UserPrefs.setShopId(1);
        store.saveUser(user("71", "token-a"));
        emptyCart();
        final List<Integer> changes = new ArrayList<>();
        // An async query over every cart line, not only this buyer's; the listener records the
        // result size on each change.
        RealmResults<ShopCartGoods> cart = store.getRealm().where(ShopCartGoods.class).findAllAsync();
        RealmChangeListener<RealmResults<ShopCartGoods>> listener = new RealmChangeListener<RealmResults<ShopCartGoods>>() {
            @Override public void onChange(RealmResults<ShopCartGoods> results) {
                changes.add(results.size());
            }
        };
        cart.addChangeListener(listener);

        CategoryGoods banana = goods(1002, 1, 6.8);
        // addToCart returns the line's new amount: 1 on the first add, 2 on the second.
        assertEquals(1, store.addToCart(banana));
        assertFalse(changes.isEmpty());
        assertEquals(2, store.addToCart(banana));
        Sku sku = new Sku();
        sku.id = 10012;
        sku.price = 109;
        sku.discountFlag = false;
        sku.attrValues = "规格:1kg";
        assertEquals(1, store.addSkuToCart(goods(1001, 1, 59.9), sku));
        // Goods 10012 shares the SKU's id yet gets a line of its own; it is removed again straight
        // after.
        assertEquals("a goods with a SKU's id has a line of its own", 1, store.addToCart(goods(10012, 1, 5)));
        store.removeCartGoods(store.findByProductId(10012));
        store.addToCart(goods(2001, 2, 8.5));

        List<ShopCartGoods> lines = store.getAllCartGoods();
        // The banana and the SKU line remain; the shop 2 line is not listed while shop 1 is set.
        assertEquals("the other shop's line stays out", 2, lines.size());
        ShopCartGoods skuLine = store.findBySkuId(10012);
        // The SKU line takes the SKU's price, 109, not the goods price 59.9, and the attribute
        // text 规格:1kg yields 1kg first.
        assertEquals(109, skuLine.realmGet$price(), 0);
        assertEquals("1kg", skuLine.getAttrValues()[0]);
        // decreaseAmount from 2 gives 1, and from 1 stays at 1 instead of removing the line.
        assertEquals(1, store.decreaseAmount(banana));
        assertEquals("never below 1", 1, store.decreaseAmount(banana));
        store.removeSku(sku);
        assertNull(store.findBySkuId(10012));
        assertEquals(1, store.getAllCartGoods().size());

        // Switching buyers switches carts: 72 starts empty, and 71 finds its banana line at amount
        // 1 when saved again.
        store.saveUser(user("72", "token-b"));
        assertTrue("another user's cart is apart", store.getAllCartGoods().isEmpty());
        store.addToCart(banana);
        store.saveUser(user("71", "token-a"));
        assertEquals(1, store.getAllCartGoods().size());
        assertEquals(1, store.findByProductId(1002).realmGet$amount());
        changes.clear();
        store.removeCartGoods(store.getAllCartGoods().get(0));
        assertTrue(store.getAllCartGoods().isEmpty());
        assertFalse("the listener fires after the delete commits", changes.isEmpty());
        cart.removeChangeListener(listener);
    }

    @Test public void searchHistoryAndSignedInBuyer() throws Exception {
        LocalDataManager store = LocalDataManager.getInstance();
        store.saveUser(user("81", "token-c"));
        store.clearSearchHistory();
        // apple is saved twice with pauses between saves; the history keeps one apple, ahead of
        // banana as the newest.
        for (String keyWord : new String[] {"apple", "banana", "apple"}) {
            store.saveSearchHistory(keyWord);
            Thread.sleep(5);
        }
        List<SearchHistory> history = store.getSearchHistory();
        assertEquals(2, history.size());
        assertEquals("apple", history.get(0).realmGet$keyWord());
        assertEquals("banana", history.get(1).realmGet$keyWord());
        store.clearSearchHistory();
        assertTrue(store.getSearchHistory().isEmpty());

        User saved = store.getUser();
        assertEquals("81", saved.uid);
        assertEquals("token-c", saved.token);
        assertEquals("138000081", saved.phone);
        store.saveUser(user("82", "token-d"));
        assertEquals("only the latest buyer is restored", "82", store.getUser().uid);
        // restoreLoginState copies the saved buyer's token into the static LocalDataManager.token.
        store.restoreLoginState();
        assertEquals("token-d", LocalDataManager.token);

        SharedPrefsHelper.putString("EXTRA_KEY_TOKEN", "token-d");
        // clearLoginState empties the static and stored tokens and removes the pref, so a later
        // restore also gives "".
        store.clearLoginState();
        assertEquals("", LocalDataManager.token);
        assertEquals("", store.getUser().token);
        assertNull(SharedPrefsHelper.getString("EXTRA_KEY_TOKEN"));
        store.restoreLoginState();
        assertEquals("", LocalDataManager.token);
    }
}
