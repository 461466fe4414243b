/*
 * Shows the rewrite inputs received from the input screen and starts the shared generation request
 * with them, leaving the request, the streamed display and the bottom buttons to the base class.
 */
package com.dorratec.ppt.ui.write.aizngx.detail;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.bean.DrawWriteType;
import com.dorratec.ppt.databinding.ActivityAiZngxDetailBinding;
import com.dorratec.ppt.ui.write.base.WriteDetailBaseActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.widgets.pop.ConfirmCenterPopup;

import java.util.HashMap;

public class AiZngxDetailActivity extends WriteDetailBaseActivity {
    private ActivityAiZngxDetailBinding ui;
    private HashMap params;

    @Override
    public ViewBinding getLayout() {
        ui = ActivityAiZngxDetailBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle bundle) {
        ActivityUtility.hideSysStatusColor(this);
        ui.title.tvTitle.setText("AI改写");
        ui.title.imgBack.setOnClickListener(view -> onBackPressed());
        // Has to run before submit: it wires the buttons and starts the timer that copies the
        // received text into the content view.
        setUi(ui.lyBottom, ui.lyContent, ui.nestedScroll);
        // The map holds the content, strength, degree and style strings; the same map is posted as
        // the form body, so its keys become the request fields.
        params = (HashMap) getIntent().getSerializableExtra("param_bean");
        if (params != null) {
            ui.tvTextTitle.setText((CharSequence) params.get("content"));
            ui.tvTextUpdate.setText((CharSequence) params.get("strength"));
            ui.tvTextUpdateDegree.setText((CharSequence) params.get("degree"));
            ui.tvStyle.setText((CharSequence) params.get("style"));

            // Tapping the input text opens it in full in a popup.
            ui.tvTextTitle.setOnClickListener(v -> {
                        ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, ui.tvTextTitle.getText().toString(), null));
                    }
            );
            submit(params, DrawWriteType.aigx.name());
        } else {
            // Without the map nothing is requested; confirming the popup goes back, which also
            // sets RESULT_OK and so closes the input screen.
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "参数异常，请退出重试", this::onBackPressed));
        }
    }
}
