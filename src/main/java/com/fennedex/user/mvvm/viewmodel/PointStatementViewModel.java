/*
 * Pages through the user's point currency statement. A PageModel from UserService is built
 * together with the view model. refresh resets it and loads, and loadMore fetches the next page.
 * Its listener passes each page or error to the paging view until detachUi clears it.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.android.common.PageModel;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.user.UserCurrencyStatementBean;
import com.fennedex.android.common.api.enums.ECurrencyType;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.base.activity.IBasePagingView;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;

import java.util.List;

public class PointStatementViewModel extends MvmBaseViewModel<IBasePagingView<UserCurrencyStatementBean>, SuperBaseModel> {
    /**
     * ECurrencyType.POINT limits the statement to point entries.
     */
    private final PageModel<UserCurrencyStatementBean> mPageModel = AppClient.getService(UserService.class)
            .getCurrencyStatement(ECurrencyType.POINT)
            .setListener(new PageModel.PageListener<UserCurrencyStatementBean>() {
                @Override
                public void onPageCompleted(List<UserCurrencyStatementBean> data, int total, int pageIndex, int pageCount) {
                    if (getPageView() != null){
                        // hasMore is pageIndex < pageCount, so page 4 of 4 tells the view there is
                        // nothing further.
                        getPageView().onLoadFinished(data, pageIndex, pageIndex < pageCount);
                    }
                }

                @Override
                public void onPageFailed(int code, String errMsg) {
                    if (getPageView() != null){
                        // The server code is replaced by 0, and only the message survives.
                        getPageView().onLoadFail(0, errMsg);
                    }
                }
            });

    @Override
    protected void initModel() {

    }

    @Override
    public void detachUi() {
        super.detachUi();
        // The page model keeps no listener after the UI detaches.
        mPageModel.setListener(null);
    }

    public void refresh(){
        // Resetting before loading makes refresh start from the reset state rather than continuing
        // after the last page.
        mPageModel.reset().loadMore();
    }

    public void loadMore(){
        mPageModel.loadMore();
    }
}
