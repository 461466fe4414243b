/*
 * Fetches the AI writing function catalogue with a GET to LOAD_AI_WRITE_FUNCTION, sending no
 * parameters and an empty loading message. The body is parsed as a JSON array of category beans. A
 * parsed list goes to loadFunctionSuccess; a null parse result or a failed request goes to
 * loadEmpty.
 */
package com.dorratec.ppt.ui.main.write;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.base.BasePresenter;
import com.dorratec.ppt.bean.AiWriteFunctionBaseBean;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.http.HttpListener;
import com.dorratec.ppt.http.HttpUtils;

import java.util.List;

public class AIWritePresenter extends BasePresenter<AIWriteContract.View> implements AIWriteContract.Presenter {

    public AIWritePresenter(AIWriteContract.View view) {
        super(view);
    }

    @Override
    public void loadFunction(Context mContext) {
        HttpUtils.getInstance().get(mContext, HttpApi.LOAD_AI_WRITE_FUNCTION,
                new HttpParams(), "", new HttpListener() {
                    @Override
                    public void onSuccess(String data) {
                        Gson gson = new Gson();
                        List<AiWriteFunctionBaseBean> list = gson.fromJson(data, new TypeToken<List<AiWriteFunctionBaseBean>>() {
                        }.getType());
                        // Only null counts as empty. A body of [] parses to an empty list and is
                        // still reported as success, leaving an empty list on screen.
                        if (list != null) {
                            mView.loadFunctionSuccess(list);
                        } else {
                            mView.loadEmpty("暂无数据");
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        mView.loadEmpty(error);
                    }
                });
    }
}
