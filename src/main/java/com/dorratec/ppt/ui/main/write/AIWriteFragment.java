/*
 * Hosts the AI writing list: a pull-to-refresh list with one row per category, an empty view, and
 * a button that opens the AI answer screen. Every load goes through the list's refresh, whose
 * callback asks the presenter for data. The presenter answers with loadFunctionSuccess or
 * loadEmpty, which switch between showing the list and showing the empty view.
 */
package com.dorratec.ppt.ui.main.write;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorratec.ppt.base.BaseFragment;
import com.dorratec.ppt.bean.AiWriteFunctionBaseBean;
import com.dorratec.ppt.databinding.FragmentAiWriteBinding;
import com.dorratec.ppt.ui.answer.AnswerActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.ToastUtils;

import java.util.List;

public class AIWriteFragment extends BaseFragment<AIWritePresenter> implements AIWriteContract.View {


    private AIWriteAdapter mAdapter;
    private FragmentAiWriteBinding ui;

    @Override
    public ViewBinding getLayout(ViewGroup parent) {
        ui = FragmentAiWriteBinding.inflate(getLayoutInflater(), parent, false);
        return ui;
    }

    @Override
    public AIWritePresenter getPresenter() {
        return new AIWritePresenter(this);
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        mAdapter = new AIWriteAdapter(mContext);
        // Tapping the empty view retries by refreshing the list, which runs onRefresh again.
        ui.emptyList.setOnEmptyViewClickListener(() -> ui.xrvList.refresh());
        ui.xrvList.setLayoutManager(new LinearLayoutManager(mContext));
        ui.xrvList.setAdapter(mAdapter);
        ui.xrvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // loadEmpty hides the list, so a retry must make it visible again before
                // reloading.
                ui.xrvList.setVisibility(View.VISIBLE);
                mPresenter.loadFunction(mContext);
            }

            @Override
            public void onLoadMore() {
            }
        });
        // Starts the first load immediately; there is no separate initial request.
        ui.xrvList.refresh();

//        AI问答
        ui.imgAiAnswer.setOnClickListener(v -> ActivityUtility.switchTo(mContext, AnswerActivity.class));
    }

    @Override
    public void showError(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void loadFunctionSuccess(List<AiWriteFunctionBaseBean> list) {
        ui.emptyList.setVisibility(View.GONE);
        ui.xrvList.loadMoreComplete();
        ui.xrvList.refreshComplete();
        mAdapter.update(list);
        mAdapter.postChange();
        // All functions arrive in one response, so paging ends here and onLoadMore stays empty.
        ui.xrvList.setNoMore(true);
    }

    @Override
    public void loadEmpty(String e) {
        // Shows the message text, which is either the presenter's fixed no-data text or the
        // request's error string.
        ui.emptyList.setVisibility(View.VISIBLE);
        ui.emptyList.setEmptyContent(e);
        ui.xrvList.setVisibility(View.GONE);
    }
}
