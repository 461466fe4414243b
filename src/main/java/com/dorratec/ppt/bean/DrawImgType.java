package com.dorratec.ppt.bean;

/**
 * @Desc 绘画类型
 */
public enum DrawImgType {
    /**
     * name() returns exactly "ppt", so renaming it changes any string built from it.
     */
    ppt,
}
