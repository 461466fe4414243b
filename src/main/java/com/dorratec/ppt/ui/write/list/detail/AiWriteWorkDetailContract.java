/*
 * Pairs the detail screen's success callback with the presenter's load request; the loaded bean
 * comes back through loadDetailSuccess.
 */
package com.dorratec.ppt.ui.write.list.detail;

import android.content.Context;

import com.dorratec.ppt.base.IPresenter;
import com.dorratec.ppt.base.IView;
import com.dorratec.ppt.bean.AiWriteWorkBean;

public interface AiWriteWorkDetailContract {

    interface View extends IView {
        void loadDetailSuccess(AiWriteWorkBean bean);
    }

    interface Presenter extends IPresenter {
        void loadDetail(Context mContext, int id);
    }

}
