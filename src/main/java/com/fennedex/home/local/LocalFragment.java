/*
 * Shows the nearby feed as a paged card list in a pull-to-refresh layout, filtered by the gender
 * value held in mSex. Setup waits until the fragment is first visible. initView then wires the
 * list and refresh callbacks, sets mSex to the opposite of the signed-in user's gender and asks
 * LocalViewModel to build its model. Results come back through onDataLoadFinished, which replaces
 * the list on refresh and appends on load-more. A retry click or a StringEvent of type 10005
 * rebuilds the model with the current gender, so setGender comes before initModel each time.
 */
package com.fennedex.home.local;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennedex.base.fragment.MvvmLazyFragment;
import com.fennedex.base.utils.UserInfoHelper;
import com.fennedex.android.common.event.StringEvent;
import com.fennedex.android.common.ui.recyclerview.RecyclerItemDecoration;
import com.fennedex.android.common.utils.DensityUtils;
import com.fennedex.home.R;
import com.fennedex.home.databinding.HomeFragmentLocalBinding;
import com.fennedex.home.local.adapter.LocalAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc: 同城fragment
 */
public class LocalFragment extends MvvmLazyFragment<HomeFragmentLocalBinding, LocalViewModel>
        implements ILocalView {

    private LocalAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Starts as "1" and is overwritten by initView and by the gender event; retries resend
     * whatever it holds.
     */
    private String mSex = "1"; // 获取用户的性别，并设置相反性别给接口


    public static LocalFragment newInstance() {
        return new LocalFragment();
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_local;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initView();
    }

    @Override
    protected LocalViewModel getViewModel() {
        return ViewModelProviders.of(this).get(LocalViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {
        // The model copies the gender when it is built, so the new value only takes effect through
        // the initModel call that follows.
        viewModel.setGender(mSex);
        viewModel.initModel();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onDataLoadFinished(List<com.fennedex.android.common.contract.BaseCustomViewModel> data, boolean isRefresh) {
        // isRefresh true replaces the whole list (first page or pull-down); false appends the next
        // page below the current items.
        if (isRefresh) {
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
    public void onLoadMoreFailure(String msg) {
        // Passing false ends the load-more animation as failed.
        viewDataBinding.refreshLayout.finishLoadMore(false);
    }


    @Override
    public void onLoadMoreEmpty() {
        // Ends loading and puts the footer into its no-more-data state, so further pull-ups stop
        // requesting pages.
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    private void initView() {
        // Without the binding or the list view nothing below runs, so no adapter or model is
        // created.
        if (viewDataBinding == null || viewDataBinding.rvAttentionView == null) return;
        viewDataBinding.rvAttentionView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getContext());
        viewDataBinding.rvAttentionView.setLayoutManager(linearLayoutManager);
        // 10 dp converted to pixels for the current screen density, used as the card spacing.
        int space = DensityUtils.dp2px(getContext(), 10);
        viewDataBinding.rvAttentionView.addItemDecoration(new RecyclerItemDecoration(space, 0, space, space));
        adapter = new LocalAdapter(R.layout.home_common_item_card_view);
        viewDataBinding.rvAttentionView.setAdapter(adapter);
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Pull-down goes to tryRefresh (page back to 1), pull-up to loadMore (next page).
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.tryRefresh());
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadMore());
        setLoadSir(viewDataBinding.refreshLayout);
        showLoading();

        // 获取用户的性别，并设置相反性别给接口
        if ("1".equals(UserInfoHelper.getInstance().getUserInfo().getGender()))
            mSex = "2";
        else
            mSex = "1";
        // Example: a user whose gender is "1" gets mSex "2"; any other value gives "1". The value
        // must reach the view model before initModel, which passes it into the new model.
        viewModel.setGender(mSex);

        viewModel.initModel();
    }

    /**
     * Runs on the main thread because it drives the view model and, through it, list updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(StringEvent event) {
        // 事件类型10005携带新的性别
        if (event.getType() == 10005) {
            // The message is used as the query gender directly, without the inversion applied in
            // initView, and initModel then starts a fresh model at page 1.
            mSex = event.getMsg();
            viewModel.setGender(mSex);
            viewModel.initModel();
        }
    }

}
