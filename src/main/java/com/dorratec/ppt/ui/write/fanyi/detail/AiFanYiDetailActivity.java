/*
 * Shows the detail screen for a wbfy request. It reads a serialized map from the "param_bean"
 * extra, shows its "content" and "language" entries, and passes the whole map to the inherited
 * submit with the wbfy type name. getLayout must run before initEventAndData, because the latter
 * reads the binding that getLayout stores in ui. If the map is missing, a popup appears whose
 * confirm action goes back.
 */
package com.dorratec.ppt.ui.write.fanyi.detail;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.bean.DrawWriteType;
import com.dorratec.ppt.databinding.ActivityAiFanyiDetailBinding;
import com.dorratec.ppt.ui.write.base.WriteDetailBaseActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.widgets.pop.ConfirmCenterPopup;

import java.util.HashMap;

/**
 * 文本翻译
 */
public class AiFanYiDetailActivity extends WriteDetailBaseActivity {

    private ActivityAiFanyiDetailBinding ui;

    private HashMap params;

    @Override
    public ViewBinding getLayout() {

        ui = ActivityAiFanyiDetailBinding.inflate(getLayoutInflater());

        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {

        ActivityUtility.hideSysStatusColor(this);
        ui.title.tvTitle.setText("文本翻译");
        ui.title.imgBack.setOnClickListener((v) -> onBackPressed());

        setUi(ui.lyBottom, ui.lyContent, ui.nestedScroll);

        params = (HashMap) getIntent().getSerializableExtra("param_bean");

        if (params != null) {
            // The casts assume each map value is a CharSequence, so a value of another type would
            // throw ClassCastException here.
            ui.tvTextTitle.setText((CharSequence) params.get("content"));
            ui.tvStyle.setText((CharSequence) params.get("language"));

            submit(params, DrawWriteType.wbfy.name());
        } else {
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "参数异常，请退出重试", this::onBackPressed));
        }
    }
}
