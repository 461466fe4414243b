// Stand-in for OkGo 3 (not served by any registry): requests on OkHttp, callbacks on the main thread.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }
}
