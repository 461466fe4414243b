/*
 * Shows the user's generated presentations in a two-column grid, with the inherited list machinery
 * driving loading through AiPPTListPresenter. Tapping a card opens the detail screen for its PPT
 * id. The adapter's delete callback stores the row position in the inherited deletePosition field
 * before asking the presenter to delete the item by id.
 */
package com.dorratec.ppt.ui.ppt.list;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.base.BaseListActivity;
import com.dorratec.ppt.base.BaseListPresenter;
import com.dorratec.ppt.bean.AiPPtBean;
import com.dorratec.ppt.bean.AiPPtWebParamBean;
import com.dorratec.ppt.databinding.ActivityShareListBinding;
import com.dorratec.ppt.databinding.ActivityShareListViewBinding;
import com.dorratec.ppt.ui.ppt.detail.AiPPtDetailActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.Params;
import com.dorratec.ppt.widgets.GridSpacingItemDecoration;

public class AiPPTListActivity extends BaseListActivity<AiPPtBean> {

    private ActivityShareListBinding ui;
    private AiPPTListAdapter mAdapter;

    @Override
    public ViewBinding getLayout() {
        ui = ActivityShareListBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public ActivityShareListViewBinding getListLayout() {
        return ui.recycler;
    }

    @Override
    public BaseListPresenter<AiPPtBean> getPresenter() {
        return new AiPPTListPresenter(this);
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ui.title.titleName.setText("PPT列表");

        initToolbar(ui.title.commonToolbar);

        ui.recycler.xrvList.setLoadingMoreEnabled(false);
        mAdapter = new AiPPTListAdapter(mContext, (id, deletePosition) -> {
            this.deletePosition = deletePosition;
            mPresenter.delete(mContext, id + "");
        });
        initList(mAdapter);
        // Two columns; the spacing decoration below is given the same span count of 2.
        listBinding.xrvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        listBinding.xrvList.addItemDecoration(new GridSpacingItemDecoration(2, 30, true));

        mAdapter.setOnItemClickListener((itemView, position) -> {
            // The click position is one ahead of the adapter's data index, so 1 is subtracted
            // before reading the item; an empty param bean is passed alongside the id.
            Params params = new Params("PPT_ID", mAdapter.getItem(position - 1).getPptId());
            params.put("param_bean", new AiPPtWebParamBean());
            ActivityUtility.switchTo(mContext, AiPPtDetailActivity.class, params);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads when returning to this screen, but only once data exists, so a resume with an
        // empty list does not trigger a refresh.
        if (!mAdapter.getDataSet().isEmpty()) {
            listBinding.xrvList.refresh();
        }
    }
}
