/*
 * Lazily loaded tab that lists contacts of one EContactType from ContactViewModel, with
 * pull-to-refresh and paging. The type travels in the arguments bundle and is also set on the
 * instance. All setup waits until the tab is first visible. At that point the adapter, refresh
 * layout and view model are wired and a first refresh starts. The view model reports back through
 * the IContactsView callbacks. These callbacks replace or extend the list, close the refresh or
 * load-more state, toggle the empty hint and decide whether more pages may load.
 */
package com.netease.yunxin.app.oneonone.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennedex.android.common.api.bean.PageInfo;
import com.fennedex.android.common.api.bean.user.ContactBean;
import com.fennedex.android.common.enums.EContactType;
import com.fennedex.android.common.fragment.MvvmLazyTabFragment;
import com.fennedex.android.common.utils.RouterUtils;
import com.netease.yunxin.app.oneonone.ui.R;
import com.netease.yunxin.app.oneonone.ui.adapter.ContactAdapter;
import com.netease.yunxin.app.oneonone.ui.databinding.OneononeFragmentContactsBinding;
import com.netease.yunxin.app.oneonone.ui.mvvm.view.IContactsView;
import com.netease.yunxin.app.oneonone.ui.mvvm.viewmodel.ContactViewModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * 联系人列表（亲密、好友、关注、粉丝），ContactActivity 的一个 tab
 */
public class ContactFragment extends MvvmLazyTabFragment<OneononeFragmentContactsBinding, ContactViewModel> implements IContactsView {

    /**
     * Bundle key for the contact type, written by getInstance and read back in initParameters.
     */
    private static final String ARG_CONTACT_TYPE = "contact_type";

    /**
     * Stays INTIMACY unless getInstance or the arguments supply a type.
     */
    private EContactType mContactType = EContactType.INTIMACY;

    private ContactAdapter mAdapter;

    public static ContactFragment getInstance(EContactType contactType) {
        ContactFragment fragment = new ContactFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_CONTACT_TYPE, contactType);
        fragment.setArguments(args);
        // 标题在 onCreate 之前就会被 tab 读取
        fragment.mContactType = contactType;
        return fragment;
    }

    @Override
    public String getTitle() {
        return mContactType.getTitle();
    }

    @Override
    public int getLayoutId() {
        return R.layout.oneonone_fragment_contacts;
    }

    @Override
    protected ContactViewModel getViewModel() {
        // Scoped to this fragment, so each tab gets its own view model holding its own type.
        return new ViewModelProvider(this).get(ContactViewModel.class);
    }

    @Override
    protected void initParameters() {
        super.initParameters();
        // Reading from the arguments matters because they survive recreation. When the system
        // rebuilds the fragment through its no-argument constructor, the field set in getInstance
        // is lost and would fall back to INTIMACY.
        if (getArguments() != null && getArguments().getSerializable(ARG_CONTACT_TYPE) != null) {
            mContactType = (EContactType) getArguments().getSerializable(ARG_CONTACT_TYPE);
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The adapter is created here and not at construction, so mAdapter stays null until the
        // tab is first shown. The data callbacks below use it and so rely on this having run.
        mAdapter = new ContactAdapter(mContactType);
        viewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.recyclerView.setAdapter(mAdapter);

        viewDataBinding.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(requireContext()));
        viewDataBinding.smartRefreshLayout.setRefreshFooter(new ClassicsFooter(requireContext()));
        // Pull-down restarts from the first page and pull-up asks for the next page; both results
        // come back through onDataLoaded or the empty and failure callbacks.
        viewDataBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> viewModel.tryRefresh());
        viewDataBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadMore());

        // The empty hint and its go-to-chat button start hidden; only showEmpty makes them
        // visible.
        viewDataBinding.emptyContainer.setVisibility(View.GONE);
        viewDataBinding.goToChat.setVisibility(View.GONE);
        viewDataBinding.goToChat.setOnClickListener(v -> RouterUtils.startPageMainIndex(getContext()));

        // Registers the refresh layout as the host for the loading, failure and content states,
        // and this has to happen before showLoading is called.
        setLoadSir(viewDataBinding.smartRefreshLayout);
        showLoading();
        // 类型需在 initModel 之前设置
        viewModel.setType(mContactType);
        viewModel.initModel();
        viewModel.tryRefresh();
    }

    @Override
    protected void onRetryBtnClick() {
        showLoading();
        viewModel.tryRefresh();
    }

    @Override
    public void onDataLoaded(PageInfo<ContactBean> data, boolean isRefresh) {
        viewDataBinding.emptyContainer.setVisibility(View.GONE);
        viewDataBinding.goToChat.setVisibility(View.GONE);
        // A refresh replaces the whole list and closes the header, while a later page is appended
        // and closes the footer.
        if (isRefresh) {
            mAdapter.setNewInstance(data.getList());
            viewDataBinding.smartRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(data.getList());
            viewDataBinding.smartRefreshLayout.finishLoadMore();
        }
        // Load-more stays enabled only while the returned page reports a next page.
        viewDataBinding.smartRefreshLayout.setEnableLoadMore(data.isHasNextPage());
        showContent();
    }

    /**
     * 第一页为空：清空列表，显示空提示
     */
    @Override
    public void showEmpty() {
        mAdapter.setNewInstance(null);
        viewDataBinding.smartRefreshLayout.finishRefresh();
        // Load-more is turned off so pulling up on an empty first page cannot request a second
        // page.
        viewDataBinding.smartRefreshLayout.setEnableLoadMore(false);
        viewDataBinding.emptyContainer.setVisibility(View.VISIBLE);
        viewDataBinding.goToChat.setVisibility(View.VISIBLE);
        showContent();
    }

    @Override
    public void showFailure(String message) {
        // Passing false ends the refresh as failed, so the header stops before the base failure
        // view appears.
        viewDataBinding.smartRefreshLayout.finishRefresh(false);
        super.showFailure(message);
    }

    @Override
    public void onLoadMoreEmpty() {
        // Puts the footer into its no-more-data state, so pulling up no longer triggers loads.
        viewDataBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onLoadMoreFailure(String message) {
        // A failure on a later page keeps the loaded rows on screen and only shows a toast, unlike
        // showFailure, which replaces the content.
        viewDataBinding.smartRefreshLayout.finishLoadMore(false);
        showToast(message);
    }
}
