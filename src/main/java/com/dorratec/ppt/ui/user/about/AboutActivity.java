/*
 * Shows the about screen. It sets the title, makes the back icon call onBackPressed, loads the app
 * logo through GlideUtils and shows the version name with a "V" prefix.
 */
package com.dorratec.ppt.ui.user.about;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.R;
import com.dorratec.ppt.base.SimpleActivity;
import com.dorratec.ppt.databinding.ActivityAboutBinding;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.AppVersionUtils;
import com.dorratec.ppt.util.GlideUtils;

/**
 * 关于我们
 */
public class AboutActivity extends SimpleActivity {
    private ActivityAboutBinding ui;

    @Override
    public ViewBinding getLayout() {
        return ui= ActivityAboutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);
        ui.title.tvTitle.setText("关于我们");
        ui.title.imgBack.setOnClickListener(view->onBackPressed());
        GlideUtils.loadLocalImage(mContext,R.mipmap.app_logo,ui.imgAppLogo,30);
        // For example, a version name of 1.2.0 is displayed as V1.2.0.
        ui.tvVersionNo.setText("V"+ AppVersionUtils.getAppVersionName(mContext));
    }

}
