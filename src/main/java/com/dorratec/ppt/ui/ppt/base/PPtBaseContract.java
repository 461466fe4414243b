/*
 * Declares the PPT presenter and view. Template lookup answers with querySubjectSuccess, and file
 * parsing answers with parseFileDataSuccess or parseFileDataError. Parsing needs a token, so
 * loadToken is the entry point and chains into parseFileData; calling parseFileData directly
 * requires a token already in hand.
 */
package com.dorratec.ppt.ui.ppt.base;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.base.IPresenter;
import com.dorratec.ppt.base.IView;
import com.dorratec.ppt.bean.PPtSubjectPromptBean;

import java.util.List;

public interface PPtBaseContract {
    interface Presenter extends IPresenter {
        /**
         * 查询模板
         */
        void querySubject(Context mContext, HttpParams p);

        /**
         * 解析数据
         */
        void parseFileData(Context mContext, HttpParams p, String token);

        /**
         * 加载解析token
         */
        void loadToken(Context mContext, HttpParams p);
    }

    interface View extends IView {
        /**
         * 模板查询返回
         */
        void querySubjectSuccess(List<PPtSubjectPromptBean> list);

        /**
         * 解析数据成功
         */
        void parseFileDataSuccess(String url);

        /**
         * 解析数据失败
         */
        void parseFileDataError(String msg);

    }
}
