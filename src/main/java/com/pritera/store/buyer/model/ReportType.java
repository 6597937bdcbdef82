/*
 * One selectable report type: code value, two texts and a selection flag.
 */
package com.pritera.store.buyer.model;

import java.io.Serializable;

public class ReportType implements Serializable {

    public int value;
    public String info;
    public String text;
    public boolean isSelected;
}
