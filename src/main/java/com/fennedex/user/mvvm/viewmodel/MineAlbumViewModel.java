/*
 * Drives a user's album screen: init builds a MineAlbumModel for one user id and registers
 * mAlbumListener, after which reload and loadMore fetch pages that the listener routes to
 * IUserAlbumView. Adding and deleting bypass the model and call UserService through AppClient
 * directly. Each successful add or delete both tells the view and posts a sticky event carrying
 * the url or id. init must run before reload or loadMore, and detachUi unregisters the listener at
 * the end.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.DeleteBean;
import com.fennedex.android.common.api.bean.InsertBean;
import com.fennedex.android.common.api.bean.user.UserAlbumBean;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.model.BasePagingModel;
import com.fennedex.base.model.IPagingModelListener;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.event.AlbumAddEvent;
import com.fennedex.user.event.AlbumDelEvent;
import com.fennedex.user.mvvm.model.MineAlbumModel;
import com.fennedex.user.mvvm.view.IUserAlbumView;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

public class MineAlbumViewModel extends MvmBaseViewModel<IUserAlbumView, SuperBaseModel> {
    /**
     * Null until init runs, and reload and loadMore use it without a check, so calling either
     * before init throws a NullPointerException.
     */
    private MineAlbumModel model;

    public void init(String userId) {
        model = new MineAlbumModel(userId);
        model.register(mAlbumListener);
    }

    public void reload() {
        model.getCacheDataAndLoad();
    }

    public void loadMore() {
        model.loadMore();
    }

    @Override
    protected void initModel() {
        // 不用初始化，直接使用constructor
    }

    public void addAlbum(String url) {
        AppClient.getService(UserService.class).addAlbum(url).execute(new ApiCallBack<InsertBean>() {
            @Override
            protected void onCompleted(InsertBean bean) {

            }

            @Override
            public void onError(ApiException e) {
                if (getPageView() != null) {
                    getPageView().showFailure(e.getMessage());
                }
            }

            @Override
            public void onSuccess(InsertBean bean, int cache) {
                // A null bean counts as no result: neither the view nor the event bus hears
                // anything, and onError is not called either.
                if (bean != null) {
                    if (getPageView() != null) {
                        getPageView().onAddSuccess();
                    }
                    // Posted outside the view check, so other listeners still get the new url
                    // after this view has detached.
                    new AlbumAddEvent(url).postSticky();
                }
            }
        });
    }

    public void delAlbum(String id) {
        AppClient.getService(UserService.class).deleteAlbum(id).execute(new ApiCallBack<DeleteBean>() {
            @Override
            protected void onCompleted(DeleteBean bean) {

            }

            @Override
            public void onError(ApiException e) {
                if (getPageView() != null) {
                    getPageView().showFailure(e.getMessage());
                }
            }

            @Override
            public void onSuccess(DeleteBean bean, int cache) {
                if (bean != null) {
                    if (getPageView() != null) {
                        getPageView().onDelSuccess();
                    }
                    // As in addAlbum, the delete event goes out whether or not a view is still
                    // attached.
                    new AlbumDelEvent(id).postSticky();
                }
            }
        });
    }

    /**
     * Set as a field initializer, so it already exists when init registers it and when detachUi
     * unregisters it.
     */
    private final IPagingModelListener<UserAlbumBean> mAlbumListener = new IPagingModelListener<UserAlbumBean>() {
        @Override
        public void onLoadFinish(BasePagingModel model, List<UserAlbumBean> data, int currentPage, boolean hasMore) {
            if (getPageView() == null) return;
            // An empty result is split by page: page 1 with no albums shows the empty state, while
            // an empty later page, say page 3, only tells the view that loading more found
            // nothing.
            if (data == null || data.size() == 0) {
                if (currentPage == 1) {
                    getPageView().showEmpty();
                } else {
                    getPageView().onLoadMoreEmpty();
                }
                return;
            }
            // The flag is true only for page 1, which lets the view tell a first page from a later
            // one.
            getPageView().onLoadAlbum(data, currentPage == 1);
        }

        @Override
        public void onLoadFail(BasePagingModel model, int currentPage, String error) {
            if (getPageView() == null) return;
            // A failed first page is shown as empty rather than as an error; only failures on
            // later pages pass the error text on.
            if (currentPage == 1) {
                getPageView().showEmpty();
            } else {
                getPageView().onLoadMoreFailure(error);
            }
        }

        // Left empty, so nothing from this callback reaches the view.
        @Override
        public void onLoadInitCache(BasePagingModel model, List<UserAlbumBean> data) {
        }
    };

    @Override
    public void detachUi() {
        super.detachUi();
        // Guards the case where init was never called and no model exists.
        if (model != null) {
            model.unRegister(mAlbumListener);
        }
    }
}
