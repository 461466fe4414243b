/*
 * Screen for buying a VIP plan: it shows a fixed grid of perks, loads purchasable plans through
 * VipOpenPresenter, and lets the user pick a plan and a payment channel ("wx" or "zfb") before
 * posting an order. The presenter calls back loadTaoCanSuccess with the plan list and
 * paySubmitSuccess with the order's payment parameters. Those parameters go either to the WeChat
 * SDK or through Alipay's PayTask on a new thread. Results from either channel end in
 * showOrderDialog, whose status popup closes the screen; WeChat results arrive as a
 * WxPayResultBean event. Leaving without an expiration date in the stored login data triggers a
 * one-time offer popup for the first plan.
 */
package com.dorratec.ppt.ui.user.vip;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorratec.ppt.R;
import com.dorratec.ppt.base.BaseActivity;
import com.dorratec.ppt.bean.LocalVo;
import com.dorratec.ppt.bean.PayParamResultEntity;
import com.dorratec.ppt.bean.PayResultEntity;
import com.dorratec.ppt.bean.UserInfoBean;
import com.dorratec.ppt.bean.VipTaoCanBean;
import com.dorratec.ppt.bean.WxPayResultBean;
import com.dorratec.ppt.databinding.ActivityVipOpenBinding;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.ui.common.web.WebViewActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.CommonUtils;
import com.dorratec.ppt.util.GlideUtils;
import com.dorratec.ppt.util.Params;
import com.dorratec.ppt.util.ToastUtils;
import com.dorratec.ppt.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.ppt.widgets.pop.VipOpenCenterPopup;
import com.dorratec.ppt.widgets.pop.listener.ConfirmCancelListener;
import com.dorratec.ppt.widgets.pop.listener.VipDialogListener;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipOpenActivity extends BaseActivity<VipOpenPresenter> implements VipOpenContract.View {

    private ActivityVipOpenBinding ui;
    private VipTeQuanAdapter mVipAdapter;
    private VipTaoCanAdapter mTaoCanAdapter;
    /**
     * Selected payment channel, "wx" or "zfb". paySubmitSuccess switches on it, so it must still
     * match the channel the order was posted with when the response arrives.
     */
    private String payType = "wx";
    /**
     * True until the first back press by a user without an expiration date; after that the offer
     * popup is not shown again and back behaves normally.
     */
    private boolean showCoupon = true;

    @Override
    public VipOpenPresenter getPresenter() {
        return new VipOpenPresenter(this);
    }

    @Override
    public ViewBinding getLayout() {
        ui = ActivityVipOpenBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);
        ui.title.tvTitle.setText(getString(R.string.vip_title));
        ui.title.imgBack.setOnClickListener(v -> onBackPressed());
        // Opens the membership agreement in the app's web view, appending "hyxy" to the base
        // protocol URL.
        ui.tvHyxy.setOnClickListener(v -> {
            Params params = new Params("system_webview_load_title", "会员协议");
            params.put("system_webview_load_url", HttpApi.DRAW_PUBLIC_PROTOCOL + "hyxy");
            ActivityUtility.switchTo(mContext, WebViewActivity.class, params);
        });
        mVipAdapter = new VipTeQuanAdapter(mContext);
        mVipAdapter.update(LocalVo.getVipTeQuanData());
        // Perks come from local data, four per row.
        ui.recyclerVipTequan.setLayoutManager(new GridLayoutManager(mContext, 4));
        ui.recyclerVipTequan.setAdapter(mVipAdapter);
        mTaoCanAdapter = new VipTaoCanAdapter(mContext);
        // Plans start in a three-column grid; loadTaoCanSuccess may swap the layout manager once
        // the real count is known.
        ui.recyclerTaocan.setLayoutManager(new GridLayoutManager(mContext, 3));
        ui.recyclerTaocan.setAdapter(mTaoCanAdapter);
        // Picking a plan only moves the highlight and refreshes the list; nothing is posted until
        // the submit button is pressed.
        mTaoCanAdapter.setOnItemClickListener((view, position) -> {
            mTaoCanAdapter.setCurrentIndex(position);
            mTaoCanAdapter.postChange();
            showCouponView(mTaoCanAdapter.getItem(position));
        });
        ui.radioWeichat.setOnClickListener(v -> setPayType("wx"));
        ui.radioZfb.setOnClickListener(v -> setPayType("zfb"));
        ui.btnSubmit.setOnClickListener(v -> submit());
        // Plans load asynchronously, and until loadTaoCanSuccess runs the plan list is empty,
        // which both submit and onBackPressed check.
        mPresenter.loadTaoCan(mContext);
    }

    /**
     * Records the channel and swaps both icons so that only the chosen one shows the selected
     * state; any other type leaves both unselected.
     */
    private void setPayType(String type) {
        payType = type;
        GlideUtils.loadLocalImage(mContext, payType.equals("wx") ?
                R.mipmap.icon_vip_weichat_pay_sel : R.mipmap.icon_vip_weichat_pay_nor, ui.radioWeichat);
        GlideUtils.loadLocalImage(mContext, payType.equals("zfb") ?
                R.mipmap.icon_vip_zfb_pay_sel : R.mipmap.icon_vip_zfb_pay_nor, ui.radioZfb);
    }

    /**
     * Checks run in order: an empty plan list offers a reload, an unchecked agreement box asks for
     * consent, and only then is the order posted with the highlighted plan's type and the current
     * channel.
     */
    private void submit() {
        if (mTaoCanAdapter.getDataSet().isEmpty()) {
            ActivityUtility.showDialog(mContext, new ConfirmCancelCenterPopup(mContext, "套餐获取失败,重新加载？", new ConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    mPresenter.loadTaoCan(mContext);
                }

                @Override
                public void onCancel() {

                }
            }));
            return;
        }
        if (!ui.chxAgree.isChecked()) {
            ActivityUtility.showDialog(mContext, "同意会员服务协议", new ConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    // Ticks the box and clicks submit again, so submit reruns and now passes the
                    // agreement check.
                    ui.chxAgree.setChecked(true);
                    ui.btnSubmit.performClick();
                }

                @Override
                public void onCancel() {

                }
            });
            return;
        }
        paySubmit(mTaoCanAdapter.getCurrentType(), payType);
    }

    private void paySubmit(String taoCanType, String payType) {
        // The plan type goes under the key "thail" and the channel under "payType"; the presenter
        // posts both to the purchase endpoint.
        HttpParams params = new HttpParams();
        params.put("thail", taoCanType);
        params.put("payType", payType);
        mPresenter.paySubmit(mContext, params);
    }

    @Override
    public void onBackPressed() {
        // Users whose login data has a non-empty expiration date leave directly, without the
        // offer.
        UserInfoBean bean = CommonUtils.getLoginData(mContext);
        if (bean != null && !TextUtils.isEmpty(bean.getExpirationDate())) {
            super.onBackPressed();
            return;
        }
        if (showCoupon) {
            // Cleared before the popup shows, so a later back press takes the else branch and
            // exits.
            showCoupon = false;
            // With no plans loaded there is nothing to offer, so the screen closes as normal.
            if (mTaoCanAdapter.getDataSet().isEmpty()) {
                super.onBackPressed();
                return;
            }
            // Offers the first plan. Paying from the popup updates the selected channel first, so
            // paySubmitSuccess later reads the channel the popup chose.
            ActivityUtility.showDialog(mContext, new VipOpenCenterPopup(mContext, mTaoCanAdapter.getItem(0), new VipDialogListener() {
                @Override
                public void onPay(String type, String payType) {
                    setPayType(payType);
                    // Passes the field just set by setPayType, which now holds the popup's
                    // channel.
                    paySubmit(type, VipOpenActivity.this.payType);
                }

                @Override
                public void onCancel() {
                    // Cancelling the offer closes the screen rather than returning to it.
                    finish();
                }
            }));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Hides the coupon row when the plan has no coupon text; otherwise fills in the text and a
     * prompt built from the vip_open_coupon string.
     */
    private void showCouponView(VipTaoCanBean bean) {
        ui.lyCoupon.setVisibility(TextUtils.isEmpty(bean.getCoupon()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(bean.getCoupon())) {
            ui.tvCoupon.setText(bean.getCoupon());
            ui.tvCouponPrompt.setText(getString(R.string.vip_open_coupon, bean.getCoupon()));
        }
    }

    @Override
    public void loadTaoCanSuccess(List<VipTaoCanBean> list) {
        // Up to three plans fit a three-column grid; four or more scroll in a horizontal row. The
        // adapter picks its item layout on the same threshold.
        if (list.size() <= 3) {
            ui.recyclerTaocan.setLayoutManager(new GridLayoutManager(mContext, 3));
        } else {
            ui.recyclerTaocan.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }
        mTaoCanAdapter.update(list);
        mTaoCanAdapter.postChange();
        // An empty list leaves the coupon row as it was; otherwise the row reflects the first
        // plan, matching the adapter's default highlight at index 0.
        if (!list.isEmpty()) {
            showCouponView(list.get(0));
        }
    }

    @Override
    public void paySubmitSuccess(PayResultEntity entity) {
        // A payType other than these two cases does nothing.
        switch (payType) {
            case "wx":
                PayParamResultEntity paramResultEntity = entity.getWxParam();
                IWXAPI api;
                PayReq req;
                // Builds a PayReq from the server's WeChat parameters and hands it to the WeChat
                // app; the result comes back later through onGetEventBus, not here.
                api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", false);
                req = new PayReq();
                req.appId = paramResultEntity.getAppid();
                req.partnerId = paramResultEntity.getPartnerId();
                req.prepayId = paramResultEntity.getPrepayId();
                req.packageValue = paramResultEntity.getPackageVal();
                req.nonceStr = paramResultEntity.getNonceStr();
                req.timeStamp = paramResultEntity.getTimestamp();
                req.sign = paramResultEntity.getSign();
                api.sendReq(req);
                break;

            case "zfb":
                String zfbParam = entity.getZfbParam();
                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread.
                // Its resultStatus string is parsed to an int and passed to showOrderDialog.
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask((Activity) mContext);
                    final Map<String, String> result = alipay.payV2(zfbParam, true);
                    int resultStatus = Integer.parseInt(result.get("resultStatus"));
                    showOrderDialog(resultStatus);
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
                break;
        }
    }


    /**
     * Both buttons finish the activity, so every order result closes the screen.
     */
    private void showOrderStatus(String msg) {
        ActivityUtility.showDialog(mContext, new ConfirmCancelCenterPopup(mContext, msg, new ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {
                finish();
            }
        }));
    }

    private void showOrderDialog(int result) {
        // Maps a payment result code to a status message. WeChat error codes share branches with
        // the numeric labels beside them, so cancel, failure and success read the same for both
        // channels. Any other code shows an abnormal-payment message.
        switch (result) {
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
            case 6001:
                showOrderStatus("订单已取消");
                break;
            case BaseResp.ErrCode.ERR_COMM://支付失败
            case 4000:
                showOrderStatus("支付失败");
                break;
            case BaseResp.ErrCode.ERR_OK://支付成功
                showOrderStatus("订单支付成功");
                break;
            case 9000:
                showOrderStatus("订单支付成功");
                break;
            default:
                showOrderStatus("订单支付异常");
                break;
        }
    }

    /**
     * Receives WeChat payment results from the EventBus on the main thread; showOrderDialog reads
     * status as a result code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventBus(WxPayResultBean resultBean) {
        showOrderDialog(resultBean.status);
    }
}
