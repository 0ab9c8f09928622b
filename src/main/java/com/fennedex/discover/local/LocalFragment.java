/*
 * Lazily built screen that lists local posts with pull-to-refresh and load-more. On first
 * visibility it wires the list, adapter and refresh layout, then shows the loading state and
 * starts the model. Results come back through onDataLoadFinished, onLoadMoreFailure and
 * onLoadMoreEmpty, which update the adapter and end the refresh or load-more gesture. EventBus
 * maps for follow, like and report actions are passed to the view model.
 */
package com.fennedex.discover.local;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennedex.base.base.BaseEvent;
import com.fennedex.base.fragment.MvvmLazyFragment;
import com.fennedex.android.common.contract.BaseCustomViewModel;
import com.fennedex.android.common.ui.recyclerview.RecyclerItemDecoration;
import com.fennedex.android.common.utils.DensityUtils;
import com.fennedex.discover.DiscoverConstants;
import com.fennedex.discover.R;
import com.fennedex.discover.databinding.DiscoverFragmentLocalBinding;
import com.fennedex.discover.local.adapter.LocalAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocalFragment extends MvvmLazyFragment<DiscoverFragmentLocalBinding, LocalViewModel> implements ILocalView {

    private LocalAdapter adapter;

    private LinearLayoutManager manager;

    public static LocalFragment newInstance() {
        return new LocalFragment();
    }


    @Override
    public int getLayoutId() {
        return R.layout.discover_fragment_local;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    /**
     * Setup and the first load wait until the fragment is first visible, so a fragment that is
     * never shown makes no request.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initView();
    }

    @Override
    protected LocalViewModel getViewModel() {
        return ViewModelProviders.of(this).get(LocalViewModel.class);
    }

    /**
     * Retrying shows the loading state again and restarts from the first page through tryRefresh.
     */
    @Override
    protected void onRetryBtnClick() {
        showLoading();
        viewModel.tryRefresh();
    }

    @Override
    public boolean isRegisterEventBus() {
        // Returning true registers this fragment with EventBus, which is what lets onReceiveEvent
        // receive posted events.
        return true;
    }

    @Override
    public void onDataLoadFinished(List<BaseCustomViewModel> data, boolean refresh) {
        // A refresh replaces the whole list, while a load-more result is appended. Each path
        // closes the matching gesture as a success.
        if (refresh) {
            adapter.setNewData(data);
            showContent();
            viewDataBinding.refreshLayout.finishRefresh(true);
        } else {
            adapter.addData(data);
            showContent();
            viewDataBinding.refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onLoadMoreFailure(String error) {
        // "No More" is the exact message LocalModel.loadMore passes when the next page would
        // exceed totalPage. It switches the footer to its no-more-data state, while any other
        // error ends load-more as failed.
        if ("No More".equals(error)) {
            viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            viewDataBinding.refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onLoadMoreEmpty() {
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(Object event) {
        // BaseEvent instances are ignored here; only Map events are handled.
        if (event instanceof BaseEvent) {
            return;
        }

        // Each branch unboxes and casts the map values directly. The poster must put an Integer
        // under "type" and the key types that branch expects, or a ClassCastException or
        // NullPointerException is thrown on the main thread.
        if (event instanceof Map) {
            final Map<String, Object> map = (Map<String, Object>) event;
            final int type = (int) map.get("type");
            if (DiscoverConstants.EVENT_LOCAL_FOLLOW == type) {
                String uid = (String) map.get("uid");
                boolean isFollow = (boolean) map.get("follow");
                if (isFollow) {
                    viewModel.follow(uid);
                } else {
                    viewModel.unFollow(uid);
                }
            } else if (DiscoverConstants.EVENT_LOCAL_LIKES == type) {
                String id = (String) map.get("id");
                int isLike = (int) map.get("like");

                viewModel.updateLike(id, isLike);
            } else if (DiscoverConstants.EVENT_LOCAL_REPORT == type) {
                // Report events carry the target id under "uid" and the report kind as an int
                // under "t".
                String id = (String) map.get("uid");
                int reportType = (int) map.get("t");

                viewModel.report(id, reportType);
            }
        }

    }

    /**
     * 初始化 view
     */
    private void initView() {
        // Order matters here. The adapter is created and attached before initModel starts loading,
        // because onDataLoadFinished writes straight into the adapter.
        try {
            viewDataBinding.rvLocalView.setHasFixedSize(true);

            manager = new LinearLayoutManager(getContext());
            viewDataBinding.rvLocalView.setLayoutManager(manager);
            int padding = DensityUtils.dp2px(getContext(), 10);
            // The decoration is built from one 10 dp spacing value converted to pixels, passed
            // three times with 0 in the second argument.
            viewDataBinding.rvLocalView.addItemDecoration(new RecyclerItemDecoration(padding, 0, padding, padding));

            adapter = new LocalAdapter(R.layout.discover_common_item_card_view);
            viewDataBinding.rvLocalView.setAdapter(adapter);

            viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
            viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
            viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
                viewModel.tryRefresh();
            });
            viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                viewModel.loadMore();
            });

            // setLoadSir is handed the refresh layout, so the loading and content states replace
            // that layout.
            setLoadSir(viewDataBinding.refreshLayout);

            showLoading();
            viewModel.initModel();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
