/*
 * Shows the recommended-user tab as a pull-to-refresh list whose gender and age filter comes from
 * the condition SearchActivity saves under the same storage key, or from its sticky
 * UserSearchEvent. initView wires the list and refresh layout to RecommendUserViewModel, rebuilds
 * the page model with the current filter and loads the first page; it runs on view creation, on
 * retry and on each search event. Results come back through the IBasePagingView callbacks, which
 * fill the adapter and close the refresh or load-more state.
 */
package com.fennedex.home.recommend;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennedex.android.common.api.bean.user.UserItemBean;
import com.fennedex.android.common.api.enums.EBreakTheIceSource;
import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.android.common.fragment.MvvmLazyTabFragment;
import com.fennedex.android.common.ui.recyclerview.RecyclerItemDecoration;
import com.fennedex.android.common.ui.recyclerview.RecyclerViewMultiItemEntity;
import com.fennedex.android.common.utils.StorageUtils;
import com.fennedex.base.activity.IBasePagingView;
import com.fennedex.base.base.BaseEvent;
import com.fennedex.home.R;
import com.fennedex.home.adapter.UserMultiItemAdapter;
import com.fennedex.home.databinding.HomeFragmentRecommendBinding;
import com.fennedex.home.event.UserSearchEvent;
import com.fennedex.home.search.SearchConditionBean;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendUserFragment extends MvvmLazyTabFragment<HomeFragmentRecommendBinding, RecommendUserViewModel> implements IBasePagingView<UserItemBean> {

    /**
     * Built once per fragment, so repeated initView calls reuse the same adapter and its data.
     */
    private final UserMultiItemAdapter mAdapter = new UserMultiItemAdapter(EBreakTheIceSource.RECOM_USER_PAGE);
    /**
     * Filter fields stay null when nothing is saved and no search event has arrived; the view
     * model passes them on as they are.
     */
    private String mGender;
    private Integer mMinAge;
    private Integer mMaxAge;

    @Override
    public String getTitle() {
        return "推荐";
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_recommend;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    // 会自动调用
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    @Override
    protected RecommendUserViewModel getViewModel() {
        return (new ViewModelProvider(this)).get(RecommendUserViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {
        initView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initParameters() {
        super.initParameters();
        // Same key that SearchActivity writes on Complete and clears on Reset.
        SearchConditionBean condition = StorageUtils.accountMMKV().getObject("V1:USER:LIST:SEARCH:CONDITION", SearchConditionBean.class);
        if (condition != null) {
            mGender = condition.getGender();
            mMinAge = condition.getMinAge();
            mMaxAge = condition.getMaxAge();
        }
    }

    private void initView() {
        viewDataBinding.rvUserList.setHasFixedSize(true);
        viewDataBinding.rvUserList.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.rvUserList.addItemDecoration(new RecyclerItemDecoration(0, 0, 0, 0));
        viewDataBinding.rvUserList.setAdapter(mAdapter);

        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Pulling down restarts paging from the first page; pulling up requests the next one.
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.refresh());
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadMore());

        setLoadSir(viewDataBinding.refreshLayout);
        // The loading state shows until onLoadFinished or onLoadFail switches it to content, empty
        // or failure.
        showLoading();
        viewModel.init(mGender, mMinAge, mMaxAge);
        viewModel.refresh();
    }

    @Override
    public void onLoadInitCache(List<UserItemBean> list) {

    }

    @Override
    public void onLoadFinished(List<UserItemBean> list, int curPage, boolean canPage) {
        // An empty page ends paging; on page 1 it also means there are no results at all, so the
        // empty state shows.
        if (list == null || list.isEmpty()) {
            viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            if (curPage == 1) {
                showEmpty();
            }
            return;
        }
        // Each user becomes a multi-item entity of type 0.
        List<RecyclerViewMultiItemEntity> entityList = list.stream().map(item -> new RecyclerViewMultiItemEntity(0, item)).collect(Collectors.toList());
        // Page 1 replaces the adapter data and closes the refresh; later pages append and close
        // the load-more footer. canPage false, e.g. page 3 of 3, marks no more data.
        if (curPage == 1) {
            mAdapter.setNewInstance(entityList);
            mAdapter.refreshBanner(true);
            showContent();
            if (canPage) {
                viewDataBinding.refreshLayout.finishRefresh(true);
            } else {
                viewDataBinding.refreshLayout.finishRefreshWithNoMoreData();
            }
        } else {
            mAdapter.addData(entityList);
            mAdapter.refreshBanner(true);
            showContent();
            if (canPage) {
                viewDataBinding.refreshLayout.finishLoadMore(true);
            } else {
                viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onLoadFail(int curPage, String msg) {
        // The view models report failures with page 0, so this takes the load-more branch.
        if (curPage == 1) {
            viewDataBinding.refreshLayout.finishRefresh(false);
        } else {
            viewDataBinding.refreshLayout.finishLoadMore(false);
        }
        showFailure(msg);
    }

    /**
     * Sticky, so a search posted while this fragment was not registered is still delivered once it
     * registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveEvent(BaseEvent event) {
        // Config and user-info changes only redraw the banner, keeping the list and paging as they
        // are.
        if (EventConstants.APP_CONFIG_UPDATED == event.getType()) {
            mAdapter.refreshBanner(true);
            return;
        }
        if (EventConstants.USER_INFO_UPDATED == event.getType()) {
            mAdapter.refreshBanner(true);
            return;
        }
        // 搜索
        if (EventConstants.USER_SEARCH == event.getType()) {
            // Type USER_SEARCH is taken to be a UserSearchEvent; the cast fails for any other event
            // class.
            UserSearchEvent searchEvent = (UserSearchEvent) event;
            // Takes the new filter and rebuilds through initView, which re-inits the page model
            // and reloads from the first page.
            mGender = searchEvent.getMGender();
            mMinAge = searchEvent.getMMinAge();
            mMaxAge = searchEvent.getMMaxAge();
            initView();
        }
    }
}
