/*
 * Declares the login view callbacks and the presenter entry points: WeChat auth code, one-tap
 * native token, verification-code parameters, and the follow-up user-info load.
 */
package com.dorratec.ppt.ui.user.login;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.base.IPresenter;
import com.dorratec.ppt.base.IView;

/**
 * 登录页
 */

public interface LoginContract {

    interface View extends IView {

        void loginTokenSuccess();

        void loadUserInfoSuccess();
    }

    interface Presenter extends IPresenter {

        void wxLogin(Context context, String code);

        void nativeLogin(Context context, String token);

        void loadUserInfo(Context context);

        void verificationCodeLogin(Context context, HttpParams params);
    }
}
