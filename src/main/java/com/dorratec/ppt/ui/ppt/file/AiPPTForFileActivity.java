/*
 * Lets the user pick one document (PDF, plain text or Word) through the system picker, shows its
 * name, and on submit uploads it as a multipart file through the inherited presenter. When a data
 * URL arrives through parseFileDataSuccess, it opens the outline screen in file_to_ppt mode and
 * closes itself. The picked Uri is the only state shared between the picker result and submit, so
 * submit works only after a successful pick.
 */
package com.dorratec.ppt.ui.ppt.file;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.R;
import com.dorratec.ppt.databinding.ActivityAiPptForFileBinding;
import com.dorratec.ppt.ui.ppt.base.PPtBaseActivity;
import com.dorratec.ppt.ui.ppt.outline.AiPPtOutLineActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.AiDrawIntegralUtils;
import com.dorratec.ppt.util.CommonUtils;
import com.dorratec.ppt.util.Params;
import com.dorratec.ppt.util.UriUtils;

import java.util.Collections;

public class AiPPTForFileActivity extends PPtBaseActivity {

    private ActivityAiPptForFileBinding ui;

    @Override
    public ViewBinding getLayout() {
        ui = ActivityAiPptForFileBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        //状态栏沉浸式
        ActivityUtility.hideSysStatusColor(this);

        ui.title.tvTitle.setText(getString(R.string.ai_draw_ppt_title_file));
        ui.title.imgBack.setOnClickListener(v -> onBackPressed());

        ui.lySubmit.btnSubmit.setOnClickListener(v -> {
            // Nothing happens unless isLogin returns true for this context.
            if (CommonUtils.isLogin(mContext)) {
                submit();
            }
        });

        ui.lyFileAdd.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "text/plain", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"});
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Request code 273 is matched in onActivityResult.
            startActivityForResult(intent, 273);
        });
    }

    private Uri fileUri;

    private void submit() {
        if (fileUri == null) {
            showError("请选择文件");
            return;
        }
        HttpParams params = new HttpParams();
        // The content Uri is turned into a File and sent as a one-element list under the part name
        // "file".
        params.putFileParams("file", Collections.singletonList(UriUtils.getFileFromUri(mContext, fileUri)));
        mPresenter.loadToken(mContext, params);
    }

    @Override
    public void parseFileDataSuccess(String dataUrl) {
        Params params = new Params();
        params.put("dataUrl", dataUrl);
        params.put("type", AiPPtOutLineActivity.AiPPTType.file_to_ppt.name());
        // The outline screen builds its request from dataUrl rather than subject for any type
        // other than title_to_ppt.
        ActivityUtility.switchTo(mContext, AiPPtOutLineActivity.class, params, 273);
        finish();
    }

    @Override
    public void loadIntegral() {
        ui.lySubmit.tvDrawIntegralBalance.setText(CommonUtils.getString("system_user_ji_fen"));
        AiDrawIntegralUtils.getDrawIntegral(mContext, drawType, integral -> ui.lySubmit.tvDrawIntegral.setText(String.valueOf(integral)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick returns early and keeps any earlier selection.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 273:
                // 处理文件选择结果
                fileUri = data.getData();
                ui.lyFileAddPrompt.setVisibility(View.INVISIBLE);
                ui.tvFileName.setText(UriUtils.getFileName(mContext, fileUri));
                break;
        }
    }
}
