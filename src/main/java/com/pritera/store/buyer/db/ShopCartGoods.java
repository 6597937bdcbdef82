/*
 * Represents one shopping-cart line as a Realm model: product, SKU and shop ids, name and image,
 * unit price, quantity, owner, checked state, discount data and a packed attribute string. The
 * accessors map one to one onto the fields. getAttrValues unpacks attrValues into display values.
 * toString builds a log line through the accessors, so a subclass overriding them is reflected.
 */
package com.pritera.store.buyer.db;

import android.text.TextUtils;

import io.realm.ShopCartGoodsRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ShopCartGoods extends RealmObject implements Serializable, ShopCartGoodsRealmProxyInterface {
    /**
     * Row key kept as a String; nothing in this class builds or checks it.
     */
    public String primaryKey;

    public Integer productId;

    public Integer skuId;

    public Integer shopId;

    public String goodsName;

    public String imageUrl;

    public double price;

    public int amount;

    public String userId;

    /**
     * Boxed Boolean, so the state can be null as well as true or false; unboxing a null here
     * throws NullPointerException.
     */
    public Boolean checked;

    public boolean discountFlag;
    public double discountPrice;
    public String discount;
    public String limitNum;

    /**
     * Packed as name:value pairs joined by ';', for example "color:red;size:L"; getAttrValues
     * keeps only the value parts.
     */
    public String attrValues;

    // Realm's build step adds this hook and the accessors below; a proxy takes its row here.
    public ShopCartGoods() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String realmGet$primaryKey() { return primaryKey; }
    public void realmSet$primaryKey(String value) { this.primaryKey = value; }
    public Integer realmGet$productId() { return productId; }
    public void realmSet$productId(Integer value) { this.productId = value; }
    public Integer realmGet$skuId() { return skuId; }
    public void realmSet$skuId(Integer value) { this.skuId = value; }
    public Integer realmGet$shopId() { return shopId; }
    public void realmSet$shopId(Integer value) { this.shopId = value; }
    public String realmGet$goodsName() { return goodsName; }
    public void realmSet$goodsName(String value) { this.goodsName = value; }
    public String realmGet$imageUrl() { return imageUrl; }
    public void realmSet$imageUrl(String value) { this.imageUrl = value; }
    public double realmGet$price() { return price; }
    public void realmSet$price(double value) { this.price = value; }
    public int realmGet$amount() { return amount; }
    public void realmSet$amount(int value) { this.amount = value; }
    public String realmGet$userId() { return userId; }
    public void realmSet$userId(String value) { this.userId = value; }
    public Boolean realmGet$checked() { return checked; }
    public void realmSet$checked(Boolean value) { this.checked = value; }
    public boolean realmGet$discountFlag() { return discountFlag; }
    public void realmSet$discountFlag(boolean value) { this.discountFlag = value; }
    public double realmGet$discountPrice() { return discountPrice; }
    public void realmSet$discountPrice(double value) { this.discountPrice = value; }
    public String realmGet$discount() { return discount; }
    public void realmSet$discount(String value) { this.discount = value; }
    public String realmGet$limitNum() { return limitNum; }
    public void realmSet$limitNum(String value) { this.limitNum = value; }
    public String realmGet$attrValues() { return attrValues; }
    public void realmSet$attrValues(String value) { this.attrValues = value; }

    /**
     * Returns null when attrValues is null or empty. Otherwise it returns one entry per ';'
     * segment, holding the text between the first and second ':'; "color:red;size:L" yields
     * ["red", "L"]. Every segment must contain a ':', because a segment without one splits into a
     * single element and index 1 then throws ArrayIndexOutOfBoundsException.
     */
    public String[] getAttrValues() {
        String[] values;
        if (TextUtils.isEmpty(realmGet$attrValues())) {
            values = null;
        } else {
            // String.split drops trailing empty strings, so "color:red;" gives one segment, not
            // two.
            String[] splits = realmGet$attrValues().split(";");
            values = new String[splits.length];
            for (int i = 0; i < splits.length; i++) {
                values[i] = splits[i].split(":")[1];
            }
        }
        return values;
    }

    @Override
    public String toString() {
        // Built from the accessors rather than the fields, so a managed object prints its stored
        // values. attrValues is left out of this text.
        return "ShopCartGoods{" +
                "primaryKey='" + realmGet$primaryKey() + '\'' +
                ", productId=" + realmGet$productId() +
                ", skuId=" + realmGet$skuId() +
                ", shopId=" + realmGet$shopId() +
                ", goodsName='" + realmGet$goodsName() + '\'' +
                ", imageUrl='" + realmGet$imageUrl() + '\'' +
                ", price=" + realmGet$price() +
                ", amount=" + realmGet$amount() +
                ", userId='" + realmGet$userId() + '\'' +
                ", checked=" + realmGet$checked() +
                ", discountFlag=" + realmGet$discountFlag() +
                ", discountPrice=" + realmGet$discountPrice() +
                ", discount='" + realmGet$discount() + '\'' +
                ", limitNum='" + realmGet$limitNum() + '\'' +
                '}';
    }
}
