/*
 * Read-only question and answer pair; the answer field and its getter are spelled anwser.
 */
package com.dorratec.ppt.bean;

public class AnswerRecordBean {
    private String question;
    private String anwser;

    public String getQuestion() {
        return question;
    }

    public String getAnwser() {
        return anwser;
    }
}
