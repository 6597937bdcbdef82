package com.pritera.store.buyer.db;

import android.text.TextUtils;

import io.realm.RealmObject;

import java.io.Serializable;

public class ShopCartGoods extends RealmObject implements Serializable {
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
     * Boxed, so it can be null as well as true or false.
     */
    public Boolean checked;

    public boolean discountFlag;
    public double discountPrice;
    public String discount;
    public String limitNum;

    /**
     * Stored as "name:value" pairs separated by ";", for example "color:red;size:XL".
     */
    public String attrValues;

    /**
     * Returns only the value parts, so "color:red;size:XL" gives ["red", "XL"]. Returns null when
     * attrValues is null or empty. Every entry must contain ':', otherwise indexing [1] throws
     * ArrayIndexOutOfBoundsException.
     */
    public String[] getAttrValues() {
        String[] values;
        if (TextUtils.isEmpty(attrValues)) {
            values = null;
        } else {
            String[] splits = attrValues.split(";");
            values = new String[splits.length];
            for (int i = 0; i < splits.length; i++) {
                values[i] = splits[i].split(":")[1];
            }
        }
        return values;
    }

    @Override
    public String toString() {
        return "ShopCartGoods{" +
                "primaryKey='" + primaryKey + '\'' +
                ", productId=" + productId +
                ", skuId=" + skuId +
                ", shopId=" + shopId +
                ", goodsName='" + goodsName + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", price=" + price +
                ", amount=" + amount +
                ", userId='" + userId + '\'' +
                ", checked=" + checked +
                ", discountFlag=" + discountFlag +
                ", discountPrice=" + discountPrice +
                ", discount='" + discount + '\'' +
                ", limitNum='" + limitNum + '\'' +
                '}';
    }
}
