/*
 * Pages a list of users filtered by gender and age range from UserService.listLocal and forwards
 * each page to the attached paging view. init must run before refresh or loadMore, because
 * mPageModel stays null until init builds the page model and hooks the listener to it.
 */
package com.fennedex.home.mvvm.viewmodel;

import com.fennedex.android.common.PageModel;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.user.UserItemBean;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.base.activity.IBasePagingView;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;

import java.util.List;

public class LocalUserViewModel extends MvmBaseViewModel<IBasePagingView<UserItemBean>, SuperBaseModel> {

    /**
     * Reports more pages while curPage is below maxPage, e.g. page 2 of 5 gives true; failures
     * pass 0 as the page.
     */
    private final PageModel.PageListener<UserItemBean> mUserListListener = new PageModel.PageListener<UserItemBean>() {
        @Override
        public void onPageCompleted(List<UserItemBean> list, int reqType, int curPage, int maxPage) {
            if (getPageView() != null) {
                getPageView().onLoadFinished(list, curPage, curPage < maxPage);
            }
        }

        @Override
        public void onPageFailed(int code, String msg) {
            if (getPageView() != null) {
                getPageView().onLoadFail(0, msg);
            }
        }
    };

    private PageModel<UserItemBean> mPageModel;

    public void init(String gender, Integer minAge, Integer maxAge) {
        mPageModel = AppClient.getService(UserService.class).listLocal(gender, minAge, maxAge).setListener(mUserListListener);
    }

    @Override
    public void detachUi() {
        // Clears the page model's listener on detach; the listener also checks getPageView for
        // null before reporting.
        super.detachUi();
        if (mPageModel != null) {
            mPageModel.setListener(null);
        }
    }

    @Override
    protected void initModel() {

    }

    public void refresh() {
        mPageModel.reset().loadMore();
    }

    public void loadMore() {
        mPageModel.loadMore();
    }
}
