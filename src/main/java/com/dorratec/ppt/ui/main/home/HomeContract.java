/*
 * Declares the home screen's view and presenter contract: the presenter fetches update info, paged
 * material lists and hot writing functions, and reports each result or an empty state back through
 * the matching view callback.
 */
package com.dorratec.ppt.ui.main.home;

import android.content.Context;

import com.dorratec.ppt.base.IPresenter;
import com.dorratec.ppt.base.IView;
import com.dorratec.ppt.bean.AiPPtMaterialBean;
import com.dorratec.ppt.bean.AiWriteFunctionContentBean;
import com.dorratec.ppt.bean.UpdateEntity;

import java.util.List;

public interface HomeContract {

    interface View extends IView {
        void updateVersionSuccess(UpdateEntity updateEntity);

        void queryMaterialSuccess(List<AiPPtMaterialBean> dataSet, int pageIndex);

        /**
         * pageIndex tells the view whether the empty result hit the first page or only ended
         * further paging.
         */
        void loadEmpty(String msg, int pageIndex);

        void queryWriteFunctionSuccess(List<AiWriteFunctionContentBean> dataSet);
    }

    interface Presenter extends IPresenter {

        void updateVersion(Context context);

        void queryMaterial(Context context, int pageIndex);

        void queryWriteFunction(Context context);
    }
}
