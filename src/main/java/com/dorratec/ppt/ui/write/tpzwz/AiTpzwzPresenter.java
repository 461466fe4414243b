/*
 * Posts the multipart upload to HttpApi.AI_IMAGE_TO_TEXT through the shared HttpUtils, showing
 * 正在提交... while the request runs, and routes the outcome back to the view.
 */
package com.dorratec.ppt.ui.write.tpzwz;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.base.BasePresenter;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.http.HttpListener;
import com.dorratec.ppt.http.HttpUtils;

public class AiTpzwzPresenter extends BasePresenter<AiTpzwzContract.View> implements AiTpzwzContract.Presenter {
    public AiTpzwzPresenter(AiTpzwzContract.View view) {
        super(view);
    }

    @Override
    public void submit(Context context, HttpParams httpParams) {
        HttpUtils.getInstance().post(context, HttpApi.AI_IMAGE_TO_TEXT, httpParams, "正在提交...", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                // Gson decodes the response as a single JSON string value, and that string is
                // passed on unchanged as dataPath for the detail screen.
                String dataPath = new Gson().fromJson(response, String.class);
                mView.submitSuccess(dataPath);
            }

            @Override
            public void onFailed(String info) {
                // Failures reach the view only as the message text, which the activity shows as a
                // toast.
                mView.showError(info);
            }
        });
    }
}
