/*
 * Divides two doubles through BigDecimal and rounds the quotient half-up to a fixed number of
 * decimals.
 */
package com.dorratec.ppt.util;

import java.math.BigDecimal;

public class AndroidUtils {

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double chuFa(double v1, double v2, int scale) {
        // For a zero divisor the exception is only printed; the divide below then throws
        // ArithmeticException.
        if (v2 == 0) {
            try {
                throw new Exception("分母不能为0");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Double.toString gives the short decimal form, so 0.1 is used exactly rather than its
        // binary expansion. Example: chuFa(2, 3) gives 0.67.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double chuFa(double v1, double v2) {
        return chuFa(v1, v2, 2);
    }
}
