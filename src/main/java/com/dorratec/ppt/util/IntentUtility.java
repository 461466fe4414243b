/*
 * Puts a value into an Intent extra through the putExtra overload that matches its runtime type,
 * so the receiver must read it with the matching getter. A null value, or one of any other type,
 * adds no extra.
 */
package com.dorratec.ppt.util;

import android.content.Intent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class IntentUtility {

    /**
     * 按值的类型放入Intent，接收方用对应的getXxxExtra读取
     */
    public static void setValueToIntent(Intent intent, String name, Object value) {
        if (value instanceof String) {
            intent.putExtra(name, (String) value);
        } else if (value instanceof Integer) {
            intent.putExtra(name, (int) (Integer) value);
        } else if (value instanceof Boolean) {
            intent.putExtra(name, (boolean) (Boolean) value);
        } else if (value instanceof Long) {
            intent.putExtra(name, (long) (Long) value);
        } else if (value instanceof Map) {
            // Any Map is copied into a HashMap, which is Serializable, so the receiver gets it
            // back through getSerializableExtra.
            intent.putExtra(name, new HashMap<>((Map<?, ?>) value));
        } else if (value instanceof Serializable) {
            intent.putExtra(name, (Serializable) value);
        }
    }
}
