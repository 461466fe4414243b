/*
 * Loads the presentation list in two steps: it first fetches a read-only token and stores it in a
 * static field, and only then requests the list, which Gson parses as a JSON array of AiPPtBean.
 * The static token is read by AiPPTListAdapter for cover URLs, so it is shared across instances
 * and holds the last fetched value. Deletion posts to the delete endpoint with the id appended to
 * the path.
 */
package com.dorratec.ppt.ui.ppt.list;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.base.BaseListContract;
import com.dorratec.ppt.base.BaseListPresenter;
import com.dorratec.ppt.bean.AiPPtBean;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.http.HttpListener;
import com.dorratec.ppt.http.HttpUtils;

import java.util.List;

public class AiPPTListPresenter extends BaseListPresenter<AiPPtBean> implements BaseListContract.Presenter {

    public AiPPTListPresenter(BaseListContract.View<AiPPtBean> mView) {
        super(mView);
    }

    /**
     * Null until the first successful token fetch; overwritten on each queryList.
     */
    private static String token;

    @Override
    public List<AiPPtBean> getListData(String result) {
        return new Gson().fromJson(result, new TypeToken<List<AiPPtBean>>() {
        }.getType());
    }

    @Override
    public void queryList(Context mContext, int pageIndex, String query) {
        HttpUtils.getInstance().get(mContext, HttpApi.LOAD_AI_PPT_TOKEN_READ_ONLY, new HttpParams(), "", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                // The response is parsed as a JSON string, so a quoted value yields the bare
                // token.
                token = new Gson().fromJson(result, String.class);
                // An empty or null token is reported as an empty state with the same message as a
                // request failure.
                if (TextUtils.isEmpty(token)) {
                    mView.loadEmpty("配置信息获取失败", 1);
                    return;
                }
                loadList(mContext, pageIndex);
            }

            @Override
            public void onFailed(String message) {
                mView.loadEmpty("配置信息获取失败", 1);
            }
        });
    }

    public void loadList(Context mContext, int pageIndex) {
        queryListForGet(mContext, new HttpParams(), pageIndex, HttpApi.QUERY_AI_PPT_LIST, "暂无数据");
    }

    // 删除作品
    @Override
    public void delete(Context mContext, String itemId) {
        HttpUtils.getInstance().post(mContext, HttpApi.QUERY_AI_PPT_DELETE + "/" + itemId, new HttpParams(), "正在删除作品..", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                mView.deleteSuccess();
            }

            @Override
            public void onFailed(String message) {
                mView.showError(message);
            }
        });
    }

    public static String getToken() {
        return token;
    }
}
