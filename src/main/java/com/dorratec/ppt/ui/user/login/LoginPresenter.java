/*
 * Runs the login requests for the login screens. Each of the three login methods posts its
 * credentials and treats an empty response as failure. Otherwise it parses the response into a
 * LoginTokenBean, saves it through CommonUtils and calls the view's loginTokenSuccess, and the
 * view then calls loadUserInfo. loadUserInfo stores the raw user-info response, notifies the view,
 * then caches the points balance and registers a push alias from the saved user data. Every
 * network failure is passed to the view's showError.
 */
package com.dorratec.ppt.ui.user.login;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.umeng.message.PushAgent;
import com.dorratec.ppt.base.BasePresenter;
import com.dorratec.ppt.bean.LoginTokenBean;
import com.dorratec.ppt.bean.UserInfoBean;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.http.HttpListener;
import com.dorratec.ppt.http.HttpUtils;
import com.dorratec.ppt.util.CommonUtils;

/**
 * 登录页
 */

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    public LoginPresenter(LoginContract.View view) {
        super(view);
    }

    @Override
    public void wxLogin(Context context, String authCode) {
        HttpParams params = new HttpParams();
        // Sends the WeChat auth code together with the fixed module name "ppt_app", which
        // nativeLogin sends as well.
        params.put("code", authCode);
        params.put("module", "ppt_app");
        HttpUtils.getInstance().post(context, HttpApi.WX_LOGIN, params, "正在登录...", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                // An empty body counts as a failure even though the request itself succeeded; only
                // a non-empty body is parsed as a token.
                if (TextUtils.isEmpty(response)) {
                    mView.showError("登录失败，请重新登录");
                } else {
                    LoginTokenBean loginTokenBean = new Gson().fromJson(response, LoginTokenBean.class);
                    // Saved before the view is notified, because the view responds by starting
                    // loadUserInfo.
                    CommonUtils.saveLoginData(loginTokenBean);
                    mView.loginTokenSuccess();
                }
            }

            @Override
            public void onFailed(String error) {
                mView.showError(error);
            }
        });
    }

    @Override
    public void nativeLogin(Context context, String token) {
        HttpParams params = new HttpParams();
        // Sends the token obtained from the one-tap phone-number SDK as accessToken; the response
        // is handled exactly as in wxLogin.
        params.put("accessToken", token);
        params.put("module", "ppt_app");
        HttpUtils.getInstance().post(context, HttpApi.NATIVE_TOKEN_LOGIN, params, "正在登录...", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    mView.showError("登录失败，请重新登录");
                } else {
                    LoginTokenBean loginTokenBean = new Gson().fromJson(response, LoginTokenBean.class);
                    CommonUtils.saveLoginData(loginTokenBean);
                    mView.loginTokenSuccess();
                }
            }

            @Override
            public void onFailed(String error) {
                mView.showError(error);
            }
        });
    }

    @Override
    public void loadUserInfo(Context context) {
        HttpUtils.getInstance().get(context, HttpApi.QUERY_USER_INFO, new HttpParams(), "正在查询用户信息...", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                // The raw JSON body is cached under system_user_info before anything else reads
                // user data.
                CommonUtils.put("system_user_info",response);
                // The view is notified before the points and alias steps below. In LoginActivity
                // this posts a refresh event and leaves the screen, while this callback carries on
                // with its remaining work.
                mView.loadUserInfoSuccess();
                // Reads back the saved user data; when it is null, both the points cache and the
                // push alias are skipped.
                UserInfoBean userInfoBean = CommonUtils.getLoginData(context);
                if (null != userInfoBean) {
                    CommonUtils.put("system_user_ji_fen", String.valueOf(userInfoBean.getIntegral()));
                    // Registers the user id as a push alias of type AIDRAW; the result callback
                    // ignores both outcomes.
                    PushAgent.getInstance(context).setAlias(userInfoBean.getId()+"","AIDRAW",(isSuccess, message) -> {});
                }
            }

            @Override
            public void onFailed(String error) {
                mView.showError(error);
            }
        });
    }

    @Override
    public void verificationCodeLogin(Context context, HttpParams params) {
        // Unlike the other two login methods, the caller builds the request parameters; the
        // response is handled as in wxLogin.
        HttpUtils.getInstance().post(context, HttpApi.VERIFICATION_CODE_LOGIN, params, "正在登录...", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    mView.showError("登录失败，请重新登录");
                } else {
                    LoginTokenBean loginTokenBean = new Gson().fromJson(response, LoginTokenBean.class);
                    CommonUtils.saveLoginData(loginTokenBean);
                    mView.loginTokenSuccess();
                }
            }

            @Override
            public void onFailed(String error) {
                mView.showError(error);
            }
        });
    }
}
