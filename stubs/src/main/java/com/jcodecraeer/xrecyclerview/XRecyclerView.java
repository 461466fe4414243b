// Stand-in for XRecyclerView (not served by any registry): pull-to-refresh / load-more RecyclerView.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class XRecyclerView extends RecyclerView {
    private static final float PULL_DISTANCE = 150f;

    private final ArrowRefreshHeader mRefreshHeader = new ArrowRefreshHeader(getContext());
    private final LoadingMoreFooter mFootView = new LoadingMoreFooter(getContext());
    private LoadingListener mLoadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isNoMore;
    private boolean isLoadingData;
    private float downY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    // 与原库一样把列表包起来：位置 0 是刷新头，加载更多时最后一项是尾部，所以条目的 layoutPosition 比数据下标大 1
    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new WrapAdapter(adapter));
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private static final int TYPE_HEADER = -100, TYPE_FOOTER = -101;
        private final Adapter inner;

        WrapAdapter(Adapter adapter) {
            inner = adapter;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start, count);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start, count);
                }
            });
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + (loadingMoreEnabled ? 2 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            return position > inner.getItemCount() ? TYPE_FOOTER : inner.getItemViewType(position - 1);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                View view = viewType == TYPE_HEADER ? mRefreshHeader : mFootView;
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                return new ViewHolder(view) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (position > 0 && position <= inner.getItemCount()) {
                inner.onBindViewHolder(holder, position - 1);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            LayoutManager lm = recyclerView.getLayoutManager();
            if (lm instanceof GridLayoutManager) {
                GridLayoutManager grid = (GridLayoutManager) lm;
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return getItemViewType(position) < -99 ? grid.getSpanCount() : 1;
                    }
                });
            }
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public ArrowRefreshHeader getDefaultRefreshHeaderView() {
        return mRefreshHeader;
    }

    public LoadingMoreFooter getDefaultFootView() {
        return mFootView;
    }

    public View getFootView() {
        return mFootView;
    }

    // 没有进度动画
    public void setRefreshProgressStyle(int style) {
    }

    /**
     * Ignores the style, as setRefreshProgressStyle does; in XRecyclerView it sets the footer's
     * progress indicator.
     */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
        mRefreshHeader.setArrowImageView(resId);
    }

    public void setFootViewText(String loading, String noMore) {
        mFootView.loadingHint = loading;
        mFootView.noMoreHint = noMore;
        mFootView.text.setText(isNoMore ? noMore : loading);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        mFootView.text.setText(noMore ? mFootView.noMoreHint : mFootView.loadingHint);
    }

    public void refresh() {
        // Only calls the listener; XRecyclerView also puts the arrow header into its refreshing
        // state first, so a spinner shows.
        if (pullRefreshEnabled && mLoadingListener != null) {
            mLoadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        // Only resets the no-more flag; XRecyclerView also calls the header's refreshComplete to
        // collapse it.
        setNoMore(false);
    }

    public void loadMoreComplete() {
        isLoadingData = false;
    }

    // 停止滚动且最后一项可见时加载更多
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager lm = getLayoutManager();
        // Needs a LinearLayoutManager, and grids pass because GridLayoutManager extends it.
        // XRecyclerView also handles StaggeredGridLayoutManager, which never triggers load-more
        // here.
        if (state == SCROLL_STATE_IDLE && mLoadingListener != null && loadingMoreEnabled && !isNoMore
                && !isLoadingData && lm instanceof LinearLayoutManager && lm.getItemCount() > 0
                && ((LinearLayoutManager) lm).findLastVisibleItemPosition() >= lm.getItemCount() - 1) {
            isLoadingData = true;
            mLoadingListener.onLoadMore();
        }
    }

    // 在顶部下拉超过一定距离后松手即刷新
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getRawY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && downY >= 0) {
            // The header never follows the finger here, whereas XRecyclerView stretches it as the
            // user drags. This check only compares the release point with the down point, a fixed
            // 150 raw pixels.
            if (!canScrollVertically(-1) && e.getRawY() - downY > PULL_DISTANCE) {
                refresh();
            }
            downY = -1;
        }
        return super.onTouchEvent(e);
    }
}
