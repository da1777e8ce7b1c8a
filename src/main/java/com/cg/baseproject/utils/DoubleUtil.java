/*
 * Adds or subtracts doubles by converting each through its decimal string to BigDecimal. This way
 * 0.1 is taken as exactly 0.1, so sum(0.1, 0.2) gives 0.3.
 */
package com.cg.baseproject.utils;

import java.math.BigDecimal;

/**
 * double 的精确加减（避免 0.1 + 0.2 = 0.30000000000000004 这样的误差）
 */
public class DoubleUtil {

    private DoubleUtil() {
    }

    public static double sum(double d1, double d2) {
        return new BigDecimal(Double.toString(d1)).add(new BigDecimal(Double.toString(d2))).doubleValue();
    }

    public static double sub(double d1, double d2) {
        return new BigDecimal(Double.toString(d1)).subtract(new BigDecimal(Double.toString(d2))).doubleValue();
    }
}
