// Stand-in for OkGo 3 (not served by any registry): requests on OkHttp, callbacks on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;

public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    // 在OkHttp线程上把原始响应转成T
    T convertResponse(okhttp3.Response response) throws IOException;
}
