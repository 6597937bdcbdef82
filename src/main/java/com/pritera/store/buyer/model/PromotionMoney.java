/*
 * Holds promotion amounts in two nested groups, Discount and FullCut, plus a promotionType code.
 */
package com.pritera.store.buyer.model;

import java.io.Serializable;

public class PromotionMoney implements Serializable {

    @Override
    public String toString() {
        // Nested groups print through their own toString, and a group that is null prints as null.
        return "PromotionMoney{" +
                "discount=" + discount +
                ", fullCut=" + fullCut +
                ", promotionType=" + promotionType +
                '}';
    }

    public Discount discount;
    public FullCut fullCut;
    public int promotionType;

    public static class Discount {
        @Override
        public String toString() {
            // Labels the output DiscountBean rather than Discount, so log text does not match the
            // class name.
            return "DiscountBean{" +
                    "discountMoney=" + discountMoney +
                    ", totalMoney=" + totalMoney +
                    ", preferential=" + preferential +
                    '}';
        }

        public double discountMoney;
        public double totalMoney;
        public double preferential;
    }

    public static class FullCut {
        @Override
        public String toString() {
            // Likewise prints FullCutBean as its label.
            return "FullCutBean{" +
                    "cutMoney=" + cutMoney +
                    ", nextLevelMoney=" + nextLevelMoney +
                    ", fullCutTotalMoney=" + fullCutTotalMoney +
                    '}';
        }

        public double cutMoney;
        public double nextLevelMoney;
        public double fullCutTotalMoney;
    }
}
