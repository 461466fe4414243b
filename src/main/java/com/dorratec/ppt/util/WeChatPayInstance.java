/*
 * Holds one WeChat SDK handle for the app and starts WeChat login with it. init must run first.
 * Before init, or without WeChat installed, a login request only shows a toast.
 */
package com.dorratec.ppt.util;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信SDK封装，登录结果由 wxapi.WXEntryActivity 通过EventBus发出
 */
public class WeChatPayInstance {

    private static final WeChatPayInstance instance = new WeChatPayInstance();

    private IWXAPI api;

    private WeChatPayInstance() {
    }

    public static WeChatPayInstance getInstance() {
        return instance;
    }

    public void init(Context context, String appId) {
        // The application context keeps this singleton from holding on to an Activity.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, false);
        api.registerApp(appId);
    }

    /**
     * 拉起微信授权登录
     */
    public void gotoWeChatAppLogin(Context context) {
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns state unchanged in the auth response, so the reply can be matched to this
        // package.
        req.state = context.getPackageName();
        api.sendReq(req);
    }
}
