/*
 * Builds the home screen, which has a four-column grid of writing functions, four shortcuts that
 * open PPT creation screens, and a two-column paged material list with pull-to-refresh and
 * load-more. Refresh and load-more ask the presenter for a page. The presenter answers through
 * queryMaterialSuccess or loadEmpty, which end the loading states, replace or append adapter data
 * and decide whether more pages remain. Setup starts the first refresh and the function query, so
 * both lists fill without user action.
 */
package com.dorratec.ppt.ui.main.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lxj.xpopup.XPopup;
import com.dorratec.ppt.base.BaseFragment;
import com.dorratec.ppt.bean.AiPPtMaterialBean;
import com.dorratec.ppt.bean.AiPPtWebParamBean;
import com.dorratec.ppt.bean.AiWriteFunctionContentBean;
import com.dorratec.ppt.bean.UpdateEntity;
import com.dorratec.ppt.databinding.FragmentHomeBinding;
import com.dorratec.ppt.ui.main.MainActivity;
import com.dorratec.ppt.ui.main.write.AIWriteContentAdapter;
import com.dorratec.ppt.ui.ppt.content.AiPPTForContentActivity;
import com.dorratec.ppt.ui.ppt.detail.AiPPtDetailActivity;
import com.dorratec.ppt.ui.ppt.file.AiPPTForFileActivity;
import com.dorratec.ppt.ui.ppt.title.AiPPTForTitleActivity;
import com.dorratec.ppt.ui.ppt.url.AiPPTForUrlActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.MarketUtils;
import com.dorratec.ppt.util.Params;
import com.dorratec.ppt.util.ToastUtils;
import com.dorratec.ppt.widgets.GridSpacingItemDecoration;
import com.dorratec.ppt.widgets.pop.UpdateCenterPopup;
import com.dorratec.ppt.widgets.pop.listener.ConfirmCancelListener;

import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {
    /**
     * Assigned in getLayout; every other method reaches the views through it.
     */
    private FragmentHomeBinding ui;
    private AIWriteContentAdapter mFunctionAdapter;
    private HomeMaterialListAdapter mMaterialAdapter;

    @Override
    public ViewBinding getLayout(ViewGroup container) {
        return ui = FragmentHomeBinding.inflate(getLayoutInflater(), container, false);
    }

    @Override
    public HomePresenter getPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        mFunctionAdapter = new AIWriteContentAdapter(mContext);
        ui.recyclerFunction.setLayoutManager(new GridLayoutManager(mContext, 4));
        ui.recyclerFunction.setAdapter(mFunctionAdapter);

        ui.imgZtsc.setOnClickListener(view -> ActivityUtility.switchTo(mContext, AiPPTForTitleActivity.class));
        ui.imgWbsc.setOnClickListener(view -> ActivityUtility.switchTo(mContext, AiPPTForContentActivity.class));
        ui.imgWdsc.setOnClickListener(view -> ActivityUtility.switchTo(mContext, AiPPTForFileActivity.class));
        ui.imgWzsc.setOnClickListener(view -> ActivityUtility.switchTo(mContext, AiPPTForUrlActivity.class));
        // Both "more" links cast the host context to MainActivity, so this fragment must sit
        // inside that activity or the click throws ClassCastException.
        ui.lyWriteToolsMore.setOnClickListener(view -> ((MainActivity) mContext).switchTab(2));
        ui.lyMaterialMore.setOnClickListener(view -> ((MainActivity) mContext).switchTab(1));

        mMaterialAdapter = new HomeMaterialListAdapter(mContext);
        // Tapping the empty view restarts a refresh, and onRefresh makes the list visible again.
        ui.emptyList.setOnEmptyViewClickListener(() -> ui.xrvList.refresh());
        ui.xrvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        ui.xrvList.addItemDecoration(new GridSpacingItemDecoration(2, 30, true));
        ui.xrvList.setAdapter(mMaterialAdapter);
        ui.xrvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Undoes the GONE that loadEmpty sets on an empty first page; without it,
                // refreshed data would stay hidden.
                ui.xrvList.setVisibility(View.VISIBLE);
                mPresenter.queryMaterial(mContext, 1);
            }

            @Override
            public void onLoadMore() {
                // The next page number is derived from how many items are already shown, via
                // ActivityUtility.calculatePaging.
                mPresenter.queryMaterial(mContext, ActivityUtility.calculatePaging(mMaterialAdapter.getItemCount()));
            }
        });
        // Positions include the list's refresh header, hence the offset of one
        mMaterialAdapter.setOnItemClickListener((itemView, position) -> {
            Params pptParams = new Params("PPT_ID", mMaterialAdapter.getItem(position - 1).getPptId());
            pptParams.put("TEMPLATE_ID", mMaterialAdapter.getItem(position - 1).getTemplateId());
            pptParams.put("param_bean", new AiPPtWebParamBean());
            ActivityUtility.switchTo(mContext, AiPPtDetailActivity.class, pptParams);
        });
        // Triggers onRefresh, so the first page request takes the same listener path as a user
        // pull.
        ui.xrvList.refresh();
        mPresenter.queryWriteFunction(mContext);
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void updateVersionSuccess(UpdateEntity updateEntity) {
        // The popup ignores outside taps and the back key, so the user must choose confirm or
        // cancel.
        new XPopup.Builder(mContext)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new UpdateCenterPopup(mContext, updateEntity, new ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming opens the app market through MarketUtils; cancelling does
                        // nothing.
                        MarketUtils.getTools().startMarket(mContext);
                    }

                    @Override
                    public void onCancel() {

                    }
                }))
                .show();
    }

    @Override
    public void queryMaterialSuccess(List<AiPPtMaterialBean> dataSet, int pageIndex) {
        // Any returned data, even for a later page, hides the empty view.
        ui.emptyList.setVisibility(View.GONE);
        // Both loading states are ended because this callback serves both refresh and load-more.
        ui.xrvList.loadMoreComplete();
        ui.xrvList.refreshComplete();
        if (pageIndex == 1){
            // A first page replaces old content. After clear the count is zero, so the update
            // branch below receives the data.
            mMaterialAdapter.clear();
        }

        if (mMaterialAdapter.getItemCount() == 0) {
            mMaterialAdapter.update(dataSet);
        } else {
            mMaterialAdapter.add(dataSet);
        }
        mMaterialAdapter.postChange();
        // Pages hold 8 items, matching the presenter's request, so a full set means more may
        // exist. On page 2, 16 items keep load-more on, while 13 items mark the end.
        ui.xrvList.setNoMore(mMaterialAdapter.getDataSet().size() >= (pageIndex * 8) ? false : true);
    }

    @Override
    public void loadEmpty(String msg, int pageIndex) {
        ui.xrvList.loadMoreComplete();
        ui.xrvList.refreshComplete();
        // Only an empty first page swaps the list for the empty view. An empty later page keeps
        // the existing items and just stops load-more.
        if (pageIndex == 1) {
            mMaterialAdapter.clear();
            mMaterialAdapter.postChange();
            ui.emptyList.setVisibility(View.VISIBLE);
            ui.emptyList.setEmptyContent(msg);
            ui.xrvList.setVisibility(View.GONE);
        } else {
            ui.xrvList.setNoMore(true);
        }
    }

    @Override
    public void queryWriteFunctionSuccess(List<AiWriteFunctionContentBean> dataSet) {
        // Hands the whole list to the adapter and posts a change so the grid redraws.
        mFunctionAdapter.update(dataSet);
        mFunctionAdapter.postChange();
    }


}
