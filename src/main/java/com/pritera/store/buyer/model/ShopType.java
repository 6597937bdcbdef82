/*
 * One shop category with a count of shops and a theme string; toString prints all four fields,
 * quoting the strings.
 */
package com.pritera.store.buyer.model;

import java.io.Serializable;

public class ShopType implements Serializable {

    public String categoryName;
    public int id;
    public int shopNum;
    public String theme;

    @Override
    public String toString() {
        return "ShopType{" +
                "categoryName='" + categoryName + '\'' +
                ", id=" + id +
                ", shopNum=" + shopNum +
                ", theme='" + theme + '\'' +
                '}';
    }
}
