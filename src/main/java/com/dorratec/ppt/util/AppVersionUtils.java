/*
 * Reads this app's own version name and code from PackageManager. It falls back to an empty string
 * or 0 when the package info cannot be retrieved.
 */
package com.dorratec.ppt.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersionUtils {

    /**
     * Returns null only if the app's own package name is not found, after printing the stack
     * trace. Both public methods handle that null.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for basic package info only, which already includes the version fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取版本名称
     */
    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Checks versionName separately because it can be null even when the info exists.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 获取版本号
     */
    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }
}
