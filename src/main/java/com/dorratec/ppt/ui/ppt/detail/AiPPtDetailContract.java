/*
 * Defines the contract between the AI PPT detail screen and its presenter: the presenter issues
 * token, download and template-change requests, and the view receives their results through these
 * callbacks.
 */
package com.dorratec.ppt.ui.ppt.detail;

import android.content.Context;

import com.dorratec.ppt.base.IPresenter;
import com.dorratec.ppt.base.IView;
import com.dorratec.ppt.bean.AiPPtWebParamBean;

import java.util.Map;

public interface AiPPtDetailContract {
    interface View extends IView {
        void loadTokenSuccess(String token);

        void downLoadSuccess(AiPPtWebParamBean aiPPtWebParamBean);

        void updateTemplateSuccess();

        void loadUrlTokenSuccess();
    }

    interface Presenter extends IPresenter {
        void downLoad(Context context, Map data, String token);

        /**
         * type selects which follow-up runs after the token arrives.
         */
        void loadToken(Context context, Map data, AiPPtDetailPresenter.LoadTokenType type);

        void updateTemplate(Context context, Map data, String token);

    }
}
