/*
 * Serializable parameter set with mixed access. token can be read and written, fileUrl and name
 * can only be read, and id, outlineData, dataUrl and width can only be written, so no getter here
 * returns those four.
 */
package com.dorratec.ppt.bean;

import java.io.Serializable;

public class AiPPtWebParamBean implements Serializable {
    private String token;
    private String fileUrl;
    private String name;
    private String id;
    private String outlineData;
    private String dataUrl;
    private int width;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOutlineData(String outlineData) {
        this.outlineData = outlineData;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
