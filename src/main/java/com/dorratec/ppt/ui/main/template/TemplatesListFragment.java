/*
 * Shows AI PPT templates in a two-column grid, with three filter buttons for theme, style and
 * color. Each button opens a bottom popup with the last choice preselected. Picking or clearing an
 * option updates the matching LocalVo field, passes the filter string to TemplatesListPresenter,
 * restyles the button and refreshes the list, so the next query carries the filter. Tapping a
 * template opens AiPPtDetailActivity with its PPT id, its template id and an empty web parameter
 * bean.
 */
package com.dorratec.ppt.ui.main.template;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.R;
import com.dorratec.ppt.base.BaseListFragment;
import com.dorratec.ppt.base.BaseListPresenter;
import com.dorratec.ppt.bean.AiPPtMaterialBean;
import com.dorratec.ppt.bean.AiPPtWebParamBean;
import com.dorratec.ppt.bean.LocalVo;
import com.dorratec.ppt.databinding.ActivityShareListViewBinding;
import com.dorratec.ppt.databinding.FragmentTemplateListBinding;
import com.dorratec.ppt.ui.ppt.detail.AiPPtDetailActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.Params;
import com.dorratec.ppt.widgets.GridSpacingItemDecoration;
import com.dorratec.ppt.widgets.pop.AiPPtSearchBottomPopup;
import com.dorratec.ppt.widgets.pop.listener.AIPPtSearchListener;

/**
 * AIPPT 模板列表
 */
public class TemplatesListFragment extends BaseListFragment<AiPPtMaterialBean> {

    private FragmentTemplateListBinding ui;
    private TemplatesListAdapter mAdapter;
    private TemplatesListPresenter mPresenter;


    /**
     * Last chosen option for each filter, passed back into the popup to preselect it; null means
     * no filter is chosen.
     */
    private LocalVo mTitleLocal;
    private LocalVo mStyleLocal;
    private LocalVo mColorLocal;


    @Override
    public ViewBinding getLayout(ViewGroup parent) {
        ui = FragmentTemplateListBinding.inflate(getLayoutInflater(), parent, false);
        return ui;
    }

    @Override
    public ActivityShareListViewBinding getListLayout(ViewGroup parent) {
        // Depends on getLayout having run first, since ui is only assigned there.
        return ui.recycler;
    }

    @Override
    public BaseListPresenter<AiPPtMaterialBean> getPresenter() {
        // mPresenter is set only here, so the filter listeners below depend on the base class
        // calling getPresenter before any button is clicked.
        mPresenter = new TemplatesListPresenter(this);
        return mPresenter;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        mAdapter = new TemplatesListAdapter(mContext);
        initList(mAdapter);
        listBinding.xrvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        listBinding.xrvList.addItemDecoration(new GridSpacingItemDecoration(2, 30, true));
        mAdapter.setOnItemClickListener((itemView, position) -> {
            // The clicked position is read as one past the data index, so position 1 maps to the
            // first template.
            Params params = new Params("PPT_ID", mAdapter.getItem(position - 1).getPptId());
            params.put("TEMPLATE_ID", mAdapter.getItem(position - 1).getTemplateId());
            params.put("param_bean", new AiPPtWebParamBean());
            ActivityUtility.switchTo(mContext, AiPPtDetailActivity.class, params);
        });
        ui.tvTitle.setOnClickListener(v -> {
            ActivityUtility.showDialog(mContext, new AiPPtSearchBottomPopup(mContext, new AIPPtSearchListener() {
                @Override
                public void onClear() {
                    mTitleLocal = null;
                    // An empty string makes the presenter leave the category parameter out of the
                    // next request.
                    mPresenter.setmTitle("");
                    setTextViewStatus(ui.tvTitle, "主题", true);
                    // Reloads the list so the cleared filter takes effect.
                    listBinding.xrvList.refresh();
                }

                @Override
                public void onChooseSuccess(LocalVo localVo) {
                    mTitleLocal = localVo;
                    mPresenter.setmTitle(localVo.getString());
                    setTextViewStatus(ui.tvTitle, localVo.getString(), false);
                    listBinding.xrvList.refresh();
                }
            }, "主题选择", mTitleLocal, LocalVo.getPPTTitleData()));
        });
        ui.tvStyle.setOnClickListener(v -> {
            ActivityUtility.showDialog(mContext, new AiPPtSearchBottomPopup(mContext, new AIPPtSearchListener() {
                @Override
                public void onClear() {
                    mStyleLocal = null;
                    mPresenter.setmStyle("");
                    setTextViewStatus(ui.tvStyle, "风格", true);
                    listBinding.xrvList.refresh();
                }

                @Override
                public void onChooseSuccess(LocalVo localVo) {
                    mStyleLocal = localVo;
                    mPresenter.setmStyle(localVo.getString());
                    setTextViewStatus(ui.tvStyle, localVo.getString(), false);
                    listBinding.xrvList.refresh();
                }
            }, "风格选择", mStyleLocal, LocalVo.getPPTStyleData()));
        });
        ui.tvColor.setOnClickListener(v -> {
            ActivityUtility.showDialog(mContext, new AiPPtSearchBottomPopup(mContext, new AIPPtSearchListener() {
                @Override
                public void onClear() {
                    mColorLocal = null;
                    mPresenter.setmColor("");
                    setTextViewStatus(ui.tvColor, "颜色", true);
                    listBinding.xrvList.refresh();
                }

                @Override
                public void onChooseSuccess(LocalVo localVo) {
                    mColorLocal = localVo;
                    // Unlike theme and style, the color filter sends the option's value rather
                    // than its display string, while the button still shows the display string.
                    mPresenter.setmColor(localVo.getValue());
                    setTextViewStatus(ui.tvColor, localVo.getString(), false);
                    listBinding.xrvList.refresh();
                }
            }, "颜色选择", mColorLocal, LocalVo.getPPTColorData()));

        });
    }

    /**
     * Sets a filter button's label and look. When defaultStatus is true it uses white text and the
     * normal down arrow; when false it uses the highlighted color and the selected arrow, marking
     * an active filter.
     */
    private void setTextViewStatus(TextView tv, String string, boolean defaultStatus) {
        tv.setText(string);
        tv.setTextColor(ContextCompat.getColor(mContext, defaultStatus ? R.color.white : R.color.text_color7));
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, defaultStatus ? R.mipmap.icon_down_normal : R.mipmap.icon_down_sel), null);
    }
}
