/*
 * Screen that uploads one Word, PowerPoint or PDF file for server-side conversion and then
 * downloads the result. The "type" intent extra picks the conversion and drives the title, upload
 * tip, accepted MIME types and download extension; a missing type shows a dialog that closes the
 * screen. The user picks a file through ACTION_GET_CONTENT, submit sends it through
 * PPtConvertPresenter, and onSubmitConvertSuccess or onError swaps the visible panels.
 * convertStatus lets onBackPressed warn before a conversion is discarded, and count holds the
 * remaining free uses loaded in onResume.
 */
package com.dorratec.ppt.ui.pptconvert;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.R;
import com.dorratec.ppt.base.BaseActivity;
import com.dorratec.ppt.bean.DrawWriteType;
import com.dorratec.ppt.bean.PPTConvertResultBean;
import com.dorratec.ppt.databinding.ActivityPptConvertBinding;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.ui.user.vip.VipOpenActivity;
import com.dorratec.ppt.ui.write.base.UserWriteCountUtils;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.CommonUtils;
import com.dorratec.ppt.util.DialogUtils;
import com.dorratec.ppt.util.DownloadManagerUtil;
import com.dorratec.ppt.util.ToastUtils;
import com.dorratec.ppt.util.UriUtils;
import com.dorratec.ppt.widgets.pop.ConfirmCenterPopup;
import com.dorratec.ppt.widgets.pop.DownLoadPromptCenterPopup;
import com.dorratec.ppt.widgets.pop.listener.ConfirmCancelListener;

import java.util.Collections;

public class PPtConvertActivity extends BaseActivity<PPtConvertPresenter> implements PPtConvertContract.View {

    private ActivityPptConvertBinding ui;
    /**
     * Set only by onActivityResult when the chosen file passes the size check; null means no valid
     * file is selected.
     */
    private Uri fileUri;
    private String type;
    private String fileName;
    /**
     * Filled by onSubmitConvertSuccess. The save button reads its filename and ext, so saving
     * depends on a successful conversion.
     */
    private PPTConvertResultBean pptConvertResultBean;
    private DownloadManagerUtil downloadManagerUtil;
    /**
     * Comes from the "param_bean" extra. When true, onResume skips the count lookup and count
     * stays -1.
     */
    private boolean isFree;
    /**
     * -1 means unknown and hidden. 0 blocks submission and sends the user to the VIP page, and any
     * other value lets submit run.
     */
    private int count = -1;
    /**
     * un before a conversion or after a failed one, convert from submit until saving, and save
     * once a download has been started.
     */
    private ConvertStatus convertStatus = ConvertStatus.un;

    @Override
    public PPtConvertPresenter getPresenter() {
        return new PPtConvertPresenter(this);
    }

