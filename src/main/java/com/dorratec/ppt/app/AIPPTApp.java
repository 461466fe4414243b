/*
 * Sets up process-wide state when the application starts: it keeps the application context in a
 * static field, starts foreground tracking and pre-initializes the Umeng SDK. initUmeng completes
 * the SDK setup and push registration later. initUmeng reads the static context, so it must only
 * be called after onCreate has run; before that the context is still null.
 */
package com.dorratec.ppt.app;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.dorratec.ppt.umeng.ForegroundUtil;
import com.dorratec.ppt.umeng.MyUmengMessageHandler;
import com.dorratec.ppt.umeng.MyUmengNotificationClickHandler;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

public class AIPPTApp extends Application {

    /**
     * The same key and channel are passed to both preInit and init, so the two calls must stay in
     * agreement.
     */
    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    private static final String UMENG_CHANNEL = "Umeng";

    /**
     * Null until onCreate assigns the application context; getContext and initUmeng both depend on
     * it.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ForegroundUtil.init(this);
        // 友盟预初始化，用户同意隐私协议前不采集信息
        UMConfigure.preInit(this, UMENG_APP_KEY, UMENG_CHANNEL);
    }

    /**
     * 初始化友盟及推送（同意协议并授权后调用）
     */
    public static void initUmeng() {
        UMConfigure.init(context, UMENG_APP_KEY, UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, UMENG_MESSAGE_SECRET);
        PushAgent pushAgent = PushAgent.getInstance(context);
        pushAgent.setMessageHandler(new MyUmengMessageHandler());
        pushAgent.setNotificationClickHandler(new MyUmengNotificationClickHandler());
        // On success the device token is only logged and is not stored anywhere here; a failure is
        // likewise only logged, with no retry.
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i("UMeng_push", "register success: " + deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                Log.e("UMeng_push", "register failed: " + errCode + " " + errDesc);
            }
        });
    }
}
