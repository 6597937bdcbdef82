/*
 * CategoryGoods plus a detail text and an image list; its inherited toString prints neither.
 */
package com.pritera.store.buyer.model;

import java.io.Serializable;
import java.util.List;

public class GoodsDetail extends CategoryGoods implements Serializable {

    public String detail;
    public List<String> imgUrls;

}
