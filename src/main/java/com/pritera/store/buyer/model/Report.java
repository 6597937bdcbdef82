/*
 * One report submission; imageUrls is a single String, not a list, and type and reportType are
 * separate codes.
 */
package com.pritera.store.buyer.model;

import java.io.Serializable;

public class Report implements Serializable {

    public int type;
    public int shopId;
    public int reportType;
    public String content;
    public String imageUrls;
}
