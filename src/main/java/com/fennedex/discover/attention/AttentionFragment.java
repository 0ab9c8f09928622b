/*
 * Shows the feed of followed users as a list with pull-to-refresh and load-more. Nothing is built
 * until the fragment is first visible; then the RecyclerView, adapter and refresh layout are set
 * up and the view model loads cached data and fetches. The view model answers through the
 * ICommonView callbacks, which replace or append cards and close the refresh or load-more
 * animation. Like and report taps from the adapter come back as EventBus maps on the main thread
 * and are forwarded to the view model.
 */
package com.fennedex.discover.attention;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennedex.base.fragment.MvvmLazyFragment;
import com.fennedex.android.common.contract.BaseCustomViewModel;
import com.fennedex.android.common.ui.recyclerview.RecyclerItemDecoration;
import com.fennedex.android.common.utils.DensityUtils;
import com.fennedex.discover.DiscoverConstants;
import com.fennedex.discover.R;
import com.fennedex.discover.attention.adapter.AttentionAdapter;
import com.fennedex.discover.databinding.DiscoverFragmentAttentionBinding;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttentionFragment extends MvvmLazyFragment<DiscoverFragmentAttentionBinding, AttentionViewModel>
            implements IAttentionView {

    public static AttentionFragment newInstance() {
        return new AttentionFragment();
    }

    private AttentionAdapter adapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.discover_fragment_attention;
    }

    public int getEmptyText() {
        return R.string.discover_attention_empty_text;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Views and the first network load wait until the fragment is first shown, so adapter and
        // viewModel calls made before that point would find nothing set up.
        initView();
    }

    @Override
    protected AttentionViewModel getViewModel() {
        // ViewModelProviders scopes the instance to this fragment, so it survives configuration
        // changes of the same fragment.
        return ViewModelProviders.of(this).get(AttentionViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {
        // A retry starts again from page 1, with the loading screen shown until the result
        // arrives.
        showLoading();
        viewModel.tryRefresh();
    }

    @Override
    public void onDataLoadFinished(List<BaseCustomViewModel> data, boolean isRefresh) {
        // A refresh replaces every card with the first page, while load-more appends; each branch
        // closes its own header or footer animation.
        if (isRefresh) {
            adapter.setNewData(data);
            showContent();
            viewDataBinding.refreshLayout.finishRefresh(true);
        }else {
            adapter.addData(data);
            showContent();
            viewDataBinding.refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onLoadMoreFailure(String errorMsg) {
        // "No More" is the message AttentionModel sends once the page passes totalPage, so the
        // footer switches to its no-more-data state. Any other message just ends this load-more
        // attempt as failed.
        if ("No More".equals(errorMsg)) {
            viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
        }else {
            viewDataBinding.refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onLoadMoreEmpty() {
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(Object event) {
        // Any Map posted on the bus must carry an Integer "type", because the unboxing cast fails
        // otherwise. Events that are not maps are ignored.
        if (event instanceof Map) {
            Map map = (Map) event;
            int type = (int) map.get("type");
            if (DiscoverConstants.EVENT_ATTENTION_LIKES == type) {
                String postId = (String) map.get("id");
                int status = (int) map.get("like");
                viewModel.updateLike(postId, status);
            }else if (DiscoverConstants.EVENT_ATTENTION_REPORT == type) {
                String uid = (String) map.get("uid");
                // "t" already holds the menu index plus one, added by AttentionAdapter, and is
                // passed on as the report type.
                int index = (int) map.get("t");
                viewModel.report(uid, index);
            }
        }
    }

    private void initView() {
        viewDataBinding.rvAttentionView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getContext());
        viewDataBinding.rvAttentionView.setLayoutManager(linearLayoutManager);
        // A 10dp gap is converted to pixels for the left, bottom and right sides of each card,
        // with no top gap.
        int spacing = DensityUtils.dp2px(getContext(), 10);
        viewDataBinding.rvAttentionView.addItemDecoration(new RecyclerItemDecoration(spacing, 0, spacing, spacing));
        adapter = new AttentionAdapter(R.layout.discover_common_item_card_view);
        viewDataBinding.rvAttentionView.setAdapter(adapter);
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.tryRefresh());
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadMore());
        setLoadSir(viewDataBinding.refreshLayout);
        // The loading screen shows until the first result calls showContent, or the view model
        // calls showEmpty.
        showLoading();
        viewModel.initModel();
    }
}
