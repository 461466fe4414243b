/*
 * Base screen for AI writing results: a subclass passes its bottom bar, content view and scroll
 * view to setUi, then calls submit with its parameters. submit posts the parameters as a form on a
 * background thread and reads the streamed reply in chunks, splitting it into JSON pieces that
 * onResult appends to rawData. A timer running every 50 ms copies one more character of rawData
 * into showData and the content view, which gives a typing effect that trails the network. The
 * copy, share and save buttons all use rawData, so they act on all the text received so far even
 * while the display is still catching up.
 */
package com.dorratec.ppt.ui.write.base;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.permissions.PermissionConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorratec.ppt.R;
import com.dorratec.ppt.base.SimpleActivity;
import com.dorratec.ppt.bean.BaseBean;
import com.dorratec.ppt.databinding.LayoutWriteBottomShareBinding;
import com.dorratec.ppt.databinding.LayoutWriteContentShareBinding;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.http.HttpUtils;
import com.dorratec.ppt.ui.user.vip.VipOpenActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.CommonUtils;
import com.dorratec.ppt.util.DialogUtils;
import com.dorratec.ppt.util.FileUtils;
import com.dorratec.ppt.util.ToastUtils;
import com.dorratec.ppt.util.ValidUtils;
import com.dorratec.ppt.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.ppt.widgets.pop.ConfirmCenterPopup;
import com.dorratec.ppt.widgets.pop.listener.ConfirmCancelListener;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * AI写作详情页基类：提交生成请求，并把返回内容逐字显示出来
 */
public abstract class WriteDetailBaseActivity extends SimpleActivity implements EasyPermissions.PermissionCallbacks {
    private LayoutWriteBottomShareBinding ui;
    private LayoutWriteContentShareBinding contentUi;
    private NestedScrollView nestedScrollView;
    /**
     * Created with the screen; its thread runs initTimer's task until onDestroy cancels it.
     */
    private Timer timer = new Timer();
    /**
     * StringBuffer is synchronized, which matters here: the network thread appends to rawData
     * while the timer thread reads it.
     */
    private StringBuffer showData = new StringBuffer();
    private StringBuffer rawData = new StringBuffer();
    /**
     * Position in rawData of the next character to show; only the timer task moves it forward.
     */
    private int index = 0;

    //底部通用按钮点击
    protected void initButtonClick() {
        //重新编辑(直接结束当前窗口)
        ui.imgReWrite.setOnClickListener(v -> finish());

        //保存
        ui.imgSave.setOnClickListener(v -> {
            // Any one of the three read permissions is enough to save; otherwise a prompt comes
            // first, and the system request with code 4369 reports back through
            // onRequestPermissionsResult.
            if (EasyPermissions.hasPermissions(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                    || EasyPermissions.hasPermissions(mContext, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                    || EasyPermissions.hasPermissions(mContext, Manifest.permission.READ_MEDIA_IMAGES)) {
                saveTextToFile();
            } else {
                ActivityUtility.showDialog(mContext, getString(R.string.app_permissions_tip), new ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        EasyPermissions.requestPermissions(new PermissionRequest.Builder(((Activity) mContext), 4369
                                , PermissionConfig.getReadPermissionArray(mContext, SelectMimeType.ofImage()))
                                .setRationale("请开始系统授权")
                                .setPositiveButtonText("允许")
                                .setNegativeButtonText("不允许")
                                .build());
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.showShort("您已拒绝授权，文件无法保存！");
                    }
                });
            }
        });

        //复制
        ui.imgCopy.setOnClickListener(v -> {
            // Copies rawData, the full text received so far, not only the part already shown.
            CommonUtils.copyTextToClipboard(mContext, rawData.toString());
            ToastUtils.showShort("复制成功");
        });

        //分享
        ui.imgShare.setOnClickListener(v -> {
            // Shares the same full text as the copy button.
            new ShareAction(((Activity) mContext)).withText(rawData.toString())
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(null)
                    .open();
        });
    }

    private void saveTextToFile() {
        // The name takes the form work_text<current millis>.txt, so later saves get new files; the
        // toast reflects the boolean returned by writeTxtToFile.
        ToastUtils.showShort(FileUtils.writeTxtToFile(rawData.toString(), CommonUtils.getDownloadPath().toString(), "work_text" + System.currentTimeMillis() + ".txt") ? "保存成功" : "保存失败");
    }

    public LayoutWriteBottomShareBinding getUi() {
        return ui;
    }

    public LayoutWriteContentShareBinding getContentUi() {
        return contentUi;
    }

    /**
     * Call once from initEventAndData and before submit: it stores the bindings that the buttons
     * and the timer use, then wires the buttons and starts the timer.
     */
    public void setUi(LayoutWriteBottomShareBinding bottomBinding, LayoutWriteContentShareBinding contentBinding, NestedScrollView scrollView) {
        ui = bottomBinding;
        contentUi = contentBinding;
        nestedScrollView = scrollView;
        initButtonClick();
        initTimer();
    }

