package com.fennedex.android.common;

import com.google.gson.reflect.TypeToken;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.bean.SimplePageInfo;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 分页加载模型：子类只负责按页码请求，页码、加载状态和是否还有下一页都在这里维护。
 * <p>
 * Pages start at 1. reset() goes back to before the first page, loadMore() fetches the next one;
 * a loadMore() while a page is in flight, or after the last page, does nothing.
 */
public abstract class PageModel<T> {

    /**
     * Taken from the constructor token once; getType() hands it to the parser for every page.
     */
    private final Type mPageType;

    /**
     * May be null. Results still update the page state but are reported to no one.
     */
    private PageListener<T> mListener;

    /**
     * 最后一次加载成功的页码，0 表示还没有加载过
     */
    private int mPageIndex;

    /**
     * Stays MAX_VALUE until the first page answers, so hasMore() is true before anything has
     * loaded.
     */
    private int mPageCount = Integer.MAX_VALUE;

    /**
     * Set by loadMore() and cleared by completion or error of the current generation, so one page
     * is in flight at a time.
     */
    private boolean mLoading;

    /**
     * Each reset starts a new generation, so a page that was in flight before the reset is dropped
     * when it arrives.
     */
    private int mGeneration;

    /**
     * The token carries the full page type, e.g. SimplePageInfo&lt;UserItemBean&gt;, which the
     * response parser needs and cannot read from a generic callback.
     */
    public PageModel(TypeToken<SimplePageInfo<T>> pageType) {
        mPageType = pageType.getType();
    }

    /**
     * Subclasses request the given 1-based page and pass callBack on as it is, since it carries
     * the type and the stale-response checks.
     */
    protected abstract void loadPage(int pageIndex, CallBack<SimplePageInfo<T>> callBack);

    public PageModel<T> setListener(PageListener<T> listener) {
        mListener = listener;
        return this;
    }

    public PageModel<T> reset() {
        mPageIndex = 0;
        mPageCount = Integer.MAX_VALUE;
        mLoading = false;
        // The request in flight is not cancelled. Its callbacks see an older generation and leave
        // this state alone.
        mGeneration++;
        return this;
    }

    public boolean hasMore() {
        return mPageIndex < mPageCount;
    }

    public void loadMore() {
        if (mLoading || !hasMore()) {
            return;
        }
        mLoading = true;
        final int generation = mGeneration;
        // This is the page after the last successful one: 1 after reset, 3 after page 2 has
        // loaded.
        final int pageIndex = mPageIndex + 1;
        loadPage(pageIndex, new ApiCallBack<SimplePageInfo<T>>() {
            @Override
            protected void onSuccess(SimplePageInfo<T> page, int count) {
                if (generation != mGeneration) {
                    return;
                }
                List<T> list = page != null && page.getList() != null ? page.getList() : new ArrayList<>();
                int curPage = pageIndex;
                // A null page counts as the last one. pageCount equals the requested page, so
                // hasMore() turns false.
                int pageCount = page != null ? page.getPages() : curPage;
                // A server that reports a next page but no page count still gets one more page; an
                // empty page always ends the paging.
                if (page != null && page.isHasNextPage() && pageCount <= curPage) {
                    pageCount = curPage + 1;
                }
                // A count below the requested page is raised to it. For example, page 5 with pages
                // 3 gives 5, which stops paging.
                if (list.isEmpty() || pageCount < curPage) {
                    pageCount = curPage;
                }
                // Set before the listener runs, so hasMore() inside onPageCompleted already
                // reflects this page.
                mPageIndex = curPage;
                mPageCount = pageCount;
                if (mListener != null) {
                    mListener.onPageCompleted(list, list.size(), curPage, pageCount);
                }
            }

            @Override
            protected void onCompleted(SimplePageInfo<T> page) {
                // A stale generation leaves mLoading alone, since reset() cleared it and a newer
                // load may own it.
                if (generation == mGeneration) {
                    mLoading = false;
                }
            }

            @Override
            public void onError(ApiException e) {
                // mPageIndex is kept, so the next loadMore() asks for the same page again.
                if (generation != mGeneration) {
                    return;
                }
                mLoading = false;
                if (mListener != null) {
                    mListener.onPageFailed(e.getCode(), e.getMessage());
                }
            }

            @Override
            public void onUnauthorized() {
                mLoading = false;
                super.onUnauthorized();
            }

            @Override
            public void onForbidden() {
                mLoading = false;
                super.onForbidden();
            }

            @Override
            public Type getType() {
                return mPageType;
            }

            @Override
            public Type getRawType() {
                return SimplePageInfo.class;
            }
        });
    }

    /**
     * 分页结果回调
     */
    public interface PageListener<T> {

        /**
         * @param data      本页数据，不为 null
         * @param total     本页条数
         * @param pageIndex 本页页码
         * @param pageCount 总页数，pageIndex &lt; pageCount 表示还有下一页
         */
        void onPageCompleted(List<T> data, int total, int pageIndex, int pageCount);

        void onPageFailed(int code, String msg);
    }
}
