/*
 * Talks to the PPT endpoints for the base view: a GET for template prompts, a GET for a read-only
 * token, and a POST that parses content into a data URL. loadToken and parseFileData form one
 * chain. A non-empty token reply triggers the parse request with the caller's params, and the
 * parse result or a fixed message goes back to the view. Each Gson instance is local to its
 * callback, and no state is kept between calls.
 */
package com.dorratec.ppt.ui.ppt.base;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.base.BasePresenter;
import com.dorratec.ppt.bean.AiPPtContentParseBean;
import com.dorratec.ppt.bean.PPtSubjectPromptBean;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.http.HttpListener;
import com.dorratec.ppt.http.HttpUtils;

import java.util.List;

public class PPtBasePresenter extends BasePresenter<PPtBaseContract.View> implements PPtBaseContract.Presenter {

    public PPtBasePresenter(PPtBaseContract.View view) {
        super(view);
    }

    @Override
    public void querySubject(Context mContext, HttpParams p) {
        HttpUtils.getInstance().get(mContext, HttpApi.QUERY_AI_PPT_PARAMS,
                p, "正在查询", new HttpListener() {
                    @Override
                    public void onSuccess(String data) {
                        Gson gson = new Gson();
                        List<PPtSubjectPromptBean> list = gson.fromJson(data, new TypeToken<List<PPtSubjectPromptBean>>() {
                        }.getType());
                        // A null or empty template list returns without telling the view, so the
                        // caller gets no callback in that case; only request failures reach
                        // showError.
                        if (list == null || list.isEmpty()) {
                            return;
                        }
                        mView.querySubjectSuccess(list);
                    }

                    @Override
                    public void onFailed(String error) {
                        mView.showError(error);
                    }
                });
    }

    @Override
    public void parseFileData(Context mContext, HttpParams p, String token) {
        HttpUtils.getInstance().postOther(mContext, HttpApi.AI_PPT_PARSE_CONTENT,
                p, token, "正在解析数据", new HttpListener() {
                    @Override
                    public void onSuccess(String data) {
                        Gson gson = new Gson();
                        AiPPtContentParseBean contentParseBean = gson.fromJson(data, AiPPtContentParseBean.class);
                        // A parsed body without a dataUrl counts as failure, so
                        // parseFileDataSuccess only ever receives a non-empty URL.
                        if (contentParseBean == null || TextUtils.isEmpty(contentParseBean.getDataUrl())) {
                            mView.parseFileDataError("内容解析失败，请重新输入后重试");
                            return;
                        }
                        mView.parseFileDataSuccess(contentParseBean.getDataUrl());
                    }

                    @Override
                    public void onFailed(String error) {
                        // Request failures here go to showError rather than parseFileDataError; in
                        // PPtBaseActivity both end as the same toast.
                        mView.showError(error);
                    }
                });
    }

    @Override
    public void loadToken(Context mContext, HttpParams p) {
        // The token request itself is sent with empty params; p is only forwarded to parseFileData
        // once the token arrives.
        HttpUtils.getInstance().get(mContext, HttpApi.LOAD_AI_PPT_TOKEN_READ_ONLY,
                new HttpParams(), "正在获取配置信息", new HttpListener() {
                    @Override
                    public void onSuccess(String data) {
                        Gson gson = new Gson();
                        // The body is parsed as a JSON string value, so the token must arrive as a
                        // quoted JSON string to come out non-empty.
                        String token = gson.fromJson(data,String.class);
                        if (TextUtils.isEmpty(token)) {
                            mView.parseFileDataError("配置信息获取失败");
                        } else {
                            parseFileData(mContext, p, token);
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        mView.parseFileDataError("配置信息获取失败");
                    }
                });
    }
}
