/*
 * Wraps app-wide preference storage and device queries around the application context from
 * AIPPTApp. Login state spans the is-login flag, the access token, the user JSON and the points
 * string. saveLoginData writes the first two, getLoginData parses the JSON, isLogin checks the
 * flag and redirects to WechatLoginActivity, and clearLoginData drops the push alias and then
 * removes all four keys. The typed getters cast whatever SPUtils returns, so each stored value
 * must match the type of its default.
 */
package com.dorratec.ppt.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.dorratec.ppt.app.AIPPTApp;
import com.dorratec.ppt.bean.LoginTokenBean;
import com.dorratec.ppt.bean.UserInfoBean;
import com.dorratec.ppt.ui.user.login.WechatLoginActivity;

import java.io.File;
import java.util.List;

public class CommonUtils {

    /**
     * 登录成功后保存Token
     */
    public static void saveLoginData(LoginTokenBean mSaveObj) {
        Context context = AIPPTApp.getContext();
        SPUtils.put(context, "system_user_login_is_login", true);
        SPUtils.put(context, "system_user_login_token", mSaveObj.getAccess_token());
    }

    /**
     * 获取用户个人信息
     */
    public static UserInfoBean getLoginData() {
        return getLoginData(AIPPTApp.getContext());
    }

    public static UserInfoBean getLoginData(Context context) {
        String userJson = (String) SPUtils.get(context, "system_user_info", "");
        // An empty stored string parses to null, so callers must handle a null user.
        return new Gson().fromJson(userJson, UserInfoBean.class);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static long getLong(String key, long defValue) {
        // The stored value must be a Long; a value stored as another type throws
        // ClassCastException on the cast.
        return (long) SPUtils.get(AIPPTApp.getContext(), key, defValue);
    }

    public static String getString(String key, String defValue) {
        return (String) SPUtils.get(AIPPTApp.getContext(), key, defValue);
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        return (int) SPUtils.get(AIPPTApp.getContext(), key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return (boolean) SPUtils.get(AIPPTApp.getContext(), key, defValue);
    }

    public static void put(String key, Object value) {
        // Null values are dropped, leaving any previous value under the key in place.
        if (value != null) {
            SPUtils.put(AIPPTApp.getContext(), key, value);
        }
    }

    /**
     * 清理用户信息，一般是退出登录
     */
    public static void clearLoginData() {
        Context context = AIPPTApp.getContext();
        if (getLoginData(context) != null) {
            // The alias is the user id under type "AIDRAW". The result callback is ignored, and
            // the keys below are removed without waiting for it.
            PushAgent.getInstance(context).deleteAlias(String.valueOf(CommonUtils.getLoginData(context).getId()), "AIDRAW", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                }
            });
        }
        SPUtils.remove(context, "system_user_info");
        SPUtils.remove(context, "system_user_login_is_login");
        SPUtils.remove(context, "system_user_login_token");
        SPUtils.remove(context, "system_user_ji_fen");
    }

    public static String getPhoneNumber(Context mContext) {//获取手机号
        String phoneNumber = "";
        SubscriptionManager sm = (SubscriptionManager) mContext.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        // Only the first active subscription is read, and this call needs the phone-state
        // permission, otherwise it throws SecurityException.
        List<SubscriptionInfo> subInfoList = sm.getActiveSubscriptionInfoList();
        if (subInfoList != null && subInfoList.size() > 0) {
            SubscriptionInfo sf = subInfoList.get(0);
            if (sf.getNumber() != null) {
                phoneNumber = sf.getNumber();
            }
        }
        // replace removes every "+86" in the string, not only a leading one.
        phoneNumber = phoneNumber.replace("+86", "");
        return phoneNumber;
    }

    /**
     * 获取LocalMedia绝对路径
     */
    public static File getForLocalMediaPath(LocalMedia mData) {
        File mSourceFile = new File(mData.getAvailablePath());
        // File.length is also 0 for a file that does not exist, so a missing available path falls
        // back to the real path too.
        if (mSourceFile.length() == 0) {
            //可用路径文件为空时改用真实路径
            mSourceFile = new File(mData.getRealPath());
        }
        return mSourceFile;
    }

    /**
     * 唤起拨号面板
     */
    public static void callPhone(Context mContext, String mPhone) {
        if (TextUtils.isEmpty(mPhone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in and places no call.
        intent.setData(Uri.parse("tel:" + mPhone));
        mContext.startActivity(intent);
    }

    /**
     * 获取下载目录
     */
    public static File getDownloadPath() {
        // Android 14 and later use the public Documents folder, Android 11 to 13 use the app's
        // private files directory, and older versions use the external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return AIPPTApp.getContext().getFilesDir();
        } else {
            return Environment.getExternalStorageDirectory();
        }
    }


    /**
     * 判断是否已经登录，如果没有跳转登录界面
     */
    public static boolean isLogin(Context context) {
        if (!(boolean) SPUtils.get(context, "system_user_login_is_login", false)) {
            // The redirect is a side effect; callers should simply stop when false is returned.
            ActivityUtility.switchTo(context, WechatLoginActivity.class);
            return false;
        }
        return true;
    }

    /**
     * 判断当前网络是否可用
     */
    public static boolean isNetSystemUsable(Context context) {
        boolean isNetUsable = false;
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Below API 23 this check is skipped and the result stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkCapabilities networkCapabilities =
                    manager.getNetworkCapabilities(manager.getActiveNetwork());
            if (networkCapabilities != null) {
                // VALIDATED means the system confirmed working internet access on the active
                // network, not just a connection.
                isNetUsable = networkCapabilities
                        .hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            }
        }
        return isNetUsable;
    }

    /**
     * 复制
     */
    public static void copyTextToClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            ClipData clip = ClipData.newPlainText("label", text);
            clipboardManager.setPrimaryClip(clip);
        }
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        // Returns the width in dp, not pixels: 1080 px at density 2.75 gives 392.7, rounded to
        // 393.
        return Math.round(dm.widthPixels / density);
    }
}
