/*
 * Holds one chat entry, either a question or an answer as marked by multiRecyclerType, together
 * with its text, a position index and a runnable flag.
 */
package com.dorratec.ppt.bean;

import java.io.Serializable;

public class AnswerContentBean implements Serializable{

    /**
     * These are the values for multiRecyclerType. Because an int field defaults to 0, a bean built
     * with the no-arg constructor counts as a question until setMultiRecyclerType is called.
     */
    public static final int MULTI_RECYCLER_TYPE_QUESTION = 0;
    public static final int MULTI_RECYCLER_TYPE_ANSWER = 1;
    /**
     * Stays 0 when the no-arg or two-argument constructor is used, so entries built that way share
     * index 0 unless setIndex is called.
     */
    private int index;
    private int multiRecyclerType;
    private String content;

    /**
     * Defaults to false. Only the four-argument constructor or setRunnable sets it.
     */
    private boolean isRunnable;

    public AnswerContentBean() {
    }

    public AnswerContentBean(int multiRecyclerType, String content) {
        this.multiRecyclerType = multiRecyclerType;
        this.content = content;
    }

    public AnswerContentBean(int index, int multiRecyclerType, String content) {
        this.index = index;
        this.multiRecyclerType = multiRecyclerType;
        this.content = content;
    }

    public AnswerContentBean(int index, int multiRecyclerType, String content, boolean isRunnable) {
        this.index = index;
        this.multiRecyclerType = multiRecyclerType;
        this.content = content;
        this.isRunnable = isRunnable;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getMultiRecyclerType() {
        return multiRecyclerType;
    }

    public void setMultiRecyclerType(int multiRecyclerType) {
        this.multiRecyclerType = multiRecyclerType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isRunnable() {
        return isRunnable;
    }

    public void setRunnable(boolean runnable) {
        isRunnable = runnable;
    }
}
