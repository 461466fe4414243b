package com.dorratec.ppt.util.encryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Utils {

    /**
     * @param str   原始字符串
     * @param flags android.util.Base64 的标志，如 NO_WRAP
     * @return Base64编码后的字符串
     */
    public static String encodedStr(String str, int flags) {
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), flags);
    }
}
