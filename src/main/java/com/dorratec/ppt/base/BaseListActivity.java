/*
 * Drives a paged, pull-to-refresh list screen: initList wires the adapter to an XRecyclerView
 * whose refresh and load-more callbacks ask the presenter for a page. The presenter answers
 * through the View callbacks below. Page 1 clears the adapter, later pages append, each answer
 * decides whether more pages remain, and the screen switches between the list and the empty view.
 * initList must run after the layout exists, and the presenter is detached in onDestroy.
 */
package com.dorratec.ppt.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorratec.ppt.bean.ListContainerBean;
import com.dorratec.ppt.databinding.ActivityShareListViewBinding;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.ToastUtils;

import java.util.List;

/**
 * 列表页（Activity），同 BaseListFragment
 */
public abstract class BaseListActivity<T> extends SimpleActivity implements BaseListContract.View<T> {

    /**
     * Row removed by deleteSuccess; a subclass sets it before asking the presenter to delete, so
     * the matching row is dropped.
     */
    protected int deletePosition;

    protected BaseRecyclerAdapter<T> mAdapter;
    protected ActivityShareListViewBinding listBinding;
    protected BaseListPresenter<T> mPresenter;

    public abstract ActivityShareListViewBinding getListLayout();

    public abstract BaseListPresenter<T> getPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Taken before super.onCreate so the presenter is already set while the parent's creation
        // code runs.
        mPresenter = getPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards a subclass whose getPresenter returned null.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    protected void initList(BaseRecyclerAdapter<T> adapter) {
        // getListLayout 依赖 getLayout 创建的布局
        listBinding = getListLayout();
        mAdapter = adapter;
        // Tapping the empty view triggers refresh, which reloads page 1 through onRefresh below.
        listBinding.emptyList.setOnEmptyViewClickListener(() -> listBinding.xrvList.refresh());
        listBinding.xrvList.setLayoutManager(new LinearLayoutManager(mContext));
        listBinding.xrvList.setAdapter(mAdapter);
        listBinding.xrvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Undoes the GONE set by loadEmpty, so a reload after an empty first page shows
                // the list again.
                listBinding.xrvList.setVisibility(View.VISIBLE);
                mPresenter.queryList(mContext, 1, "");
            }

            @Override
            public void onLoadMore() {
                // The next page number is derived from how many items the adapter already holds.
                mPresenter.queryList(mContext, ActivityUtility.calculatePaging(mAdapter.getItemCount()), "");
            }
        });
        // Starts the first load at once; results come back through queryListSuccess or loadEmpty.
        listBinding.xrvList.refresh();
    }

    @Override
    public void queryListSuccess(ListContainerBean<T> response) {
        listBinding.emptyList.setVisibility(View.GONE);
        listBinding.xrvList.loadMoreComplete();
        listBinding.xrvList.refreshComplete();
        // Page 1 means a refresh, so old rows are dropped before the new ones go in.
        if (response.getPageNo() == 1) {
            mAdapter.clear();
        }
        // An empty adapter takes the rows as its whole data set; otherwise they are appended.
        if (mAdapter.getItemCount() == 0) {
            mAdapter.update(response.getRows());
        } else {
            mAdapter.add(response.getRows());
        }
        mAdapter.postChange();
        // Paging stops once the rows held reach the server's total, e.g. 20 held of 20.
        listBinding.xrvList.setNoMore(mAdapter.getDataSet().size() >= response.getTotalRows());
    }

    @Override
    public void queryListSuccess(List<T> response, int pageNo) {
        listBinding.emptyList.setVisibility(View.GONE);
        listBinding.xrvList.loadMoreComplete();
        listBinding.xrvList.refreshComplete();
        if (pageNo == 1) {
            mAdapter.clear();
        }
        if (mAdapter.getItemCount() == 0) {
            mAdapter.update(response);
        } else {
            mAdapter.add(response);
        }
        mAdapter.postChange();
        // a page size of 8 is used for paging
        listBinding.xrvList.setNoMore(mAdapter.getDataSet().size() < pageNo * 8);
    }

    @Override
    public void loadEmpty(@Nullable String emptyTip, int pageIndex) {
        listBinding.xrvList.loadMoreComplete();
        listBinding.xrvList.refreshComplete();
        // Only an empty first page shows the empty view; an empty later page just ends paging.
        if (pageIndex == 1) {
            mAdapter.clear();
            mAdapter.postChange();
            listBinding.emptyList.setVisibility(View.VISIBLE);
            listBinding.emptyList.setEmptyContent(emptyTip);
            listBinding.xrvList.setVisibility(View.GONE);
        } else {
            listBinding.xrvList.setNoMore(true);
        }
    }

    @Override
    public void deleteSuccess() {
        // showError only toasts and stops both loading indicators, so it also carries success
        // messages.
        showError("删除成功 ✅");
        mAdapter.removeItem(deletePosition);
        mAdapter.postChange();
    }

    @Override
    public void onCancelSuccess() {
        showError("取消成功 ✅");
        mAdapter.postChange();
    }

    @Override
    public void onSubmitSuccess(String complete) {
        showError(complete);
        // Reloads from page 1 so the list reflects the submitted change.
        listBinding.xrvList.refresh();
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
        // Both indicators are ended so a failed request does not leave the list spinning.
        listBinding.xrvList.refreshComplete();
        listBinding.xrvList.loadMoreComplete();
    }
}
