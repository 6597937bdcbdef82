/*
 * Describes one shop: identity, location and distance, opening hours, delivery and packaging fees,
 * minimum order, service flags, sales and visit counters, comment scores, images and promotions.
 * All fields are public and set directly; toString gives a one-line dump of most of them.
 */
package com.pritera.store.buyer.model;

import java.io.Serializable;
import java.util.List;

public class ShopInfo implements Serializable {

    public String name;
    public String shopIcon;
    public double distance;
    public String notice;
    public double minimum;
    public double deliverFee;
    /**
     * deliveryTime is an int, while distributionTime further down is a String.
     */
    public int deliveryTime;
    public int id;
    public String address;
    public String area;
    public String city;
    public String businessTypeStr;
    public int businessType;
    public String closingTime;
    public int deliveryDistance;
    public int deliveryService;
    public int duration;
    public String from;
    /**
     * isRest is a boolean, whereas isPromiseTransaction and isPromiseReverse below are int flags.
     */
    public boolean isRest;
    public double latitude;
    public double longitude;
    public String openingTime;
    public int packageFee;
    public String province;
    public String servicePhone;
    public String shopEnv;
    public String shopFace;
    public String shopQualifications;
    public int shopStatus;
    public int shopType;
    public String theme;
    public int userId;
    public double money;
    public int sellerQty;
    public int goodsQty;
    public int collect;
    public int uv;
    public int totalCommentScore;
    public int commentNum;
    /**
     * Stored as received; nothing in this class derives it from totalCommentScore and commentNum.
     */
    public double averageScore;
    public List<String> images;
    public String distributionTime;
    /**
     * Each element is a Promotion with type, typeDesc, name and info.
     */
    public List<Promotion> promotionList;

    public int isPromiseTransaction;
    public int isPromiseReverse;

    @Override
    public String toString() {
        // Covers every field except averageScore, distributionTime and promotionList. Strings
        // appear in single quotes, so a null string shows as 'null', and images prints through
        // List.toString. The two isPromise flags are printed before isRest, out of declaration
        // order.
        return "ShopInfo{" +
                "name='" + name + '\'' +
                ", shopIcon='" + shopIcon + '\'' +
                ", distance=" + distance +
                ", notice='" + notice + '\'' +
                ", minimum=" + minimum +
                ", deliverFee=" + deliverFee +
                ", deliveryTime=" + deliveryTime +
                ", id=" + id +
                ", address='" + address + '\'' +
                ", area='" + area + '\'' +
                ", city='" + city + '\'' +
                ", businessTypeStr='" + businessTypeStr + '\'' +
                ", businessType=" + businessType +
                ", closingTime='" + closingTime + '\'' +
                ", deliveryDistance=" + deliveryDistance +
                ", deliveryService=" + deliveryService +
                ", duration=" + duration +
                ", from='" + from + '\'' +
                ", isPromiseReverse=" + isPromiseReverse +
                ", isPromiseTransaction=" + isPromiseTransaction +
                ", isRest=" + isRest +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", openingTime='" + openingTime + '\'' +
                ", packageFee=" + packageFee +
                ", province='" + province + '\'' +
                ", servicePhone='" + servicePhone + '\'' +
                ", shopEnv='" + shopEnv + '\'' +
                ", shopFace='" + shopFace + '\'' +
                ", shopQualifications='" + shopQualifications + '\'' +
                ", shopStatus=" + shopStatus +
                ", shopType=" + shopType +
                ", theme='" + theme + '\'' +
                ", userId=" + userId +
                ", images=" + images +
                ", money=" + money +
                ", sellerQty=" + sellerQty +
                ", goodsQty=" + goodsQty +
                ", collect=" + collect +
                ", uv=" + uv +
                ", totalCommentScore=" + totalCommentScore +
                ", commentNum=" + commentNum +
                '}';
    }

}
