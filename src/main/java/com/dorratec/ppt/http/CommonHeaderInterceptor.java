/*
 * OkHttp interceptor that rebuilds each outgoing request with its method, body and headers, then
 * appends every entry from HttpUtils.getHeaders before passing it on. The shared headers are read
 * again for each request, so a changed login token takes effect on the next call.
 */
package com.dorratec.ppt.http;

import java.io.IOException;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CommonHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        Request.Builder request = original.newBuilder();
        request.method(original.method(), original.body());
        Headers headers = original.headers();
        if (headers != null) {
            for (String name : headers.names()) {
                request.removeHeader(name);
                for (String value : headers.values(name)) {
                    request.addHeader(name, value);
                }
            }
        }

        Map<String, String> headerMap = HttpUtils.getInstance().getHeaders();
        if (headerMap != null && headerMap.size() > 0) {
            for (String name : headerMap.keySet()) {
                String value = headerMap.get(name);
                // addHeader, not header, is used here, so a name already on the request, such as
                // Authorization, ends up carrying two values.
                request.addHeader(name, value);
            }
        }

        return chain.proceed(request.build());
    }
}
