/*
 * Pages through invite income records using a PageModel built from UserService.getInviteIncome in
 * the constructor. Its listener forwards each finished page to the paging view, along with a
 * has-more flag, and forwards failures with a fixed code of 0. refresh resets the paging and loads
 * again. detachUi clears the listener.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.android.common.PageModel;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.user.invite.InviteIncomeInfo;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.base.activity.IBasePagingView;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;

import java.util.List;

public class InviteIncomeInfoViewModel extends MvmBaseViewModel<IBasePagingView<InviteIncomeInfo>, SuperBaseModel> {

    private final PageModel<InviteIncomeInfo> mPageModel;

    public InviteIncomeInfoViewModel() {
        mPageModel = AppClient.getService(UserService.class)
                .getInviteIncome()
                .setListener(new PageModel.PageListener<InviteIncomeInfo>() {
                    @Override
                    public void onPageCompleted(List<InviteIncomeInfo> list, int pageSize, int page, int totalPage) {
                        if (getPageView() != null) {
                            // The has-more flag is page < totalPage. For example, page 2 of 3
                            // gives true and page 3 of 3 gives false.
                            getPageView().onLoadFinished(list, page, page < totalPage);
                        }
                    }

                    @Override
                    public void onPageFailed(int code, String msg) {
                        if (getPageView() != null) {
                            // The server code is discarded and 0 is passed; only the message
                            // reaches the view.
                            getPageView().onLoadFail(0, msg);
                        }
                    }
                });
    }

    @Override
    public void detachUi() {
        super.detachUi();
        // The listener is set only in the constructor, so after this call any later page results
        // on this instance reach no one.
        mPageModel.setListener(null);
    }

    public void refresh() {
        // reset() returns the same PageModel, so loadMore runs from the reset state and fetches
        // from the start again.
        mPageModel.reset().loadMore();
    }

    public void loadMore() {
        mPageModel.loadMore();
    }

    @Override
    protected void initModel() {

    }
}
