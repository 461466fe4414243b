/*
 * Read-only record linking a pptId to a templateId, with a subject and a cover URL, all strings.
 */
package com.dorratec.ppt.bean;

public class AiPPtMaterialBean {
    private String pptId;
    private String templateId;
    private String subject;
    private String coverUrl;

    public String getPptId() {
        return pptId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getSubject() {
        return subject;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
