/*
 * Runs the splash screen. On each start it stores the app version code when it is higher than the
 * saved one. Until the user accepts the agreement popup, every launch shows that popup; accepting
 * it persists a flag and moves on to the permission check, and later launches go straight to that
 * check. Once permissions are held, startTime initialises analytics and device info and posts
 * `what == 1` messages one second apart until the countdown switches to MainActivity, or the skip
 * view does so at once. Denied permissions lead to the system settings screen or an exit prompt,
 * and returning from settings re-runs the check.
 */
package com.dorratec.ppt.ui.splash;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.XPopup;
import com.umeng.commonsdk.UMConfigure;
import com.dorratec.ppt.R;
import com.dorratec.ppt.app.AIPPTApp;
import com.dorratec.ppt.base.SimpleActivity;
import com.dorratec.ppt.databinding.ActivitySplashBinding;
import com.dorratec.ppt.ui.main.MainActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.AppManager;
import com.dorratec.ppt.util.AppVersionUtils;
import com.dorratec.ppt.util.CommonUtils;
import com.dorratec.ppt.util.GlideUtils;
import com.dorratec.ppt.util.Utils;
import com.dorratec.ppt.widgets.pop.AgreementCenterPopup;
import com.dorratec.ppt.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.ppt.widgets.pop.listener.ConfirmCancelListener;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 启动页面
 */
