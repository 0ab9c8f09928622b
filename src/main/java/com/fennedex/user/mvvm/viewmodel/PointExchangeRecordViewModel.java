/*
 * Shows paged point-exchange records. A PageModel from UserService.getExchangeRecords is built
 * together with the view model. refresh resets it and loads, and loadMore asks for the next page.
 * Its listener forwards pages or errors to the paging view until detachUi removes it.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.android.common.PageModel;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.user.PointExchangeRecordBean;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.base.activity.IBasePagingView;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;

import java.util.List;

public class PointExchangeRecordViewModel extends MvmBaseViewModel<IBasePagingView<PointExchangeRecordBean>, SuperBaseModel> {
    private final PageModel<PointExchangeRecordBean> mPageModel = AppClient.getService(UserService.class)
            .getExchangeRecords()
            .setListener(new PageModel.PageListener<PointExchangeRecordBean>() {
                @Override
                public void onPageCompleted(List<PointExchangeRecordBean> data, int total, int pageIndex, int pageCount) {
                    if (getPageView() != null){
                        // hasMore is pageIndex < pageCount: page 2 of 3 gives true, and page 3 of
                        // 3 gives false.
                        getPageView().onLoadFinished(data, pageIndex, pageIndex < pageCount);
                    }
                }

                @Override
                public void onPageFailed(int code, String errMsg) {
                    if (getPageView() != null){
                        // The server code is dropped, and the view gets 0 in its place along with
                        // the message.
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
        // Removes the listener from the page model once the UI detaches.
        mPageModel.setListener(null);
    }

    public void refresh(){
        // reset comes first, so loadMore starts from the reset state instead of continuing after
        // the last page loaded.
        mPageModel.reset().loadMore();
    }

    public void loadMore(){
        mPageModel.loadMore();
    }
}
