/*
 * Shows the xhs request fields passed from AiXhsActivity, then hands the same map to the inherited
 * submit() with the xhs type name.
 */
package com.dorratec.ppt.ui.write.xhs.detail;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.bean.DrawWriteType;
import com.dorratec.ppt.databinding.ActivityAiXhsDetailBinding;
import com.dorratec.ppt.ui.write.base.WriteDetailBaseActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.widgets.pop.ConfirmCenterPopup;

import java.util.HashMap;

public class AiXhsDetailActivity extends WriteDetailBaseActivity {
    private ActivityAiXhsDetailBinding ui;
    /**
     * Raw map from the "param_bean" extra; AiXhsActivity fills it with String values under
     * variety, product, trait and length.
     */
    private HashMap params;
    @Override
    public ViewBinding getLayout() {
        return ui=ActivityAiXhsDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);
        ui.title.tvTitle.setText("小红书");
        ui.title.imgBack.setOnClickListener(v -> onBackPressed());
        // Gives the inherited code its bottom bar, content area and scroll view before submit() is
        // called below.
        setUi(ui.lyBottom,ui.lyContent,ui.nestedScroll);
        params = (HashMap) getIntent().getSerializableExtra("param_bean");
        // Without the extra nothing is submitted; a confirm dialog is shown whose action backs out
        // of the screen.
        if (params != null) {
            ui.tvVariety.setText((CharSequence) params.get("variety"));
            ui.tvName.setText((CharSequence) params.get("product"));
            ui.tvTrait.setText((CharSequence) params.get("trait"));
            ui.tvTextNum.setText((CharSequence) params.get("length"));
            submit(params, DrawWriteType.xhs.name());
        } else {
            ActivityUtility.showDialog(mContext,new ConfirmCenterPopup(mContext, "参数异常，请退出重试",
                    () -> onBackPressed()));
        }
    }
}
