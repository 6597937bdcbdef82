/*
 * Formats amounts as text, printing zero for any value not above 0.
 */
package com.pritera.store.buyer.util;

import java.text.DecimalFormat;

public class NumberFormatUtils {
    public static String formatNumber(double number) {
        if (number <= 0) {
            return "0";
        }
        // Uses the Double.toString form: 2.5 gives "2.5", and 5 gives "5.0".
        return number + "";
    }

    public static String formatTwoDecimals(double number) {
        if (number <= 0) {
            return new DecimalFormat("0.00").format(0.0);
        }
        // Rounds half-even to two places in the default locale: 3.14159 gives "3.14".
        return new DecimalFormat("0.00").format(number);
    }
}
