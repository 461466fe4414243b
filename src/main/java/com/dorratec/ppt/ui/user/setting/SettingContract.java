/*
 * Declares the settings MVP pair: the presenter logs out, cancels the account or checks for
 * updates, and the view receives a shared success or the update entity.
 */
package com.dorratec.ppt.ui.user.setting;

import android.content.Context;

import com.dorratec.ppt.base.IPresenter;
import com.dorratec.ppt.base.IView;
import com.dorratec.ppt.bean.UpdateEntity;

public interface SettingContract {
    interface View extends IView {
        void logSuccess();

        void updateVersionSuccess(UpdateEntity updateEntity);
    }

    interface Presenter extends IPresenter {
        void logout(Context context);

        void logoff(Context context);

        void updateVersion(Context context);
    }
}
