/*
 * One specification group: a title with its id, and the option names and option ids listed under
 * it.
 */
package com.pritera.store.buyer.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GuiGe implements Serializable {
    public String title;
    public String titleId;
    /**
     * Both lists start empty rather than null, and nothing here keeps them the same length.
     */
    public ArrayList<String> options = new ArrayList<>();
    public ArrayList<String> optionIds = new ArrayList<>();

    @Override
    public String toString() {
        return "GuiGe{" +
                "title='" + title + '\'' +
                ", titleId='" + titleId + '\'' +
                ", options=" + options +
                ", optionIds=" + optionIds +
                '}';
    }
}
