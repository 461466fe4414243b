/*
 * Defines the person page's view and presenter: the presenter's loadUserInfo fetches the profile,
 * and the view receives it through loadUserInfoSuccess.
 */
package com.dorratec.ppt.ui.main.person;

import android.content.Context;

import com.dorratec.ppt.base.IPresenter;
import com.dorratec.ppt.base.IView;
import com.dorratec.ppt.bean.UserInfoBean;

public interface PersonContract {

	interface View extends IView {
		void loadUserInfoSuccess(UserInfoBean bean);
	}

	interface Presenter extends IPresenter {
		void loadUserInfo(Context context);
	}
}
