/*
 * Collects a theme string from a text field in a centered popup and passes it to the listener when
 * the submit button is tapped.
 */
package com.dorratec.ppt.widgets.pop;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorratec.ppt.R;
import com.dorratec.ppt.util.ToastUtils;
import com.dorratec.ppt.widgets.pop.listener.PPtSctkListener;

public class PPTSctxCenterPopup extends CenterPopupView {


    private PPtSctkListener pPtSctkListener;

    public PPTSctxCenterPopup(Context context, PPtSctkListener pPtSctkListener) {
        super(context);
        this.pPtSctkListener = pPtSctkListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.base_ppt_sctk_center_popup;//返回我们自定义布局的layoutId
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        EditText editText = findViewById(R.id.ev_text);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // The text is read at click time rather than in onCreate, so it holds whatever the
            // user typed last.
            String theme = editText.getText().toString();
            // TextUtils.isEmpty only rejects null or zero length, so empty input shows a toast and
            // returns with the popup still open. Whitespace-only text passes and is sent on
            // unchanged.
            if (TextUtils.isEmpty(theme)) {
                ToastUtils.showShort("请输入主题");
                return;
            }
            if (pPtSctkListener != null) {
                pPtSctkListener.onSubmit(theme);
            }
            dismiss();
        });
    }

}
