/*
 * Fetches one AI writing record by id over HTTP and delivers it to the view. loadDetail sends a
 * GET with a single id parameter and a loading message, then parses the whole response body into
 * an AiWriteWorkBean with Gson. A non-null bean goes to loadDetailSuccess, while a null parse
 * result or a request failure ends in showError.
 */
package com.dorratec.ppt.ui.write.list.detail;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.base.BasePresenter;
import com.dorratec.ppt.bean.AiWriteWorkBean;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.http.HttpListener;
import com.dorratec.ppt.http.HttpUtils;

public class AiWriteWorkDetailPresenter extends BasePresenter<AiWriteWorkDetailContract.View> implements AiWriteWorkDetailContract.Presenter {

    public AiWriteWorkDetailPresenter(AiWriteWorkDetailContract.View mView) {
        super(mView);
    }

    @Override
    public void loadDetail(Context mContext, int id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        HttpUtils.getInstance().get(mContext, HttpApi.LOAD_AI_WRITE_DETAIL, params, "正在查询", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // The response body is mapped directly onto the bean, with no wrapper object
                // unpacked first.
                AiWriteWorkBean bean = gson.fromJson(result, AiWriteWorkBean.class);
                if (bean != null) {
                    mView.loadDetailSuccess(bean);
                } else {
                    mView.showError("数据异常");
                }
            }

            @Override
            public void onFailed(String message) {
                // The failure message from HttpListener reaches the view unchanged.
                mView.showError(message);
            }
        });
    }
}
