/*
 * Hands submitted text back to the caller.
 */
package com.dorratec.ppt.widgets.pop.listener;

public interface PPtSctkListener {
    void onSubmit(String text);
}
