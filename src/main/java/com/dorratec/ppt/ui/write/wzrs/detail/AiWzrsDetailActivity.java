/*
 * Shows the content and style chosen on the previous screen and hands them to the shared
 * write-detail base class to start generation under the wzrs type. It first registers its bottom
 * bar, content area and scroll view with the base class via setUi. If the parameter map is
 * missing, an error popup appears instead, and confirming it goes back.
 */
package com.dorratec.ppt.ui.write.wzrs.detail;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.bean.DrawWriteType;
import com.dorratec.ppt.databinding.ActivityAiWzrsDetailBinding;
import com.dorratec.ppt.ui.write.base.WriteDetailBaseActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.widgets.pop.ConfirmCenterPopup;

import java.util.HashMap;

public class AiWzrsDetailActivity extends WriteDetailBaseActivity {
    private ActivityAiWzrsDetailBinding ui;
    private HashMap params;

    @Override
    public ViewBinding getLayout() {
        return ui = ActivityAiWzrsDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initEventAndData(Bundle saveInstanceState) {
        ActivityUtility.hideSysStatusColor(this);
        ui.title.tvTitle.setText("文章润色");
        ui.title.imgBack.setOnClickListener(v -> onBackPressed());
        setUi(ui.lyBottom, ui.lyContent, ui.nestedScroll);
        // Expects the "content" and "style" entries built by AiWzrsActivity.submit. Both are cast
        // to CharSequence, so they must be strings.
        params = (HashMap) getIntent().getSerializableExtra("param_bean");
        if (params != null) {
            ui.tvTextTitle.setText((CharSequence) params.get("content"));
            ui.tvStyle.setText((CharSequence) params.get("style"));
            ui.tvTextTitle.setOnClickListener(v -> {
                // The title view may show only part of the text, so tapping it shows the full
                // content in a popup with no confirm action.
                ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, ui.tvTextTitle.getText().toString(), null));
            });
            // Runs only after setUi, so the base class already has the views it fills.
            submit(params, DrawWriteType.wzrs.name());
        } else {
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "参数异常，请退出重试", this::onBackPressed));
        }
    }
}
