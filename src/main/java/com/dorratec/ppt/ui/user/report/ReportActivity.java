/*
 * Report and suggestion form with a text body and live length counter, a contact field, and up to
 * three picked images in a three-column grid. Submitting first validates the text and contact. It
 * then uploads the images one at a time through the presenter, joining the returned URLs into a
 * comma-separated string before the final submit call. With no images it submits at once. Upload
 * and submit results come back through the View callbacks.
 */
package com.dorratec.ppt.ui.user.report;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.base.BaseActivity;
import com.dorratec.ppt.databinding.ActivityReportBinding;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.CommonUtils;
import com.dorratec.ppt.util.ToastUtils;
import com.dorratec.ppt.widgets.CommonImageAdapter;
import com.dorratec.ppt.widgets.GridSpacingItemDecoration;

import java.util.ArrayList;

public class ReportActivity extends BaseActivity<ReportPresenter> implements ReportContract.View {
    private ActivityReportBinding ui;
    private CommonImageAdapter mAdapter;
    /**
     * Index of the image now being uploaded; uploadSuccess advances it and the submit button
     * resets it to 0.
     */
    private int currentFileUploadIndex = 0;
    /**
     * Comma-separated URLs collected so far, sent as the imgs parameter.
     */
    private String uploadFileUrl;

    @Override
    public ReportPresenter getPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    public ViewBinding getLayout() {
        ui = ActivityReportBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);
        ui.title.tvTitle.setText("举报建议");
        ui.title.imgBack.setOnClickListener(v -> onBackPressed());

        ui.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 1000, so 25 typed characters display as
                // 25/1000.
                ui.tvNum.setText(s.length() + "/1000");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mAdapter = new CommonImageAdapter(this, 3);
        ui.rvCommonNineImage.setLayoutManager(new GridLayoutManager(this, 3));
        ui.rvCommonNineImage.addItemDecoration(new GridSpacingItemDecoration(3, 5, false));
        ui.rvCommonNineImage.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((v, position) -> {
            // When isAdded is set, the extra cell sits just past the last image, so a position
            // equal to the data size opens the picker with a limit of 3 and the current selection.
            // Any other position opens the preview at that index.
            if (mAdapter.isAdded && position == mAdapter.getDataSet().size()) {
                ActivityUtility.switchToImg(this, 3, mAdapter.getDataSet());
            } else {
                ActivityUtility.switchToImgDetail(this, position, mAdapter.getDataSet());
            }
        });

        ui.btnSubmit.setOnClickListener(v -> {
            String errorMsg = "";
            // The content needs at least 10 characters, and the contact field is checked only
            // after that passes, so only one message is shown per press.
            if (TextUtils.isEmpty(ui.etContent.getText()) |
                    ui.etContent.getText().length() < 10) {
                errorMsg = "请填写10个字以上反馈内容";
            } else if (TextUtils.isEmpty(ui.etPhone.getText())) {
                errorMsg = "清填写联系方式";
            }

            if (TextUtils.isEmpty(errorMsg)) {
                // With no images the form is submitted directly. Otherwise the upload chain starts
                // at the first image, and the index and URL string are reset so a repeated press
                // does not append to the previous attempt.
                if (mAdapter.getDataSet().isEmpty()) {
                    submit();
                } else {
                    currentFileUploadIndex = 0;
                    uploadFileUrl = "";
                    mPresenter.fileUpload(mContext, CommonUtils.getForLocalMediaPath(mAdapter.getItem(currentFileUploadIndex)));
                }
            } else {
                showError(errorMsg);
            }
        });
    }

    private void submit() {
        HttpParams params = new HttpParams();
        params.put("contact", ui.etPhone.getText().toString());
        params.put("content", ui.etContent.getText().toString());
        params.put("imgs", uploadFileUrl);
        mPresenter.submit(mContext, params);
    }

    /**
     * Each upload reply appends its URL and moves to the next image, adding a comma only when
     * another upload follows. For three images this gives a, then a,b, then a,b,c, and then submit
     * runs. A failed upload goes to showError instead, which stops the chain.
     */
    @Override
    public void uploadSuccess(String url) {
        uploadFileUrl += url;
        currentFileUploadIndex++;
        if (currentFileUploadIndex < mAdapter.getDataSet().size()) {
            uploadFileUrl += ",";
            mPresenter.fileUpload(mContext, CommonUtils.getForLocalMediaPath(mAdapter.getItem(currentFileUploadIndex)));
        } else {
            submit();
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void submitSuccess() {
        // The success toast goes through showError, then the screen is left.
        showError("反馈成功");
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current images untouched.
        if (resultCode != RESULT_OK) return;
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            // The picker's result is handed to the adapter, and the grid is refreshed afterwards.
            mAdapter.update(selectList);
            mAdapter.postChange();
        }
    }
}
