/*
 * Declares the calls between the AI chat screen and its presenter: the presenter creates sessions,
 * loads a session's records and loads the remaining question count, and the view gets each result
 * or error through a matching callback.
 */
package com.dorratec.ppt.ui.answer;

import android.content.Context;

import com.dorratec.ppt.base.IPresenter;
import com.dorratec.ppt.base.IView;
import com.dorratec.ppt.bean.AnswerRecordBean;

import java.util.List;

public interface AnswerContract {

    interface Presenter extends IPresenter {
        void createAnswer(Context context);
        void loadRecord(Context context, long sessionId, int pageIndex);
        void loadAnswerCount(Context context);
    }

    interface View extends IView {
        void createAnswerSuccess(long id);
        void loadRecordSuccess(List<AnswerRecordBean> records, int totalPage);
        void loadError(String error);
        void loadAnswerCountSuccess(int count);
    }
}
