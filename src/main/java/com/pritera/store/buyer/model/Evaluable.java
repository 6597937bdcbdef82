/*
 * Common view of goods that can be evaluated, implemented by Goods and GoodsComment.
 */
package com.pritera.store.buyer.model;

/**
 * 可评价的商品
 */

public interface Evaluable {

    public String getGoodsName();
    public int getId();
    public int getSkuId();
    public int getEvaluationStatus();
    public int setEvaluationStatus( int evaluationStatus);
}
