/*
 * Base screen for the PPT flow. It supplies its presenter, reports errors as toasts, and calls the
 * subclass's loadIntegral on every resume. Both success callbacks do nothing here, so subclasses
 * override the ones they need.
 */
package com.dorratec.ppt.ui.ppt.base;

import com.dorratec.ppt.base.BaseActivity;
import com.dorratec.ppt.bean.DrawImgType;
import com.dorratec.ppt.bean.PPtSubjectPromptBean;
import com.dorratec.ppt.util.ToastUtils;

import java.util.List;

public abstract class PPtBaseActivity extends BaseActivity<PPtBasePresenter> implements PPtBaseContract.View {

    public final String drawType = DrawImgType.ppt.name();

    @Override
    public void onResume() {
        super.onResume();
        loadIntegral();
    }

    @Override
    public PPtBasePresenter getPresenter() {
        return new PPtBasePresenter(this);
    }

    /**
     * 加载积分
     */
    public abstract void loadIntegral();


    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void querySubjectSuccess(List<PPtSubjectPromptBean> list) {
    }

    @Override
    public void parseFileDataSuccess(String url) {
    }

    @Override
    public void parseFileDataError(String msg) {
        // Parse failures, including token failures reported by the presenter, end as a toast
        // through showError.
        showError(msg);
    }
}
