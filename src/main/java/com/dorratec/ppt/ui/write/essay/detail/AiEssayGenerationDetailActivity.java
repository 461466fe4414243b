/*
 * Shows the essay request passed in as the "param_bean" map and hands it to the inherited submit
 * with the aixz type name. Before that, it gives the base class its bottom bar, content area and
 * scroll view through setUi.
 */
package com.dorratec.ppt.ui.write.essay.detail;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.bean.DrawWriteType;
import com.dorratec.ppt.databinding.ActivityAiEssayGenerationDetailBinding;
import com.dorratec.ppt.ui.write.base.WriteDetailBaseActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.widgets.pop.ConfirmCenterPopup;

import java.util.HashMap;

public class AiEssayGenerationDetailActivity extends WriteDetailBaseActivity {
    private ActivityAiEssayGenerationDetailBinding ui;
    private HashMap params;

    @Override
    public ViewBinding getLayout() {
        ui = ActivityAiEssayGenerationDetailBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);
        ui.title.tvTitle.setText("AI写作");
        ui.title.imgBack.setOnClickListener(v -> {
            onBackPressed();
        });
        setUi(ui.lyBottom, ui.lyContent, ui.nestedScroll);
        // The map holds the subject, keyword, length and style strings. If the extra is absent,
        // the fields stay empty and a popup offers to go back instead of submitting.
        params = (HashMap) getIntent().getSerializableExtra("param_bean");
        if (params != null) {
            ui.tvTextTitle.setText((CharSequence) params.get("subject"));
            ui.tvTextKey.setText((CharSequence) params.get("keyword"));
            ui.tvTextNum.setText((CharSequence) params.get("length"));
            ui.tvStyle.setText((CharSequence) params.get("style"));
            submit(params, DrawWriteType.aixz.name());
        } else {
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "参数异常，请退出重试", this::onBackPressed));
        }
    }
}
