/*
 * The purchase-record tab. BaseListFragment drives loading through IntegralListPresenter and shows
 * rows with IntegralListAdapter. The single binding serves as both page and list layout, so
 * getLayout must run before getListLayout returns anything other than null.
 */
package com.dorratec.ppt.ui.user.integral.list;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.base.BaseListFragment;
import com.dorratec.ppt.base.BaseListPresenter;
import com.dorratec.ppt.bean.IntegralListBean;
import com.dorratec.ppt.databinding.ActivityShareListViewBinding;

/**
 * 购买记录
 */
public class IntegralListFragment extends BaseListFragment<IntegralListBean> {
    private IntegralListAdapter mAdapter;
    private ActivityShareListViewBinding ui;

    @Override
    public ViewBinding getLayout(ViewGroup container) {
        return ui= ActivityShareListViewBinding.inflate(getLayoutInflater(),container,false);
    }

    @Override
    public ActivityShareListViewBinding getListLayout(ViewGroup container) {
        // Returns the binding made in getLayout rather than inflating a second one.
        return ui;
    }

    @Override
    public BaseListPresenter<IntegralListBean> getPresenter() {
        // Sets the base class's mPresenter as well as returning it.
        mPresenter = new IntegralListPresenter(this);
        return mPresenter;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        // Paging is off because the presenter ignores the page number and fetches the whole list
        // in one request.
        ui.xrvList.setLoadingMoreEnabled(false);
        mAdapter = new IntegralListAdapter(mContext);
        initList(mAdapter);
    }

}
