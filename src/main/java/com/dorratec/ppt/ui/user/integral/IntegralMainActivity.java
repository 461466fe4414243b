/*
 * Hosts the points screen. It sets the title and back action, attaches an IntegralFragmentAdapter
 * built on the support FragmentManager to the ViewPager, and links the tab bar to it.
 */
package com.dorratec.ppt.ui.user.integral;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.base.SimpleActivity;
import com.dorratec.ppt.databinding.ActivityIntegralMainBinding;
import com.dorratec.ppt.util.ActivityUtility;

/**
 * 我的积分
 */
public class IntegralMainActivity extends SimpleActivity {
    private IntegralFragmentAdapter mAdapter;
    private ActivityIntegralMainBinding ui;

    @Override
    public ViewBinding getLayout() {
        return ui= ActivityIntegralMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);
        ui.title.tvTitle.setText("我的积分");
        ui.title.imgBack.setOnClickListener(view->onBackPressed());
        mAdapter = new IntegralFragmentAdapter(getSupportFragmentManager());
        ui.viewpagerContent.setAdapter(mAdapter);
        // Tabs take their labels from the adapter's getPageTitle and follow swipes in both
        // directions.
        ui.tabTitle.setupWithViewPager(ui.viewpagerContent);
    }
}
