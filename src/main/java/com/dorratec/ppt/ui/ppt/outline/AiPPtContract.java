/*
 * Declares the outline screen's view callbacks and presenter calls: token loading with an integer
 * type, failures reported by type, and outline creation from a request map and token.
 */
package com.dorratec.ppt.ui.ppt.outline;

import android.content.Context;

import com.dorratec.ppt.base.IPresenter;
import com.dorratec.ppt.base.IView;
import com.dorratec.ppt.bean.AIPPtOutLineBaseBean;

import java.util.Map;

public interface AiPPtContract {

    interface View extends IView {

        void loadTokenError(int type);

        void loadTokenSuccess(String token);

        void loadTokenSuccessSwitch(String token);

        void createOutlineSuccess(AIPPtOutLineBaseBean bean);
    }

    interface Presenter extends IPresenter {
        void loadToken(Context mContext, int type);

        void createOutline(Context mContext, Map<String, Object> data, String token);
    }
}
