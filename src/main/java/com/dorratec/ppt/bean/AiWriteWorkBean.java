/*
 * Read-only record pairing a numeric id and a title with its answer text.
 */
package com.dorratec.ppt.bean;

public class AiWriteWorkBean {
    private int id;
    private String title;
    private String answer;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAnswer() {
        return answer;
    }
}
