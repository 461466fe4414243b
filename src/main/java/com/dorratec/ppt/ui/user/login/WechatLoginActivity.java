/*
 * WeChat-based login screen that reuses the login presenter inherited from LoginActivity. The two
 * agreement links open WebViewActivity with a title and a URL built from the shared protocol base
 * plus a suffix. The login button starts the WeChat app flow only once the agreement checkbox is
 * ticked. The WeChat auth response arrives later as an EventBus event, and its code is handed to
 * the presenter. Two other entries replace this screen with NativeLoginActivity or
 * WebLoginActivity.
 */
package com.dorratec.ppt.ui.user.login;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.dorratec.ppt.R;
import com.dorratec.ppt.databinding.ActivityWechatLoginBinding;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.ui.common.web.WebViewActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.GlideUtils;
import com.dorratec.ppt.util.Params;
import com.dorratec.ppt.util.WeChatPayInstance;
import com.dorratec.ppt.widgets.pop.listener.ConfirmCancelListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WechatLoginActivity extends LoginActivity {
    private ActivityWechatLoginBinding ui;

    @Override
    public ViewBinding getLayout() {
        // The binding is kept in ui because initEventAndData reaches every view through this
        // field, so it must be set here first.
        ui = ActivityWechatLoginBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);

        GlideUtils.loadLocalImage(mContext, R.mipmap.app_logo, ui.imgAppLogo, 30);

        ui.tvYhxy.setOnClickListener(v -> {
            Params params = new Params("system_webview_load_title", "用户协议");
            params.put("system_webview_load_url", HttpApi.DRAW_PUBLIC_PROTOCOL + "yhxy");
            ActivityUtility.switchTo(mContext, WebViewActivity.class, params);
        });

        ui.tvYszc.setOnClickListener(v -> {
            Params params = new Params("system_webview_load_title", "隐私协议");
            params.put("system_webview_load_url", HttpApi.DRAW_PUBLIC_PROTOCOL + "yszc");
            ActivityUtility.switchTo(mContext, WebViewActivity.class, params);
        });

        ui.btnLoginAction.setOnClickListener(v -> {
            // If the agreement is unticked, a dialog asks first. Confirming ticks the box and
            // starts WeChat login in one step, so the button need not be tapped again; cancelling
            // does nothing.
            if (!ui.chxAgree.isChecked()) {
                ActivityUtility.showDialog(mContext, getString(R.string.login_privacy_policy_tips),
                        new ConfirmCancelListener() {
                            @Override
                            public void onConfirm() {
                                ui.chxAgree.setChecked(true);
                                WeChatPayInstance.getInstance().gotoWeChatAppLogin(mContext);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            } else {
                WeChatPayInstance.getInstance().gotoWeChatAppLogin(mContext);
            }
        });

        ui.lyNativeLogin.setOnClickListener(v -> {
            ActivityUtility.switchTo(mContext, NativeLoginActivity.class);
            // finish() removes this screen, so pressing back from the chosen login screen does not
            // come back here.
            finish();
        });
        ui.lyCodeLogin.setOnClickListener(v -> {
            ActivityUtility.switchTo(mContext, WebLoginActivity.class);
            finish();
        });
    }

    /**
     * Runs on the main thread when a SendAuth.Resp is posted, and only its code is forwarded to
     * the presenter's wxLogin.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventBus(SendAuth.Resp wxLogin) {
        mPresenter.wxLogin(mContext, wxLogin.code);
    }
}
