/*
 * Pairs the image-to-text screen with its presenter: the presenter posts the upload and answers
 * through View.submitSuccess with the returned string.
 */
package com.dorratec.ppt.ui.write.tpzwz;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.base.IPresenter;
import com.dorratec.ppt.base.IView;

public interface AiTpzwzContract {
    interface View extends IView {
        void submitSuccess(String dataPath);
    }

    interface Presenter extends IPresenter {
        void submit(Context context,HttpParams httpParams);
    }
}
