/*
 * Lets the user browse AI presentation templates in a two-column grid, narrow them by subject,
 * style and colour, and return the chosen one to the caller. The base list activity drives paging
 * through the presenter created here. Each filter popup writes its choice into that presenter and
 * then refreshes the list, so the next request carries the new filters. The adapter holds the
 * selection, and submitting finishes the activity with the selected template as its result.
 */
package com.dorratec.ppt.ui.ppt.templates;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.R;
import com.dorratec.ppt.base.BaseListActivity;
import com.dorratec.ppt.base.BaseListPresenter;
import com.dorratec.ppt.bean.AiPPtTemplatesBean;
import com.dorratec.ppt.bean.LocalVo;
import com.dorratec.ppt.databinding.ActivityShareListViewBinding;
import com.dorratec.ppt.databinding.ActivityTemplateListBinding;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.ToastUtils;
import com.dorratec.ppt.widgets.GridSpacingItemDecoration;
import com.dorratec.ppt.widgets.pop.AiPPtSearchBottomPopup;
import com.dorratec.ppt.widgets.pop.listener.AIPPtSearchListener;

public class PPTTemplatesListActivity extends BaseListActivity<AiPPtTemplatesBean> {
    private ActivityTemplateListBinding ui;
    private PPTTemplatesListAdapter mAdapter;
    private PPTTemplatesListPresenter mPresenter;
    private LocalVo mTitleLocal;
    private LocalVo mStyleLocal;
    private LocalVo mColorLocal;

    @Override
    public ViewBinding getLayout() {
        // The binding is kept in ui because getListLayout and every handler read it, so this must
        // run before them.
        ui = ActivityTemplateListBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public ActivityShareListViewBinding getListLayout() {
        return ui.recycler;
    }

    @Override
    public BaseListPresenter<AiPPtTemplatesBean> getPresenter() {
        // The reference is kept so the filter popups can call the presenter's setters directly.
        mPresenter = new PPTTemplatesListPresenter(this);
        return mPresenter;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);
        ui.title.tvTitle.setText("选择模板");
        ui.title.imgBack.setOnClickListener(view -> onBackPressed());

        mAdapter = new PPTTemplatesListAdapter(mContext);
        initList(mAdapter);
        listBinding.xrvList.setLayoutManager(new GridLayoutManager(mContext,2));
        listBinding.xrvList.addItemDecoration(new GridSpacingItemDecoration(2, 30, true));
        mAdapter.setOnItemClickListener((view, position) -> {
            // The click position runs one ahead of the data index, so clicking position 3 selects
            // the item at index 2. postChange then redraws the highlight.
            mAdapter.setCurrentIndex(position - 1);
            mAdapter.postChange();
        });
        ui.btnSubmit.setOnClickListener(view -> {
            // With no loaded data there is nothing to return, so the user is told and the list
            // reloads instead of finishing.
            if(mAdapter.getDataSet().isEmpty()) {
                ToastUtils.showShort("没有选择模板数据，请重新加载");
                listBinding.xrvList.refresh();
            } else {
                Intent intent = new Intent();
                // The selected template goes back under the key param_bean with RESULT_OK. Because
                // the adapter starts and resets at index 0, the first item is returned if the user
                // never tapped one.
                intent.putExtra("param_bean", mAdapter.getCurrentTemp());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        ui.tvSubject.setOnClickListener(view -> {
            // The popup receives the current selection and the subject options. Clearing drops the
            // selection, sets the presenter filter to empty so the request omits it, and restores
            // the placeholder label.
            AiPPtSearchBottomPopup popup = new AiPPtSearchBottomPopup(mContext, new AIPPtSearchListener() {
                @Override
                public void onClear() {
                    mTitleLocal = null;
                    mPresenter.setmTitle("");
                    setTextViewStatus(ui.tvSubject,"主题", true);
                    listBinding.xrvList.refresh();
                }

                @Override
                public void onChooseSuccess(LocalVo local) {
                    mTitleLocal = local;
                    mPresenter.setmTitle(local.getString());
                    setTextViewStatus(ui.tvSubject,local.getString(), false);
                    listBinding.xrvList.refresh();
                }
            }, "主题选择", mTitleLocal, LocalVo.getPPTTitleData());
            ActivityUtility.showDialog(mContext, popup);
        });
        ui.tvStyle.setOnClickListener(view -> {
            AiPPtSearchBottomPopup popup = new AiPPtSearchBottomPopup(mContext, new AIPPtSearchListener() {
                @Override
                public void onClear() {
                    mStyleLocal = null;
                    mPresenter.setmStyle("");
                    setTextViewStatus(ui.tvStyle,"风格", true);
                    listBinding.xrvList.refresh();
                }

                @Override
                public void onChooseSuccess(LocalVo local) {
                    mStyleLocal = local;
                    mPresenter.setmStyle(local.getString());
                    setTextViewStatus(ui.tvStyle,local.getString(), false);
                    listBinding.xrvList.refresh();
                }
            }, "风格选择", mStyleLocal, LocalVo.getPPTStyleData());
            ActivityUtility.showDialog(mContext, popup);
        });
        ui.tvColor.setOnClickListener(view -> {
            AiPPtSearchBottomPopup popup = new AiPPtSearchBottomPopup(mContext, new AIPPtSearchListener() {
                @Override
                public void onClear() {
                    mColorLocal = null;
                    mPresenter.setmColor("");
                    setTextViewStatus(ui.tvColor,"颜色", true);
                    listBinding.xrvList.refresh();
                }

                @Override
                public void onChooseSuccess(LocalVo local) {
                    mColorLocal = local;
                    // Unlike subject and style, the colour filter sends the option's value, while
                    // the label shows its display string.
                    mPresenter.setmColor(local.getValue());
                    setTextViewStatus(ui.tvColor,local.getString(), false);
                    listBinding.xrvList.refresh();
                }
            }, "颜色选择", mColorLocal, LocalVo.getPPTColorData());
            ActivityUtility.showDialog(mContext, popup);
        });
    }

    /**
     * findHint true restores the placeholder look with white text and the normal arrow. False
     * marks an active filter with the highlight colour and the selected arrow.
     */
    private void setTextViewStatus(TextView view, String val, boolean findHint) {
        view.setText(val);
        view.setTextColor(ContextCompat.getColor(mContext, findHint ? R.color.white : R.color.text_color7));
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, findHint ? R.mipmap.icon_down_normal : R.mipmap.icon_down_sel), null);
    }
}
