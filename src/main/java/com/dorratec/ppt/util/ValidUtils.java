/*
 * Treats null as invalid, a CharSequence as valid only when it has length above zero, and every
 * other object as valid, including empty collections.
 */
package com.dorratec.ppt.util;

public class ValidUtils {

    /**
     * 非空判断，字符串还需长度大于0
     */
    public static boolean isValid(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() > 0;
        }
        return true;
    }
}
