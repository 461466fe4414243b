/*
 * Holds the URL returned for an uploaded file, exposed read-only.
 */
package com.dorratec.ppt.bean;

public class FileUploadResultBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
