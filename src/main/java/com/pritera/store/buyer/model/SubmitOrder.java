/*
 * Order submission body: pay and ship types, shop, remark, service time, an optional address id
 * and ProductsBean lines of product, amount and sku.
 */
package com.pritera.store.buyer.model;

import java.io.Serializable;
import java.util.List;

public class SubmitOrder implements Serializable {

    public String openId;
    public int payType;
    public int shopId;
    public String remark;
    public int shipType;
    public String serviceTime;
    /**
     * Boxed so it can be left null.
     */
    public Integer addressId;
    public List<ProductsBean> products;

    public String fromId;

    private int orderSource;


    public static class ProductsBean implements Serializable{

        public int amount;
        public int productId;
        public Object skuId;

    }
}
