/*
 * Lazily created singleton that wraps OkGo for the app's GET and POST calls and turns each
 * response into an HttpListener callback. Every request method first checks network availability
 * and shows an optional progress dialog while running. Except for the file upload, successes go
 * through handleSuccess, which unpacks the server's BaseBean envelope and reacts to session,
 * account and points codes with dialogs; failures go through handleError. getHeaders builds the
 * shared header set fresh on each call; post and get use it here, and CommonHeaderInterceptor adds
 * it to clients from getNewOkHttpClient.
 */
package com.dorratec.ppt.http;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.dorratec.ppt.app.AIPPTApp;
import com.dorratec.ppt.bean.BaseBean;
import com.dorratec.ppt.ui.user.login.WechatLoginActivity;
import com.dorratec.ppt.ui.user.vip.VipOpenActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.CommonUtils;
import com.dorratec.ppt.util.DialogUtils;
import com.dorratec.ppt.util.JsonUtils;
import com.dorratec.ppt.util.Utils;
import com.dorratec.ppt.util.encryption.Base64Utils;
import com.dorratec.ppt.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.ppt.widgets.pop.listener.ConfirmCancelListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class HttpUtils {

    /**
     * Holds the single instance created by getInstance; it stays null until the first call.
     */
    private static HttpUtils mInstance = null;

    private HttpUtils() {
    }

    public static HttpUtils getInstance() {
        // The first null check skips locking once the instance exists; the second, inside the
        // lock, stops two threads that both passed the first check from each creating an instance.
        if (mInstance == null) {
            // 同步代码块
            synchronized (HttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new HttpUtils();
                }
            }
        }
        return mInstance;
    }

    // post请求的方法
    public void post(Context mContext, String path, HttpParams httpParams, String dialog, HttpListener httpListener) {
        // When the network check fails, no request is sent and httpListener is never called; only
        // the settings dialog is shown. Otherwise the path is appended to BASE_URL, tagged with
        // the context and sent as form parameters.
        if (CommonUtils.isNetSystemUsable(mContext)) {
            //1 使用OkGo 创建POST请求
            PostRequest postRequest = OkGo.post(HttpApi.BASE_URL + path)//请求的地址
                    .params(httpParams)//通过build构建出来的OkGo参数对象
                    .tag(mContext);
            // Headers come from getHttpHeader at send time, so the current token is used, and
            // retryCount(1) lets OkGo retry once after a failure. The dialog text doubles as a
            // switch: an empty or null value shows no progress dialog.
            postRequest.headers(getHttpHeader()).retryCount(1).execute(new StringCallback() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    if (!TextUtils.isEmpty(dialog)) {
                        DialogUtils.showProgress(mContext, dialog);
                    }
                }

                @Override
                public void onSuccess(Response<String> response) {
                    // Body parsing and the code-specific dialogs live in handleSuccess, which also
                    // hides the progress dialog; onFinish hides it again.
                    handleSuccess(mContext, dialog, httpListener, response);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    handleError(mContext, dialog, httpListener, response);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (!TextUtils.isEmpty(dialog)) {
                        DialogUtils.hideProgress();
                    }
                }
            });

        } else {
            showNetworkSetting(mContext);
        }
    }

    // post请求的方法
    public void postOther(Context mContext, String path, Map map, String accessToken, String dialog,
                          HttpListener httpListener) {
        // Unlike post, the path is used as the full URL, and Gson serializes the map into a JSON
        // request body.
        if (CommonUtils.isNetSystemUsable(mContext)) {
            String jsonBody = new Gson().toJson(map);
            PostRequest postRequest = OkGo.post(path)//请求的地址
                    .upJson(jsonBody)//以JSON作为请求体
                    .tag(mContext);
            // Sets only a raw token header, without the Bearer prefix that getHeaders adds to
            // Authorization, and none of the other shared headers.
            postRequest.headers("token", accessToken).retryCount(1).execute(new StringCallback() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    if (!TextUtils.isEmpty(dialog)) {
                        DialogUtils.showProgress(mContext, dialog);
                    }
                }

                @Override
                public void onSuccess(Response<String> response) {
                    handleSuccess(mContext, dialog, httpListener, response);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    handleError(mContext, dialog, httpListener, response);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (!TextUtils.isEmpty(dialog)) {
                        DialogUtils.hideProgress();
                    }
                }
            });
        } else {
            showNetworkSetting(mContext);
        }
    }

    // post请求的方法
    public void postOther(Context mContext, String path, HttpParams httpParams, String accessToken, String dialog,
                          HttpListener httpListener) {
        // Same as the map overload, except the parameters are sent as form fields instead of a
        // JSON body.
        if (CommonUtils.isNetSystemUsable(mContext)) {
            PostRequest postRequest = OkGo.post(path)//请求的地址
                    .params(httpParams)
                    .tag(mContext);
            postRequest.headers("token", accessToken).retryCount(1).execute(new StringCallback() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    if (!TextUtils.isEmpty(dialog)) {
                        DialogUtils.showProgress(mContext, dialog);
                    }
                }

                @Override
                public void onSuccess(Response<String> response) {
                    handleSuccess(mContext, dialog, httpListener, response);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    handleError(mContext, dialog, httpListener, response);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (!TextUtils.isEmpty(dialog)) {
                        DialogUtils.hideProgress();
                    }
                }
            });
        } else {
            showNetworkSetting(mContext);
        }
    }

    // post请求的方法
    public void postUploadFile(Context mContext, String path, HttpParams params, String dialog, HttpListener httpListener) {
        if (CommonUtils.isNetSystemUsable(mContext)) {
            //1 使用OkGo 创建POST请求
            PostRequest postRequest = OkGo.post(path)//请求的地址
                    .params(params)//通过build构建出来的OkGo参数对象
                    .tag(mContext);
            // The path is the full URL. The x-oss-object-acl value is the first entry under that
            // key in params and is also sent as a header; if params has no such key,
            // requireNonNull throws NullPointerException before the request starts.
            postRequest.headers("x-oss-object-acl", Objects.requireNonNull(params.urlParamsMap.get("x-oss-object-acl")).get(0)).retryCount(1).execute(new StringCallback() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    if (!TextUtils.isEmpty(dialog)) {
                        DialogUtils.showProgress(mContext, dialog);
                    }
                }

                @Override
                public void onSuccess(Response<String> response) {
                    // The upload response body is not parsed: any success reaches the listener as
                    // an empty string, so the envelope codes handled in handleSuccess do not
                    // apply, and only onFinish hides the progress dialog.
                    httpListener.onSuccess("");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    handleError(mContext, dialog, httpListener, response);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (!TextUtils.isEmpty(dialog)) {
                        DialogUtils.hideProgress();
                    }
                }
            });

        } else {
            showNetworkSetting(mContext);
        }
    }


    // get请求的方法
    public void get(Context mContext, String path, HttpParams httpParams, String dialog, final HttpListener httpListener) {
        // Query-string counterpart of post: the path is appended to BASE_URL, the shared headers
        // are sent, and one retry is allowed.
        if (CommonUtils.isNetSystemUsable(mContext)) {
            //1 使用OkGo 创建GET请求
            GetRequest getRequest = OkGo.get(HttpApi.BASE_URL + path)//请求的地址
                    .params(httpParams)//通过build构建出来的OkGo参数对象
                    .tag(mContext);
            getRequest.headers(getHttpHeader()).retryCount(1).execute(new StringCallback() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    if (!TextUtils.isEmpty(dialog)) {
                        DialogUtils.showProgress(mContext, dialog);
                    }
                }

                @Override
                public void onSuccess(Response<String> response) {
                    handleSuccess(mContext, dialog, httpListener, response);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    handleError(mContext, dialog, httpListener, response);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (!TextUtils.isEmpty(dialog)) {
                        DialogUtils.hideProgress();
                    }
                }
            });
        } else {
            showNetworkSetting(mContext);
        }
    }

    /**
     * The body is parsed as a BaseBean envelope; invalid JSON and a body that yields null are both
     * reported through onFailed as a parse failure. Codes 200 and 0 count as success. Any other
     * code passes the server's msg to onFailed before a dialog is shown.
     */
    private void handleSuccess(Context mContext, String dialog, HttpListener httpListener, Response<String> response) {
        if (response != null && response.body() != null) {
            BaseBean resultData;
            try {
                resultData = new Gson().fromJson(response.body(), BaseBean.class);
            } catch (JsonSyntaxException e) {
                resultData = null;
            }
            if (resultData == null) {
                if (httpListener != null) {
                    httpListener.onFailed("数据解析失败");
                }
                return;
            }

            if (resultData.getCode() == 200 || resultData.getCode() == 0) {
                // Only the data field is serialized again, so listeners get the JSON text of data
                // alone, not the whole envelope; for example, {"code":0} with no data gives
                // onSuccess with an empty string.
                if (resultData.getData() != null) {
                    if (httpListener != null) {
                        httpListener.onSuccess(new Gson().toJson(resultData.getData()));
                    }
                } else {
                    if (httpListener != null) {
                        httpListener.onSuccess("");
                    }
                }
            } else if (resultData.getCode() == 401) {
                // 登录已过期
                if (httpListener != null) {
                    httpListener.onFailed(resultData.getMsg());
                }
                // showLogOutDialog clears the stored login data at once, before the user responds
                // to the dialog.
                showLogOutDialog(mContext, "您的登录状态已过期，请重新登录");
            } else if (resultData.getCode() == 600) {
                // 积分不足
                if (httpListener != null) {
                    httpListener.onFailed(resultData.getMsg());
                }
                // Code 600 keeps the session; confirming the popup opens VipOpenActivity, and
                // cancelling does nothing.
                ActivityUtility.showDialog(mContext, new ConfirmCancelCenterPopup(mContext, "您的积分不足，是否立即充值?", new ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        ActivityUtility.switchTo(mContext, VipOpenActivity.class);
                    }

                    @Override
                    public void onCancel() {

                    }
                }));
            } else if (resultData.getCode() == 1011007) {
                // 账号已被停用
                if (httpListener != null) {
                    httpListener.onFailed(resultData.getMsg());
                }
                // Handled like 401: login data is cleared and the login prompt is shown; only the
                // message differs.
                showLogOutDialog(mContext, "您的账号已被停用，如有异议请联系管理员");

            } else if (resultData.getCode() == 10110011) {
                // 账号已在其他设备登录
                if (httpListener != null) {
                    httpListener.onFailed(resultData.getMsg());
                }
                showLogOutDialog(mContext, "您的账号已在其他设备登录，如非本人操作，请及时修改密码");
            } else {
                // Codes not listed above only notify the listener, with no dialog and no change to
                // the session.
                if (httpListener != null) {
                    httpListener.onFailed(resultData.getMsg());
                }
            }
        } else {
            if (httpListener != null) {
                // Reached when the response or its body is null; the listener gets a fixed server
                // error message.
                httpListener.onFailed("服务器错误，请稍后重试");
            }
        }
        // Hides the progress dialog whichever branch ran; the request's onFinish hides it as well.
        if (!TextUtils.isEmpty(dialog)) {
            DialogUtils.hideProgress();
        }
    }

    /**
     * A non-null error body is passed to onFailed as raw text, not as a parsed msg; a null body
     * gets the fixed server error message.
     */
    private void handleError(Context context, String dialog, HttpListener httpListener, Response<String> response) {
        if (response.body() != null) {
            if (httpListener != null) {
                httpListener.onFailed(response.body());
            }
        } else {
            if (httpListener != null) {
                httpListener.onFailed("服务器错误，请稍后重试");
            }
        }

        if (!TextUtils.isEmpty(dialog)) {
            DialogUtils.hideProgress();
        }
    }


    protected void showLogOutDialog(Context mContext, String content) {
        // Login data is cleared before the dialog appears, so the session ends even if the user
        // cancels. The popup cannot be dismissed with back or an outside touch; confirm opens
        // WechatLoginActivity and cancel runs an empty callback.
        CommonUtils.clearLoginData();
        new XPopup.Builder(mContext).dismissOnBackPressed(false)
                .isDestroyOnDismiss(false)
                .dismissOnTouchOutside(false).asCustom(new ConfirmCancelCenterPopup(mContext, content, new ConfirmCancelListener() {

                    @Override
                    public void onConfirm() {
                        ActivityUtility.switchTo(mContext, WechatLoginActivity.class);
                    }

                    @Override
                    public void onCancel() {

                    }
                }))
                .show();
    }

    /**
     * 获取新的OkHttpClient
     */
    public OkHttpClient getNewOkHttpClient() {
        // Uses CommonHeaderInterceptor, so each request from the resulting client carries the
        // getHeaders values; the overload it calls sets read, write and connect timeouts of 500
        // seconds each.
        return getNewOkHttpClient(new CommonHeaderInterceptor());
    }

    /**
     * 获取新的OkHttpClient
     */
    public OkHttpClient getNewOkHttpClient(Interceptor interceptor) {
        // 使用系统默认的证书校验
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .readTimeout(500L, TimeUnit.SECONDS)
                .writeTimeout(500L, TimeUnit.SECONDS)
                .connectTimeout(500L, TimeUnit.SECONDS)
                .build();
    }

    /**
     * 获取新的HttpHeaders
     */
    public HttpHeaders getHttpHeader() {
        // Builds a new OkGo HttpHeaders from getHeaders on every call, so header changes such as a
        // new token show up on the next request.
        HttpHeaders httpHeaders = new HttpHeaders();
        Map<String, String> map = getHeaders();
        if (map != null && map.size() > 0) {
            for (String name : map.keySet()) {
                String value = map.get(name);
                httpHeaders.put(name, value);
            }
        }
        return httpHeaders;
    }

    public Map<String, String> getHeaders() {
        // A new map is built on each call and nothing is cached, so the stored token and device
        // values are read again every time.
        HashMap<String, String> map = new HashMap<>();

        String accessToken = CommonUtils.getString("system_user_login_token");
        // Bearer is prefixed only when a token is stored: token abc gives Bearer abc, while an
        // empty token gives an empty header value.
        map.put("Authorization", (TextUtils.isEmpty(accessToken) ?"":"Bearer ") + accessToken);
        map.put("channel", Utils.getChannel());
        map.put("model", Utils.getManufacturerAndModel());
        map.put("App-User-Agent", Utils.getAppUserAgent());
        // Device info is converted to JSON and then Base64-encoded with NO_WRAP, which in
        // android.util.Base64 leaves out the line breaks a header value cannot contain. It uses
        // the application context from AIPPTApp, not the caller's context.
        map.put("device", Base64Utils.encodedStr(JsonUtils.toJson(Utils.getAndroidIdHeader(AIPPTApp.getContext())), Base64.NO_WRAP));
        return map;
    }

    /**
     * 网络未连接弹窗
     */
    private void showNetworkSetting(Context mContext) {
        // Confirming opens the system airplane mode settings screen using the caller's context;
        // cancelling does nothing, and the request that led here is not retried.
        ActivityUtility.showDialog(mContext, new ConfirmCancelCenterPopup(mContext, "网络未连接，请先连接网络", new ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                mContext.startActivity(intent);
            }

            @Override
            public void onCancel() {

            }
        }));
    }
}
