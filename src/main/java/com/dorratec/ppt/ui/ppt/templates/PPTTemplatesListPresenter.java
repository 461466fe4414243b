/*
 * Loads template pages for the picker. Each load first fetches a read-only token and stores it in
 * a static field, which the adapter also reads for cover URLs. It then posts a filtered page
 * request with that token. The activity sets the subject, style and colour filters held here
 * before it refreshes, and results or failures reach the list view through queryListSuccess and
 * loadEmpty.
 */
package com.dorratec.ppt.ui.ppt.templates;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.base.BaseListContract;
import com.dorratec.ppt.base.BaseListPresenter;
import com.dorratec.ppt.bean.AiPPtTemplatesBean;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.http.HttpListener;
import com.dorratec.ppt.http.HttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PPTTemplatesListPresenter extends BaseListPresenter<AiPPtTemplatesBean> implements BaseListContract.Presenter {
    /**
     * The field is static so the adapter can read it through getToken without a presenter
     * reference. It is overwritten on every load.
     */
    private static String token;
    private String mTitle;
    private String mStyle;
    private String mColor;

    public PPTTemplatesListPresenter(BaseListContract.View<AiPPtTemplatesBean> mView) {
        super(mView);
    }

    @Override
    public List<AiPPtTemplatesBean> getListData(String result) {
        Gson gson = new Gson();
        return gson.fromJson(result, new TypeToken<List<AiPPtTemplatesBean>>() {
        }.getType());
    }

    @Override
    public void queryList(Context mContext, int pageIndex, String keyWords) {
        // Each call fetches the token again before querying. An empty token or a failed fetch ends
        // the load with an empty state instead of querying.
        HttpUtils.getInstance().get(mContext, HttpApi.LOAD_AI_PPT_TOKEN_READ_ONLY, new HttpParams(), "", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                token = new Gson().fromJson(result, String.class);
                if(TextUtils.isEmpty(token)) {
                    mView.loadEmpty("配置信息获取失败", pageIndex);
                } else {
                    queryList(mContext, null, pageIndex, "", "");
                }
            }
            @Override
            public void onFailed(String error) {
                mView.loadEmpty("配置信息获取失败", pageIndex);
            }
        });
    }

    @Override
    protected void queryList(Context mContext, HttpParams map, int pageIndex, String keyWords, String sort) {
        // Builds a body such as page 2, size 8, and filters holding type 1 plus style when only a
        // style is set. Empty filter fields are left out entirely.
        Map body = new HashMap();
        body.put("page", pageIndex);
        body.put("size", 8);
        Map filters = new HashMap();
        filters.put("type", 1);
        if(!TextUtils.isEmpty(mTitle)) {
            filters.put("category", mTitle);
        }
        if(!TextUtils.isEmpty(mStyle)) {
            filters.put("style", mStyle);
        }
        if(!TextUtils.isEmpty(mColor)) {
            filters.put("themeColor", mColor);
        }
        body.put("filters", filters);
        HttpUtils.getInstance().postOther(mContext, HttpApi.AI_PPT_TEMPLATES_LIST, body, token, "", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                List<AiPPtTemplatesBean> data = getListData(result);
                // A null parse or an empty page is shown as an empty state for that page index
                // rather than as a success.
                if(data == null || data.isEmpty()) {
                    mView.loadEmpty("暂无数据", pageIndex);
                } else {
                    mView.queryListSuccess(data, pageIndex);
                }
            }

            @Override
            public void onFailed(String error) {
                mView.loadEmpty(error, pageIndex);
            }
        });
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setmStyle(String mStyle) {
        this.mStyle = mStyle;
    }

    public void setmColor(String mColor) {
        this.mColor = mColor;
    }

    public static String getToken() {
        return token;
    }
}
