/*
 * Runs the home screen's network requests through HttpUtils and turns their JSON replies into view
 * callbacks with Gson. Material loading takes two steps: queryMaterial first fetches a read-only
 * token and keeps it in a static field that the material adapter reads for image URLs. Only then
 * does it request the page. Any failure along the way ends in loadEmpty for the same page index,
 * so the view can stop its loading state.
 */
package com.dorratec.ppt.ui.main.home;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.base.BasePresenter;
import com.dorratec.ppt.bean.AiPPtMaterialBean;
import com.dorratec.ppt.bean.AiWriteFunctionContentBean;
import com.dorratec.ppt.bean.UpdateEntity;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.http.HttpListener;
import com.dorratec.ppt.http.HttpUtils;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    /**
     * Static so HomeMaterialListAdapter can read it through getToken without a presenter
     * reference; each queryMaterial call overwrites it.
     */
    private static String token;


    public HomePresenter(HomeContract.View view) {
        super(view);
    }

    @Override
    public void updateVersion(Context context) {
        HttpParams params = new HttpParams("code", Long.toString(4));
        HttpUtils.getInstance().get(context, HttpApi.CHECK_VERSION, params, "正在检测更新..", new HttpListener() {

            @Override
            public void onSuccess(String jsonString) {
                UpdateEntity updateEntity = new Gson().fromJson(jsonString, UpdateEntity.class);
                // Gson yields null for an empty reply, in which case the view is not called.
                if (updateEntity != null) {
                    mView.updateVersionSuccess(updateEntity);
                }
            }

            @Override
            public void onFailed(String responseException) {
                mView.showError(responseException);
            }
        });

    }

    @Override
    public void queryWriteFunction(Context context) {
        HttpUtils.getInstance().get(context, HttpApi.LOAD_AI_WRITE_FUNCTION_HOTS, new HttpParams(), "", new HttpListener() {

            @Override
            public void onSuccess(String jsonString) {
                List<AiWriteFunctionContentBean> contents = new Gson().fromJson(jsonString, new TypeToken<List<AiWriteFunctionContentBean>>() {
                }.getType());
                if (contents != null) {
                    mView.queryWriteFunctionSuccess(contents);
                }
            }

            @Override
            public void onFailed(String responseException) {
                mView.showError(responseException);
            }
        });
    }

    @Override
    public void queryMaterial(Context context, int pageIndex) {
        // The token is fetched again on every page request, load-more included, before the list
        // itself is requested.
        HttpUtils.getInstance().get(context, HttpApi.LOAD_AI_PPT_TOKEN_READ_ONLY_PUBLIC, new HttpParams(), "", new HttpListener() {

            @Override
            public void onSuccess(String jsonString) {
                token = new Gson().fromJson(jsonString, String.class);
                // An empty or null token stops the chain and reports the empty state instead of
                // requesting the list.
                if (TextUtils.isEmpty(token)) {
                    mView.loadEmpty("配置信息获取失败", pageIndex);
                } else {
                    loadListData(context, pageIndex);
                }
            }

            @Override
            public void onFailed(String responseException) {
                mView.loadEmpty("配置信息获取失败", pageIndex);
            }
        });
    }

    private void loadListData(Context context, int pageIndex) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("pageNum", pageIndex);
        // Must stay in step with the fragment's no-more check, which multiplies the page index by
        // 8.
        httpParams.put("pageSize", 8);
        HttpUtils.getInstance().get(context, HttpApi.QUERY_AI_PPT_MATERIAL_HOTS_LIST, httpParams, "", new HttpListener() {
            @Override
            public void onSuccess(String jsonString) {

                List<AiPPtMaterialBean> contents = new Gson().fromJson(jsonString, new TypeToken<List<AiPPtMaterialBean>>() {
                }.getType());
                // A null or empty page goes through loadEmpty, which the view treats as the end of
                // data past page one.
                if (contents != null && !contents.isEmpty()) {
                    mView.queryMaterialSuccess(contents, pageIndex);
                } else {
                    mView.loadEmpty("暂无数据", pageIndex);
                }
            }

            @Override
            public void onFailed(String responseException) {
                // Request errors also end in loadEmpty, carrying the error text, so the list's
                // loading indicators are cleared.
                mView.loadEmpty(responseException, pageIndex);
            }
        });
    }

    /**
     * Returns null until a token reply has been parsed.
     */
    public static String getToken() {
        return token;
    }
}
