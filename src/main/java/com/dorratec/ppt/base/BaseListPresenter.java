/*
 * Builds paged requests for list screens, sends them through HttpUtils and routes the outcome to
 * the list view. Each paged query method adds pageNum and a default pageSize of 8, posts or gets
 * the path, and hands the response body to the subclass's getListData. A null or empty result goes
 * to loadEmpty, rows go to queryListSuccess, and a network failure goes to loadFailed, whose
 * effect depends on the page. getListData must return a ListContainerBean for queryList and a List
 * for the other query methods, since each casts the result to its own shape.
 */
package com.dorratec.ppt.base;

import android.content.Context;

import androidx.annotation.Nullable;

import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.bean.ListContainerBean;
import com.dorratec.ppt.http.HttpListener;
import com.dorratec.ppt.http.HttpUtils;

import java.util.List;

public abstract class BaseListPresenter<T> extends BasePresenter<BaseListContract.View<T>> implements BaseListContract.Presenter {

    public BaseListPresenter(BaseListContract.View<T> view) {
        super(view);
    }

    public abstract Object getListData(String body);

    protected void queryList(Context mContext, HttpParams params, int pageNo, String interfacePath, String emptyTip) {
        // The caller's params object is used directly, so pageNum and pageSize are written into
        // it.
        HttpParams httpParams = params;
        if (httpParams == null) {
            httpParams = new HttpParams();
        }
        httpParams.put("pageNum", pageNo);
        // A pageSize the caller has set is kept; otherwise 8 is used, the same size the fragment
        // assumes for List results.
        if (!httpParams.urlParamsMap.containsKey("pageSize"))
            httpParams.put("pageSize", 8);
        HttpUtils.getInstance().post(mContext, interfacePath, httpParams, "", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                // Unchecked cast: if getListData returns any other type, this fails with
                // ClassCastException.
                ListContainerBean<T> result = (ListContainerBean<T>) getListData(response);
                // A missing container, missing rows and zero rows are all treated as an empty
                // page.
                if (result == null || result.getRows() == null || result.getRows().isEmpty()) {
                    mView.loadEmpty(emptyTip, pageNo);
                    return;
                }
                mView.queryListSuccess(result);
            }

            @Override
            public void onFailed(String error) {
                loadFailed(error, pageNo);
            }
        });
    }

    protected void queryListForList(Context mContext, HttpParams params, int pageNo, String interfacePath, String emptyTip) {
        HttpParams httpParams = params;
        if (httpParams == null) {
            httpParams = new HttpParams();
        }
        httpParams.put("pageNum", pageNo);
        if (!httpParams.urlParamsMap.containsKey("pageSize"))
            httpParams.put("pageSize", 8);
        HttpUtils.getInstance().post(mContext, interfacePath, httpParams, "", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                // Same flow as queryList, but the parsed result is a bare List, so the view is
                // also told the page number to judge paging.
                List<T> result = (List<T>) getListData(response);
                if (result == null || result.isEmpty()) {
                    mView.loadEmpty(emptyTip, pageNo);
                    return;
                }
                mView.queryListSuccess(result, pageNo);
            }

            @Override
            public void onFailed(String error) {
                loadFailed(error, pageNo);
            }
        });
    }

    protected void queryListForGet(Context mContext, HttpParams params, int pageNo, String interfacePath, String emptyTip) {
        HttpParams httpParams = params;
        if (httpParams == null) {
            httpParams = new HttpParams();
        }
        httpParams.put("pageNum", pageNo);
        if (!httpParams.urlParamsMap.containsKey("pageSize"))
            httpParams.put("pageSize", 8);
        // Same as queryListForList, except that it sends a GET.
        HttpUtils.getInstance().get(mContext, interfacePath, httpParams, "", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                List<T> result = (List<T>) getListData(response);
                if (result == null || result.isEmpty()) {
                    mView.loadEmpty(emptyTip, pageNo);
                    return;
                }
                mView.queryListSuccess(result, pageNo);
            }

            @Override
            public void onFailed(String error) {
                loadFailed(error, pageNo);
            }
        });
    }

    /**
     * Unpaged GET: no paging parameters are added, and every outcome is reported as page 1, so the
     * list is always replaced.
     */
    protected void queryListForGet(Context mContext, @Nullable HttpParams params, String interfacePath, String emptyTip) {
        HttpParams httpParams = params;
        if (httpParams == null) {
            httpParams = new HttpParams();
        }
        HttpUtils.getInstance().get(mContext, interfacePath, httpParams, "", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                List<T> result = (List<T>) getListData(response);
                if (result == null || result.isEmpty()) {
                    mView.loadEmpty(emptyTip, 1);
                    return;
                }
                mView.queryListSuccess(result, 1);
            }

            @Override
            public void onFailed(String error) {
                // A failure shows the error text on the empty view instead of a toast, since this
                // query only ever has page 1.
                mView.loadEmpty(error, 1);
            }
        });
    }

    // 第一页失败显示空页；加载更多失败时提示错误，保留已加载的列表，可再次上拉
    private void loadFailed(String error, int pageNo) {
        if (pageNo > 1) {
            mView.showError(error);
        } else {
            // The error text becomes the empty-view tip, and loadEmpty also clears any rows.
            mView.loadEmpty(error, pageNo);
        }
    }

    protected void delete(Context mContext, String id, String interfacePath, String method) {
        // Only the id is sent; method is passed through to HttpUtils unchanged.
        HttpParams httpParams = new HttpParams("id", id);

        HttpUtils.getInstance().post(mContext, interfacePath, httpParams, method, new HttpListener() {
            @Override
            public void onSuccess(String response) {
                // The view removes the row at its stored delete position, not a row found by id.
                mView.deleteSuccess();
            }

            @Override
            public void onFailed(String error) {
                mView.showError(error);
            }
        });
    }

    /**
     * Does nothing here; a subclass must override it for a delete to reach the server, for example
     * through the protected delete.
     */
    @Override
    public void delete(Context mContext, String id) {
    }

    /**
     * Does nothing here; a subclass must override it for a cancel to have any effect.
     */
    @Override
    public void cancel(Context mContext, String id) {
    }
}
