/*
 * Settings screen that shows the app logo and version name and offers an update check, cache
 * clearing, account cancellation, logout and an about page. Cache clearing, account cancellation
 * and logout each ask for confirmation first. Cache clearing runs locally, while the other actions
 * go to the presenter. Logout and cancellation share one success path that clears login data,
 * posts a refresh for the person view with false, and closes the screen.
 */
package com.dorratec.ppt.ui.user.setting;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.XPopup;
import com.dorratec.ppt.R;
import com.dorratec.ppt.base.BaseActivity;
import com.dorratec.ppt.bean.FragmentPersonRefresh;
import com.dorratec.ppt.bean.UpdateEntity;
import com.dorratec.ppt.databinding.ActivitySettingBinding;
import com.dorratec.ppt.ui.user.about.AboutActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.AppVersionUtils;
import com.dorratec.ppt.util.CommonUtils;
import com.dorratec.ppt.util.GlideUtils;
import com.dorratec.ppt.util.MarketUtils;
import com.dorratec.ppt.util.ToastUtils;
import com.dorratec.ppt.widgets.pop.ClearCacheCenterPopup;
import com.dorratec.ppt.widgets.pop.OutAccountCenterPopup;
import com.dorratec.ppt.widgets.pop.UpdateCenterPopup;
import com.dorratec.ppt.widgets.pop.listener.ConfirmCancelListener;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {
    private ActivitySettingBinding ui;

    @Override
    public SettingPresenter getPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    public ViewBinding getLayout() {
        ui = ActivitySettingBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);
        ui.title.tvTitle.setText("设置");
        ui.title.imgBack.setOnClickListener(v -> onBackPressed());

        GlideUtils.loadLocalImage(mContext, R.mipmap.app_logo, ui.imgAppLogo, 30);

        ui.tvVersionNo.setText("V" + AppVersionUtils.getAppVersionName(mContext));

        ui.lyVersion.setOnClickListener(v -> {
            mPresenter.updateVersion(mContext);
        });

        ui.lyClearCache.setOnClickListener(v -> {
            ActivityUtility.showDialog(mContext, new ClearCacheCenterPopup(mContext, new ConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    // Only the contents of the app cache directory are removed; the directory
                    // itself stays.
                    deleteDir(getCacheDir());
                }

                @Override
                public void onCancel() {

                }
            }));
        });

        ui.lyCancelAccount.setOnClickListener(v -> {
            ActivityUtility.showDialog(mContext, new OutAccountCenterPopup(mContext, new ConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    mPresenter.logoff(mContext);
                }

                @Override
                public void onCancel() {

                }
            }));
        });

        ui.lyLogout.setOnClickListener(v -> {
            // Logout uses a plain text confirm dialog, while cache clearing and cancellation use
            // their own popup classes.
            ActivityUtility.showDialog(mContext, "确认退出登录吗?", new ConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    mPresenter.logout(mContext);
                }

                @Override
                public void onCancel() {
                }
            });
        });

        ui.lyAbout.setOnClickListener(v -> {
            ActivityUtility.switchTo(mContext, AboutActivity.class);
        });
    }

    /**
     * 清除缓存：删除目录下的所有文件
     */
    private static void deleteDir(File dir) {
        // listFiles returns null for a plain file or an unreadable directory, which ends the
        // recursion. Each child is emptied before it is deleted, because File.delete fails on a
        // non-empty directory.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteDir(file);
                file.delete();
            }
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void logSuccess() {
        showError("操作成功");
        // Local login data is cleared before the refresh event is posted, and then the screen
        // closes. Both logout and account cancellation end here.
        CommonUtils.clearLoginData();
        EventBus.getDefault().post(FragmentPersonRefresh.getInstance(false));
        finish();
    }

    @Override
    public void updateVersionSuccess(UpdateEntity updateEntity) {
        // The update popup cannot be dismissed by touching outside it or pressing back. The user
        // must choose confirm, which opens the app market, or cancel, which does nothing.
        new XPopup.Builder(mContext)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new UpdateCenterPopup(mContext, updateEntity, new ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        MarketUtils.getTools().startMarket(mContext);
                    }

                    @Override
                    public void onCancel() {

                    }
                })).show();
    }
}
