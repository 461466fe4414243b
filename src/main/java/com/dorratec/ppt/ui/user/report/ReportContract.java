/*
 * Declares the report screen's MVP pair: the presenter uploads one file or submits the form, and
 * the view receives each uploaded URL or the submit success.
 */
package com.dorratec.ppt.ui.user.report;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.base.IPresenter;
import com.dorratec.ppt.base.IView;

import java.io.File;

public interface ReportContract {
    interface View extends IView {
        void uploadSuccess(String uploadFileUrl);

        void submitSuccess();
    }

    interface Presenter extends IPresenter {
        void fileUpload(Context context, File file);

        void submit(Context context, HttpParams params);
    }
}
