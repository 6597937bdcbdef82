/*
 * One goods line of an order: quantity, unit and line amounts, sku choice and evaluation status;
 * it implements Evaluable so order lines can be handled alongside GoodsComment.
 */
package com.pritera.store.buyer.model;

import android.text.TextUtils;

import java.io.Serializable;

public class Goods implements Serializable

        ,Evaluable
{

    public int quantity;
    public double price;
    public String goodsName;
    public int goodsId;
    public double lineAmount;
    public int orderId;
    public int skuId;
    public String skuValue;
    public String imgUrl;
    public int id;
    /**
     * Starts at 0, whereas GoodsComment starts at -1.
     */
    public int evaluationStatus = 0;
    public double discountPrice; // 折扣价格

    // skuValue has the form "name:value;name:value"; returns the values only
    public String[] getSkuValues() {
        // Example: "color:red;size:L" gives {"red", "L"}; a null or empty skuValue returns null,
        // and every pair needs a colon, otherwise index 1 is missing and
        // ArrayIndexOutOfBoundsException is thrown.
        if (!TextUtils.isEmpty(skuValue)) {
            String[] pairs = skuValue.split(";");
            String[] values = new String[pairs.length];
            for (int i = 0; i < pairs.length; i++) {
                values[i] = pairs[i].split(":")[1];
            }
            return values;
        }
        return null;
    }


    @Override
    public String getGoodsName() {
        return goodsName;
    }

    @Override
    public int getId() {
        // Returns goodsId, not the id field, unlike GoodsComment.getId.
        return goodsId;
    }

    @Override
    public int getSkuId() {
        return skuId;
    }

    @Override
    public int getEvaluationStatus() {
        return evaluationStatus;
    }

    @Override
    public int setEvaluationStatus(int evaluationStatus) {
        this.evaluationStatus = evaluationStatus;
        return this.evaluationStatus;
    }
}
