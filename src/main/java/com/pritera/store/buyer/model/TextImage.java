/*
 * One part of CommonProblem2 content: a content string tagged with a type.
 */
package com.pritera.store.buyer.model;

import java.io.Serializable;

public class TextImage implements Serializable {

    public String content;
    public String type;
}
