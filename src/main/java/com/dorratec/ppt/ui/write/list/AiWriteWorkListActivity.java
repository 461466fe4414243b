/*
 * Lists the saved works of one write type. getPresenter takes the type name from the "param_bean"
 * string extra and builds a presenter that queries by it, and the heading comes from the "title"
 * extra. Tapping a row opens the detail screen with that item's id.
 */
package com.dorratec.ppt.ui.write.list;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.base.BaseListActivity;
import com.dorratec.ppt.base.BaseListPresenter;
import com.dorratec.ppt.bean.AiWriteWorkBean;
import com.dorratec.ppt.databinding.ActivityShareListBinding;
import com.dorratec.ppt.databinding.ActivityShareListViewBinding;
import com.dorratec.ppt.ui.write.list.detail.AiWriteWorkDetailActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.Params;

public class AiWriteWorkListActivity extends BaseListActivity<AiWriteWorkBean> {

    private ActivityShareListBinding ui;
    private AiWriteWorkListAdapter mAdapter;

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
    public BaseListPresenter<AiWriteWorkBean> getPresenter() {

        String type = getIntent().getStringExtra("param_bean");
        return new AiWriteWorkListPresenter(this, type);
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {

        String title = getIntent().getStringExtra("title");

        ui.title.titleName.setText(title);
        initToolbar(ui.title.commonToolbar);
        // mAdapter is assigned inside the call so that the click listener below can reach it.
        initList(mAdapter = new AiWriteWorkListAdapter(mContext));

        mAdapter.setOnItemClickListener((view, position) -> {
            // Item lookup uses position - 1, so click position 1 opens the item at index 0.
            Params params = new Params("param_bean", mAdapter.getItem(position - 1).getId());
            ActivityUtility.switchTo(mContext, AiWriteWorkDetailActivity.class, params);
        });
    }

}
