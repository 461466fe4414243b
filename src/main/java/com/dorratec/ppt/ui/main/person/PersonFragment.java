/*
 * Shows the user's personal page: a header that switches between the user's details and a login
 * prompt, and a menu list built from LocalVo settings data. The login state is read from the
 * stored "system_user_login_is_login" flag. initUserInfoView redraws the page from the userInfo
 * field, which is set from stored login data at start, from refresh events and from presenter
 * results. Each time the fragment resumes while logged in, a lifecycle observer asks the presenter
 * to reload the user, and loadUserInfoSuccess stores the result before redrawing. Several menu
 * rows and buttons open their screens only after a CommonUtils.isLogin check.
 */
package com.dorratec.ppt.ui.main.person;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorratec.ppt.R;
import com.dorratec.ppt.base.BaseFragment;
import com.dorratec.ppt.bean.FragmentPersonRefresh;
import com.dorratec.ppt.bean.LocalVo;
import com.dorratec.ppt.bean.UserInfoBean;
import com.dorratec.ppt.databinding.FragmentPersonBinding;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.ui.common.web.WebViewActivity;
import com.dorratec.ppt.ui.ppt.list.AiPPTListActivity;
import com.dorratec.ppt.ui.user.integral.IntegralMainActivity;
import com.dorratec.ppt.ui.user.login.WechatLoginActivity;
import com.dorratec.ppt.ui.user.report.ReportActivity;
import com.dorratec.ppt.ui.user.setting.SettingActivity;
import com.dorratec.ppt.ui.user.vip.VipOpenActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.CommonUtils;
import com.dorratec.ppt.util.GlideUtils;
import com.dorratec.ppt.util.Params;
import com.dorratec.ppt.util.ToastUtils;
import com.dorratec.ppt.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.ppt.widgets.pop.listener.ConfirmCancelListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//个人中心Fragment
public class PersonFragment extends BaseFragment<PersonPresenter> implements PersonContract.View {

	// 页面控件绑定 Binding 对象
	private FragmentPersonBinding ui;

	/**
	 * Created in initEventAndData, which must run before initUserInfoView, because
	 * initUserInfoView writes the value of item 0.
	 */
	private PersonSettingAdapter mAdapter;

	/**
	 * Stays null when logged out or when no stored data exists; the header shows user details only
	 * when this is non-null and the login flag is set.
	 */
	private UserInfoBean userInfo;

	// 页面Binding ，也就是页面的 View 对象
	@Override
	public ViewBinding getLayout(ViewGroup parent) {
		ui = FragmentPersonBinding.inflate(getLayoutInflater(), parent, false);
		return ui;
	}

	@Override
	public PersonPresenter getPresenter() {
		// The fragment passes itself as the view, so results come back through loadUserInfoSuccess
		// and showError.
		return new PersonPresenter(this);
	}

	@Override
	public void initEventAndData(Bundle savedInstanceState) {

		mAdapter = new PersonSettingAdapter(mContext);
		// The switch below maps rows by index 0 to 6, so reordering this data changes which screen
		// each row opens.
		mAdapter.update(LocalVo.getPersonSettingData());

		ui.recyclerMenu.setLayoutManager(new LinearLayoutManager(mContext));
		ui.recyclerMenu.setAdapter(mAdapter);

		mAdapter.setOnItemClickListener((v, position) -> {
			// Positions outside 0 to 6 fall through with no action.
			switch (position) {
				// 积分
				case 0:
					// The screen opens only when CommonUtils.isLogin returns true.
					if (CommonUtils.isLogin(mContext)) {
						ActivityUtility.switchTo(mContext, IntegralMainActivity.class);
					}
					break;
				// 客服
				case 1:

					// Only onConfirm opens the customer service chat; cancelling does nothing
					// here.
					ActivityUtility.showDialog(mContext, new ConfirmCancelCenterPopup(mContext, "即将跳转至微信客服", new ConfirmCancelListener() {
						@Override
						public void onConfirm() {
							gotoWeChatCustomerService();
						}

						@Override
						public void onCancel() {

						}
					}));

					break;
				// 举报
				case 2:
					if (CommonUtils.isLogin(mContext)) {
						ActivityUtility.switchTo(mContext, ReportActivity.class);
					}
					break;
				// 会员充值
				case 3:
					if (CommonUtils.isLogin(mContext)) {
						ActivityUtility.switchTo(mContext, VipOpenActivity.class);
					}
					break;
				// 隐私协议
				case 4: {
					// WebViewActivity receives the title and URL as params; the URL is the
					// protocol base address plus a suffix that selects the page.
					Params params = new Params("system_webview_load_title", "隐私协议");
					params.put("system_webview_load_url", HttpApi.DRAW_PUBLIC_PROTOCOL + "yszc");
					ActivityUtility.switchTo(mContext, WebViewActivity.class, params);
					break;
				}
				// 服务条款
				case 5: {
					Params params = new Params("system_webview_load_title", "服务条款");
					params.put("system_webview_load_url", HttpApi.DRAW_PUBLIC_PROTOCOL + "yhxy");
					ActivityUtility.switchTo(mContext, WebViewActivity.class, params);
					break;
				}
				// 设置
				case 6:
					if (CommonUtils.isLogin(mContext)) {
						ActivityUtility.switchTo(mContext, SettingActivity.class);
					}
					break;
			}
		});

		ui.tvVipOpen.setOnClickListener((view) -> {
			if (CommonUtils.isLogin(mContext)) {
				ActivityUtility.switchTo(mContext, VipOpenActivity.class);
			}
		});

		ui.tvIntegralBuy.setOnClickListener((view) -> {
			if (CommonUtils.isLogin(mContext)) {
				ActivityUtility.switchTo(mContext, VipOpenActivity.class);
			}
		});

		ui.tvWorks.setOnClickListener((view) -> {
			if (CommonUtils.isLogin(mContext)) {
				ActivityUtility.switchTo(mContext, AiPPTListActivity.class);
			}
		});

		// Both branches draw the header, but only the logged-in branch loads stored data first, so
		// a logged-out start keeps userInfo null and shows the login prompt.
		if (CommonUtils.getBoolean("system_user_login_is_login", false)) {
			userInfo = CommonUtils.getLoginData(mContext);
			initUserInfoView();
		} else {
			initUserInfoView();
		}

	}

