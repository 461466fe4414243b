/*
 * Loads the saved works of one type for the list screen. queryList sends the type as an HTTP
 * parameter through the base class's GET helper with the requested page, and getListData turns the
 * response JSON into a list of beans with Gson.
 */
package com.dorratec.ppt.ui.write.list;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.base.BaseListContract;
import com.dorratec.ppt.base.BaseListPresenter;
import com.dorratec.ppt.bean.AiWriteWorkBean;
import com.dorratec.ppt.http.HttpApi;

import java.util.List;

public class AiWriteWorkListPresenter extends BaseListPresenter<AiWriteWorkBean> implements BaseListContract.Presenter {

    private String type;

    public AiWriteWorkListPresenter(BaseListContract.View<AiWriteWorkBean> view, String aiWriteType) {
        super(view);

        this.type = aiWriteType;
    }

    @Override
    public List<AiWriteWorkBean> getListData(String json) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, which Gson needs in
        // order to build AiWriteWorkBean items rather than generic maps.
        return gson.fromJson(json, new TypeToken<List<AiWriteWorkBean>>() {
        }.getType());
    }

    @Override
    public void queryList(Context context, int pageNo, String otherParam) {

        HttpParams params = new HttpParams("type", type);

        queryListForGet(context, params, pageNo, HttpApi.LOAD_AI_WRITE_LIST, "暂无数据");
    }
}