    /**
     * Shows the progress dialog on the calling thread, then runs the request on a new thread
     * because execute() blocks; the URL is BASE_URL plus AI_WRITE_CREATE plus the type name, and
     * each map entry becomes one form field.
     */
    protected void submit(HashMap params, String type) {
        DialogUtils.showProgress(mContext, "正在生成中...");
        //联网请求
        new Thread(() -> {
            try {
                Request.Builder request = new Request.Builder();
                request.url(HttpUrl.parse(HttpApi.BASE_URL + HttpApi.AI_WRITE_CREATE + type));
                FormBody.Builder builder = new FormBody.Builder();
                for (Object key : params.keySet()) {
                    // A null value throws here, which ends the whole request in the catch below,
                    // where the progress dialog is hidden.
                    builder.add(key.toString(), Objects.requireNonNull(params.get(key)).toString());
                }
                request.post(builder.build());
                Call call = HttpUtils.getInstance().getNewOkHttpClient().newCall(request.build());

                Response response = call.execute();
                //按块读取返回数据
                ResponseBody body = response.body();
                if (body != null) {
                    try (Reader reader = new InputStreamReader(body.byteStream(), StandardCharsets.UTF_8)) {
                        // Reads up to 32768 characters at a time, decoded as UTF-8.
                        char[] buffer = new char[32768];
                        int charsRead;
                        String rest = "";
                        while ((charsRead = reader.read(buffer)) != -1) {
                            // 只解析完整的行，不完整的一行留到下次
                            String content = rest + new String(buffer, 0, charsRead);
                            // Keeps everything after the last newline for the next pass, e.g.
                            // "a\nb" sends "a\n" to read and keeps "b"; with no newline,
                            // lastIndexOf gives -1, so all of it is kept and read gets an empty
                            // string.
                            rest = content.substring(content.lastIndexOf('\n') + 1);
                            read(content.substring(0, content.length() - rest.length()));
                        }
                        // Once the stream ends, the last incomplete line, if any, is parsed too.
                        read(rest);
                    }
                }
                // Hides the progress once the stream ends, even if no piece was parsed.
                runOnUiThread(DialogUtils::hideProgress);
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("WRITE_CONTENT" + System.currentTimeMillis(), e.getMessage() + "-" + e);
                runOnUiThread(DialogUtils::hideProgress);
            }
        }).start();

    }

    private void read(String content) {
        // Splits on the "data:" marker and parses each non-empty piece on its own, e.g.
        // "data:{…}\ndata:{…}\n" yields an empty first part, which is skipped, and two JSON
        // pieces.
        String[] parts = content.split("data:");
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                try {
                    BaseBean data = new Gson().fromJson(part, BaseBean.class);
                    if (data != null) {
                        onResult(data);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Called from the network thread for each parsed piece. Code 200 appends the piece's data;
     * code 700 appends nothing and shows nothing; any other code appends the data and shows the
     * message as a toast. In both appending branches, a message equal to the remaining-count text
     * opens a recharge prompt that leads to the membership screen.
     */
    public void onResult(BaseBean bean) {
        if (bean.getCode() != 200) {
            if (bean.getCode() != 700) {
                rawData.append(bean.getData());
                runOnUiThread(() -> ToastUtils.showShort(bean.getMsg()));
                //余额不足弹窗提示充值
                if (TextUtils.equals("剩余次数不足", bean.getMsg())) {
                    ActivityUtility.showDialog(mContext, new ConfirmCancelCenterPopup(mContext, "您的积分不足，是否立即充值?", new ConfirmCancelListener() {
                        @Override
                        public void onConfirm() {
                            ActivityUtility.switchTo(mContext, VipOpenActivity.class);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }));
                }
            }
        } else {
            rawData.append(bean.getData());
            //余额不足弹窗提示充值
            if (TextUtils.equals("剩余次数不足", bean.getMsg())) {
                ActivityUtility.showDialog(mContext, new ConfirmCancelCenterPopup(mContext, "您的积分不足，是否立即充值?", new ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        ActivityUtility.switchTo(mContext, VipOpenActivity.class);
                    }

                    @Override
                    public void onCancel() {

                    }
                }));
            }
        }
        // Hides the progress after each piece, so the dialog closes as soon as the first piece
        // arrives and the typing display takes over.
        runOnUiThread(DialogUtils::hideProgress);
    }

    //每50毫秒多显示一个字
    private void initTimer() {
        // No delay and a 50 ms period: a 200-character reply takes about 10 seconds to show in
        // full. While rawData is empty or index has caught up, a tick does nothing, so the task
        // keeps waiting for more data.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (ValidUtils.isValid(rawData) && index < rawData.length()) {
                    showData.append(rawData.charAt(index));
                    runOnUiThread(() -> {
                        // Sets the whole of showData on each tick, not just the new character.
                        contentUi.tvContent.setText(showData);
                    });
                    index++;
                }
            }
        }, 0, 50);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer thread so no tick touches the views after the screen is gone.
        timer.cancel();
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK on back tells the launching screen to close as well; the re-edit button calls
        // finish directly and skips this.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this object.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Any grant saves right away, whatever the request code.
        saveTextToFile();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial shows a popup; any other denial passes silently.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "您已拒绝授权，文件无法保存！", null));
        }
    }
}
