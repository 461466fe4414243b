/*
 * Fetches AI presentation tokens and creates outlines over HTTP, then hands each parsed result or
 * failure back to the view. Both methods run asynchronously through the shared HttpUtils instance
 * and show a loading message while they wait. They report only through the view callbacks, so
 * callers get nothing back directly.
 */
package com.dorratec.ppt.ui.ppt.outline;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.base.BasePresenter;
import com.dorratec.ppt.bean.AIPPtOutLineBaseBean;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.http.HttpListener;
import com.dorratec.ppt.http.HttpUtils;

import java.util.Map;

public class AiPPtPresenter extends BasePresenter<AiPPtContract.View> implements AiPPtContract.Presenter {
    public AiPPtPresenter(AiPPtContract.View mView) {
        super(mView);
    }

    @Override
    public void loadToken(Context mContext, int type) {
        // The array order maps type to an endpoint: 0 is the plain token, 1 the submit token and 2
        // the read-only token. Any other type throws ArrayIndexOutOfBoundsException.
        String[] urls = {HttpApi.LOAD_AI_PPT_TOKEN, HttpApi.LOAD_AI_PPT_TOKEN_SUBMIT,HttpApi.LOAD_AI_PPT_TOKEN_READ_ONLY};
        HttpUtils.getInstance().get(mContext, urls[type], new HttpParams(), "正在加载中..", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                // The body is read as a JSON string. An empty body makes Gson return null, which
                // the check below treats like an empty token and reports as an error.
                String data = new Gson().fromJson(result, String.class);
                if(TextUtils.isEmpty(data)) {
                    mView.loadTokenError(type);
                } else {
                    if(type == 0) {
                        mView.loadTokenSuccess(data);
                    } else if(type == 1) {
                        mView.loadTokenSuccessSwitch(data);
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                mView.loadTokenError(type);
            }
        });
    }

    @Override
    public void createOutline(Context mContext, Map params, String token) {
        HttpUtils.getInstance().postOther(mContext, HttpApi.AI_PPT_OUTLINE_CREATE, params, token,"正在生成中...", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                AIPPtOutLineBaseBean data = new Gson().fromJson(result, AIPPtOutLineBaseBean.class);
                mView.createOutlineSuccess(data);
            }

            @Override
            public void onFailed(String error) {
                mView.showError(error);
            }
        });
    }
}
