/*
 * Shows the user's question-and-answer records through the base list screen, which takes its
 * layout, list view and presenter from the overrides here. Tapping a record posts that record on
 * the default EventBus and closes the screen. Long-pressing asks for confirmation and then has the
 * presenter delete the record by its id.
 */
package com.dorratec.ppt.ui.answer.record;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.base.BaseListActivity;
import com.dorratec.ppt.base.BaseListPresenter;
import com.dorratec.ppt.bean.AnswerRecordBaseBean;
import com.dorratec.ppt.databinding.ActivityShareListBinding;
import com.dorratec.ppt.databinding.ActivityShareListViewBinding;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.ppt.widgets.pop.listener.ConfirmCancelListener;

import org.greenrobot.eventbus.EventBus;

public class AnswerRecordActivity extends BaseListActivity<AnswerRecordBaseBean> {

    private ActivityShareListBinding ui;
    private AnswerRecordAdapter mAdapter;

    @Override
    public ViewBinding getLayout() {
        // getLayout has to run before getListLayout, because the list binding is read from the ui
        // field assigned here.
        ui = ActivityShareListBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public ActivityShareListViewBinding getListLayout() {
        return ui.recycler;
    }

    @Override
    public BaseListPresenter<AnswerRecordBaseBean> getPresenter() {
        return new AnswerRecordPresenter(this);
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ui.title.titleName.setText("问答记录");
        initToolbar(ui.title.commonToolbar);

        mAdapter = new AnswerRecordAdapter(mContext);
        initList(mAdapter);

        mAdapter.setOnItemClickListener((view, position) -> {
            // The adapter index is one lower than the click position, so a tap at position 1 posts
            // item 0.
            EventBus.getDefault().post(mAdapter.getItem(position - 1));
            onBackPressed();
        });

        mAdapter.setOnItemLongClickListener((view, pos) -> {
            ActivityUtility.showDialog(mContext, new ConfirmCancelCenterPopup(mContext, "确认删除吗？", new ConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    // The index is stored in deletePosition before the request is sent, and the
                    // numeric id is turned into a string, so id 42 goes out as "42".
                    deletePosition = pos - 1;
                    mPresenter.delete(mContext, mAdapter.getItem(deletePosition).getId() + "");
                }

                @Override
                public void onCancel() {

                }
            }));
        });
    }
}
