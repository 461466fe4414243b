/*
 * Shows text that an earlier screen passed in, and lets the user copy it, share it to WeChat, or
 * save it as a .txt file in the download folder. Saving requires at least one image or storage
 * read permission. If none is held, a confirm dialog starts an EasyPermissions request. The grant
 * callback then performs the save the button would have done.
 */
package com.dorratec.ppt.ui.write.tpzwz.detail;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.permissions.PermissionConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorratec.ppt.R;
import com.dorratec.ppt.base.SimpleActivity;
import com.dorratec.ppt.databinding.ActivityAiTpzwzDetailBinding;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.CommonUtils;
import com.dorratec.ppt.util.FileUtils;
import com.dorratec.ppt.util.ToastUtils;
import com.dorratec.ppt.widgets.pop.listener.ConfirmCancelListener;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import java.util.List;

public class AiTpzwzDetailActivity extends SimpleActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Assigned in getLayout. initEventAndData dereferences it, so it assumes getLayout has already
     * run.
     */
    private ActivityAiTpzwzDetailBinding ui;
    /**
     * Text taken from the "param_bean" extra. It is the single source for display, copy, share and
     * save.
     */
    private String rawData;

    @Override
    public ViewBinding getLayout() {
        return ui = ActivityAiTpzwzDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initEventAndData(Bundle saveInstanceState) {
        ActivityUtility.hideSysStatusColor(this);
        ui.title.tvTitle.setText("图片转文字");
        ui.title.imgBack.setOnClickListener(v -> onBackPressed());
        rawData = getIntent().getStringExtra("param_bean");
        ui.tvContent.setText(rawData);
        initButtonClick();
    }

    /**
     * 初始化底部按钮点击事件
     */
    protected void initButtonClick() {
        // The rewrite button is hidden, but its finish listener below is still registered.
        ui.lyBottom.imgReWrite.setVisibility(View.GONE);//重写
        ui.lyBottom.llBottomContainer.setVisibility(View.VISIBLE);
        ui.lyBottom.imgReWrite.setOnClickListener(v -> {
            //返回按钮
            finish();
        });
        // A request is made only when none of the three read permissions is granted. Holding any
        // one of them saves straight away.
        ui.lyBottom.imgSave.setOnClickListener(v -> {
            //保存
            if (!EasyPermissions.hasPermissions(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) && !EasyPermissions.hasPermissions(mContext, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                    && !EasyPermissions.hasPermissions(mContext, Manifest.permission.READ_MEDIA_IMAGES)) {
                ActivityUtility.showDialog(mContext, getString(R.string.app_permissions_tip), new ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        // Request code 4369 is routed back through onRequestPermissionsResult into
                        // EasyPermissions, which calls onPermissionsGranted or
                        // onPermissionsDenied.
                        EasyPermissions.requestPermissions(
                                new PermissionRequest.Builder(((Activity) mContext), 4369, PermissionConfig.getReadPermissionArray(mContext, SelectMimeType.ofImage()))
                                        .setRationale("请开始系统授权")
                                        .setPositiveButtonText("允许")
                                        .setNegativeButtonText("不允许")
                                        .build());
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.showShort("您已拒绝授权，文件无法保存！");
                    }
                });
            } else {
                saveTextToFile();
            }
        });
        ui.lyBottom.imgCopy.setOnClickListener(v -> {
            //复制
            CommonUtils.copyTextToClipboard(mContext, rawData);
            ToastUtils.showShort("复制成功");
        });
        ui.lyBottom.imgShare.setOnClickListener(v -> {
            //分享
            new ShareAction(((Activity) mContext)).withText(rawData).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(null).open();
        });
    }

    private void saveTextToFile() {
        // Each save creates a new file named from the current millisecond timestamp, such as
        // work_text<millis>.txt, so earlier saves are never overwritten. The boolean result drives
        // the success or failure toast.
        boolean isWritFlag = FileUtils.writeTxtToFile(rawData, CommonUtils.getDownloadPath().toString(), "work_text" + System.currentTimeMillis() + ".txt");
        ToastUtils.showShort(isWritFlag ? "保存成功" : "保存失败");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, EasyPermissions would never reach the PermissionCallbacks
        // below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // requestCode is not checked, so any granted request from this screen triggers a save.
        saveTextToFile();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }
}
