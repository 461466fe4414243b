/*
 * Activity base that pairs a presenter with optional EventBus registration. The presenter is
 * created and registration is decided before SimpleActivity's onCreate runs, and both are released
 * in onDestroy. Subclasses supply the presenter through getPresenter.
 */
package com.dorratec.ppt.base;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

public abstract class BaseActivity<P extends IPresenter> extends SimpleActivity {

    /**
     * Detached in onDestroy only if it is non-null, so getPresenter may return null.
     */
    protected P mPresenter;

    public abstract P getPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initEventAndData 中会用到 mPresenter，须在 super.onCreate 之前创建
        mPresenter = getPresenter();
        if (hasSubscribe(this)) {
            EventBus.getDefault().register(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration in onCreate is conditional, so this check keeps onDestroy from
        // unregistering an object that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * 有 @Subscribe 方法才能注册 EventBus
     */
    static boolean hasSubscribe(Object subscriber) {
        // getMethods lists only public methods, inherited ones included, so a non-public
        // @Subscribe method is not detected and the object stays unregistered.
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }
}
