/*
 * Builds device and app details for request headers and the user-agent string. The Android ID is
 * cached in a static field only when initAndroidInfo runs, so until then getAndroidIdHeader sends
 * an empty androidId.
 */
package com.dorratec.ppt.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.dorratec.ppt.app.AIPPTApp;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求头里的设备信息
 */
public class Utils {

    // 与友盟渠道一致
    private static final String CHANNEL = "Umeng";

    /**
     * Stays empty until initAndroidInfo runs, and also when the system returns null.
     */
    private static String androidId = "";

    /**
     * 同意隐私协议后再读取设备标识
     */
    public static void initAndroidInfo(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        androidId = id == null ? "" : id;
    }

    /**
     * device请求头内容
     */
    public static Map<String, String> getAndroidIdHeader(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("androidId", androidId);
        map.put("brand", Build.BRAND);
        map.put("model", Build.MODEL);
        map.put("osVersion", Build.VERSION.RELEASE);
        // Uses the context passed in, while getAppUserAgent always uses the application context.
        map.put("appVersion", AppVersionUtils.getAppVersionName(context));
        return map;
    }

    public static String getChannel() {
        return CHANNEL;
    }

    public static String getManufacturerAndModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getAppUserAgent() {
        // For example, version name 1.2.0 on Android 13 gives "AIPPT/1.2.0 (Android 13)".
        return "AIPPT/" + AppVersionUtils.getAppVersionName(AIPPTApp.getContext())
                + " (Android " + Build.VERSION.RELEASE + ")";
    }
}
