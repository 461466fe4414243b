/*
 * Collects static activity helpers: dp/px conversion, status bar and keyboard control, navigation,
 * image picking and preview, and XPopup dialogs. Every switchTo overload ends in startActivity or
 * startActivityForResult. The Context overloads cast to Activity, so callers must pass an
 * activity. Image picking goes through switchToImg, which opens the gallery directly when a media
 * permission is held and otherwise asks first through a confirm dialog.
 */
package com.dorratec.ppt.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.dorratec.ppt.R;
import com.dorratec.ppt.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.ppt.widgets.pop.listener.ConfirmCancelListener;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public final class ActivityUtility {

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds to the nearest pixel: at density 2.75, 10 dp gives
		// 27.5 + 0.5 = 28.
		return (int) (dpValue * scale + 0.5f);
	}

	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Same rounding in reverse: 28 px at density 2.75 gives 10.18 + 0.5, truncated to 10 dp.
		return (int) (pxValue / scale + 0.5f);
	}

	public static int getStatusBarHeight(Context context) {
		int result = 0;
		// The framework dimension is looked up by name; an id of 0 means not found, and the height
		// stays 0.
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = context.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	/**
	 * 按每页8条，根据已有条数推算页码
	 */
	public static int calculatePaging(int itemCount) {
		// With a full last page the next page follows directly: 16 items give 16 / 8 + 1 = 3, and
		// 0 items give page 1.
		if (itemCount % 8 == 0) {
			return itemCount / 8 + 1;
		}
		return itemCount / 8 + 2;
	}

	public static void hideSysStatusColor(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// On API 23 and later the layout extends under the status bar and the bar becomes
			// transparent; earlier versions are left unchanged. The call replaces all other system
			// UI flags.
			activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
		}
	}

	public static void showSysStatusColor(Activity activity) {
		showSysStatusColor(activity, ContextCompat.getColor(activity, R.color.colorPrimary));
	}

	public static void showSysStatusColor(Activity activity, @ColorInt int color) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// SYSTEM_UI_FLAG_VISIBLE clears every system UI flag, including the layout-fullscreen
			// flag set by hideSysStatusColor.
			activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
			activity.getWindow().setStatusBarColor(color);
		}
	}

	public static void hideStatusBar(final Activity activity) {
		Window window = activity.getWindow();
		// FLAG_FULLSCREEN removes the status bar entirely, while hideSysStatusColor only makes it
		// transparent.
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * 隐藏虚拟键盘
	 */
	public static void hideKeyboard(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The whole softInputMode value is compared, so a mode that combines STATE_HIDDEN with an
		// adjust flag still takes the hide path.
		if (activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			// Without a focused view there is no window token to pass, so nothing is hidden.
			if (activity.getCurrentFocus() != null)
				imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public static void switchTo(Context sourceActivity, Class<? extends Activity> destClass) {
		// The cast throws ClassCastException if the context is not an Activity.
		switchTo((Activity) sourceActivity, destClass);
	}

	public static void switchTo(Activity sourceActivity, Class<? extends Activity> destClass) {
		Intent it = new Intent(sourceActivity, destClass);
		switchTo(sourceActivity, it);
	}


	public static void switchTo(Activity sourceActivity, Intent intent) {
		sourceActivity.startActivity(intent);

	}

	public static void switchTo(Activity sourceActivity, Class<? extends Activity> destClass, int requestCode) {
		sourceActivity.startActivityForResult(new Intent(sourceActivity, destClass), requestCode);
	}

	public static void switchTo(Context sourceActivity, Class<? extends Activity> destClass, Params p) {
		switchTo((Activity) sourceActivity, destClass, p);
	}

	public static void switchTo(Activity sourceActivity, Class<? extends Activity> destClass, Params p) {
		Intent it = new Intent(sourceActivity, destClass);
		if (p != null) {
			// Each name/value pair is copied onto the intent through IntentUtility; a null Params
			// starts the activity with no extras.
			for (Params.NameValue nv : p.nameValueArray) {
				IntentUtility.setValueToIntent(it, nv.name, nv.value);
			}
		}
		switchTo(sourceActivity, it);
	}

	public static void switchTo(Context sourceActivity, Class<? extends Activity> destClass, Params p, int requestCode) {
		switchTo((Activity) sourceActivity, destClass, p, requestCode);
	}

	public static void switchTo(Activity sourceActivity, Class<? extends Activity> destClass, Params p, int requestCode) {
		Intent it = new Intent(sourceActivity, destClass);
		if (p != null) {
			for (Params.NameValue nv : p.nameValueArray) {
				IntentUtility.setValueToIntent(it, nv.name, nv.value);
			}
		}
		// Same as the Params overload above, but the result returns to onActivityResult under
		// requestCode.
		sourceActivity.startActivityForResult(it, requestCode);
	}

	/**
	 * 选择图片
	 */
	public static void switchToImg(Activity activity, int maxSelectNum, List<LocalMedia> list) {
		// Defaults: images only, compression on, the library's standard choose request code and no
		// cropping.
		switchToImg(activity, SelectMimeType.ofImage(), true, maxSelectNum, list, PictureConfig.CHOOSE_REQUEST, false);
	}

	public static void switchToImg(Activity activity, int maxSelectNum, List<LocalMedia> list, boolean isEnableCrop) {
		switchToImg(activity, SelectMimeType.ofImage(), true, maxSelectNum, list, PictureConfig.CHOOSE_REQUEST, isEnableCrop);
	}

	/**
	 * 跳转选取图片
	 *
	 * @param context       Activity
	 * @param selectMimeType 选择的媒体类型
	 * @param isCompress    是否压缩
	 * @param maxSelectNum  最多选中张数
	 * @param list          已选中的图片
	 * @param requestCode   请求码
	 * @param isEnableCrop  是否开启图片裁剪功能
	 */
	public static void switchToImg(Activity context, int selectMimeType, boolean isCompress, int maxSelectNum,
								   List<LocalMedia> list, int requestCode, boolean isEnableCrop) {
		// Holding any one of the three permissions is enough: READ_EXTERNAL_STORAGE on older
		// Android versions, and READ_MEDIA_IMAGES or the partial-access
		// READ_MEDIA_VISUAL_USER_SELECTED on newer ones.
		if (EasyPermissions.hasPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE)
				|| EasyPermissions.hasPermissions(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
				|| EasyPermissions.hasPermissions(context, Manifest.permission.READ_MEDIA_IMAGES)) {
			switchImgNow(context, selectMimeType, isCompress, maxSelectNum, list, requestCode, isEnableCrop);
		} else {
			// Confirming the dialog still calls switchImgNow; cancelling only shows a toast.
			showDialog(context, context.getString(R.string.app_permissions_tip), new ConfirmCancelListener() {
				@Override
				public void onConfirm() {
					switchImgNow(context, selectMimeType, isCompress, maxSelectNum, list, requestCode, isEnableCrop);
				}

				@Override
				public void onCancel() {
					ToastUtils.showShort("您已拒绝授权，该功能无法开启！");
				}
			});
		}

	}

	private static void switchImgNow(Activity context, int selectMimeType, boolean isCompress, int maxSelectNum,
									 List<LocalMedia> list, int requestCode, boolean isEnableCrop) {
		// Crop and compress engines are null when disabled, the given list preselects media
		// already chosen, and the result comes back under requestCode.
		PictureSelector.create(context)
				.openGallery(selectMimeType)
				.setImageEngine(GlideEngine.createGlideEngine())
				.setCropEngine(isEnableCrop ? new ImageFileCropEngine() : null)
				.setCompressEngine(isCompress ? new ImageCompressEngine() : null)
				.setMaxSelectNum(maxSelectNum)
				.setSelectedData(list)
				.forResult(requestCode);
	}

	public static void switchToImgDetail(Context context, int currentPosition, List<LocalMedia> list) {
		// The cast requires an Activity, and the download button is hidden by default.
		switchToImgDetail((Activity) context, true, currentPosition, list);
	}

	public static void switchToImgDetail(Activity context, int currentPosition, List<LocalMedia> list) {
		switchToImgDetail(context, true, currentPosition, list);
	}


	public static void openCamera(Activity context, int requestCode) {
		// Captures a single image with compression always on and returns it under requestCode.
		PictureSelector.create(context)
				.openCamera(SelectMimeType.ofImage())
				.setCompressEngine(new ImageCompressEngine())
				.forResultActivity(requestCode);
	}

	public static void switchToImgDetail(Activity context, boolean hideDownloadBtn, int currentPosition, List<LocalMedia> list) {
		PictureSelector.create(context)
				.openPreview()
				.isHidePreviewDownload(hideDownloadBtn)
				.setImageEngine(GlideEngine.createGlideEngine())
				.setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
					@Override
					public boolean onLongPressDownload(Context context, LocalMedia media) {
						return false;
					}

					@Override
					public void onPreviewDelete(int position) {
					}
				})
				.startActivityPreview(currentPosition, false, new ArrayList<>(list));
	}


	public static void chooseTime(Activity activity, final onTimeSelect onTimeSelect) {
		chooseTime(activity, onTimeSelect, null);
	}


	public static void chooseTime(Activity activity, final onTimeSelect onTimeSelect, String initData) {
		ActivityUtility.chooseTime(activity, onTimeSelect, "yyyy-MM-dd", new boolean[]{true, true, true, false, false, false}, initData);
	}

	public static void chooseTime(Activity activity, final onTimeSelect onTimeSelect, String startDate, String endDate, String initData) {
		ActivityUtility.chooseTime(activity, onTimeSelect, "yyyy-MM-dd", new boolean[]{true, true, true, false, false, false}, startDate, endDate, initData);
	}

	public static void chooseTime(final Activity activity, onTimeSelect onTimeSelect, String format, boolean[] type, String initData) {

	}

	public static void chooseTime(final Activity activity, onTimeSelect onTimeSelect,
								   String format, boolean[] type, String startDate, String endDate, String initData) {

	}

	public interface onTimeSelect {
		void onTimeSelect(String data);
	}

	public static void showDialog(Context activity, BasePopupView basePopupView) {
		new XPopup.Builder(activity)
				.isDestroyOnDismiss(true) //对于只使用一次的弹窗，成员变量可不用，但是传的view必须是new的，否则第二次显示的就是同一个View对象了。
				.asCustom(basePopupView)
				.show();
	}

	/**
	 * A new confirm/cancel popup is built on each call, which the destroy-on-dismiss setting
	 * requires, and it stays in place when the keyboard opens.
	 */
	public static void showDialog(Context context, String title, ConfirmCancelListener listener) {
		new XPopup.Builder(context).isDestroyOnDismiss(true)
				.moveUpToKeyboard(false)
				.asCustom(new ConfirmCancelCenterPopup(context, title, listener)).show();
	}

}
