/*
 * Describes one order: codes, buyer and shop contacts, address parts, status, payment and shipping
 * choices, money totals, promotion and its goods lines as Goods.
 */
package com.pritera.store.buyer.model;

import java.io.Serializable;
import java.util.List;

public class OrderInfo implements Serializable {

    public String address;
    public String area;
    public int buyerId;
    public String buyerName;
    public String buyerPhone;
    public String buyerRemark;
    public String city;
    public String contact;
    public String createDt;
    public int evaluateStatus;
    public int freight;
    public int id;
    public String openId;
    public String orderCode;
    public int packageFee;
    public String payDt;
    public int payType;
    public String payTypeStr;
    public String phone;
    public String province;
    public int shopId;
    public String shopName;
    public String shopPhone;
    /**
     * The numeric codes status, payType and shipType come with ready text in statusText,
     * payTypeStr and shipTypeStr; nothing here keeps each pair consistent.
     */
    public int status;
    public String statusText;
    public int totalGoodsNum;
    public double totalMoney;
    public int shipType;
    public String shipTypeStr;
    public String serviceTime;
    public List<Goods> goods;
    public int promotionType;

    public String promotionName;// 促销名称
    public double promotionMoney;// 促销优惠金额

}
