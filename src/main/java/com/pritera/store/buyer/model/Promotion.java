/*
 * One shop promotion entry, the element type of ShopInfo.promotionList.
 */
package com.pritera.store.buyer.model;

import java.io.Serializable;

public class Promotion implements Serializable {

    public String info;
    public String name;
    public int type;
    public String typeDesc;
}
