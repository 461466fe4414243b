/*
 * Loads the purchase records. queryList sends a GET to LOAD_USER_INTEGRAL_LIST through the base
 * queryListForGet, with the empty-list message. getListData turns the response JSON array into
 * IntegralListBean objects with Gson.
 */
package com.dorratec.ppt.ui.user.integral.list;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.base.BaseListContract;
import com.dorratec.ppt.base.BaseListPresenter;
import com.dorratec.ppt.bean.IntegralListBean;
import com.dorratec.ppt.http.HttpApi;

import java.util.List;

/**
 * 购买记录
 */
public class IntegralListPresenter extends BaseListPresenter<IntegralListBean> implements BaseListContract.Presenter {
    public IntegralListPresenter(BaseListContract.View<IntegralListBean> baseView) {
        super(baseView);
    }

    @Override
    public List<IntegralListBean> getListData(String s) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // IntegralListBean items rather than maps.
        return new Gson().fromJson(s, new TypeToken<List<IntegralListBean>>() {
        }.getType());
    }

    @Override
    public void queryList(Context context, int page, String keyword) {
        // Page and keyword are unused and the params stay empty, so every call fetches the same
        // full list.
        HttpParams params = new HttpParams();
        queryListForGet(context, params, HttpApi.LOAD_USER_INTEGRAL_LIST, "暂无数据");
    }

}
