/*
 * Lets the user pick one image and upload it for text recognition, then opens the result screen.
 * The chosen image lands in onActivityResult as imgMedia, and the submit button checks login and
 * count. submit then wraps the file in multipart HttpParams and hands it to AiTpzwzPresenter,
 * which calls back submitSuccess or showError. The same usage-count logic as the compression
 * screen runs on each resume unless the screen was opened as free. The title menu opens the list
 * of earlier work of this type.
 */
package com.dorratec.ppt.ui.write.tpzwz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.base.BaseActivity;
import com.dorratec.ppt.bean.DrawWriteType;
import com.dorratec.ppt.databinding.ActivityAiTpzwzBinding;
import com.dorratec.ppt.ui.user.vip.VipOpenActivity;
import com.dorratec.ppt.ui.write.base.UserWriteCountUtils;
import com.dorratec.ppt.ui.write.list.AiWriteWorkListActivity;
import com.dorratec.ppt.ui.write.tpzwz.detail.AiTpzwzDetailActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.CommonUtils;
import com.dorratec.ppt.util.GlideUtils;
import com.dorratec.ppt.util.Params;
import com.dorratec.ppt.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AiTpzwzActivity extends BaseActivity<AiTpzwzPresenter> implements AiTpzwzContract.View {
    private ActivityAiTpzwzBinding ui;

    @Override
    public AiTpzwzPresenter getPresenter() {
        return new AiTpzwzPresenter(this);
    }

    @Override
    public ViewBinding getLayout() {
        isFree = getIntent().getBooleanExtra("param_bean", false);
        return ui = ActivityAiTpzwzBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);

        ui.title.tvTitle.setText("图片转文字");
        ui.title.imgBack.setOnClickListener(v -> onBackPressed());

        ui.title.tvMenu.setVisibility(View.VISIBLE);
        ui.title.tvMenu.setOnClickListener(v -> {
            // The list screen gets the work type as the enum constant's name and reuses this
            // screen's title.
            Params params = new Params("param_bean", DrawWriteType.tpzwz.name());
            params.put("title", ui.title.tvTitle.getText().toString());
            ActivityUtility.switchTo(mContext, AiWriteWorkListActivity.class, params);
        });
        ui.lyImgAdd.setOnClickListener(v -> ActivityUtility.switchToImg((Activity) mContext, 1, new ArrayList<>(), true));

        //提交
        ui.btnSubmit.setOnClickListener(v -> {
            if (CommonUtils.isLogin(mContext)) {
                // Only a count of exactly 0 blocks. The starting -1, which is kept when isFree
                // skips loading, lets the request through.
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
                    // -1 hides the remaining-uses label; other values, including 0, show it.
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

    private int count = -1;

    //提交数据
    private void submit() {
        //为空验证
        String errorMsg = imgMedia == null ? "请上传图片" : "";

        if (TextUtils.isEmpty(errorMsg)) {
            HttpParams httpParams = new HttpParams();
            // The file comes from CommonUtils.getForLocalMediaPath and is sent under the multipart
            // field name "file"; the presenter posts these params unchanged.
            File file = CommonUtils.getForLocalMediaPath(imgMedia);
            httpParams.putFileParams("file", Collections.singletonList(file));
            mPresenter.submit(mContext, httpParams);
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
                imgMedia = list.get(0);
                ui.lyImgAddPrompt.setVisibility(View.GONE);
                // The preview uses the picker's available path, where the compression screen uses
                // getRealPath.
                GlideUtils.loadRadiusImageNoCrop(mContext, imgMedia.getAvailablePath(), ui.imgUpload, 24);
            }

        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Forwards the server's result string to the detail screen under "param_bean". finish removes
     * this screen, so going back from the detail skips it.
     */
    @Override
    public void submitSuccess(String dataPath) {
        Params params = new Params("param_bean", dataPath);
        ActivityUtility.switchTo(mContext, AiTpzwzDetailActivity.class, params);
        finish();
    }


}
