/*
 * Abstract base for the login screens. It creates the login presenter and shows presenter errors
 * as short toasts. It also chains the two login steps: once a token is saved it requests user
 * info, and once that succeeds it posts a person-page refresh event and leaves via onBackPressed.
 */
package com.dorratec.ppt.ui.user.login;

import android.os.Bundle;

import com.dorratec.ppt.base.BaseActivity;
import com.dorratec.ppt.bean.FragmentPersonRefresh;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录页
 */

public abstract class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @Override
    public LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void loginTokenSuccess() {
        // Called by the presenter after the token has been saved; it starts the user-info request
        // that forms the second step.
        this.mPresenter.loadUserInfo(this.mContext);
    }

    @Override
    public void loadUserInfoSuccess() {
        EventBus.getDefault().post(FragmentPersonRefresh.getInstance(true));
        onBackPressed();
    }
}