public class SplashActivity extends SimpleActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Set in getLayout; every other method here reads it, so they rely on getLayout having run
     * first.
     */
    private ActivitySplashBinding ui;
    /**
     * Passed to PermissionRequest and handed back to the EasyPermissions callbacks, which here do
     * not check it.
     */
    private static final int RC_PERMISSION_PERM = 123;
    /**
     * Static, so it is shared by every instance of this activity; both hasPermissions and the
     * request read it.
     */
    private static List<String> PERMISSION_LIST = new ArrayList<>();
    /**
     * Seconds left on the countdown, never reset. From 4, the ticks show 3s, 2s, 1s and 0s, and
     * the 0s tick switches to MainActivity about four seconds after startTime.
     */
    private int TIME = 4;
    /**
     * Counts returns from the system settings screen; showSettingDialog shows the exit prompt
     * instead of settings once this exceeds 1.
     */
    private int permissionCount=0;

    @Override
    public ViewBinding getLayout() {
         return ui= ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        // Full-screen splash: the status bar is hidden before anything is shown.
        ActivityUtility.hideStatusBar(this);
        int appVersionCode=AppVersionUtils.getAppVersionCode(this);
        int oldVersionCode=CommonUtils.getInt("system_app_version");
        // Only a higher installed code is saved, so after a downgrade the stored value stays at
        // the higher number.
        if(appVersionCode>oldVersionCode){
            CommonUtils.put("system_app_version",appVersionCode);
        }
        // The flag is set true only in the agreement popup's confirm, so the popup comes back on
        // each launch until it is accepted.
        if(CommonUtils.getBoolean("FIRST_OPEN_INSTALL_APP",false)){
            initPermission();
        }else {
            showAgreementCenterPopup();
        }
        GlideUtils.loadLocalImage(mContext,R.mipmap.app_logo,ui.imgAppLogo,30);

        ui.tvSwitchNow.setOnClickListener(view -> {
            // Clears any queued tick first, so the countdown cannot call switchMain again after
            // this jump.
            handler.removeMessages(1);
            switchMain();
        });
    }

    private void initPermission(){
        checkPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void checkPermission() {
        // If anything is missing, it asks through a rationale dialog, and a grant reaches
        // startTime via onPermissionsGranted; otherwise it goes to startTime directly, so both
        // paths end there.
        if (!EasyPermissions.hasPermissions(mContext, PERMISSION_LIST.toArray(new String[]{}))) {
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, RC_PERMISSION_PERM, PERMISSION_LIST.toArray(new String[]{}))
                            .setRationale("请开始系统授权")
                            .setPositiveButtonText("允许")
                            .setNegativeButtonText("不允许")
                            .build());
        } else {
            startTime();
        }
    }

    /**
     * 启动计时
     */
    private void startTime() {
        // Only reached through checkPermission, so analytics and device info start after the
        // agreement has been accepted and permissions are held.
        AIPPTApp.initUmeng();
        Utils.initAndroidInfo(mContext);
        ui.tvTime.setText(getString(R.string.skip));
        Message message = handler.obtainMessage(1);
        // The first tick comes one second later; handleMessage then posts each next tick itself.
        handler.sendMessageDelayed(message, 1000);
    }

    private void startCountdown(){
        ui.tvTime.setText(getString(R.string.skip));
        Message message = handler.obtainMessage(1);
        handler.sendMessageDelayed(message, 1000);
    }

    /**
     * Created during activity construction on the main thread, so messages run on the main looper
     * and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                // Decrement before display: with TIME at 1, this tick shows 0s and takes the else
                // branch.
                TIME--;
                ui.tvTime.setText(TIME + "s");
                // Re-posts only while seconds remain, so a single message is in the queue at a
                // time.
                if (TIME > 0) {
                    Message message = handler.obtainMessage(1);
                    handler.sendMessageDelayed(message, 1000);
                } else {
                    ui.tvTime.setText(getString(R.string.skip));
                    switchMain();
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Any grant callback starts the timer, whatever the request code.
        startTime();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Permissions marked "don't ask again" can only be granted in system settings, so that
        // case goes there; a plain denial gets the exit prompt.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showSettingDialog(perms);
        } else {
            showFinishDialog();
        }
    }

    /**
     * 设置
     */
    private void showSettingDialog(List<String> perms) {
        StringBuffer sb = new StringBuffer();
        for (String perm : perms) {
            // Only the two listed permissions get a readable name; any other adds nothing to the
            // rationale.
            switch (perm) {
                case Manifest.permission.READ_PHONE_STATE:
                    sb.append("访问手机状态");
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    sb.append("访问手机信息");
                    break;
            }
        }
        // After repeated trips to settings, the exit prompt is offered instead of sending the user
        // back again.
        if(permissionCount>1){
            showFinishDialog();
        }else {
            AppSettingsDialog appSettingsDialog = new AppSettingsDialog.Builder(this)
                    .setRationale("此功能需要" + (sb.substring(0, sb.length() - 1)) + "权限，否则无法正常使用，是否打开设置")
                    .setPositiveButton("是")
                    .setNegativeButton("否")
                    .build();
            // Opens system settings; coming back lands in onActivityResult with
            // DEFAULT_SETTINGS_REQ_CODE.
            appSettingsDialog.show();
        }
    }

    /**
     * 退出应用
     */
    private void showFinishDialog() {
        ActivityUtility.showDialog(mContext, new ConfirmCancelCenterPopup(mContext,
                "您已经拒绝了App需要使用的权限,将不能继续使用",
                new ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        // Confirm quits the app; cancel does nothing, leaving the splash open with
                        // no countdown running.
                        AppManager.getInstance().exitApp();
                    }

                    @Override
                    public void onCancel() {

                    }
                }));
    }

    /**
     * 协议与隐私政策弹框
     */
    private void showAgreementCenterPopup(){
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new AgreementCenterPopup(this, new ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        // Reports consent to the analytics SDK and saves the flag before the
                        // permission check, so later launches skip the popup.
                        UMConfigure.submitPolicyGrantResult(getApplicationContext(), true);
                        CommonUtils.put("FIRST_OPEN_INSTALL_APP",true);
                        initPermission();
                    }

                    @Override
                    public void onCancel() {
                        AppManager.getInstance().exitApp();
                    }
                })).show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-checks after settings: startTime runs if permissions are now held, otherwise the
        // request is shown again.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            checkPermission();
            permissionCount++;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending ticks so no switchMain runs against a destroyed activity.
        handler.removeMessages(1);
    }

    private void switchMain() {
        ActivityUtility.switchTo(mContext, MainActivity.class);
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }
}
