/*
 * Makes three GET requests through HttpUtils and passes each result to the view: a new session id,
 * a session's record list, and the user's remaining question count. Each response string is parsed
 * with Gson before the view is called. Failures go to loadError, except for the count, whose
 * failures go to showError.
 */
package com.dorratec.ppt.ui.answer;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.base.BasePresenter;
import com.dorratec.ppt.bean.AnswerRecordBean;
import com.dorratec.ppt.bean.UserInfoBean;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.http.HttpListener;
import com.dorratec.ppt.http.HttpUtils;

import java.util.List;

public class AnswerPresenter extends BasePresenter<AnswerContract.View> implements AnswerContract.Presenter {

    public AnswerPresenter(AnswerContract.View rootView) {
        super(rootView);
    }


    @Override
    public void createAnswer(Context context) {
        final HttpParams params = new HttpParams();
        HttpUtils.getInstance().get(context, HttpApi.ANSWER_CREATE, params, "正在加载..", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                // The response is parsed as a bare JSON number, so "42" gives the session id 42.
                long id = new Gson().fromJson(response, long.class);
                mView.createAnswerSuccess(id);
            }

            @Override
            public void onFailed(String error) {
                mView.loadError(error);
            }
        });
    }

    @Override
    public void loadRecord(Context context, long sessionId, int pageIndex) {
        HttpParams params = new HttpParams();
        // Only the session id is put into the request parameters.
        params.put("sessionId", sessionId);
        HttpUtils.getInstance().get(context, HttpApi.AI_ANSWER_STREAM_RECORD, params, "正在加载...", new HttpListener() {

            @Override
            public void onSuccess(String response) {
                List<AnswerRecordBean> recordList = new Gson().fromJson(response, new TypeToken<List<AnswerRecordBean>>() {
                }.getType());
                // A null list, for example from a body of "null", goes to loadError; an empty list
                // still reaches loadRecordSuccess, with the total fixed at 1.
                if (recordList != null) {
                    mView.loadRecordSuccess(recordList, 1);
                } else {
                    mView.loadError("暂无数据");
                }
            }

            @Override
            public void onFailed(String error) {
                mView.loadError(error);
            }
        });
    }

    @Override
    public void loadAnswerCount(Context context) {
        final HttpParams params = new HttpParams();
        HttpUtils.getInstance().get(context, HttpApi.QUERY_USER_INFO, params, "", new HttpListener() {

            @Override
            public void onSuccess(String response) {
                UserInfoBean userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
                // The question field of the user info becomes the remaining count; the activity
                // hides its label when this is -1.
                mView.loadAnswerCountSuccess(userInfoBean.getQuestion());
            }

            @Override
            public void onFailed(String error) {
                mView.showError(error);
            }
        });
    }
}
