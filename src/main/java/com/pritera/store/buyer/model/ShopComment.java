package com.pritera.store.buyer.model;

import java.io.Serializable;
import java.util.List;

/**
 * One comment on the shop. goodsComments names the goods it covers, each with its picture.
 */
public class ShopComment implements Serializable {

    public int id;
    public String buyerName;
    public String commentText;
    public String createDt;
    public float score;
    public String shopReply;
    public List<ShopCommentImage> goodsComments;

    public static class ShopCommentImage implements Serializable {
        public int goodsId;
        public String name;
        public String url;
    }
}
