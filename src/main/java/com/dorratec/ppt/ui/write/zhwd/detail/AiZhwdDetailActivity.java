/*
 * Shows the detail screen for a question-and-answer writing request. It inflates its binding, sets
 * the header, and hands the bottom bar, content area and scroll view to the base class. It then
 * reads the request map from the intent, copies question, length and style into labels, and
 * submits the map with the zhwd type. If the map is missing, a confirm popup leads back out
 * instead of submitting.
 */
package com.dorratec.ppt.ui.write.zhwd.detail;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.bean.DrawWriteType;
import com.dorratec.ppt.databinding.ActivityAiZhwdDetailBinding;
import com.dorratec.ppt.ui.write.base.WriteDetailBaseActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.widgets.pop.ConfirmCenterPopup;

import java.util.HashMap;

public class AiZhwdDetailActivity extends WriteDetailBaseActivity {
    private ActivityAiZhwdDetailBinding ui;
    private HashMap params;

    @Override
    public ViewBinding getLayout() {
        // ui must be assigned here before initEventAndData reads it, or every ui access there
        // fails.
        ui = ActivityAiZhwdDetailBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);
        ui.title.tvTitle.setText("知乎问答");
        ui.title.imgBack.setOnClickListener(v -> onBackPressed());
        setUi(ui.lyBottom, ui.lyContent, ui.nestedScroll);
        params = (HashMap) getIntent().getSerializableExtra("param_bean");
        if (params == null) {
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "参数异常，请退出重试", this::onBackPressed));
            return;
        }
        // Each value is cast to CharSequence, so a non-string value stored under these keys throws
        // ClassCastException.
        ui.tvQuestion.setText((CharSequence) params.get("question"));
        ui.tvTextNum.setText((CharSequence) params.get("length"));
        ui.tvStyle.setText((CharSequence) params.get("style"));
        submit(params, DrawWriteType.zhwd.name());
    }
}
