/*
 * Carries one data URL, exposed read-only.
 */
package com.dorratec.ppt.bean;

public class AiPPtContentParseBean {
    private String dataUrl;

    public String getDataUrl() {
        return dataUrl;
    }
}
