/*
 * Fetches the current user's info over GET and hands its question count to a callback, or passes
 * the failure text to the error callback.
 */
package com.dorratec.ppt.ui.write.base;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.bean.UserInfoBean;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.http.HttpListener;
import com.dorratec.ppt.http.HttpUtils;

//获取用户剩下次数
public class UserWriteCountUtils {

    public interface LoadCountResult {
        void loadCountSuccess(int question);

        void loadCountError(String msg);
    }

    public static void loadCount(Context mContext, LoadCountResult loadCountResult) {
        // Sends the request with empty parameters; both callbacks do nothing when the listener is
        // null.
        HttpUtils.getInstance().get(mContext, HttpApi.QUERY_USER_INFO, new HttpParams(), "", new HttpListener() {
            @Override
            public void onSuccess(String respStr) {
                // Parses the whole response into UserInfoBean and passes on only getQuestion.
                UserInfoBean userInfoBean = new Gson().fromJson(respStr, UserInfoBean.class);
                if (loadCountResult != null) {
                    loadCountResult.loadCountSuccess(userInfoBean.getQuestion());
                }
            }

            @Override
            public void onFailed(String respStr) {
                if (loadCountResult != null) {
                    loadCountResult.loadCountError(respStr);
                }
            }
        });
    }
}
