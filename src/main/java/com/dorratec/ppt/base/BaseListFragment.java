/*
 * Base fragment for a paged, pull-to-refresh list: it wires an XRecyclerView and an empty view to
 * a BaseListPresenter and turns the presenter's callbacks into list updates. A refresh asks for
 * page 1 with the current search key, a load-more asks for the next page computed from the item
 * count, and each success, empty or error callback stops the loading indicators. A search key
 * arriving over EventBus replaces the stored key and reloads. Subclasses supply the bindings and
 * the presenter, then call initList from initEventAndData.
 */
package com.dorratec.ppt.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorratec.ppt.bean.ListContainerBean;
import com.dorratec.ppt.bean.MessageSearch;
import com.dorratec.ppt.databinding.ActivityShareListViewBinding;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客户端主业务模块列表
 */
public abstract class BaseListFragment<T> extends Fragment implements BaseListContract.View<T> {

    /**
     * Index of the row that deleteSuccess removes; it must hold that row's position before the
     * delete request is sent.
     */
    protected int deletePosition;
    /**
     * Sent with every query; it stays empty until a MessageSearch event sets it.
     */
    protected String searchKey = "";

    protected BaseRecyclerAdapter<T> mAdapter;
    protected Context mContext;
    protected ActivityShareListViewBinding listBinding;
    protected BaseListPresenter<T> mPresenter;
    protected ViewBinding ui;

    public abstract ViewBinding getLayout(ViewGroup viewGroup);

    public abstract ActivityShareListViewBinding getListLayout(ViewGroup viewGroup);

    public abstract void initEventAndData(Bundle savedInstanceState);

    public abstract BaseListPresenter<T> getPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The returned view is ui's root; listBinding is taken separately and supplies the list
        // and empty views that every list method drives.
        ui = getLayout(container);
        listBinding = getListLayout(container);
        return ui.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created before initEventAndData so that a subclass calling initList
        // there already has one to query.
        mPresenter = getPresenter();
        initEventAndData(savedInstanceState);
    }

    protected void initList(BaseRecyclerAdapter<T> adapter) {
        mAdapter = adapter;
        listBinding.emptyList.setOnEmptyViewClickListener(() -> listBinding.xrvList.refresh());
        listBinding.xrvList.setLayoutManager(new LinearLayoutManager(mContext));
        listBinding.xrvList.setAdapter(mAdapter);
        listBinding.xrvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // loadEmpty hides the list on an empty first page, so a refresh has to show it
                // again.
                listBinding.xrvList.setVisibility(View.VISIBLE);
                mPresenter.queryList(mContext, 1, searchKey);
            }

            @Override
            public void onLoadMore() {
                // The next page number is derived from the number of rows already shown, through
                // ActivityUtility.calculatePaging.
                mPresenter.queryList(mContext, ActivityUtility.calculatePaging(mAdapter.getItemCount()), searchKey);
            }
        });
        // Fires onRefresh, so the first page loads as soon as the list is set up.
        listBinding.xrvList.refresh();
    }

    @Override
    public void queryListSuccess(ListContainerBean<T> response) {
        listBinding.emptyList.setVisibility(View.GONE);
        listBinding.xrvList.loadMoreComplete();
        listBinding.xrvList.refreshComplete();
        // Page 1 replaces the rows and later pages append; after clear, update takes the
        // response's own list as the backing list.
        if (response.getPageNo() == 1) {
            mAdapter.clear();
        }
        if (mAdapter.getItemCount() == 0) {
            mAdapter.update(response.getRows());
        } else {
            mAdapter.add(response.getRows());
        }
        mAdapter.postChange();
        // Example: with 20 total rows and 8 per page, pages 1 and 2 give 16 rows and more remain;
        // page 3 brings the count to 20, which ends paging.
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
        // Paging stops when fewer rows than pageNo times 8 are held; for example, after page 2
        // with 13 rows, 13 < 16, so no more is set.
        mAdapter.postChange();
        // a page size of 8 is used for paging
        listBinding.xrvList.setNoMore(mAdapter.getDataSet().size() < pageNo * 8);
    }

    @Override
    public void loadEmpty(@Nullable String emptyTip, int pageIndex) {
        listBinding.xrvList.loadMoreComplete();
        listBinding.xrvList.refreshComplete();
        // An empty first page clears the old rows and swaps the list for the empty view showing
        // the tip; an empty later page only marks the end.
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
        // Success messages go through showError only to toast them and stop the indicators.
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
        // Reloads from page 1 so that the submitted change shows.
        listBinding.xrvList.refresh();
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
        // Stopping both indicators keeps a failed refresh or load-more from spinning on.
        listBinding.xrvList.refreshComplete();
        listBinding.xrvList.loadMoreComplete();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Only request code 273 with RESULT_OK reloads the list; any other result is ignored.
        if (requestCode == 273) {
            listBinding.xrvList.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventBus(MessageSearch searchKeyEvent) {
        // Delivered on the main thread; the key applies to this refresh and to later load-more
        // requests.
        searchKey = searchKeyEvent.searchKey;
        listBinding.xrvList.refresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from the first onStart to onDestroy; the check avoids registering a
        // second time when onStart runs again after onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
