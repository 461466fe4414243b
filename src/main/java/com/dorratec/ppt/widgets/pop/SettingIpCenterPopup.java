/*
 * Lets the user pick a server environment from a radio group. On confirm, it overwrites the static
 * HttpApi base URL fields, shows a toast and notifies the listener. The choice lives only in those
 * static fields, so any code that reads them afterwards sees the new values for the rest of the
 * process.
 */
package com.dorratec.ppt.widgets.pop;

import android.content.Context;
import android.widget.RadioGroup;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorratec.ppt.R;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.util.ToastUtils;
import com.dorratec.ppt.widgets.pop.listener.ConfirmListener;

public class SettingIpCenterPopup extends CenterPopupView {

    private ConfirmListener mConfirmListener;

    public SettingIpCenterPopup(Context context, ConfirmListener confirmListener) {
        super(context);
        mConfirmListener = confirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.base_ip_setting_center_popup;//返回我们自定义布局的layoutId
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        RadioGroup radioGroup = findViewById(R.id.radio_group);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The checked id is read at click time, so the selection made just before confirming
            // is the one that applies.
            int id = radioGroup.getCheckedRadioButtonId();
            // Only radio_bd selects the first pair of URLs. Any other checked button, or none at
            // all (getCheckedRadioButtonId returns -1), falls to the else branch.
            if (id == R.id.radio_bd) {
                HttpApi.BASE_URL = "http://192.168.1.88:8081";
                HttpApi.BASE_WEB_LOGIN_URL = "http://192.168.1.47:8080/";
            } else {
                HttpApi.BASE_URL = "https://api.ppt-service.example/rest";
                HttpApi.BASE_WEB_LOGIN_URL = "https://api.ppt-service.example/pptlogin.html";
            }
            ToastUtils.showShort("环境已切换");
            if (mConfirmListener != null) {
                mConfirmListener.onConfirm();
            }
            dismiss();
        });
    }

}
