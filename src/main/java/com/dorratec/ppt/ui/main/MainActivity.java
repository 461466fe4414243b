/*
 * Main screen that keeps five tab fragments under a bottom bar. The fragments are created up
 * front, but each is added to the container only the first time its tab is chosen; after that it
 * is found again by tag and shown while the others are hidden. On start it also sets up the WeChat
 * pay helper, shows a first-install confirmation popup until the user confirms it, and reports
 * activation once after a delay. Pressing back twice within two seconds finishes every activity.
 */
package com.dorratec.ppt.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.R;
import com.dorratec.ppt.base.SimpleActivity;
import com.dorratec.ppt.databinding.ActivityMainBinding;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.http.HttpUtils;
import com.dorratec.ppt.ui.main.home.HomeFragment;
import com.dorratec.ppt.ui.main.person.PersonFragment;
import com.dorratec.ppt.ui.main.template.TemplatesListFragment;
import com.dorratec.ppt.ui.main.vip.VipOpenFragment;
import com.dorratec.ppt.ui.main.write.AIWriteFragment;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.AppManager;
import com.dorratec.ppt.util.CommonUtils;
import com.dorratec.ppt.util.GlideUtils;
import com.dorratec.ppt.util.ToastUtils;
import com.dorratec.ppt.util.WeChatPayInstance;
import com.dorratec.ppt.widgets.pop.ConfirmCenterPopup;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends SimpleActivity {

    public static final String KEY_FORWARD_TYPE = "KEY_FORWARD_TYPE";
    private static final String CURRENT_FRAGMENT = "STATE_FRAGMENT_SHOW";
    private ActivityMainBinding ui;

    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always shows it.
     */
    private long mStartTime = 0;

    private Fragment currentFragment = new Fragment();
    /**
     * Index i in this list is the fragment for tab i, and its tag in the fragment manager is i
     * followed by "tag", for example "3tag".
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private int currentIndex = 0;

    @Override
    public ViewBinding getLayout() {
        ui = ActivityMainBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        // 沉浸状态栏显示内容
        ActivityUtility.hideSysStatusColor(this);

        WeChatPayInstance.getInstance().init(this, "YOUR_WECHAT_APP_ID");

        initFragment();

        initBottomTab();

        // The popup cannot be dismissed by back or by an outside touch, and the flag is saved only
        // in its confirm callback, so it reappears on every start until confirmed.
        if (!CommonUtils.getBoolean("FIRST_OPEN_INSTALL_APP_OATH", false)) {
            new XPopup.Builder(mContext).isDestroyOnDismiss(true).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(
                    new ConfirmCenterPopup(mContext, "", () -> {
                        CommonUtils.put("FIRST_OPEN_INSTALL_APP_OATH", true);
                    })).show();
        }

        // The flag defaults to true and is cleared only when the delayed task runs 15000 ms later,
        // together with the activation request.
        if (CommonUtils.getBoolean("FIRST_OPEN_ACTIVE_APP", true)){
            // 首次打开时延迟上报激活
            new Handler().postDelayed(() -> {
                CommonUtils.put("FIRST_OPEN_ACTIVE_APP", false);
                HttpUtils.getInstance().get(mContext, HttpApi.SYSTEM_ACTIVE, new HttpParams(), "", null);
            }, 15000);
        }
    }

    private void deal2SomeActivity(Intent intent) {
    }

    private void initFragment() {
        HomeFragment homeFragment = new HomeFragment();
        TemplatesListFragment templatesListFragment = new TemplatesListFragment();
        AIWriteFragment aiWriteFragment = new AIWriteFragment();
        VipOpenFragment vipOpenFragment = new VipOpenFragment();
        PersonFragment personFragment = new PersonFragment();
        mFragments.add(homeFragment);
        mFragments.add(templatesListFragment);
        mFragments.add(aiWriteFragment);
        mFragments.add(vipOpenFragment);
        mFragments.add(personFragment);
        // Must come after the list is filled, because switchTab reads mFragments by index.
        switchTab(0);
    }

    private void initBottomTab() {
        ui.llMainTabHome.setOnClickListener(v -> switchTab(0));
        ui.llMainTabTemplate.setOnClickListener(v -> switchTab(1));
        ui.llMainTabTool.setOnClickListener(v -> switchTab(2));
        ui.llMainTabVip.setOnClickListener(v -> switchTab(3));
        ui.llMainTabPerson.setOnClickListener(v -> switchTab(4));
    }

    /**
     * Hides every added fragment in one transaction, then shows the chosen one in a second
     * transaction. A fragment is added only when none with its tag exists, so switching 0, then 2,
     * then 0 adds fragment 2 once and shows fragment 0 again. All five bar icons and labels are
     * then redrawn, and each is drawn as selected only when its index matches.
     */
    public void switchTab(int index) {
        currentIndex = index;
        hideAllFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(index + "tag");
        if (fragment != null) {
            ft.show(fragment);
        } else {
            fragment = mFragments.get(index);
            ft.add(R.id.fl_fragment_container, fragment, index + "tag");
        }
        // commitAllowingStateLoss lets the switch go through even after the state has been saved,
        // but then the change can be lost if the activity is restored.
        ft.commitAllowingStateLoss();

        GlideUtils.loadLocalImage(mContext, index == 0 ? R.mipmap.main_tab_home_sel : R.mipmap.main_tab_home_nor, ui.ivMainTabHome);
        ui.tvMainTabHome.setTextColor(ContextCompat.getColor(mContext, index == 0 ? R.color.text_selector : R.color.text_normal));

        GlideUtils.loadLocalImage(mContext, index == 1 ? R.mipmap.main_tab_template_sel : R.mipmap.main_tab_template_nor, ui.ivMainTabTemplate);
        ui.tvMainTabTemplate.setTextColor(ContextCompat.getColor(mContext, index == 1 ? R.color.text_selector : R.color.text_normal));

        GlideUtils.loadLocalImage(mContext, index == 2 ? R.mipmap.main_tab_tool_sel : R.mipmap.main_tab_tool_nor, ui.ivMainTabTool);
        ui.tvMainTabTool.setTextColor(ContextCompat.getColor(mContext, index == 2 ? R.color.text_selector : R.color.text_normal));

        GlideUtils.loadLocalImage(mContext, index == 3 ? R.mipmap.main_tab_vip_sel : R.mipmap.main_tab_vip_nor, ui.ivMainTabVip);
        ui.tvMainTabVip.setTextColor(ContextCompat.getColor(mContext, index == 3 ? R.color.text_selector : R.color.text_normal));

        GlideUtils.loadLocalImage(mContext, index == 4 ? R.mipmap.main_tab_person_sel : R.mipmap.main_tab_person_nor, ui.ivMainTabPerson);
        ui.tvMainTabPerson.setTextColor(ContextCompat.getColor(mContext, index == 4 ? R.color.text_selector : R.color.text_normal));
    }

    private void hideAllFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            // Fragments that were never shown have no entry under their tag and are skipped.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(i + "tag");
            if (fragment != null) {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    @Override/*退出当前程序*/
    public void onBackPressed() {
        // Example: a press at 10000 ms stores that time; a second press at 11500 ms gives 1500,
        // under 2000, and finishes all activities; a press at 12500 ms instead gives 2500 and
        // shows the toast again.
        long mNowTime = System.currentTimeMillis();//获取本次按键时间
        long time = mNowTime - mStartTime;//比较两次按键时间差
        if (time >= 2000) {
            ToastUtils.showShort("再按一次退出");
            mStartTime = mNowTime;
        } else {
            AppManager.getInstance().finishAllActivity();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        currentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        deal2SomeActivity(intent);
    }

}
