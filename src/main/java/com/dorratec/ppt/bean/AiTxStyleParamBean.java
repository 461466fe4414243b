/*
 * Maps a creation type to its display label.
 */
package com.dorratec.ppt.bean;

/**
 * 积分消耗类型（creationType）对应的显示名称
 */
public class AiTxStyleParamBean {

    public static String getTypeValue(String creationType) {
        // The constant-first equals is null-safe, so a null type gets the generic label.
        if (DrawImgType.ppt.name().equals(creationType)) {
            return "AI生成PPT";
        }
        return "消耗";
    }
}
