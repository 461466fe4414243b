/*
 * Defines the two sides of the AI writing screen: the presenter loads the function list, and the
 * view receives either the category list or an empty-state message.
 */
package com.dorratec.ppt.ui.main.write;

import android.content.Context;

import com.dorratec.ppt.base.IPresenter;
import com.dorratec.ppt.base.IView;
import com.dorratec.ppt.bean.AiWriteFunctionBaseBean;

import java.util.List;

public interface AIWriteContract {
    interface Presenter extends IPresenter {
        void loadFunction(Context context);
    }

    interface View extends IView {
        void loadFunctionSuccess(List<AiWriteFunctionBaseBean> list);

        void loadEmpty(String e);
    }
}
