/*
 * Holds one shop-level comment a buyer left on an order: buyer identity, text, up to three image
 * slots, a score, shop details, the shop reply and the per-goods entries it covers. The static
 * data string is a JSON response literal whose result.data array has three elements shaped like
 * this class, each nesting GoodsComment objects, so it shows the field names and value forms this
 * class expects.
 */
package com.pritera.store.buyer.model;

import java.io.Serializable;
import java.util.List;

public class MyComment implements Serializable {

    /**
     * buyerId is 17 in every data entry, while buyerName varies and shows an anonymous placeholder
     * in both entries where isAnonymous is 1.
     */
    public int buyerId;
    public String buyerImg;
    public String buyerName;
    public String commentImg1;
    public String commentImg2;
    public String commentImg3;
    public String commentText;
    public String createDt;
    public int id;
    /**
     * isAnonymous and isImage are int flags; in the data string they take only the values 0 and 1.
     */
    public int isAnonymous;
    public int isImage;
    /**
     * Kept as a String; the codes in data have eleven digits, more than a 32-bit int can hold.
     */
    public String orderCode;
    /**
     * A float, so the whole-number scores 2, 5 and 3 in the data string read as 2.0, 5.0 and 3.0.
     */
    public float score;
    public int shopId;
    public String shopName;
    /**
     * Object so it can hold either null or a reply text, the two forms present in data.
     */
    public Object shopReply;
    /**
     * Each element is a GoodsComment; the shopCommentId key in data has no matching field there
     * and repeats the enclosing entry's id, for example 13 twice under the entry with id 13.
     */
    public List<GoodsComment> goodsComments;

