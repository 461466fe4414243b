/*
 * Issues the two network calls for the VIP screen through the shared HttpUtils client, each with a
 * loading message, and forwards the parsed JSON to the view. Plans are fetched by GET and parsed
 * as a list of VipTaoCanBean. Orders are POSTed with the caller's params and parsed as
 * PayResultEntity. Failures in either call are passed to showError.
 */
package com.dorratec.ppt.ui.user.vip;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.base.BasePresenter;
import com.dorratec.ppt.bean.PayResultEntity;
import com.dorratec.ppt.bean.VipTaoCanBean;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.http.HttpListener;
import com.dorratec.ppt.http.HttpUtils;

import java.util.List;

public class VipOpenPresenter extends BasePresenter<VipOpenContract.View> implements VipOpenContract.Presenter{

    public VipOpenPresenter(VipOpenContract.View view) {
        super(view);
    }

    @Override
    public void loadTaoCan(Context context) {
        HttpParams params = new HttpParams();
        HttpUtils.getInstance().get(context, HttpApi.QUERY_VIP_TAOCAN_LIST, params, "正在拼命加载中...", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                // The TypeToken keeps the generic element type, so Gson builds VipTaoCanBean
                // objects rather than maps.
                List<VipTaoCanBean> list = new Gson().fromJson(result, new TypeToken<List<VipTaoCanBean>>() {
                }.getType());
                mView.loadTaoCanSuccess(list);
            }

            @Override
            public void onFailed(String msg) {
                mView.showError(msg);
            }
        });
    }

    @Override
    public void paySubmit(Context context, HttpParams params) {
        HttpUtils.getInstance().post(context, HttpApi.QUERY_VIP_TAOCAN_BUY, params, "正在提交...", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                // The whole response body maps onto PayResultEntity; the view decides which
                // channel field to read.
                PayResultEntity entity = new Gson().fromJson(result, PayResultEntity.class);
                mView.paySubmitSuccess(entity);
            }

            @Override
            public void onFailed(String msg) {
                mView.showError(msg);
            }
        });
    }
}
