/*
 * Comment statistics for goods: counts of bad, good, image and total evaluations plus a total
 * score.
 */
package com.pritera.store.buyer.model;

import java.io.Serializable;

public class TotalGoodsComment implements Serializable {

    public int badEvaluateNum;
    public int goodEvaluateNum;
    public int hasImageNum;
    public int totalEvaluateNum;
    public double totalScore;

    @Override
    public String toString() {
        // Prints all five fields; nothing here checks that the counts add up to totalEvaluateNum.
        return "TotalGoodsComment{" +
                "badEvaluateNum=" + badEvaluateNum +
                ", goodEvaluateNum=" + goodEvaluateNum +
                ", hasImageNum=" + hasImageNum +
                ", totalEvaluateNum=" + totalEvaluateNum +
                ", totalScore=" + totalScore +
                '}';
    }
}
