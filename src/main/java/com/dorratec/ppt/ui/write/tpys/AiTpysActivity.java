/*
 * Lets the user pick one image, set a target percentage on a seek bar, and compress the image on
 * the device with Luban, saving the result to the gallery. The picker result arrives in
 * onActivityResult, which stores the first chosen item in imgMedia. The submit button then checks
 * login and the remaining count before submit runs the compression. onResume reloads count on
 * every resume unless the screen was opened as free. That count both gates submission and drives
 * the remaining-uses label.
 */
package com.dorratec.ppt.ui.write.tpys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.basic.PictureMediaScannerConnection;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorratec.ppt.R;
import com.dorratec.ppt.base.SimpleActivity;
import com.dorratec.ppt.databinding.ActivityAiTpysBinding;
import com.dorratec.ppt.ui.user.vip.VipOpenActivity;
import com.dorratec.ppt.ui.write.base.UserWriteCountUtils;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.CommonUtils;
import com.dorratec.ppt.util.DialogUtils;
import com.dorratec.ppt.util.GlideUtils;
import com.dorratec.ppt.util.ImageUtils;
import com.dorratec.ppt.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

public class AiTpysActivity extends SimpleActivity {
    private ActivityAiTpysBinding ui;

    @Override
    public ViewBinding getLayout() {
        // A missing "param_bean" extra gives false, so the usage count is loaded and enforced
        // unless the caller passes true.
        isFree = getIntent().getBooleanExtra("param_bean", false);
        return ui = ActivityAiTpysBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);

        ui.title.tvTitle.setText("图片压缩");
        ui.title.imgBack.setOnClickListener(v -> onBackPressed());

        // Sets the label once from the seek bar's starting progress, because the listener below
        // fires only on later changes; the formatted resource is parsed as HTML.
        ui.tvImgCompress.setText(Html.fromHtml(getString(R.string.image_compress_progress, ui.seekView.getProgress())));
        ui.seekView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ui.tvImgCompress.setText(Html.fromHtml(getString(R.string.image_compress_progress, progress)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Opens the image picker through ActivityUtility; the selection is handled in
        // onActivityResult under PictureConfig.CHOOSE_REQUEST.
        ui.lyImgAdd.setOnClickListener(v -> ActivityUtility.switchToImg((Activity) mContext, 1, new ArrayList<>()));

        //提交
        ui.btnSubmit.setOnClickListener(v -> {
            if (CommonUtils.isLogin(mContext)) {
                // Only an exact 0 blocks. The starting -1, which stays as is when isFree skips
                // loading, lets submission through, and so does any positive count.
                if (count == 0) {
                    ToastUtils.showShort("免费次数已经用完啦");
                    ActivityUtility.switchTo(mContext, VipOpenActivity.class);
                    return;
                }
                submit();
            }
        });
    }

    private boolean isFree;

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFree) {
            //统计用户数据
            UserWriteCountUtils.loadCount(mContext, new UserWriteCountUtils.LoadCountResult() {
                @Override
                public void loadCountSuccess(int countResult) {
                    count = countResult;
                    // A result of -1 hides the remaining-uses label; any other value, including 0,
                    // is shown as 剩N次.
                    if (count == -1) {
                        ui.tvAnswerCount.setVisibility(View.GONE);
                    } else {
                        ui.tvAnswerCount.setVisibility(View.VISIBLE);
                        ui.tvAnswerCount.setText("剩" + count + "次");
                    }
                }

                @Override
                public void loadCountError(String message) {

                }
            });
        }
    }

    /**
     * Starts at -1 so submission is allowed until a count has been loaded; onResume writes it and
     * the submit button reads it.
     */
    private int count = -1;

    //提交数据
    private void submit() {
        //为空验证
        String errorMsg = imgMedia == null ? "请上传图片" : "";
        if (TextUtils.isEmpty(errorMsg)) {
            // The size limit is the file size divided by 1000, then scaled by the seek bar
            // percentage in integer math. A 2,500,000-byte image at 60 gives 2500 * 60 / 100 =
            // 1500, and any file under 1000 bytes gives 0.
            Luban.compress(mContext, new File(imgMedia.getRealPath()))
                    .setMaxSize((int) imgMedia.getSize() / 1000 * ui.seekView.getProgress() / 100)
                    //大小按压缩百分比计算
                    .putGear(Luban.CUSTOM_GEAR)
                    .launch(new OnCompressListener() {
                        @Override
                        public void onStart() {//压缩开始前调用，可用于UI上显示加载中的提示信息
                            DialogUtils.showProgress(mContext, "正在压缩..");
                        }

                        @Override
                        public void onSuccess(File file) {//压缩成功后调用，返回压缩后的图片文件
                            DialogUtils.hideProgress();
                            //保存到相册
                            String savedFile = ImageUtils.saveFile(file);
                            ToastUtils.showShort(!TextUtils.isEmpty(savedFile) ? "图片压缩成功,已自动存入相册" : "压缩失败");
                            //刷新相册
                            new PictureMediaScannerConnection(mContext, savedFile);
                        }

                        @Override
                        public void onError(Throwable e) {//当压缩过程出现问题时调用
                            // Hides the progress dialog opened in onStart before reporting, so the
                            // dialog does not stay on screen after a failure.
                            DialogUtils.hideProgress();
                            ToastUtils.showShort("压缩失败");
                            e.printStackTrace();
                        }
                    });
        } else {
            ToastUtils.showShort(errorMsg);
        }
    }

    private LocalMedia imgMedia;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            //图片
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> list = PictureSelector.obtainSelectorList(data);
                if (list == null || list.isEmpty()) {
                    return;
                }
                // Only the first selected item is kept, and a new pick replaces the previous one.
                imgMedia = list.get(0);
                ui.tvImgInfo.setVisibility(View.VISIBLE);
                // Size is shown in decimal megabytes: 2,500,000 bytes shows as 2.50M.
                ui.tvImgInfo.setText(imgMedia.getRealPath() + " --- " + String.format("%.2f", imgMedia.getSize() / 1000F / 1000F) + "M");
                ui.lyImgAddPrompt.setVisibility(View.GONE);
                GlideUtils.loadRadiusImageNoCrop(mContext, imgMedia.getRealPath(), ui.imgUpload, 40);
            }

        }
    }
}
