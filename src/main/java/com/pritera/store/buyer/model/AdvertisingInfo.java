/*
 * Carries one advertising entry (images, titles, url, action type and loosely typed action
 * parameters) as public fields.
 */
package com.pritera.store.buyer.model;

import java.io.Serializable;

public class AdvertisingInfo implements Serializable{

    public Object actionParams;
    public int actionType;
    public String imgUrl;
    public Object imgUrl2;
    public int paramId;
    public int shopId;
    public String subTitle;
    public String title;
    public String url;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and Object fields print through their own
        // toString, so a null value of either kind shows as null.
        return "AdvertisingInfo{" +
                "actionParams=" + actionParams +
                ", actionType=" + actionType +
                ", imgUrl='" + imgUrl + '\'' +
                ", imgUrl2=" + imgUrl2 +
                ", paramId=" + paramId +
                ", shopId=" + shopId +
                ", subTitle='" + subTitle + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
