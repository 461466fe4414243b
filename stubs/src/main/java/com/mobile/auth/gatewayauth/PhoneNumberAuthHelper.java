// Stand-in for the Aliyun number-auth SDK (not served by any registry): answers as a phone without a carrier, so the token request fails.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {
    // 无SIM卡/移动网络时SDK给出的失败结果
    private static final String NO_CARRIER = "{\"code\":\"600008\",\"msg\":\"移动网络未开启\"}";

    private TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public PnsReporter getReporter() {
        return new PnsReporter();
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    // 本机没有运营商网络，环境不可用
    public boolean checkEnvAvailable() {
        return false;
    }

    public void keepAuthPageLandscapeFullSreen(boolean fullScreen) {
    }

    public void keepAllPageHideNavigationBar() {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    // 取号失败，在主线程回调
    public void getLoginToken(Context context, int timeout) {
        // Every call fails with the no-carrier result on a later main-thread turn, ignoring the
        // context and timeout, so no authorization page ever opens as it would in the SDK.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onTokenFailed(NO_CARRIER);
            }
        });
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }
}
