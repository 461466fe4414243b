/*
 * Hosts the points-record list. It inflates a shared list layout and hands the same binding back
 * as both the page layout and the list layout. It creates the records presenter and installs the
 * adapter through the base fragment's initList, with loading-more turned off.
 */
package com.dorratec.ppt.ui.user.integral.record;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.base.BaseListFragment;
import com.dorratec.ppt.base.BaseListPresenter;
import com.dorratec.ppt.bean.IntegralRecordBean;
import com.dorratec.ppt.databinding.ActivityShareListViewBinding;

public class IntegralRecordListFragment extends BaseListFragment<IntegralRecordBean> {

    private ActivityShareListViewBinding ui;
    private IntegralRecordListAdapter mAdapter;

    @Override
    public ViewBinding getLayout(ViewGroup container) {
        // Kept in ui because getListLayout returns this same field, which stays null until
        // getLayout has run.
        this.ui = ActivityShareListViewBinding.inflate(getLayoutInflater(),container,false);
        return this.ui;
    }

    @Override
    public ActivityShareListViewBinding getListLayout(ViewGroup container) {
        return this.ui;
    }

    @Override
    public BaseListPresenter<IntegralRecordBean> getPresenter() {
        // Stored in the base mPresenter field as well as returned.
        this.mPresenter = new IntegralRecordListPresenter(this);
        return this.mPresenter;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        // Paging is off because the presenter's queryList ignores the page number and fetches the
        // whole list in one request.
        this.ui.xrvList.setLoadingMoreEnabled(false);
        this.mAdapter = new IntegralRecordListAdapter(this.mContext);
        initList(this.mAdapter);
    }
}
