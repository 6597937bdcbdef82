/*
 * One sku of a goods item: attribute ids and values as strings, price, stock, sales and discount
 * data.
 */
package com.pritera.store.buyer.model;

import java.io.Serializable;

public class Sku implements Serializable {

    public String attrIds;
    public String attrValues;
    public String discount; // 折扣
    /**
     * Boxed, unlike CategoryGoods, so discountFlag and discountPrice may be null.
     */
    public Boolean discountFlag; // 是否折扣
    public Double discountPrice; // 折扣价格
    public int id;
    public String imgUrl;
    public double price;
    public int skuSalenum;
    public int skuStock;
}
