/*
 * Receives WeChat SDK callbacks. On create, and on each new intent, it passes the intent to the
 * SDK, which then calls onReq or onResp. A successful SendAuth response is posted on the default
 * EventBus, and every response closes the activity. getAppId can be overridden, which lets
 * WXPayEntryActivity reuse this flow.
 */
package com.dorratec.ppt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录回调，结果交给 WechatLoginActivity
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, getAppId(), false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the latest delivery, not the one that created the
        // activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    protected String getAppId() {
        return "YOUR_WECHAT_APP_ID";
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // A failed or cancelled login, or any other response type, posts nothing, so subscribers
        // receive no event for it.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(resp);
        }
        finish();
    }
}
