/*
 * Loads the user's points records for the list fragment through the base presenter's GET helper.
 * Each response body is parsed by Gson as a JSON array of records.
 */
package com.dorratec.ppt.ui.user.integral.record;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.base.BaseListContract;
import com.dorratec.ppt.base.BaseListPresenter;
import com.dorratec.ppt.bean.IntegralRecordBean;
import com.dorratec.ppt.http.HttpApi;

import java.util.List;

public class IntegralRecordListPresenter extends BaseListPresenter<IntegralRecordBean> implements BaseListContract.Presenter {

    public IntegralRecordListPresenter(BaseListContract.View<IntegralRecordBean> view) {
        super(view);
    }

    @Override
    public List<IntegralRecordBean> getListData(String response) {
        // The anonymous TypeToken captures the generic List type, so Gson builds
        // IntegralRecordBean elements rather than plain maps.
        return new Gson().fromJson(response,new TypeToken<List<IntegralRecordBean>>(){}.getType());
    }

    @Override
    public void queryList(Context context, int page, String keyword) {
        // The request carries no parameters, and page and keyword are ignored. The last argument
        // is the 暂无数据 text handed to the base helper.
        HttpParams params = new HttpParams();

        queryListForGet(context,params, HttpApi.LOAD_USER_INTEGRAL_RECORD_LIST,"暂无数据");
    }
}
