/*
 * Callback pair: onSuccess gets result text, onFailed a readable failure message.
 */
package com.dorratec.ppt.http;

public interface HttpListener {
    void onSuccess(String data);

    void onFailed(String message);
}
