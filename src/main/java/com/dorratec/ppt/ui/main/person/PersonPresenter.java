/*
 * Loads the current user's profile for the person page. It sends one GET request to
 * QUERY_USER_INFO with empty parameters, parses the response with Gson into a UserInfoBean, and
 * passes the view either the bean or the error message.
 */
package com.dorratec.ppt.ui.main.person;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.base.BasePresenter;
import com.dorratec.ppt.bean.UserInfoBean;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.http.HttpListener;
import com.dorratec.ppt.http.HttpUtils;

public class PersonPresenter extends BasePresenter<PersonContract.View> implements PersonContract.Presenter {

	public PersonPresenter(PersonContract.View mView) {
		super(mView);
	}

	@Override
	public void loadUserInfo(Context context) {

		HttpUtils.getInstance().get(context, HttpApi.QUERY_USER_INFO, new HttpParams(), "", new HttpListener() {
			@Override
			public void onSuccess(String data) {
				// Gson returns null for an empty body, and the view then ignores the result.
				UserInfoBean bean = new Gson().fromJson(data, UserInfoBean.class);
				mView.loadUserInfoSuccess(bean);
			}

			@Override
			public void onFailed(String errorMsg) {
				mView.showError(errorMsg);
			}
		});

	}

}
