/*
 * Runs the detail screen's server calls, each authorised by a freshly fetched token. loadToken
 * first requests the token, hands it to the view, and then uses the LoadTokenType to chain either
 * the template change, the download-URL query, or the signal that the page may load. Failures in
 * any step surface as an error message through the view.
 */
package com.dorratec.ppt.ui.ppt.detail;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.base.BasePresenter;
import com.dorratec.ppt.bean.AiPPtWebParamBean;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.http.HttpListener;
import com.dorratec.ppt.http.HttpUtils;

import java.util.Map;

public class AiPPtDetailPresenter extends BasePresenter<AiPPtDetailContract.View> implements AiPPtDetailContract.Presenter {
    public AiPPtDetailPresenter(AiPPtDetailContract.View view) {
        super(view);
    }

    @Override
    public void loadToken(Context mContext, Map data, LoadTokenType type) {
        // The token request sends no parameters of its own; data is only carried into the chained
        // call.
        HttpUtils.getInstance().get(mContext, HttpApi.LOAD_AI_PPT_TOKEN_READ_ONLY_PUBLIC, new HttpParams(), "正在获取配置信息", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                // The body is parsed as a JSON string value, so a quoted string yields the token;
                // an empty or null result is reported as a failure.
                String token = new Gson().fromJson(response, String.class);
                if (TextUtils.isEmpty(token)) {
                    mView.showError("配置信息获取失败");
                } else {
                    // The view stores the token before any chained call, so the bean the page
                    // reads already holds it.
                    mView.loadTokenSuccess(token);
                    if (type == LoadTokenType.updateTemplate) {
                        updateTemplate(mContext, data, token);
                    } else if (type == LoadTokenType.downLoad) {
                        downLoad(mContext, data, token);
                    } else if (type == LoadTokenType.normal) {
                        mView.loadUrlTokenSuccess();
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                mView.showError("配置信息获取失败");
            }
        });
    }

    /**
     * 下载
     */
    @Override
    public void downLoad(Context context, Map data, String token) {
        HttpUtils.getInstance().postOther(context, HttpApi.QUERY_AI_PPT_DOWNLOAD_URL, data, token, "正在获取下载链接.", new HttpListener() {
            @Override
            public void onSuccess(String data) {
                AiPPtWebParamBean aiPPtWebParamBean = new Gson().fromJson(data, AiPPtWebParamBean.class);
                // A body that parses to null leaves the view unchanged, with no error shown.
                if (aiPPtWebParamBean != null)
                    mView.downLoadSuccess(aiPPtWebParamBean);
            }
            @Override
            public void onFailed(String msg) {
                mView.showError("下载失败，请重试");
            }
        });
    }

    /**
     * 更换模板
     */
    @Override
    public void updateTemplate(Context context, Map data, String token) {
        HttpUtils.getInstance().postOther(context, HttpApi.AI_PPT_UPDATE_TEMPLATE, data, token, "正在更换模板", new HttpListener() {
            @Override
            public void onSuccess(String data) {
                // The response body is not inspected; any success makes the view restart with the
                // new template.
                mView.updateTemplateSuccess();
            }

            @Override
            public void onFailed(String msg) {
                mView.showError("更换模板失败，请重试");
            }
        });
    }

    public enum LoadTokenType {
        normal,
        updateTemplate,
        downLoad
    }
}
