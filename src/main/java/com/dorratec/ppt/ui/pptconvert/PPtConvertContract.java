/*
 * Declares the two sides of the conversion screen: the presenter fetches a key and submits a file
 * for conversion, and the view receives either the parsed result or an error message.
 */
package com.dorratec.ppt.ui.pptconvert;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.base.IPresenter;
import com.dorratec.ppt.base.IView;
import com.dorratec.ppt.bean.PPTConvertResultBean;

public interface PPtConvertContract {

    interface Presenter extends IPresenter {

        void submitConvert(Context mContext , HttpParams params, String type);

        void loadToken(Context mContext , HttpParams params, String type);
    }

    interface View extends IView {

        void onSubmitConvertSuccess(PPTConvertResultBean result);

        void onError(String msg);
    }

}
