/*
 * Declares the view callbacks and presenter requests for the VIP purchase screen: the presenter
 * loads plans and posts orders, and reports back through loadTaoCanSuccess, paySubmitSuccess or
 * IView's error path.
 */
package com.dorratec.ppt.ui.user.vip;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.base.IPresenter;
import com.dorratec.ppt.base.IView;
import com.dorratec.ppt.bean.PayResultEntity;
import com.dorratec.ppt.bean.VipTaoCanBean;

import java.util.List;

public interface VipOpenContract {

    interface View extends IView {
        void loadTaoCanSuccess(List<VipTaoCanBean> list);

        void paySubmitSuccess(PayResultEntity entity);
    }

    interface Presenter extends IPresenter {
        void loadTaoCan(Context context);

        void paySubmit(Context context,HttpParams params);
    }
}
