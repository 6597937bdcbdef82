/*
 * Describes a goods item in category listings: ids, name, stock and sales counts, price and
 * discount data, all public and set directly.
 */
package com.pritera.store.buyer.model;

import java.io.Serializable;

public class CategoryGoods implements Serializable {

    public int categoryId1;
    public int categoryId2;
    public Object deleteFlag;
    public String goodsName;
    public int goodsSalenum;
    public int goodsStock;
    public int id;
    public String imageUrl;
    public int likeNum;
    public String limitNum;
    public int multiKinds;
    public double price;
    public int shopId;
    public int status;
    public Object tag;
    public String discount;
    public boolean discountFlag;// 是否折扣
    public double discountPrice; // 折扣价格

    public CategoryGoods() {

    }

    /**
     * The Integer argument is unboxed into the int field, so passing null throws
     * NullPointerException; every other field keeps its default.
     */
    public CategoryGoods(Integer id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Only the fields shown are printed; limitNum and the three discount fields are left out,
        // and GoodsDetail inherits this text unchanged.
        return "CategoryGoods{" +
                "categoryId1=" + categoryId1 +
                ", categoryId2=" + categoryId2 +
                ", deleteFlag=" + deleteFlag +
                ", goodsName='" + goodsName + '\'' +
                ", goodsSalenum=" + goodsSalenum +
                ", goodsStock=" + goodsStock +
                ", id=" + id +
                ", imageUrl='" + imageUrl + '\'' +
                ", likeNum=" + likeNum +
                ", multiKinds=" + multiKinds +
                ", price=" + price +
                ", shopId=" + shopId +
                ", status=" + status +
                ", tag=" + tag +
                '}';
    }
}
