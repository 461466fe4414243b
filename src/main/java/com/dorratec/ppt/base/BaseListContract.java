/*
 * Defines the view and presenter pair shared by list screens. The presenter loads a page by number
 * and search key and deletes or cancels by id. The view receives the results through success,
 * empty and completion callbacks.
 */
package com.dorratec.ppt.base;

import android.content.Context;

import com.dorratec.ppt.bean.ListContainerBean;

import java.util.List;

/**
 * 列表页通用契约
 */
public interface BaseListContract {

    interface View<T> extends IView {

        void queryListSuccess(ListContainerBean<T> response);

        /**
         * Overload for results that arrive as a bare list, with the page number passed separately
         * instead of inside a container.
         */
        void queryListSuccess(List<T> response, int pageNo);

        void loadEmpty(String emptyTip, int pageIndex);

        void deleteSuccess();

        void onCancelSuccess();

        void onSubmitSuccess(String complete);
    }

    interface Presenter extends IPresenter {

        void queryList(Context mContext, int pageNo, String searchKey);

        void delete(Context mContext, String id);

        void cancel(Context mContext, String id);
    }
}
