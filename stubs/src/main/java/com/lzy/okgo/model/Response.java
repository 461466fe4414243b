// Stand-in for OkGo 3 (not served by any registry): requests on OkHttp, callbacks on the main thread.
package com.lzy.okgo.model;

public final class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
