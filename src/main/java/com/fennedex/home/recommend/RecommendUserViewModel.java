/*
 * Supplies the recommended-user list page by page from UserService.getRecomPageModel, filtered by
 * gender and age range, and hands results to the attached paging view. The fragment calls init
 * once per filter, then refresh for the first page and loadMore for the rest.
 */
package com.fennedex.home.recommend;

import com.fennedex.android.common.PageModel;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.user.UserItemBean;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.base.activity.IBasePagingView;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;

import java.util.List;

public class RecommendUserViewModel extends MvmBaseViewModel<IBasePagingView<UserItemBean>, SuperBaseModel> {

    private PageModel<UserItemBean> mPageModel;

    /**
     * Passes curPage < maxPage as the has-more flag, so page 3 of 3 gives false; a failure reports
     * page 0, which the fragment handles as a load-more failure.
     */
    private final PageModel.PageListener<UserItemBean> mPageListener = new PageModel.PageListener<UserItemBean>() {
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

    public void init(String gender, Integer minAge, Integer maxAge) {
        mPageModel = AppClient.getService(UserService.class).getRecomPageModel(gender, minAge, maxAge).setListener(mPageListener);
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (mPageModel != null) {
            mPageModel.setListener(null);
        }
    }

    public void refresh() {
        // Throws if init has not run, since mPageModel is only set there.
        mPageModel.reset().loadMore();
    }

    public void loadMore() {
        mPageModel.loadMore();
    }

    @Override
    protected void initModel() {

    }
}
