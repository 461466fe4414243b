/*
 * Read-only template entry with id, subject and cover URL. It is Serializable so it can travel in
 * Intent extras or bundles.
 */
package com.dorratec.ppt.bean;

import java.io.Serializable;

public class AiPPtTemplatesBean implements Serializable {
    private String id;
    private String subject;
    private String coverUrl;

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
