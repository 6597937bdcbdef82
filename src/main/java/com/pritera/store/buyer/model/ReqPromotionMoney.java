/*
 * Pairs a shop id with ProductItem entries of product id, amount and sku id.
 */
package com.pritera.store.buyer.model;

import java.io.Serializable;
import java.util.List;

public class ReqPromotionMoney implements Serializable {

    @Override
    public String toString() {
        return "ReqPromotionMoney{" +
                "shopId=" + shopId +
                ", products=" + products +
                '}';
    }

    public int shopId;

    public ReqPromotionMoney(int shopId, List<ProductItem> products) {
        this.shopId = shopId;
        // Stores the caller's list itself, so later changes to that list show up here.
        this.products = products;
    }

    public List<ProductItem> products;

    public static class ProductItem {
        @Override
        public String toString() {
            // Labels itself ProductsBean, not ProductItem.
            return "ProductsBean{" +
                    "productId=" + productId +
                    ", amount=" + amount +
                    ", skuId=" + skuId +
                    '}';
        }

        /**
         * Arguments are stored as boxed Integers without unboxing, so null is accepted for any of
         * them.
         */
        public ProductItem(Integer productId, Integer amount, Integer skuId) {
            this.productId = productId;
            this.amount = amount;
            this.skuId = skuId;
        }

        public Integer productId;
        public Integer amount;
        public Integer skuId;
    }
}
