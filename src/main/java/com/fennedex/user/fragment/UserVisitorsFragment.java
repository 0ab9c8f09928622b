/*
 * Lists visitors for one direction chosen by EVisitType, with pull-to-refresh paging and a buy-VIP
 * prompt. newInstance stores the type in the arguments, and initParameters reads it back. Every
 * later refresh and load-more call passes that type, and showEmpty uses it to pick the empty view.
 * The view model reports through onVisitorsLoaded and onVIPInfoLoaded. The VIP info from that
 * second callback is kept in a field and shared by the adapter and the purchase dialog. EventBus
 * events on the main thread refetch VIP and user info and recompute whether the prompt shows.
 */
package com.fennedex.user.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.fennedex.android.common.api.bean.finance.VIPInfoBean;
import com.fennedex.android.common.api.bean.user.VisitorInfoBean;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.android.common.ui.dialog.VIPPurchaseDialog;
import com.fennedex.android.common.ui.recyclerview.RecyclerItemDecoration;
import com.fennedex.base.base.BaseEvent;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.fragment.MvvmLazyFragment;
import com.fennedex.user.R;
import com.fennedex.user.adapter.UserVisitorsAdapter;
import com.fennedex.user.databinding.UserFragmentVisitorsBinding;
import com.fennedex.user.enums.EVisitType;
import com.fennedex.user.loadsir.ViewedByMeEmptyCallback;
import com.fennedex.user.loadsir.WhoViewedMeEmptyCallback;
import com.fennedex.user.mvvm.view.IUserVisitors;
import com.fennedex.user.mvvm.viewmodel.UserVisitorsViewModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserVisitorsFragment extends MvvmLazyFragment<UserFragmentVisitorsBinding, UserVisitorsViewModel> implements IUserVisitors {
    /**
     * This key holds the enum constant's name, which initParameters turns back into the enum with
     * valueOf.
     */
    private static final String INTENT_PARAM_VISIT_TYPE = "type";

    public static UserVisitorsFragment newInstance(EVisitType visitType) {
        UserVisitorsFragment fragment = new UserVisitorsFragment();
        Bundle args = new Bundle();
        args.putString(INTENT_PARAM_VISIT_TYPE, visitType.name());
        fragment.setArguments(args);

        return fragment;
    }

    private UserVisitorsAdapter mAdapter;
    /**
     * MINE is the default when the fragment has no arguments.
     */
    private EVisitType mVisitType = EVisitType.MINE;
    private VIPInfoBean mVIPInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_visitors;
    }

    @Override
    protected UserVisitorsViewModel getViewModel() {
        return new ViewModelProvider(this).get(UserVisitorsViewModel.class);
    }

    @Override
    protected void initParameters() {
        super.initParameters();
        if (getArguments() != null) {
            // The bundle must carry the name written by newInstance, because valueOf throws on a
            // null or unknown name.
            mVisitType = EVisitType.valueOf(getArguments().getString(INTENT_PARAM_VISIT_TYPE));
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initView();
    }

    private void initView() {
        viewDataBinding.rvVisitors.setHasFixedSize(true);
        viewDataBinding.rvVisitors.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.rvVisitors.addItemDecoration(new RecyclerItemDecoration(0, 0, 0, 0));
        // mVIPInfoBean is usually still null at this point, since fetchVIPInfo runs only at the
        // end of initView. onVIPInfoLoaded later pushes the value into the adapter through
        // setVIPInfo.
        mAdapter = new UserVisitorsAdapter(mVisitType, mVIPInfoBean);
        viewDataBinding.rvVisitors.setAdapter(mAdapter);

        viewDataBinding.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(requireContext()));
        viewDataBinding.smartRefreshLayout.setRefreshFooter(new ClassicsFooter(requireContext()));
        viewDataBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> viewModel.refresh(mVisitType));
        viewDataBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadMore(mVisitType));

        setLoadSir(viewDataBinding.smartRefreshLayout);

        // The prompt appears only on the MINE tab, and only when there is no cached user or the
        // user's VIP value is empty.
        if (mVisitType == EVisitType.MINE) {
            UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfo();
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getVip())) {
                viewDataBinding.tvBuyVip.setVisibility(View.GONE);
            } else {
                viewDataBinding.tvBuyVip.setVisibility(View.VISIBLE);
            }

            viewDataBinding.tvBuyVip.setOnClickListener(v -> {
                UserInfo info = AppKit.getUserInfoProvider().getUserInfo();
                // The click reads the user info again. The dialog opens only when that info exists
                // and has no VIP value, so a missing user makes the click do nothing even though
                // the button is shown. The dialog is built from mVIPInfoBean as it stands when the
                // button is clicked.
                if (info != null && TextUtils.isEmpty(info.getVip())) {
                    // 如果未开通会员，显示开通会员的对话框
                    VIPPurchaseDialog dialog = new VIPPurchaseDialog(requireContext(), VIPPurchaseDialog.Config.build(mVIPInfoBean), 3);
                    dialog.show();
                }
            });
        } else {
            viewDataBinding.tvBuyVip.setVisibility(View.GONE);
        }

        // The visitor page and the VIP info are requested separately and can return in either
        // order. onVIPInfoLoaded tolerates this because it checks mAdapter before using it.
        showLoading();
        viewModel.refresh(mVisitType);
        viewModel.fetchVIPInfo();
    }

    @Override
    public void setLoadSir(View view) {
        super.setLoadSir(view);
        // Both empty callbacks are registered, so showEmpty can switch to either one depending on
        // the visit type.
        mLoadService.getLoadLayout().setupCallback(new WhoViewedMeEmptyCallback());
        mLoadService.getLoadLayout().setupCallback(new ViewedByMeEmptyCallback());
    }

    @Override
    public void showEmpty() {
        // mLoadService stays null until setLoadSir has run in initView, so an earlier call does
        // nothing.
        if (mLoadService != null) {
            if (mVisitType == EVisitType.MINE) {
                mLoadService.showCallback(WhoViewedMeEmptyCallback.class);
            } else {
                mLoadService.showCallback(ViewedByMeEmptyCallback.class);
            }
        }
    }

    @Override
    protected void onRetryBtnClick() {
        showLoading();
        viewModel.refresh(mVisitType);
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    // 会员或用户信息变化后刷新界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(BaseEvent event) {
        // Event type 10017 triggers a refetch of both the VIP info and the user info. The
        // viewModel check skips events that arrive before the view model exists.
        if (event.getType() == 10017) {
            if (viewModel != null) {
                viewModel.fetchVIPInfo();
                AppKit.getUserInfoProvider().getUserInfoAndRefresh();
            }
        } else if (event.getType() == EventConstants.USER_INFO_UPDATED) {
            // This applies the same visibility rule as initView for the prompt. It then redraws
            // every row so that VIP-dependent rows pick up the new user state.
            UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfo();
            if (userInfo != null) {
                if (mVisitType == EVisitType.MINE && TextUtils.isEmpty(userInfo.getVip())) {
                    viewDataBinding.tvBuyVip.setVisibility(View.VISIBLE);
                } else {
                    viewDataBinding.tvBuyVip.setVisibility(View.GONE);
                }

                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onVisitorsLoaded(List<VisitorInfoBean> list, int total, int page, int pageCount) {
        // Any page at or below 1 is treated as a refresh; a total of 0 shows the type-specific
        // empty view instead of rows. Example: page 1 of 3 replaces the rows and leaves load-more
        // open. Page 3 of 3 appends the rows and the footer then reports no more data.
        if (page <= 1) {
            if (total == 0) {
                showEmpty();
            } else {
                mAdapter.setNewInstance(list);
                showContent();
                if (page < pageCount) {
                    viewDataBinding.smartRefreshLayout.finishRefresh(true);
                } else {
                    viewDataBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                }
            }
        } else {
            mAdapter.addData(list);
            showContent();
            if (page < pageCount) {
                viewDataBinding.smartRefreshLayout.finishLoadMore(true);
            } else {
                viewDataBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onVIPInfoLoaded(VIPInfoBean vipInfoBean) {
        this.mVIPInfoBean = vipInfoBean;
        if (mAdapter != null) {
            mAdapter.setVIPInfo(vipInfoBean);
        }
        UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfo();
        // StringUtils.equals treats two nulls as equal. A missing cached user, or a VIP value that
        // differs from the VIP info, makes the user info reload.
        if (userInfo == null || !StringUtils.equals(vipInfoBean.getVip(), userInfo.getVip())) {
            // 有可能数据不一致了，重新刷新用户信息
            AppKit.getUserInfoProvider().getUserInfoAndRefresh();
        }
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }
}
