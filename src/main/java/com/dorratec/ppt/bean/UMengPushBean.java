/*
 * Push payload holding a type string and a data string.
 */
package com.dorratec.ppt.bean;

public class UMengPushBean {
    //推送类型
    private String type;
    //附加数据（JSON字符串，解析为PushExtraBean）
    private String data;

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    /**
     * Static nested class, so it can be created on its own without an outer UMengPushBean; it
     * carries only an id.
     */
    public static class PushExtraBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
