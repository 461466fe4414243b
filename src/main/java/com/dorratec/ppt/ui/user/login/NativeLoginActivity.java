/*
 * Runs one-tap login with the device's phone number through the gateway auth SDK, with buttons to
 * switch to web or WeChat login. initEventAndData installs the token listener and SDK info in
 * sdkInit, then starts oneKeyLogin at once. oneKeyLogin configures the auth page and requests a
 * token with a 5000 ms timeout. A token goes to the presenter's nativeLogin and the auth page is
 * closed; a failure either finishes the screen or moves to WeChat login. The inherited presenter
 * callbacks then load user info and leave.
 */
package com.dorratec.ppt.ui.user.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.dorratec.ppt.R;
import com.dorratec.ppt.databinding.ActivityNativeLoginBinding;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.util.ActivityUtility;

/**
 * 本机号码一键登录
 */

public class NativeLoginActivity extends LoginActivity {

    private ActivityNativeLoginBinding ui;
    private String TAG = NativeLoginActivity.class.getSimpleName();

    private TokenResultListener mTokenResultListener;
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;

    @Override
    public ViewBinding getLayout() {
        this.ui = ActivityNativeLoginBinding.inflate(getLayoutInflater());
        return this.ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);
        this.ui.lyCodeLogin.setOnClickListener(v -> {
            //切换网页登录
            ActivityUtility.switchTo(this.mContext, WebLoginActivity.class);
            finish();
        });
        this.ui.lyWxLogin.setOnClickListener(v -> {
            //切换到微信登录
            ActivityUtility.switchTo(this.mContext, WechatLoginActivity.class);
            finish();
        });
        // The button retries the whole one-tap flow, including fetching and reconfiguring the
        // helper again.
        this.ui.btnLoginAction.setOnClickListener(v -> oneKeyLogin());
        // Must run before oneKeyLogin, which passes mTokenResultListener to the helper; that field
        // is set only inside sdkInit.
        sdkInit("YOUR_AUTH_SDK_SECRET");
        oneKeyLogin();
    }

    private void sdkInit(String secretInfo) {
        // On the success path only two codes are acted on: 600001 is just logged when the auth
        // page comes up, and 600000 carries the token. Any other code is ignored.
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                try {
                    TokenRet tokenRet = TokenRet.fromJson(ret);
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i(TAG, "唤起授权页成功：" + ret);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i(TAG, "获取token成功");
                        // The token goes to login first; the listener is then detached so later
                        // SDK events no longer reach this activity.
                        getResultWithToken(tokenRet.getToken());
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                Log.e(TAG, "获取token失败：" + ret);
                // Hidden first so the loading indicator does not stay up whichever branch runs
                // below.
                mPhoneNumberAuthHelper.hideLoginLoading();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(ret);
                    // Code 700000 just closes this screen. Any other failure code simulates a tap
                    // on the WeChat entry, which opens WeChat login and finishes this activity.
                    if ("700000".equals(tokenRet.getCode())) {
                        finish();
                    } else {
                        NativeLoginActivity.this.ui.lyWxLogin.performClick();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even when parsing failed, so after any failure the auth page is closed and
                // the listener detached.
                mPhoneNumberAuthHelper.quitLoginPage();
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };
        // This instance is obtained with the activity as context; oneKeyLogin fetches it again
        // with the application context.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenResultListener);
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);//sdk debug 日志开关
        mPhoneNumberAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("《隐私协议》", HttpApi.DRAW_PUBLIC_PROTOCOL+"yszc")
                .setAppPrivacyTwo("《用户协议》", HttpApi.DRAW_PUBLIC_PROTOCOL+"yhxy")
            .create());
        mPhoneNumberAuthHelper.setAuthSDKInfo(secretInfo);
    }


    private void oneKeyLogin() {

        // Fetched again on every call with the application context and the listener created in
        // sdkInit.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), mTokenResultListener);
        //检查当前环境是否可以启动授权页
        mPhoneNumberAuthHelper.checkEnvAvailable();
        mPhoneNumberAuthHelper.keepAuthPageLandscapeFullSreen(true);
        mPhoneNumberAuthHelper.keepAllPageHideNavigationBar();// 设置授权页及二级页面隐藏系统导航栏
        mPhoneNumberAuthHelper.expandAuthPageCheckedScope(true); // 扩展授权页选中协议的范围

        AuthUIConfig.Builder builder = new AuthUIConfig.Builder();
        builder.setStatusBarUIFlag(0);
        builder.setStatusBarColor(ContextCompat.getColor(this.mContext, R.color.home_bg_color));
        builder.setNavColor(ContextCompat.getColor(this.mContext, R.color.home_bg_color));
        //设置状态栏的显示/隐藏。
        builder.setStatusBarHidden(true);
        builder.setAppPrivacyOne("《隐私协议》", HttpApi.DRAW_PUBLIC_PROTOCOL+"yszc");
        builder.setAppPrivacyTwo("《用户协议》", HttpApi.DRAW_PUBLIC_PROTOCOL+"yhxy");
        mPhoneNumberAuthHelper.setAuthUIConfig(builder.create());


        // Starts the token request; the outcome arrives later in mTokenResultListener.
        getLoginToken(5000);//timeout单位是毫秒

    }


    /**
     * @param timeout 拉起授权页超时时间。
     */
    public void getLoginToken(int timeout) {
        mPhoneNumberAuthHelper.getLoginToken(this, timeout);
    }

    public void getResultWithToken(String token) {
        // Called from the SDK's token callback; closing the auth page is posted to the UI thread,
        // while the login request goes straight to the presenter.
        this.mPresenter.nativeLogin(mContext,token);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPhoneNumberAuthHelper.quitLoginPage();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1002 is handled; any result code other than 1 closes this screen.
        if (requestCode == 1002) {
            if (resultCode != 1) {
                finish();

            }
        }
    }

}
