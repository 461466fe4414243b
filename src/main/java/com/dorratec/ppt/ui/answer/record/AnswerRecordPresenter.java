/*
 * Gives the base list presenter its data calls: a GET to the answer-log endpoint for loading, Gson
 * parsing of the response into records, and a delete call to the answer-delete endpoint.
 */
package com.dorratec.ppt.ui.answer.record;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.base.BaseListContract;
import com.dorratec.ppt.base.BaseListPresenter;
import com.dorratec.ppt.bean.AnswerRecordBaseBean;
import com.dorratec.ppt.http.HttpApi;

import java.util.List;

public class AnswerRecordPresenter extends BaseListPresenter<AnswerRecordBaseBean> implements BaseListContract.Presenter {

    public AnswerRecordPresenter(BaseListContract.View<AnswerRecordBaseBean> view) {
        super(view);
    }

    @Override
    public List<AnswerRecordBaseBean> getListData(String json) {
        // The anonymous TypeToken keeps the generic element type, so a JSON array of two objects
        // parses into a list of two records rather than untyped maps.
        List<AnswerRecordBaseBean> list = new Gson().fromJson(json, new TypeToken<List<AnswerRecordBaseBean>>() {}.getType());
        return list;
    }

    @Override
    public void queryList(Context context, int pageNo, String title) {
        HttpParams params = new HttpParams();
        queryListForGet(context, params, HttpApi.QUERY_ANSWER_LOG, "暂无数据");
    }

    @Override
    public void delete(Context context, String id) {
        // Forwards to the base four-argument delete with the answer-delete endpoint and a progress
        // message.
        delete(context, id, HttpApi.ANSWER_DELETE, "正在删除..");
    }

}
