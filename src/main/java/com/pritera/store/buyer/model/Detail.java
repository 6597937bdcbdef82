/*
 * Same shape as TextImage: a content string tagged with a type string.
 */
package com.pritera.store.buyer.model;

import java.io.Serializable;

public class Detail implements Serializable {
    public String content;
    public String type;
}
