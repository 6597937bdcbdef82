/*
 * Groups time slots under one date string, together with a delivery fee for that date.
 */
package com.pritera.store.buyer.model;

import java.io.Serializable;
import java.util.List;

public class DeliveryTime implements Serializable {

    public String whatDate;
    public double deliveryFee;
    public List<TimeSoltsBean> timeSolts;

    /**
     * Non-static inner class, so each slot instance refers to an enclosing DeliveryTime.
     */
    public class TimeSoltsBean implements Serializable {
        public String timeSolt;
        public String deliveryDate;
        public boolean selectStatus;
    }
}
