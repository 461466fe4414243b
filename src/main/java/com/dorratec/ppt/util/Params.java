/*
 * Collects name/value pairs in insertion order for passing to another screen. put returns the same
 * object so calls can be chained, and a repeated name is kept as a separate entry.
 */
package com.dorratec.ppt.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面跳转参数
 */
public class Params {

    public List<NameValue> nameValueArray = new ArrayList<>();

    public Params() {
    }

    public Params(String name, Object value) {
        put(name, value);
    }

    public Params put(String name, Object value) {
        nameValueArray.add(new NameValue(name, value));
        return this;
    }

    public static class NameValue {
        public String name;
        public Object value;

        public NameValue(String name, Object value) {
            this.name = name;
            this.value = value;
        }
    }
}
