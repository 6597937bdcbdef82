/*
 * A themed group of goods with an image, name, url and style code, listing its items as
 * CategoryGoods.
 */
package com.pritera.store.buyer.model;

import java.io.Serializable;
import java.util.List;

public class SpecialGoods implements Serializable {

    public int id;
    public String imgUrl;
    public String specialName;
    public String specialUrl;
    public int style;
    public List<CategoryGoods> goods;

    @Override
    public String toString() {
        // The goods list prints through List.toString, which calls CategoryGoods.toString for each
        // item.
        return "SpecialGoods{" +
                "id=" + id +
                ", imgUrl='" + imgUrl + '\'' +
                ", specialName='" + specialName + '\'' +
                ", specialUrl='" + specialUrl + '\'' +
                ", style=" + style +
                ", goods=" + goods +
                '}';
    }
}
