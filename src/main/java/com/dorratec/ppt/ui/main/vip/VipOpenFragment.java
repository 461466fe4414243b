/*
 * Lets the user pick a VIP package and a payment channel, then starts a WeChat or Alipay payment.
 * Packages load through VipOpenPresenter and arrive in loadTaoCanSuccess. The submit button checks
 * that packages exist and that the agreement box is ticked, then posts the package type and
 * payType. For WeChat, the order response is turned into a PayReq sent through its SDK, and the
 * result returns as a WxPayResultBean event. For Alipay, payV2 runs on a new thread and its
 * resultStatus is read; both results feed showOrderDialog, which refreshes points on success and
 * shows a status popup.
 */
package com.dorratec.ppt.ui.main.vip;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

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
import com.dorratec.ppt.base.BaseFragment;
import com.dorratec.ppt.bean.LocalVo;
import com.dorratec.ppt.bean.PayParamResultEntity;
import com.dorratec.ppt.bean.PayResultEntity;
import com.dorratec.ppt.bean.VipTaoCanBean;
import com.dorratec.ppt.bean.WxPayResultBean;
import com.dorratec.ppt.databinding.ActivityVipOpenBinding;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.ui.common.web.WebViewActivity;
import com.dorratec.ppt.ui.user.vip.VipOpenContract;
import com.dorratec.ppt.ui.user.vip.VipOpenPresenter;
import com.dorratec.ppt.ui.user.vip.VipTaoCanAdapter;
import com.dorratec.ppt.ui.user.vip.VipTeQuanAdapter;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.AiDrawIntegralUtils;
import com.dorratec.ppt.util.GlideUtils;
import com.dorratec.ppt.util.Params;
import com.dorratec.ppt.util.ToastUtils;
import com.dorratec.ppt.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.ppt.widgets.pop.listener.ConfirmCancelListener;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipOpenFragment extends BaseFragment<VipOpenPresenter> implements VipOpenContract.View{

    private ActivityVipOpenBinding ui;
    /**
     * Payment channel, either "wx" or "zfb". WeChat is selected by default, and the same value
     * picks the branch in paySubmitSuccess.
     */
    private String payType = "wx";
    private VipTeQuanAdapter mVipAdapter;
    private VipTaoCanAdapter mTaoCanAdapter;
    private boolean showCoupon = true;

    @Override
    public ViewBinding getLayout(ViewGroup parent) {
        ui = ActivityVipOpenBinding.inflate(getLayoutInflater(), parent, false);
        return ui;
    }

    @Override
    public VipOpenPresenter getPresenter() {
        return new VipOpenPresenter(this);
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ui.title.tvTitle.setText(getString(R.string.vip_title));
        ui.title.imgBack.setVisibility(View.GONE);
        ui.tvHyxy.setOnClickListener(v -> {
            Params params = new Params("system_webview_load_title", "会员协议");
            params.put("system_webview_load_url", HttpApi.DRAW_PUBLIC_PROTOCOL + "hyxy");
            ActivityUtility.switchTo(mContext, WebViewActivity.class, params);
        });
        //会员特权
        mVipAdapter = new VipTeQuanAdapter(mContext);
        mVipAdapter.update(LocalVo.getVipTeQuanData());
        ui.recyclerVipTequan.setLayoutManager(new GridLayoutManager(mContext, 4));
        ui.recyclerVipTequan.setAdapter(mVipAdapter);
        //会员套餐
        mTaoCanAdapter = new VipTaoCanAdapter(mContext);
        ui.recyclerTaocan.setLayoutManager(new GridLayoutManager(mContext, 3));
        ui.recyclerTaocan.setAdapter(mTaoCanAdapter);
        mTaoCanAdapter.setOnItemClickListener((view, position) -> {
            // Marks the tapped package as current so getCurrentType returns its type at submit,
            // then redraws the selection and shows that package's coupon.
            mTaoCanAdapter.setCurrentIndex(position);
            mTaoCanAdapter.postChange();
            showCouponView(mTaoCanAdapter.getItem(position));
        });
        //支付选择
        ui.radioWeichat.setOnClickListener(v -> setPayType("wx"));
        ui.radioZfb.setOnClickListener(v -> setPayType("zfb"));
        ui.btnSubmit.setOnClickListener(v -> submit());
        // Packages are requested last, once the adapter and click listener are in place to receive
        // them.
        mPresenter.loadTaoCan(mContext);
    }

    private void setPayType(String payType) {
        this.payType = payType;
        // Each icon shows its selected image only when payType matches its channel, so exactly one
        // of the two is highlighted.
        GlideUtils.loadLocalImage(mContext, payType.equals("wx") ? R.mipmap.icon_vip_weichat_pay_sel : R.mipmap.icon_vip_weichat_pay_nor, ui.radioWeichat);
        GlideUtils.loadLocalImage(mContext, payType.equals("zfb") ? R.mipmap.icon_vip_zfb_pay_sel : R.mipmap.icon_vip_zfb_pay_nor, ui.radioZfb);
    }

    private void submit() {
        // An empty package list offers to reload the packages instead of paying.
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
        } else if (!ui.chxAgree.isChecked()) {
            ActivityUtility.showDialog(mContext, "同意会员服务协议", new ConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    // Once the user agrees, ticking the box and clicking submit again reruns
                    // submit. This time it passes the agreement check and goes on to pay.
                    ui.chxAgree.setChecked(true);
                    ui.btnSubmit.performClick();
                }

                @Override
                public void onCancel() {

                }
            });
        } else paySubmit(mTaoCanAdapter.getCurrentType(), payType);
    }

    private void paySubmit(String currentType, String payType) {
        HttpParams params = new HttpParams();
        // The selected package type is sent under the key thail, and the channel as wx or zfb.
        params.put("thail", currentType);
        params.put("payType", payType);
        mPresenter.paySubmit(mContext, params);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    private void showCouponView(VipTaoCanBean bean) {
        // The coupon row is hidden when the package has no coupon text; otherwise both the coupon
        // label and the prompt show it.
        ui.lyCoupon.setVisibility(TextUtils.isEmpty(bean.getCoupon()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(bean.getCoupon())) {
            ui.tvCoupon.setText(bean.getCoupon());
            ui.tvCouponPrompt.setText(getString(R.string.vip_open_coupon, bean.getCoupon()));
        }
    }

    @Override
    public void loadTaoCanSuccess(List<VipTaoCanBean> datas) {
        // Up to three packages fill a three-column grid; four or more switch to a single row that
        // scrolls horizontally.
        if (datas.size() <= 3)
            ui.recyclerTaocan.setLayoutManager(new GridLayoutManager(mContext, 3));
        else ui.recyclerTaocan.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Reading datas.get(0) below needs at least one package.
        mTaoCanAdapter.update(datas);
        mTaoCanAdapter.postChange();
        //显示优惠文本
        showCouponView(datas.get(0));
    }

    @Override
    public void paySubmitSuccess(PayResultEntity entity) {
        // Branches on the channel selected when the response arrives.
        switch (payType) {
            case "wx": {
                PayParamResultEntity wx = entity.getWxParam();
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", false);
                PayReq payReq = new PayReq();
                // Each PayReq field is copied from the server's WeChat parameters; the result
                // comes back later through onGetEventBus, not here.
                payReq.appId = wx.getAppid();
                payReq.partnerId = wx.getPartnerId();
                payReq.prepayId = wx.getPrepayId();
                payReq.packageValue = wx.getPackageVal();
                payReq.nonceStr = wx.getNonceStr();
                payReq.timeStamp = wx.getTimestamp();
                payReq.sign = wx.getSign();
                api.sendReq(payReq);
                break;
            }
            case "zfb": {
                String payParam = entity.getZfbParam();
                // payV2 blocks until the Alipay flow ends, so it runs off the main thread. Its
                // resultStatus string is parsed to an int and passed to showOrderDialog.
                new Thread(() -> {
                    PayTask payTask = new PayTask((Activity) mContext);
                    Map<String, String> result = payTask.payV2(payParam, true);
                    int status = Integer.parseInt(result.get("resultStatus"));
                    showOrderDialog(status);
                }).start();
                break;
            }
        }
    }


    private void showOrderStatus(String content) {
        // Shows a centered popup with the status text and no button listener.
        ActivityUtility.showDialog(mContext, new ConfirmCancelCenterPopup(mContext, content, null));
    }

    /**
     * Handles Alipay resultStatus codes and WeChat errCode values in one switch. For example, 6001
     * and ERR_USER_CANCEL both show the cancel message, and any code not listed shows the generic
     * payment-error message.
     */
    private void showOrderDialog(int status) {
        switch (status) {
            case 9000: {
                //支付成功
                AiDrawIntegralUtils.refreshCurrentIntegral(mContext);
                //刷新本地积分信息
                showOrderStatus("订单支付成功");
                break;
            }
            case 4000: {
                //支付失败
                showOrderStatus("支付失败");
                break;
            }
            case 6001:
            case BaseResp.ErrCode.ERR_USER_CANCEL: {
                //用户中途取消
                showOrderStatus("订单已取消");
                break;
            }
            case BaseResp.ErrCode.ERR_OK: {
                //微信支付成功
                AiDrawIntegralUtils.refreshCurrentIntegral(mContext);
                showOrderStatus("订单支付成功");
                break;
            }
            case BaseResp.ErrCode.ERR_COMM:
                //微信支付失败
                showOrderStatus("支付失败");
                break;
            default:
                showOrderStatus("订单支付异常");
                break;
        }
    }

    /**
     * WeChat results arrive as events and are handled on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventBus(WxPayResultBean bean) {
        showOrderDialog(bean.status);
    }

}
