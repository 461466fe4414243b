/*
 * Serializes any object to a JSON string with a new default Gson.
 */
package com.dorratec.ppt.util;

import com.google.gson.Gson;

public class JsonUtils {

    public static String toJson(Object obj) {
        return new Gson().toJson(obj);
    }
}
