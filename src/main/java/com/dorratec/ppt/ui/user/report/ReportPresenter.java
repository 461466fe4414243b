/*
 * Presenter for the report form that posts to two endpoints through HttpUtils, each showing a
 * progress message. Every failure message is routed to the view's showError.
 */
package com.dorratec.ppt.ui.user.report;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.base.BasePresenter;
import com.dorratec.ppt.bean.FileUploadResultBean;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.http.HttpListener;
import com.dorratec.ppt.http.HttpUtils;

import java.io.File;
import java.util.Collections;

public class ReportPresenter extends BasePresenter<ReportContract.View> implements ReportContract.Presenter {

    public ReportPresenter(ReportContract.View view) {
        super(view);
    }

    @Override
    public void fileUpload(Context context, File file) {
        HttpParams httpParams = new HttpParams();
        // The file is sent as a one-element list under the file form field, so each call uploads a
        // single image.
        httpParams.putFileParams("file", Collections.singletonList(file));
        HttpUtils.getInstance().post(context, HttpApi.FILE_UPLOAD, httpParams, "正在提交...", new HttpListener() {
            @Override
            public void onSuccess(String body) {
                // The body is parsed into FileUploadResultBean and only its url is passed back,
                // which lets the view decide whether to upload the next image or submit.
                FileUploadResultBean bean = new Gson().fromJson(body, FileUploadResultBean.class);
                mView.uploadSuccess(bean.getUrl());
            }

            @Override
            public void onFailed(String msg) {
                mView.showError(msg);
            }
        });
    }

    @Override
    public void submit(Context context, HttpParams params) {
        HttpUtils.getInstance().post(context, HttpApi.ADD_REPORT, params, "正在提交...", new HttpListener() {
            @Override
            public void onSuccess(String body) {
                mView.submitSuccess();
            }

            @Override
            public void onFailed(String msg) {
                mView.showError(msg);
            }
        });
    }
}
