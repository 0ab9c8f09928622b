/*
 * Pages through two visitor lists keyed by EVisitType and loads VIP information for the same
 * screen. The constructor builds one PageModel per type from UserService and attaches a single
 * shared listener that forwards each finished page to the view. refresh and loadMore pick a model
 * by type, and detachUi unhooks the listener from both models.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.android.common.PageModel;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.finance.VIPInfoBean;
import com.fennedex.android.common.api.bean.user.VisitorInfoBean;
import com.fennedex.android.common.api.finance.FinanceService;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.enums.EVisitType;
import com.fennedex.user.mvvm.view.IUserVisitors;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class UserVisitorsViewModel extends MvmBaseViewModel<IUserVisitors, SuperBaseModel> {
    /**
     * Holds exactly the MINE and OTHER entries; any other type makes refresh and loadMore throw a
     * NullPointerException through Objects.requireNonNull.
     */
    private final Map<EVisitType, PageModel<VisitorInfoBean>> mPageModels = new HashMap<>();
    private final PageModel.PageListener<VisitorInfoBean> mPageListener = new PageModel.PageListener<VisitorInfoBean>() {
        @Override
        public void onPageCompleted(List<VisitorInfoBean> data, int curPage, int totalPage, int totalItemCount) {
            if (getPageView() != null) {
                getPageView().onVisitorsLoaded(data, curPage, totalPage, totalItemCount);
            }
        }

        @Override
        public void onPageFailed(int code, String msg) {

        }
    };

    @Override
    protected void initModel() {

    }

    public UserVisitorsViewModel() {
        super();
        mPageModels.put(EVisitType.MINE, AppClient.getService(UserService.class).getVisitorPageModel(true).setListener(mPageListener));
        mPageModels.put(EVisitType.OTHER, AppClient.getService(UserService.class).getVisitorPageModel(false).setListener(mPageListener));
    }

    public void refresh(EVisitType visitType) {
        // Resets the model and then loads again, so loading restarts from the model's initial
        // state rather than continuing from the last page.
        Objects.requireNonNull(mPageModels.get(visitType)).reset().loadMore();
    }

    public void loadMore(EVisitType visitType) {
        Objects.requireNonNull(mPageModels.get(visitType)).loadMore();
    }

    public void fetchVIPInfo() {
        AppClient.getService(FinanceService.class).getVIPInfo()
                .observeOnMain(true)
                .execute(new ApiCallBack<VIPInfoBean>() {
            @Override
            protected void onSuccess(VIPInfoBean vipInfoBean, int count) {
                // Both this method and onCompleted forward the bean to the view, each only when
                // the bean is non-null and a view is attached.
                if (getPageView() != null && vipInfoBean != null) {
                    getPageView().onVIPInfoLoaded(vipInfoBean);
                }
            }

            @Override
            protected void onCompleted(VIPInfoBean vipInfoBean) {
                if (getPageView() != null && vipInfoBean != null) {
                    getPageView().onVIPInfoLoaded(vipInfoBean);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void detachUi() {
        super.detachUi();
        // Sets each page model's listener to null once the view is detached, undoing the
        // setListener calls made in the constructor.
        for (PageModel<VisitorInfoBean> pageModel : mPageModels.values()) {
            pageModel.setListener(null);
        }
    }
}
