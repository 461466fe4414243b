/*
 * Offers a VIP package described by a VipTaoCanBean, shows its coupon, title and price, and lets
 * the user pick a payment type. The listener then receives either the package type with that
 * choice or a cancel. payType is the only state that changes after creation: the radio listener
 * writes it, and the submit button reads it.
 */
package com.dorratec.ppt.widgets.pop;

import android.content.Context;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorratec.ppt.R;
import com.dorratec.ppt.bean.VipTaoCanBean;
import com.dorratec.ppt.widgets.pop.listener.VipDialogListener;

/**
 * vip开通弹窗
 */
public class VipOpenCenterPopup extends CenterPopupView {

    private VipDialogListener vipDialogListener;
    private VipTaoCanBean vipTaoCanBean;
    /**
     * Defaults to "wx", the value tied to the first radio child, so submitting without touching
     * the group still sends a payment type.
     */
    private String payType = "wx";

    public VipOpenCenterPopup(Context context, VipTaoCanBean vipTaoCanBean, VipDialogListener vipDialogListener) {
        super(context);
        this.vipDialogListener = vipDialogListener;
        this.vipTaoCanBean = vipTaoCanBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_vip_back_layout;//返回我们自定义布局的layoutId
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_coupon)).setText(vipTaoCanBean.getCoupon());
        ((TextView) findViewById(R.id.tv_coupon_prompt)).setText(getContext().getString(R.string.vip_open_coupon, vipTaoCanBean.getCoupon()));
        ((TextView) findViewById(R.id.tv_taocan_name)).setText(vipTaoCanBean.getTitle() + "套餐仅" + vipTaoCanBean.getPrice() + "元");
        ((RadioGroup) findViewById(R.id.radio_pay_type)).setOnCheckedChangeListener((group, checkedId) -> {
            // The choice comes from the checked button's position in the group, not its id: child
            // 0 gives "wx", child 1 gives "zfb", and any other position leaves payType unchanged.
            if (group.indexOfChild(group.findViewById(checkedId)) == 0) {
                payType = "wx";
            } else if (group.indexOfChild(group.findViewById(checkedId)) == 1) {
                payType = "zfb";
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            if (vipDialogListener != null) {
                // Sends vipTaoCanBean.getType() with the current payType, then closes whether or
                // not a listener is set.
                vipDialogListener.onPay(vipTaoCanBean.getType(), payType);
            }
            dismiss();
        });
        findViewById(R.id.img_close).setOnClickListener(v -> {
            // The close image reports onCancel rather than a pay call, then dismisses in the same
            // way as submit.
            if (vipDialogListener != null) {
                vipDialogListener.onCancel();
            }
            dismiss();
        });
    }
}
