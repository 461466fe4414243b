/*
 * Handles incoming push messages. Custom messages are only logged. Notification messages are first
 * displayed by the base handler, then logged, and their extra map is turned into a push bean to
 * read its type.
 */
package com.dorratec.ppt.umeng;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.dorratec.ppt.bean.UMengPushBean;

public class MyUmengMessageHandler extends UmengMessageHandler{

    @Override
    public void dealWithCustomMessage(Context context, UMessage msg) {
        Log.i("UMeng_push", msg.custom);
    }

    @Override
    public void dealWithNotificationMessage(Context context, UMessage msg) {
        super.dealWithNotificationMessage(context, msg);
        Log.i("UMeng_push", msg.custom);
        // Serializing the extra map to JSON and parsing it back maps its keys onto the bean's
        // fields; a null extra gives "null" and so a null bean.
        UMengPushBean bean = new Gson().fromJson(new Gson().toJson(msg.extra), UMengPushBean.class);
        String type = bean == null ? null : bean.getType();
        // String.valueOf turns a null type into "null", so the switch never receives null.
        switch (String.valueOf(type)){
            case "creationFinish":{
            }break;
        }
    }
}
