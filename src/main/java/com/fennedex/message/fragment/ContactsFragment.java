/*
 * Shows one kind of contact list in a pull-to-refresh, load-more RecyclerView. The kind is an int
 * passed through the fragment arguments. The view model loads the pages and calls back into
 * onDataLoaded, which either replaces or appends the adapter's data. Follow taps come in as
 * StringEvents of type 14010: some are applied locally and others are handed to the view model to
 * send a follow request.
 */
package com.fennedex.message.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennedex.base.fragment.MvvmLazyFragment;
import com.fennedex.base.utils.AppUtils;
import com.fennedex.common.event.StringEvent;
import com.fennedex.common.recyclerview.RecyclerItemDecoration;
import com.fennedex.common.utils.DensityUtils;
import com.fennedex.message.R;
import com.fennedex.message.adapter.ContactsListAdapter;
import com.fennedex.message.bean.ContactListResponse;
import com.fennedex.message.databinding.MessageFragmentContactsBinding;
import com.fennedex.message.mvvm.view.IContactsView;
import com.fennedex.message.mvvm.viewmodel.ContactsFragmentViewModel;
import com.netease.nim.uikit.common.NimUserModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactsFragment extends MvvmLazyFragment<MessageFragmentContactsBinding, ContactsFragmentViewModel> implements IContactsView {

    /**
     * List kind taken from the "type" argument. It selects the adapter's mode, the view model's
     * query and the empty-state text, and is 0 when no argument was given.
     */
    private int mType;
    private ContactsListAdapter mAdapter;

    /**
     * Use this to create the fragment, so that mType survives fragment recreation through the
     * arguments bundle.
     */
    public static ContactsFragment getInstance(int type) {
        ContactsFragment fragment = new ContactsFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_fragment_contacts;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected void initParameters() {
        super.initParameters();
        if (getArguments() != null) {
            mType = getArguments().getInt("type", 0);
        }
    }

    /**
     * The adapter is built with mType and the view model gets setType before load. That order
     * relies on initParameters having already read mType, and the load would otherwise run with
     * the default type.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MessageFragmentContactsBinding) viewDataBinding).smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewModel.loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.tryRefresh();
            }
        });
        ((MessageFragmentContactsBinding) viewDataBinding).recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((MessageFragmentContactsBinding) viewDataBinding).recyclerView.setAdapter(mAdapter = new ContactsListAdapter(mType));
        ((MessageFragmentContactsBinding) viewDataBinding).recyclerView.addItemDecoration(new RecyclerItemDecoration(AppUtils.getColor(getContext(), R.color.color_eeeeee), DensityUtils.dip2px(getContext(), 1)));
        viewModel.setType(mType);
        viewModel.load();
        setLoadSir(((MessageFragmentContactsBinding) viewDataBinding).smartRefreshLayout);
    }

    @Override
    protected ContactsFragmentViewModel getViewModel() {
        return ViewModelProviders.of(this).get(ContactsFragmentViewModel.class);
    }

    @Override
    public int getEmptyText() {
        // The default label sits just above case 1 and shares its return, so any type other than
        // 0, 2 or 3 shows the friends empty text.
        switch (mType) {
            case 0:
                return R.string.message_contact_list_empty_text_intimate;
            default:
            case 1:
                return R.string.message_contact_list_empty_text_friends;
            case 2:
                return R.string.message_contact_list_empty_text_follows;
            case 3:
                return R.string.message_contact_list_empty_text_fans;
        }
    }

    @Override
    public int getEmptyImage() {
        return R.mipmap.message_contacts_empty;
    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadMoreFailure(String msg) {

    }

    @Override
    public void onDataLoaded(ContactListResponse data, boolean isRefresh) {
        // Load more is turned on only when the response is not the last page. A refresh result
        // replaces the adapter's data, while a load-more result is appended. A null response skips
        // all of this but still reaches showContent.
        if (data != null) {
            ((MessageFragmentContactsBinding) viewDataBinding).smartRefreshLayout.setEnableLoadMore(!data.isLastPage());
            if (isRefresh) {
                ((MessageFragmentContactsBinding) viewDataBinding).smartRefreshLayout.finishRefresh();
            } else {
                ((MessageFragmentContactsBinding) viewDataBinding).smartRefreshLayout.finishLoadMore();
            }
            if (isRefresh) {
                mAdapter.setNewData(data.getList());
            } else {
                mAdapter.addData(data.getList());
            }
        }
        // Runs even when data is null.
        showContent();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void showEmpty() {
        super.showEmpty();
    }

    @Override
    public boolean showEmptyRetry() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(StringEvent event) {
        // Only events of type 14010 are handled, and event.getPosition() is used as the adapter
        // index. A message of "1" flips the item's follow flag and redraws just that row. An empty
        // message asks the view model to follow that user, passing the position so the result can
        // be matched back. Any other message is ignored.
        if (14010 == event.getType()) {
            NimUserModel userModel = mAdapter.getItem(event.getPosition());
            // Stops if the adapter returns no item at that position.
            if (userModel == null) return;
            if ("1".equals(event.getMsg())) {
                userModel.setIsFollowed(!userModel.getIsFollowed());
                mAdapter.notifyItemChanged(event.getPosition());
            } else if (TextUtils.isEmpty(event.getMsg())) {
                viewModel.follow(userModel.getUid(), event.getPosition());
            }
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
}
