/*
 * Shows one AI-written article fetched by id and lets the user save it to a file, copy it or share
 * it. initEventAndData reads the int extra param_bean and asks the presenter to load that record,
 * and the presenter answers with loadDetailSuccess or showError. On success the answer text is
 * kept in rawData and displayed, and only then are the bottom buttons wired, so each action works
 * on the loaded text. Saving first checks storage permission, and EasyPermissions routes the
 * system result back to onPermissionsGranted or onPermissionsDenied.
 */
package com.dorratec.ppt.ui.write.list.detail;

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
import com.dorratec.ppt.base.BaseActivity;
import com.dorratec.ppt.bean.AiWriteWorkBean;
import com.dorratec.ppt.databinding.ActivityAiWriteWorkDetailBinding;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.CommonUtils;
import com.dorratec.ppt.util.FileUtils;
import com.dorratec.ppt.util.ToastUtils;
import com.dorratec.ppt.widgets.pop.ConfirmCenterPopup;
import com.dorratec.ppt.widgets.pop.listener.ConfirmCancelListener;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class AiWriteWorkDetailActivity extends BaseActivity<AiWriteWorkDetailPresenter> implements AiWriteWorkDetailContract.View, EasyPermissions.PermissionCallbacks {

    /**
     * Created in getLayout; every view access in this class goes through this binding.
     */
    private ActivityAiWriteWorkDetailBinding ui;
    /**
     * 文章的原始内容
     */
    private String rawData;

    @Override
    public AiWriteWorkDetailPresenter getPresenter() {
        // Builds a new presenter with this activity as its view on each call.
        return new AiWriteWorkDetailPresenter(this);
    }

    @Override
    public ViewBinding getLayout() {
        ui = ActivityAiWriteWorkDetailBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);
        ui.title.tvTitle.setText("文章详情");
        ui.title.imgBack.setOnClickListener(v -> onBackPressed());
        // A missing extra yields -1, which is still sent to the presenter as the id.
        int id = getIntent().getIntExtra("param_bean", -1);
        mPresenter.loadDetail(mContext, id);

    }

    @Override
    public void showError(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void loadDetailSuccess(AiWriteWorkBean bean) {
        rawData = bean.getAnswer();
        ui.tvContent.setText(rawData);

        // Listeners are attached only here, after rawData is set, so save, copy and share never
        // run before a detail has loaded.
        initButtonClick();
    }



    protected void initButtonClick() {
        ui.lyBottom.imgReWrite.setVisibility(View.GONE);
        ui.lyBottom.llBottomContainer.setVisibility(View.VISIBLE);

        ui.lyBottom.imgReWrite.setOnClickListener(v ->finish());
        ui.lyBottom.imgSave.setOnClickListener(v -> {
            // Any one of these three read permissions is enough to save. Without one, an
            // explanatory dialog comes first, and only its confirm button starts the system
            // request.
            if (EasyPermissions.hasPermissions(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) || EasyPermissions.hasPermissions(mContext, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) || EasyPermissions.hasPermissions(mContext, Manifest.permission.READ_MEDIA_IMAGES)) {
                saveTextToFile();
            } else {
                ActivityUtility.showDialog(mContext, getString(R.string.app_permissions_tip), new ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        // The requested set comes from PermissionConfig for image MIME types, and
                        // the answer returns through onRequestPermissionsResult.
                        EasyPermissions.requestPermissions(new PermissionRequest.Builder((Activity) mContext, 4369, PermissionConfig.getReadPermissionArray(mContext, SelectMimeType.ofImage())).setRationale("请开始系统授权").setPositiveButtonText("允许").setNegativeButtonText("不允许").build());
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.showShort("您已拒绝授权，文件无法保存！");
                    }
                });
            }
        });
        ui.lyBottom.imgCopy.setOnClickListener(v -> {
            // Copies the full loaded answer text, not just what is visible on screen.
            CommonUtils.copyTextToClipboard(mContext, rawData);
            ToastUtils.showShort("复制成功");
        });
        ui.lyBottom.imgShare.setOnClickListener(v -> {
            // Shares rawData as plain text, offering only the two WEIXIN targets; no result
            // callback is registered.
            new ShareAction((Activity) mContext)
                    .withText(rawData)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(null).open();
        });
    }

    private void saveTextToFile() {
        // Writes into the download directory under a timestamped name, so a time of 123456 gives
        // work_text123456.txt. Saves at different milliseconds therefore produce separate files,
        // and the returned boolean only picks which toast is shown.
        boolean result = FileUtils.writeTxtToFile(rawData, CommonUtils.getDownloadPath().toString(), "work_text" + System.currentTimeMillis() + ".txt");
        ToastUtils.showShort(result ? "保存成功" : "保存失败");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // requestCode is not checked, so any granted EasyPermissions request on this activity
        // triggers a save.
        saveTextToFile();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        //权限拒绝情况
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Only a permanent denial shows this popup. An ordinary denial does nothing here, and
            // the next save tap shows the explanatory dialog again.
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "您已拒绝授权，文件无法保存！", null));
        }
    }
}
