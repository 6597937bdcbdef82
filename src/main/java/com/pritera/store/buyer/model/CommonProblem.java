/*
 * Holds one common-problem entry as public fields; unlike CommonProblem2, sortIndex is kept as a
 * String and only type is numeric.
 */
package com.pritera.store.buyer.model;

import java.io.Serializable;

public class CommonProblem implements Serializable{

    public String createDt;
    public String id;
    public String imageUrl;
    public String name;
    public String remark;
    public String sortIndex;
    public int type;
}