    @Override
    public ViewBinding getLayout() {
        ui = ActivityPptConvertBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);
        isFree = getIntent().getBooleanExtra("param_bean",false);
        type = getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(type)) {
            ActivityUtility.showDialog(mContext,new ConfirmCenterPopup(mContext,"系统参数异常",()->finish()));
            // Returning before any listener is set matters because the type helpers below call
            // type.equals and need a non-null type.
            return;
        }
        String param = getIntent().getStringExtra("param_string");
        // A non-empty "param_string" extra overrides the title derived from type.
        ui.title.tvTitle.setText(TextUtils.isEmpty(param) ? getTitleStr() : param);
        ui.title.imgBack.setOnClickListener(v->onBackPressed());
        ui.tvMessage.setText(getUploadTip());
        downloadManagerUtil = new DownloadManagerUtil(mContext);
        ui.btnSubmit.setOnClickListener(v->{
            if (CommonUtils.isLogin(mContext)) {
                if (count == 0) {
                    ToastUtils.showShort("免费次数已经用完啦");
                    ActivityUtility.switchTo(mContext , VipOpenActivity.class);
                } else {
                    submit();
                }
            }
        });
        ui.lyFileAdd.setOnClickListener(v->{
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, getMimeType());
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // onActivityResult checks for this same request code.
            startActivityForResult(intent,273);
        });
        ui.btnSave.setOnClickListener(v->{
            try {
                String token = CommonUtils.getString("system_user_login_token");
                // Status moves to save before the download call, so even a failed download ends
                // the back-press warning.
                convertStatus = ConvertStatus.save;
                // The server filename and the stored login token go in as query parameters, e.g.
                // filename "abc" and token "t" give "?filename=abc&token=t" after the base path.
                String url = HttpApi.BASE_URL + HttpApi.LOAD_PPT_DOWN_URL +"?filename=" + pptConvertResultBean.getFilename() + "&token=" + token ;
                long id = downloadManagerUtil.download(url,getBaseName(),"正在下载，请稍后",getDownExt());
                // A positive id is taken as a queued download; any other id, or any exception,
                // shows the failure toast.
                if (id > 0) {
                    ActivityUtility.showDialog(mContext,new DownLoadPromptCenterPopup(mContext,getString(R.string.download_dialog_prompt),null));
                } else {
                    showError("作品下载失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
                showError("作品下载失败");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the counter refreshes when the user comes back from another
        // screen such as the VIP page.
        if (!isFree) {
            UserWriteCountUtils.loadCount(mContext, new UserWriteCountUtils.LoadCountResult() {
                @Override
                public void loadCountSuccess(int count) {
                    PPtConvertActivity.this.count = count;
                    // A returned -1 hides the counter; any other value is shown as "剩N次", so 3
                    // shows "剩3次".
                    if (PPtConvertActivity.this.count == -1) {
                        ui.tvAnswerCount.setVisibility(View.GONE);
                    } else {
                        ui.tvAnswerCount.setVisibility(View.VISIBLE);
                        ui.tvAnswerCount.setText("剩" + PPtConvertActivity.this.count + "次");
                    }
                }

                @Override
                public void loadCountError(String error) {

                }
            });
        }
    }

    private void submit() {
        if (fileUri == null) {
            showError("请选择文件");
        } else {
            // Clearing the picker listener stops a new file from being chosen while this one
            // converts; it is not restored, even after onError.
            ui.lyFileAdd.setOnClickListener(null);
            convertStatus = ConvertStatus.convert;
            DialogUtils.showProgress(mContext,"文件转换中，请勿退出\n退出当前页面则视为放弃本次转换");
            HttpParams params = new HttpParams();
            // UriUtils turns the selected Uri into a File, which is sent as the single "file"
            // part.
            params.putFileParams("file", Collections.singletonList(UriUtils.getFileFromUri(mContext,fileUri)));
            mPresenter.loadToken(mContext,params,type);
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves any earlier selection unchanged.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 273) {
            // fileUri is assigned before the size check, which is why the else branch clears it
            // again for an oversized file.
            fileUri = data.getData();
            if (UriUtils.checkFileSize(mContext,fileUri)) {
                ui.lyFileAddPrompt.setVisibility(View.INVISIBLE);
                ui.lyFileAddPrompt.setVisibility(View.GONE);
                ui.lyFileInfo.setVisibility(View.VISIBLE);
                fileName = UriUtils.getFileName(mContext,fileUri);
                ui.tvConvertFileName.setText(fileName);
            } else {
                fileUri = null;
                showError("文件大小超出限制，请重新选择文件");
            }
        }
    }

    @Override
    public void onSubmitConvertSuccess(PPTConvertResultBean result) {
        DialogUtils.hideProgress();
        ui.tvPrompt.setVisibility(View.GONE);
        ui.lyConvertSuccess.setVisibility(View.VISIBLE);
        ui.lySubmitBase.setVisibility(View.GONE);
        ui.lySaveBase.setVisibility(View.VISIBLE);
        pptConvertResultBean = result;
        // The shown name is the upload's base name plus the download extension; "notes.docx" with
        // a server ext of "pptx" shows "notes.pptx".
        ui.tvConvertFileName.setText(getBaseName() + "." + getDownExt());
        showError("转换成功");
    }

    @Override
    public void onError(String msg) {
        DialogUtils.hideProgress();
        ui.tvPrompt.setVisibility(View.GONE);
        ui.lyConvertFail.setVisibility(View.VISIBLE);
        ui.lySubmitBase.setVisibility(View.GONE);
        convertStatus = ConvertStatus.un;
        showError("转换失败");
    }

    // 去掉最后一个后缀的文件名
    private String getBaseName() {
        // Only the last dot counts: "a.b.pdf" gives "a.b", and a name with no dot is returned
        // whole.
        return fileName.contains(".") ? fileName.substring(0,fileName.lastIndexOf(".")) : fileName;
    }

    private String getDownExt() {
        // pdf_to_img results are saved as "zip"; every other type uses the extension the server
        // returned.
        return type.equals(DrawWriteType.pdf_to_img.name()) ? "zip" : pptConvertResultBean.getExt();
    }

    /**
     * The Word types accept the .doc and .docx MIME types, ppt_to_pdf the two PowerPoint types,
     * and every pdf_ type only application/pdf; an unrecognised type yields an empty array.
     */
    private String[] getMimeType() {
        if (type.equals(DrawWriteType.word_to_ppt.name())) {
            return new String[]{"application/msword","application/vnd.openxmlformats-officedocument.wordprocessingml.document"};
        } else if (type.equals(DrawWriteType.word_to_pdf.name())) {
            return new String[]{"application/msword","application/vnd.openxmlformats-officedocument.wordprocessingml.document"};
        } else if (type.equals(DrawWriteType.ppt_to_pdf.name())) {
            return new String[]{"application/vnd.ms-powerpoint","application/vnd.openxmlformats-officedocument.presentationml.presentation"};
        } else if (type.equals(DrawWriteType.pdf_to_ppt.name())) {
            return new String[]{"application/pdf"};
        } else if (type.equals(DrawWriteType.pdf_to_word.name())) {
            return new String[]{"application/pdf"};
        } else if (type.equals(DrawWriteType.pdf_to_excel.name())) {
            return new String[]{"application/pdf"};
        } else if (type.equals(DrawWriteType.pdf_to_img.name())) {
            return new String[]{"application/pdf"};
        }
        return new String[]{};
    }

    /**
     * Returns "" for an unknown type. The same chain of type checks appears in getMimeType,
     * getUploadTip and the presenter's getUrl, so a new type needs an entry in each.
     */
    private String getTitleStr() {
        if (type.equals(DrawWriteType.word_to_ppt.name())) {
            return "word转ppt";
        } else if (type.equals(DrawWriteType.word_to_pdf.name())) {
            return "word转pdf";
        } else if (type.equals(DrawWriteType.ppt_to_pdf.name())) {
            return "ppt转pdf";
        } else if (type.equals(DrawWriteType.pdf_to_ppt.name())) {
            return "pdf转ppt";
        } else if (type.equals(DrawWriteType.pdf_to_word.name())) {
            return "pdf转word";
        } else if (type.equals(DrawWriteType.pdf_to_excel.name())) {
            return "pdf转excel";
        } else if (type.equals(DrawWriteType.pdf_to_img.name())) {
            return "pdf转image";
        }
        return "";
    }

    private String getUploadTip() {
        if (type.equals(DrawWriteType.word_to_ppt.name())) {
            return "点击上传Word";
        } else if (type.equals(DrawWriteType.word_to_pdf.name())) {
            return "点击上传Word";
        } else if (type.equals(DrawWriteType.ppt_to_pdf.name())) {
            return "点击上传PPT";
        } else if (type.equals(DrawWriteType.pdf_to_ppt.name())) {
            return "点击上传PDF";
        } else if (type.equals(DrawWriteType.pdf_to_word.name())) {
            return "点击上传PDF";
        } else if (type.equals(DrawWriteType.pdf_to_excel.name())) {
            return "点击上传PDF";
        } else if (type.equals(DrawWriteType.pdf_to_img.name())) {
            return "点击上传PDF";
        }
        return "";
    }

    @Override
    public void onBackPressed() {
        // Status stays convert after a successful conversion until Save is tapped, so leaving with
        // an unsaved result also asks for confirmation.
        if (convertStatus == ConvertStatus.convert) {
            ActivityUtility.showDialog(mContext,"您本次转换的作品还未保存，确定退出吗?" +
                    "<br/>退出后文件将会丢失哦！！", new ConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    finish();
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Tracks where the screen is in the pick, convert and save flow; only convert changes how back
     * is handled.
     */
    enum ConvertStatus{
        un,convert,save
    }
}