	public void initUserInfoView() {

		if (CommonUtils.getBoolean("system_user_login_is_login", false) & userInfo != null) {
			GlideUtils.loadUserHeader(mContext, userInfo.getAvatar(), ui.ivAvatar);
			ui.lyUserInfo.setVisibility(View.VISIBLE);
			ui.tvGoLogin.setVisibility(View.GONE);
			ui.tvUserName.setText(userInfo.getNickname());
			ui.tvUserId.setText("ID：" + userInfo.getId());
			// A null or empty expiration date counts as non-VIP: for "", the non-VIP block is
			// shown and the VIP block is hidden, and any non-empty date does the reverse.
			ui.lyUnvipOpen.setVisibility(TextUtils.isEmpty(userInfo.getExpirationDate()) ? View.VISIBLE : View.GONE);
			ui.lyVipOpen.setVisibility(TextUtils.isEmpty(userInfo.getExpirationDate()) ? View.GONE : View.VISIBLE);
			ui.tvIntegral.setText(userInfo.getExpirationDate());


			// Row 0 shows the stored points string, and postChange(0) redraws only that row;
			// loadUserInfoSuccess stores this string before calling here.
			mAdapter.getItem(0).setValue(CommonUtils.getString("system_user_ji_fen"));
			mAdapter.postChange(0);

			// Removing the listener stops a tap on the header from opening login while logged in.
			ui.lyLogin.setOnClickListener(null);
		} else {
			GlideUtils.loadUserHeader(mContext, R.mipmap.user_default_logo, ui.ivAvatar);
			ui.lyUserInfo.setVisibility(View.GONE);
			ui.tvGoLogin.setVisibility(View.VISIBLE);
			ui.lyUnvipOpen.setVisibility(View.VISIBLE);
			ui.lyVipOpen.setVisibility(View.GONE);

			mAdapter.getItem(0).setValue(CommonUtils.getString("system_user_ji_fen"));
			mAdapter.postChange(0);

			ui.lyLogin.setOnClickListener((view) -> {
				ActivityUtility.switchTo(mContext, WechatLoginActivity.class);
			});
		}
	}


	/**
	 * Added in onAttach; on each ON_RESUME it reloads the user only if the login flag is set, and
	 * ON_PAUSE does nothing.
	 */
	private LifecycleObserver observer = new LifecycleObserver() {

		@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
		public void onFragmentVisible() {
			if (CommonUtils.getBoolean("system_user_login_is_login", false)) {
				mPresenter.loadUserInfo(mContext);
			}
		}

		@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
		public void onFragmentInvisible() {
		}
	};


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGetEventBus(FragmentPersonRefresh bean) {
		// A login event reloads the stored user, and a logout clears userInfo, so initUserInfoView
		// draws the logged-out layout.
		if (bean.login) {
			userInfo = CommonUtils.getLoginData(mContext);
		} else {
			userInfo = null;
		}
		initUserInfoView();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		getLifecycle().addObserver(observer);
	}


	@Override
	public void showError(String errorMsg) {
		ToastUtils.showLong(errorMsg);
	}


	@Override
	public void loadUserInfoSuccess(UserInfoBean userInfo) {

		if (userInfo != null) {
			this.userInfo = userInfo;
			// Stores the full profile as JSON and the points as text; for example, an integral of
			// 120 is stored as "120" and then shown on row 0 by initUserInfoView.
			CommonUtils.put("system_user_info", new Gson().toJson(userInfo));
			CommonUtils.put("system_user_ji_fen", String.valueOf(this.userInfo.getIntegral()));
			initUserInfoView();
		}
	}


	/**
	 * The request is sent only when the installed WeChat's supported API level reaches
	 * SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT; otherwise the tap has no effect.
	 */
	private void gotoWeChatCustomerService() {
		IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID", false);

		// 微信版本需支持打开企业微信客服
		if (api.getWXAppSupportAPI() >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
			WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
			req.corpId = "YOUR_CORP_ID"; // 企业ID
			req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; // 客服URL
			api.sendReq(req);
		}
	}

}
