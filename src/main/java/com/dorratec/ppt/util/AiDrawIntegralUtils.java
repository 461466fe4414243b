/*
 * Reads and updates the user's points balance. The balance is cached as JSON under
 * "system_user_info", with a string copy under "system_user_ji_fen". integralEnough checks the
 * cached balance and offers a top-up dialog leading to VipOpenActivity when it is short, and
 * delIntegral subtracts locally and rewrites both keys. The remaining methods fetch point costs or
 * the user record from the server, passing results to a callback or rewriting the cache.
 */
package com.dorratec.ppt.util;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.bean.UserInfoBean;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.http.HttpListener;
import com.dorratec.ppt.http.HttpUtils;
import com.dorratec.ppt.ui.user.vip.VipOpenActivity;
import com.dorratec.ppt.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.ppt.widgets.pop.listener.ConfirmCancelListener;

public class AiDrawIntegralUtils {

    public static boolean integralEnough(Context mContext, int requirementIntegral) {
        try {
            // An empty string parses to a null bean, so getIntegral throws; the catch below turns
            // that into false with no dialog.
            String userJson = (String) SPUtils.get(mContext, "system_user_info", "");
            UserInfoBean mUserBean = new Gson().fromJson(userJson, UserInfoBean.class);
            // Example: a balance of 30 against a requirement of 50 gives false and shows the
            // dialog, while 50 against 50 passes.
            boolean enough = mUserBean.getIntegral() >= requirementIntegral;
            if (!enough) {
                ActivityUtility.showDialog(mContext,
                        new ConfirmCancelCenterPopup(mContext, "您的积分不足，是否立即充值?", new ConfirmCancelListener() {
                            @Override
                            public void onConfirm() {
                                ActivityUtility.switchTo(mContext, VipOpenActivity.class);
                            }

                            @Override
                            public void onCancel() {
                            }
                        }));
            }
            return enough;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void delIntegral(Context context, int intValue) {
        String userJson = (String) SPUtils.get(context, "system_user_info", "");
        // There is no guard here: missing user info makes the next line throw NullPointerException
        // to the caller.
        UserInfoBean mUserBean = new Gson().fromJson(userJson, UserInfoBean.class);
        // Example: 120 − 20 leaves 100. There is no lower bound, so the balance can go negative.
        mUserBean.setIntegral(mUserBean.getIntegral() - intValue);
        // Both keys are rewritten so the string copy and the JSON record stay in step.
        CommonUtils.put("system_user_ji_fen", String.valueOf(mUserBean.getIntegral()));
        CommonUtils.put("system_user_info", new Gson().toJson(mUserBean));
    }

    public interface onLoadIntegral {
        void onLoadSuccess(long value);
    }

    public static void getDrawIntegral(Context mContext, String aiType, onLoadIntegral onLoadIntegral) {
        HttpUtils.getInstance().get(mContext, HttpApi.LOAD_AIDRAW_INTEGRAL, new HttpParams(), "", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                // The response must be a bare JSON integer, widened to long for the callback. On
                // request failure onFailed is empty, so the callback is not invoked.
                int intValue = new Gson().fromJson(response, Integer.class);
                onLoadIntegral.onLoadSuccess(intValue);
            }

            @Override
            public void onFailed(String error) {
            }
        });
    }

    public static void getConvertIntegral(Context mContext, onLoadIntegral onLoadIntegral) {
        HttpUtils.getInstance().get(mContext, HttpApi.LOAD_PPT_CONVERT_INTEGRAL, new HttpParams(), "", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                // Same parsing as getDrawIntegral; a non-numeric body makes Gson throw inside
                // onSuccess.
                int intValue = new Gson().fromJson(response, Integer.class);
                onLoadIntegral.onLoadSuccess(intValue);
            }

            @Override
            public void onFailed(String error) {
            }
        });
    }

    public static void refreshCurrentIntegral(Context mContext) {
        HttpUtils.getInstance().get(mContext, HttpApi.QUERY_USER_INFO, new HttpParams(), "", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                // A null bean, for example from an empty body, leaves both cached keys untouched.
                UserInfoBean bean = new Gson().fromJson(response, UserInfoBean.class);
                if (bean != null) {
                    CommonUtils.put("system_user_ji_fen", String.valueOf(bean.getIntegral()));
                    CommonUtils.put("system_user_info", new Gson().toJson(bean));
                }
            }

            @Override
            public void onFailed(String error) {
            }
        });
    }

}
