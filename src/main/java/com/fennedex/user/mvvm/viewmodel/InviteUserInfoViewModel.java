/*
 * Pages through invited users using a PageModel built from UserService.getInviteUsers in the
 * constructor. Its listener forwards each finished page to the paging view with a has-more flag,
 * and forwards failures with a fixed code of 0. refresh resets the paging and loads again.
 * detachUi clears the listener.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.android.common.PageModel;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.user.invite.InviteUserInfo;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.base.activity.IBasePagingView;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;

import java.util.List;

public class InviteUserInfoViewModel extends MvmBaseViewModel<IBasePagingView<InviteUserInfo>, SuperBaseModel> {

    private final PageModel<InviteUserInfo> mPageModel;

    public InviteUserInfoViewModel() {
        mPageModel = AppClient.getService(UserService.class)
                .getInviteUsers()
                .setListener(new PageModel.PageListener<InviteUserInfo>() {
                    @Override
                    public void onPageCompleted(List<InviteUserInfo> items, int pageSize, int page, int totalPage) {
                        if (getPageView() != null) {
                            // The has-more flag is page < totalPage. For example, page 1 of 1
                            // gives false, so the view can stop offering more.
                            getPageView().onLoadFinished(items, page, page < totalPage);
                        }
                    }

                    @Override
                    public void onPageFailed(int code, String msg) {
                        if (getPageView() != null) {
                            // The code argument is ignored and 0 is passed on; only msg is shown.
                            getPageView().onLoadFail(0, msg);
                        }
                    }
                });
    }

    @Override
    public void detachUi() {
        super.detachUi();
        // The constructor is the only place the listener is set, so once it is cleared here, later
        // results on this instance are not forwarded.
        mPageModel.setListener(null);
    }

    public void refresh() {
        // reset() returns the model so loadMore can chain on it and restart from the reset
        // position.
        mPageModel.reset().loadMore();
    }

    public void loadMore() {
        mPageModel.loadMore();
    }

    @Override
    protected void initModel() {

    }
}
