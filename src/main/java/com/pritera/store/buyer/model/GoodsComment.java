/*
 * One evaluable goods entry inside a comment, carrying goods and sku ids, the buyer's text, up to
 * three image slots, a score and the shop reply.
 */
package com.pritera.store.buyer.model;

import java.io.Serializable;

public class GoodsComment implements Evaluable, Serializable {

    /**
     * Defaults to -1 when never set, which differs from the Goods default of 0.
     */
    public int evaluationStatus = -1;
    public int goodsId;
    public String goodsName;
    public String imgUrl;
    /**
     * Typed as Object, so either a text value or null fits.
     */
    public Object skuValue;

    public int skuId;

    public int buyerId;
    public String buyerImg;
    public String buyerName;
    public String commentImg1;
    public String commentImg2;
    public String commentImg3;
    public String commentText;
    public String createDt;
    public int id;
    public int isAnonymous;
    public int isImage;

    public int score;
    public Object shopReply;

    @Override
    public String getGoodsName() {
        return goodsName;
    }

    @Override
    public int getId() {
        // Returns this entry's own id, whereas Goods.getId returns goodsId.
        return id;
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
