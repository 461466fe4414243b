/*
 * Loads the template list in two requests. Each page first fetches a read-only token, and only if
 * that token is non-empty does it query the material list with the current filters. The token is
 * kept in a static field that TemplatesListAdapter also reads for cover URLs. The fragment sets
 * each filter string before it refreshes the list.
 */
package com.dorratec.ppt.ui.main.template;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.base.BaseListContract;
import com.dorratec.ppt.base.BaseListPresenter;
import com.dorratec.ppt.bean.AiPPtMaterialBean;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.http.HttpListener;
import com.dorratec.ppt.http.HttpUtils;

import java.util.List;

public class TemplatesListPresenter extends BaseListPresenter<AiPPtMaterialBean> implements BaseListContract.Presenter {

    /**
     * Overwritten on each successful token response; because it is static, all instances and the
     * adapter share it.
     */
    private static String token;
    private String mTitle;
    private String mStyle;
    private String mColor;


    public TemplatesListPresenter(BaseListContract.View<AiPPtMaterialBean> mView) {
        super(mView);
    }

    @Override
    public List<AiPPtMaterialBean> getListData(String responseStr) {
        // Parses the response body as a JSON array of templates.
        return new Gson().fromJson(responseStr, new TypeToken<List<AiPPtMaterialBean>>() {
        }.getType());
    }

    @Override
    public void queryList(Context context, int page, String flag) {
        HttpUtils.getInstance().get(context, HttpApi.LOAD_AI_PPT_TOKEN_READ_ONLY_PUBLIC, new HttpParams(), "", new HttpListener() {
            @Override
            public void onSuccess(String responseStr) {
                // The token response is a JSON string, so Gson removes its quotes. A null or empty
                // result ends the page with the empty-state message instead of loading the list.
                token = new Gson().fromJson(responseStr, String.class);
                if (TextUtils.isEmpty(token)) {
                    mView.loadEmpty("配置信息获取失败", page);
                    return;
                }
                loadListData(context, page);
            }

            @Override
            public void onFailed(String msg) {
                mView.loadEmpty("配置信息获取失败", page);
            }
        });
    }

    public void loadListData(Context context, int page) {
        HttpParams params = new HttpParams();
        // Only non-empty filters are sent; for example, with just a style set, the request carries
        // style alone, with no category or themeColor.
        if (!TextUtils.isEmpty(mTitle)) {
            params.put("category", mTitle);
        }
        if (!TextUtils.isEmpty(mStyle)) {
            params.put("style", mStyle);
        }
        if (!TextUtils.isEmpty(mColor)) {
            params.put("themeColor", mColor);
        }
        this.queryListForGet(context, params, page, HttpApi.QUERY_AI_PPT_MATERIAL_LIST, "暂无数据");
    }

    public static String getToken() {
        return token;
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
}
