/*
 * Shows a paged, pull-to-refresh list of local users filtered by gender and age range, and loads
 * it only once location permission is granted. The filter starts from a condition saved in account
 * storage and is replaced whenever a USER_SEARCH event arrives. initData then either shows the
 * location permission page and asks for permission, or passes the filter to LocalUserViewModel and
 * refreshes. The view model reports results back through the IBasePagingView methods, which fill
 * UserMultiItemAdapter and stop the refresh layout's header or footer. initView, called from
 * onCreateView, must install the LoadSir service before initData runs.
 */
package com.fennedex.home.local;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennedex.android.common.api.bean.user.UserItemBean;
import com.fennedex.android.common.api.enums.EBreakTheIceSource;
import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.android.common.fragment.MvvmLazyTabFragment;
import com.fennedex.android.common.loadsir.LocationPermissionCallback;
import com.fennedex.android.common.ui.recyclerview.RecyclerItemDecoration;
import com.fennedex.android.common.ui.recyclerview.RecyclerViewMultiItemEntity;
import com.fennedex.android.common.utils.PermissionHelper;
import com.fennedex.android.common.utils.StorageUtils;
import com.fennedex.base.activity.IBasePagingView;
import com.fennedex.base.base.BaseEvent;
import com.fennedex.home.R;
import com.fennedex.home.adapter.UserMultiItemAdapter;
import com.fennedex.home.databinding.HomeFragmentLocalBinding;
import com.fennedex.home.event.UserSearchEvent;
import com.fennedex.home.mvvm.viewmodel.LocalUserViewModel;
import com.fennedex.home.search.SearchConditionBean;
import com.kingja.loadsir.core.Transport;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocalUserFragment extends MvvmLazyTabFragment<HomeFragmentLocalBinding, LocalUserViewModel> implements IBasePagingView<UserItemBean> {

    /**
     * The adapter is created together with the fragment, so it already exists when initView
     * attaches it, and it is given LOCAL_USER_PAGE as its source.
     */
    private final UserMultiItemAdapter mAdapter = new UserMultiItemAdapter(EBreakTheIceSource.LOCAL_USER_PAGE);

    /**
     * These fields hold the current filter. They are filled from the saved condition in
     * initParameters, replaced by USER_SEARCH events, and passed to viewModel.init on each load;
     * they stay null when nothing was saved.
     */
    private String mGender;

    private Integer mMinAge;

    private Integer mMaxAge;

    @Override
    public String getTitle() {
        return "同城";
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_local;
    }

    /**
     * 第一次显示的时候加载数据
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The view and visibility check stops initData, which needs requireContext and
        // mLoadService, from running on a fragment without a view or one that is hidden.
        if (getView() != null && this.isVisible()) {
            initData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // initView must run after the superclass has created the view, because it uses
        // viewDataBinding and installs the mLoadService that initData relies on.
        initView();
        return view;
    }

    /**
     * 该类绑定的ViewModel
     */
    @Override
    protected LocalUserViewModel getViewModel() {
        return new ViewModelProvider(this).get(LocalUserViewModel.class);
    }

    /**
     * 注册广播
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initParameters() {
        super.initParameters();
        // If no condition was saved, all three filter fields keep their current values, which are
        // null on first use.
        final SearchConditionBean condition = StorageUtils.accountMMKV().getObject("V1:USER:LIST:SEARCH:CONDITION", SearchConditionBean.class);
        if (null != condition) {
            mGender = condition.getGender();
            mMinAge = condition.getMinAge();
            mMaxAge = condition.getMaxAge();
        }
    }

    @Override
    protected void onRetryBtnClick() {
        // Only a granted result reloads the list; a refusal leaves the current page showing.
        PermissionHelper.requestLocationPermission(requireContext(), aBoolean -> {
            if (aBoolean) {
                initData();
            }
        }, false);
    }

    @Override
    public void setLoadSir(View view) {
        super.setLoadSir(view);
        // The permission callback must be registered with the load layout before initData can show
        // it, and the Transport writes the location hint text into that callback's view.
        mLoadService.getLoadLayout().setupCallback(new LocationPermissionCallback());
        mLoadService.setCallBack(LocationPermissionCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                final TextView tvContent = view.findViewById(com.fennedex.home.R.id.tv_content);
                tvContent.setText(view.getContext().getString(com.fennedex.home.R.string.common_local_user_location_permission_hint));
            }
        });
    }

    private void initView() {
        viewDataBinding.rvUserList.setHasFixedSize(true);
        viewDataBinding.rvUserList.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.rvUserList.addItemDecoration(new RecyclerItemDecoration(0, 0, 0, 0));
        viewDataBinding.rvUserList.setAdapter(this.mAdapter);

        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Pulling down reloads from the first page and pulling at the end loads the next page; the
        // view model answers through onLoadFinished or onLoadFail below.
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.refresh());
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadMore());

        setLoadSir(viewDataBinding.refreshLayout);
    }

    private void initData() {
        // Without location the permission page is shown and only location is started when
        // permission comes; the list is then reloaded when the LOCATION_PERMISSION_UPDATED event arrives.
        if (!PermissionHelper.locationGranted(requireContext())) {
            mLoadService.showCallback(LocationPermissionCallback.class);
            PermissionHelper.requestLocationPermission(requireContext(), aBoolean -> {
                if (aBoolean) {
                    PermissionHelper.startLocation();
                }
            }, true);
        } else {
            showLoading();
            // The filter is passed to init before refresh, so the first page is requested with the
            // current gender and age range.
            viewModel.init(this.mGender, this.mMinAge, this.mMaxAge);
            viewModel.refresh();
        }
    }

    /**
     * 接收事件
     *
     * @param event 广播事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(BaseEvent event) {
        // Because the subscription is sticky, an event posted as sticky before this fragment
        // registered is still delivered when it registers. Event types that match none of these
        // branches are ignored.
        if (EventConstants.APP_CONFIG_UPDATED == event.getType()) {
            mAdapter.refreshBanner(true);
        } else if (EventConstants.LOCATION_PERMISSION_UPDATED == event.getType()) {
            initData();
        } else if (EventConstants.USER_INFO_UPDATED == event.getType()) {
            mAdapter.refreshBanner(true);
        } else if (EventConstants.USER_SEARCH == event.getType()) {
            // The cast relies on USER_SEARCH only being posted with a UserSearchEvent.
            final UserSearchEvent userSearchEvent = (UserSearchEvent) event;
            this.mGender = userSearchEvent.getMGender();
            this.mMinAge = userSearchEvent.getMMinAge();
            this.mMaxAge = userSearchEvent.getMMaxAge();
            // initData reloads the list with the new filter, or first asks for location when
            // permission is not granted.
            initData();
        }
    }

    /**
     * 加载数据失败
     *
     * @param page    页面
     * @param message 错误消息
     */
    @Override
    public void onLoadFail(int page, String message) {
        // Page 1 means a refresh is in progress and any other page means a load-more, so the
        // matching indicator is stopped and marked as failed.
        if (page == 1) {
            viewDataBinding.refreshLayout.finishRefresh(false);
        } else {
            viewDataBinding.refreshLayout.finishLoadMore(false);
        }
        showFailure(message);
    }

    /**
     * 加载到初始缓存数据后调用
     *
     * @param cacheData 缓存的数据
     */
    @Override
    public void onLoadInitCache(List<UserItemBean> cacheData) {
        // Each cached user is wrapped with item type 0 before it is given to the multi-item
        // adapter.
        List<RecyclerViewMultiItemEntity> dataList = cacheData
                .stream()
                .map(item -> new RecyclerViewMultiItemEntity<>(0, item))
                .collect(Collectors.toList());
        mAdapter.setNewInstance(dataList);
        mAdapter.refreshBanner(true);
        showContent();
        // autoRefresh triggers the refresh listener, so the cached list appears at once and is
        // then replaced by fresh first-page data.
        viewDataBinding.refreshLayout.autoRefresh();
    }

    /**
     * 加载数据完成后调用
     *
     * @param data     加载到的数据
     * @param page     当前页
     * @param hasMore  是否有更多数据
     */
    @Override
    public void onLoadFinished(List<UserItemBean> data, int page, boolean hasMore) {
        // An empty page ends paging. On page 1 the empty state replaces the list; on a later page,
        // for example page 3 returning no users, the users already shown stay and only the footer
        // reports that there is no more data.
        if (data == null || data.isEmpty()) {
            viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            if (page == 1) {
                showEmpty();
            }
        } else {
            final List<RecyclerViewMultiItemEntity> dataList = data
                    .stream()
                    .map(item -> new RecyclerViewMultiItemEntity<>(0, item))
                    .collect(Collectors.toList());
            // Page 1 replaces the adapter contents, while later pages are appended to them.
            if (page == 1) {
                mAdapter.setNewInstance(dataList);
                mAdapter.refreshBanner(true);
                showContent();
                // hasMore decides whether load-more stays enabled after the refresh finishes.
                if (hasMore) {
                    viewDataBinding.refreshLayout.finishRefresh(true);
                } else {
                    viewDataBinding.refreshLayout.finishRefreshWithNoMoreData();
                }
            } else {
                mAdapter.addData(dataList);
                mAdapter.refreshBanner(true);
                showContent();
                if (hasMore) {
                    viewDataBinding.refreshLayout.finishLoadMore(true);
                } else {
                    viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }
}
