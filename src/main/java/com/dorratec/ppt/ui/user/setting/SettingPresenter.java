/*
 * Presenter for the settings screen that calls three endpoints through HttpUtils, each with a
 * progress message. Logout and account cancellation both post empty parameters and report the same
 * logSuccess. The update check is a GET whose parsed result decides between showing an update and
 * showing a message. All failures reach showError.
 */
package com.dorratec.ppt.ui.user.setting;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.base.BasePresenter;
import com.dorratec.ppt.bean.UpdateEntity;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.http.HttpListener;
import com.dorratec.ppt.http.HttpUtils;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {

    public SettingPresenter(SettingContract.View view) {
        super(view);
    }

    @Override
    public void logout(Context context) {
        HttpUtils.getInstance().post(context, HttpApi.LOG_OUT, new HttpParams(), "正在退出...", new HttpListener() {
            @Override
            public void onSuccess(String body) {
                mView.logSuccess();
            }

            @Override
            public void onFailed(String msg) {
                mView.showError(msg);
            }
        });
    }

    @Override
    public void logoff(Context context) {
        HttpUtils.getInstance().post(context, HttpApi.LOG_OFF, new HttpParams(), "正在注销...", new HttpListener() {
            @Override
            public void onSuccess(String body) {
                mView.logSuccess();
            }

            @Override
            public void onFailed(String msg) {
                mView.showError(msg);
            }
        });
    }

    @Override
    public void updateVersion(Context context) {
        // The version check always sends the fixed code value 4.
        HttpParams params = new HttpParams("code", Long.toString(4));
        HttpUtils.getInstance().get(context, HttpApi.CHECK_VERSION, params, "正在检测更新..", new HttpListener() {
            @Override
            public void onSuccess(String body) {
                UpdateEntity updateEntity = new Gson().fromJson(body, UpdateEntity.class);
                // A null entity, which Gson returns for an empty body, is treated as no update
                // available, so the view shows a message instead of the update popup.
                if (updateEntity != null) {
                    mView.updateVersionSuccess(updateEntity);
                } else {
                    mView.showError("已是最新版本！");
                }
            }

            @Override
            public void onFailed(String message) {
                mView.showError(message);
            }
        });
    }
}
