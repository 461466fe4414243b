/*
 * Read-only record of a long id and a title.
 */
package com.dorratec.ppt.bean;

public class AnswerRecordBaseBean {
    private long id;
    private String title;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
