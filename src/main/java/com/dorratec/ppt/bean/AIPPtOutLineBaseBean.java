/*
 * Holds one text string, exposed read-only.
 */
package com.dorratec.ppt.bean;

public class AIPPtOutLineBaseBean {
    private String text;

    public String getText() {
        return text;
    }
}
