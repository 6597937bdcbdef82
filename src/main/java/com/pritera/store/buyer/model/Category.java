/*
 * One node of a category tree: its childs list holds nested categories of the same type.
 */
package com.pritera.store.buyer.model;

import java.io.Serializable;
import java.util.List;

public class Category implements Serializable {

    public String categoryName;
    public int id;
    public String iconUrl;
    public String imgUrl;
    public List<Category> childs;
}