    /**
     * JSON literal with errorCode 0, an errorMsg, success true and a result object holding data,
     * totalCount 3 and totalPage 1; only each element of result.data matches this class, not the
     * whole string. The three entries carry one, one and two goodsComments. One goodsName holds a
     * backslash followed by n in the Java string, which JSON decoding turns into a newline.
     * skuValue is either null or a single name:value pair, the format Goods.getSkuValues splits.
     * commentImg2 and commentImg3 are null in every entry, and evaluationStatus is 0 everywhere
     * but one nested entry.
     */
    public static String data = "{\n" +
            "    \"errorCode\": 0,\n" +
            "    \"errorMsg\": \"成功\",\n" +
            "    \"result\": {\n" +
            "        \"data\": [\n" +
            "            {\n" +
            "                \"buyerId\": 17,\n" +
            "                \"buyerImg\": \"https://img.store.example/G1/M00/B5/12/CixGgVmlNN2AB9YPAAAkApRB83s267.png\",\n" +
            "                \"buyerName\": \"(匿名用户)\",\n" +
            "                \"commentImg1\": \"http://img.shop.store.example/e2bfe2277d944228b258604362335d61.jpg\",\n" +
            "                \"commentImg2\": null,\n" +
            "                \"commentImg3\": null,\n" +
            "                \"commentText\": \"好评\",\n" +
            "                \"createDt\": \"2017-10-13 09:26:30\",\n" +
            "                \"goodsComments\": [\n" +
            "                    {\n" +
            "                        \"evaluationStatus\": 0,\n" +
            "                        \"goodsId\": 52109,\n" +
            "                        \"goodsName\": \"悄悄买，悄悄用，悄悄改变~\\n和爱人来个浪漫之夜，怎能让“尴尬”破坏“性”致！花茵美抑菌洗液，植物配方，温和清洁，悄悄买，悄悄用，悄悄改变~\",\n" +
            "                        \"id\": 187,\n" +
            "                        \"imgUrl\": \"http://img.shop.store.example/404a92b865fa49efa038e2a16fc78878.png\",\n" +
            "                        \"shopCommentId\": 113,\n" +
            "                        \"skuValue\": null\n" +
            "                    }\n" +
            "                ],\n" +
            "                \"id\": 113,\n" +
            "                \"isAnonymous\": 1,\n" +
            "                \"isImage\": 1,\n" +
            "                \"orderCode\": \"50078540554\",\n" +
            "                \"score\": 2,\n" +
            "                \"shopId\": 101,\n" +
            "                \"shopName\": \"演示总店\",\n" +
            "                \"shopReply\": null\n" +
            "            },\n" +
            "            {\n" +
            "                \"buyerId\": 17,\n" +
            "                \"buyerImg\": null,\n" +
            "                \"buyerName\": \"示例昵称\",\n" +
            "                \"commentImg1\": \"http://img.shop.store.example/87e6f27b82944a0498d1884ca3029240.jpg\",\n" +
            "                \"commentImg2\": null,\n" +
            "                \"commentImg3\": null,\n" +
            "                \"commentText\": \"很满意哦\",\n" +
            "                \"createDt\": \"2017-09-19 09:45:32\",\n" +
            "                \"goodsComments\": [\n" +
            "                    {\n" +
            "                        \"evaluationStatus\": 0,\n" +
            "                        \"goodsId\": 51463,\n" +
            "                        \"goodsName\": \"纾雅卫生巾夜用\",\n" +
            "                        \"id\": 71,\n" +
            "                        \"imgUrl\": \"http://img.store-cdn.example/G1/M00/0C/80/CixGgVetYgiAJ4lmAACr6yQjfWQ645.jpg\",\n" +
            "                        \"shopCommentId\": 43,\n" +
            "                        \"skuValue\": null\n" +
            "                    }\n" +
            "                ],\n" +
            "                \"id\": 43,\n" +
            "                \"isAnonymous\": 0,\n" +
            "                \"isImage\": 1,\n" +
            "                \"orderCode\": \"51078540147\",\n" +
            "                \"score\": 5,\n" +
            "                \"shopId\": 1,\n" +
            "                \"shopName\": \"演示商店\",\n" +
            "                \"shopReply\": null\n" +
            "            },\n" +
            "            {\n" +
            "                \"buyerId\": 17,\n" +
            "                \"buyerImg\": \"https://img.store.example/G1/M00/B5/12/CixGgVmlNN2AB9YPAAAkApRB83s267.png\",\n" +
            "                \"buyerName\": \"(匿名用户)\",\n" +
            "                \"commentImg1\": null,\n" +
            "                \"commentImg2\": null,\n" +
            "                \"commentImg3\": null,\n" +
            "                \"commentText\": \"评价内容\",\n" +
            "                \"createDt\": \"2017-09-15 16:18:15\",\n" +
            "                \"goodsComments\": [\n" +
            "                    {\n" +
            "                        \"evaluationStatus\": 0,\n" +
            "                        \"goodsId\": 21919,\n" +
            "                        \"goodsName\": \"[6片装] 菲诗良品蚕丝补水面膜系列\",\n" +
            "                        \"id\": 8,\n" +
            "                        \"imgUrl\": \"http://image.mall.example/1b24e37c2ca543fe8d2090298454f8ee.png\",\n" +
            "                        \"shopCommentId\": 13,\n" +
            "                        \"skuValue\": \"型号:菲诗良品蚕丝面膜系类6款\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"evaluationStatus\": 1,\n" +
            "                        \"goodsId\": 34448,\n" +
            "                        \"goodsName\": \"香水\",\n" +
            "                        \"id\": 9,\n" +
            "                        \"imgUrl\": \"http://image.mall.example/85529f9409a04282bff8c01925eea6ea.jpg\",\n" +
            "                        \"shopCommentId\": 13,\n" +
            "                        \"skuValue\": \"型号:浅蓝色香水-宁静 A088\"\n" +
            "                    }\n" +
            "                ],\n" +
            "                \"id\": 13,\n" +
            "                \"isAnonymous\": 1,\n" +
            "                \"isImage\": 0,\n" +
            "                \"orderCode\": \"50078540003\",\n" +
            "                \"score\": 3,\n" +
            "                \"shopId\": 18,\n" +
            "                \"shopName\": \"演示商店\",\n" +
            "                \"shopReply\": \"撒旦发射点发射点发\"\n" +
            "            }\n" +
            "        ],\n" +
            "        \"totalCount\": 3,\n" +
            "        \"totalPage\": 1\n" +
            "    },\n" +
            "    \"success\": true\n" +
            "}";

}
