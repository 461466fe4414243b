/*
 * Handles taps on push notifications. launchApp decodes the message extra into a push bean, then
 * decodes the bean's data string into an extra bean. It starts the main activity in a new task,
 * attaching the extra bean's id under "param_bean" when the type is creationFinish. The other
 * overridden callbacks have empty bodies, so those actions do nothing here.
 */
package com.dorratec.ppt.umeng;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.dorratec.ppt.bean.UMengPushBean;
import com.dorratec.ppt.ui.main.MainActivity;

public class MyUmengNotificationClickHandler extends UmengNotificationClickHandler {

    @Override
    public void launchApp(Context context, UMessage msg) {
        Log.i("UMeng_push", msg.custom);
        UMengPushBean bean = new Gson().fromJson(new Gson().toJson(msg.extra), UMengPushBean.class);
        UMengPushBean.PushExtraBean extraBean = bean == null ? null : new Gson().fromJson(bean.getData(), UMengPushBean.PushExtraBean.class);
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK is needed because the context passed here need not be an activity, and starting
        // an activity from a non-activity context requires it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null bean maps to "" and a null type to "null"; neither matches, so the main activity
        // opens without extras.
        switch (bean == null ? "" : String.valueOf(bean.getType())){
            case "creationFinish":{
                intent.putExtra("param_bean", extraBean == null ? null : extraBean.getId());
            }break;
        }
        context.startActivity(intent);
    }


    @Override
    public void openActivity(Context context, UMessage msg) {

    }

    @Override
    public void dismissNotification(Context context, UMessage msg) {

    }

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {}

    private void activity2SomeOther(Context context,
                                    Class activity, UMengPushBean bean,
                                    Intent baseIntent) {
    }
}
