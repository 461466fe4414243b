/*
 * Fragment counterpart of BaseActivity. The presenter is obtained in onActivityCreated before
 * SimpleFragment's own handling runs, EventBus registration happens in onStart, and onDestroy
 * unregisters and detaches the presenter.
 */
package com.dorratec.ppt.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<P extends IPresenter> extends SimpleFragment {

    protected P mPresenter;

    public abstract P getPresenter();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initEventAndData 中会用到 mPresenter
        mPresenter = getPresenter();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, and the isRegistered check stops repeated starts from
        // registering twice. Registration stays in place through onStop until onDestroy.
        if (BaseActivity.hasSubscribe(this) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
