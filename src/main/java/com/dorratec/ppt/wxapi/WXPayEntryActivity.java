/*
 * Reuses the parent's SDK setup but posts every response's errCode, wrapped in WxPayResultBean, to
 * EventBus, whatever the response type or result.
 */
package com.dorratec.ppt.wxapi;

import com.dorratec.ppt.bean.WxPayResultBean;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调，结果（errCode 0 / -1 / -2）交给会员开通页
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    protected String getAppId() {
        return "YOUR_WX_APP_ID";
    }

    @Override
    public void onResp(BaseResp resp) {
        EventBus.getDefault().post(WxPayResultBean.getInstance(resp.errCode));
        finish();
    }
}
