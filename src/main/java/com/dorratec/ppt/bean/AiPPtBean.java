/*
 * Read-only record with a numeric id, a separate string pptId, a name, a cover URL and a creation
 * time kept as text.
 */
package com.dorratec.ppt.bean;

public class AiPPtBean {
    private int id;
    private String pptId;
    private String name;
    private String coverUrl;
    private String createTime;

    public int getId() {
        return id;
    }

    public String getPptId() {
        return pptId;
    }

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCreateTime() {
        return createTime;
    }
}
