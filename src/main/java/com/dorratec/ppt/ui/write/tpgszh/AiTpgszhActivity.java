package com.dorratec.ppt.ui.write.tpgszh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.basic.PictureMediaScannerConnection;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorratec.ppt.base.SimpleActivity;
import com.dorratec.ppt.bean.AiWriteStyleBean;
import com.dorratec.ppt.databinding.ActivityAiTpgszhBinding;
import com.dorratec.ppt.ui.user.vip.VipOpenActivity;
import com.dorratec.ppt.ui.write.base.AIWriteStyleAdapter;
import com.dorratec.ppt.ui.write.base.UserWriteCountUtils;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.CommonUtils;
import com.dorratec.ppt.util.DialogUtils;
import com.dorratec.ppt.util.GlideUtils;
import com.dorratec.ppt.util.ImageUtils;
import com.dorratec.ppt.util.ToastUtils;
import com.dorratec.ppt.widgets.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Image format conversion screen. It converts one picked image to the selected style's format on a
 * background thread.
 */
public class AiTpgszhActivity extends SimpleActivity {

    /**
     * Set from the intent. When true, the remaining count is never loaded and stays -1.
     */
    private boolean isFree;
    /**
     * -1 means no count is shown and submission is never blocked. 0 blocks submission.
     */
    private int count = -1;

    private ActivityAiTpgszhBinding ui;
    private AIWriteStyleAdapter mAdapter;
    private LocalMedia imgMedia;

    @Override
    public ViewBinding getLayout() {
        // Read in getLayout, so it is set before initEventAndData and onResume run.
        isFree = getIntent().getBooleanExtra("param_bean", false);
        ui = ActivityAiTpgszhBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);
        ui.title.tvTitle.setText("图片格式转换");
        ui.title.imgBack.setOnClickListener(v -> onBackPressed());

        mAdapter = new AIWriteStyleAdapter(mContext);
        mAdapter.update(AiWriteStyleBean.getStyleDataTpgs());
        ui.recyclerStyle.setLayoutManager(new GridLayoutManager(mContext, 3));
        ui.recyclerStyle.addItemDecoration(new GridSpacingItemDecoration(3, 30, false));
        ui.recyclerStyle.setAdapter(mAdapter);
        // Single choice: the tapped position becomes the current style.
        mAdapter.setOnItemClickListener((itemView, pos) -> {
            mAdapter.setCurrentIndex(pos);
            mAdapter.postChange();
        });

        // The picker is limited to one image, and the result arrives in onActivityResult.
        ui.lyImgAdd.setOnClickListener(v -> ActivityUtility.switchToImg((Activity) mContext, 1, new ArrayList<>()));
        ui.btnSubmit.setOnClickListener(v -> {
            if (CommonUtils.isLogin(mContext)) {
                // Only an exact 0 sends the user to the VIP page. -1, meaning unknown or free,
                // still converts.
                if (count == 0) {
                    ToastUtils.showShort("免费次数已经用完啦");
                    ActivityUtility.switchTo(mContext, VipOpenActivity.class);
                } else {
                    submit();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFree) {
            // Reloaded on every resume so the counter updates after returning, for example from
            // the VIP page.
            UserWriteCountUtils.loadCount(mContext, new UserWriteCountUtils.LoadCountResult() {
                @Override
                public void loadCountSuccess(int result) {
                    count = result;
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

    private void submit() {
        String msg = "";
        if (imgMedia == null) {
            msg = "请上传图片";
        }

        if (TextUtils.isEmpty(msg)) {
            DialogUtils.showProgress(mContext, "正在转换..");
            new Thread(() -> {
                String currentStyle = mAdapter.getCurrentStyle();
                String savePath = "";
                // Only "JPG", "PNG" and "WEBP" are handled. Any other style leaves savePath empty,
                // which is reported as a failure.
                switch (currentStyle) {
                    case "JPG":
                        savePath = ImageUtils.imgToJpg(imgMedia.getRealPath());
                        break;
                    case "PNG":
                        savePath = ImageUtils.imgToPng(imgMedia.getRealPath());
                        break;
                    case "WEBP":
                        savePath = ImageUtils.imgToWebp(imgMedia.getRealPath());
                        break;

                }
                String finalSavePath = savePath;
                // The toast and progress dialog must be touched on the UI thread.
                runOnUiThread(() -> {
                    DialogUtils.hideProgress();
                    ToastUtils.showShort(!TextUtils.isEmpty(finalSavePath) ? "转换成功,已自动存入相册" : "转换失败");
                    new PictureMediaScannerConnection(mContext, finalSavePath);
                });
            }).start();
        } else {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps any previously chosen image.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            if (result != null && !result.isEmpty()) {
                // Only the first selected item is used.
                imgMedia = result.get(0);
                ui.tvImgInfo.setVisibility(View.VISIBLE);
                // Size uses decimal megabytes. For example, 2,500,000 bytes / 1000 / 1000 shows as
                // "2.50M".
                ui.tvImgInfo.setText(imgMedia.getRealPath() + " --- " + String.format("%.2f", (float) imgMedia.getSize() / 1000f / 1000f) + "M");
                ui.lyImgAddPrompt.setVisibility(View.GONE);
                GlideUtils.loadRadiusImageNoCrop(mContext, imgMedia.getRealPath(), ui.imgUpload, 40);
            }
        }
    }
}
