/*
 * Shows one user's posts in a pull-to-refresh list and sends list actions to the view model.
 * initView chooses the menu items, the title and whether the publish button shows, based on
 * whether the uid extra belongs to the current user. It then hands that uid to the view model
 * before starting the model. Adapter clicks and delete results from the model arrive as event bus
 * messages in onReceiveEvent. Load results come back through onDataLoadFinished, onLoadMoreFailure
 * and onLoadMoreEmpty, which also end the refresh layout's spinner.
 */
package com.fennedex.discover.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fennedex.discover.DiscoverConstants;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.base.BaseEvent;
import com.fennedex.base.utils.ToastUtil;
import com.fennedex.base.utils.UserInfoHelper;
import com.fennedex.android.common.contract.BaseCustomViewModel;
import com.fennedex.discover.R;
import com.fennedex.discover.databinding.DiscoverActivityUserTrendsBinding;
import com.fennedex.discover.user.adapter.UserTrendsAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserTrendsActivity extends
        MvvmBaseActivity<DiscoverActivityUserTrendsBinding, UserTrendsViewModel>
        implements IUserTrendsView {

    /**
     * Created in initView; every callback that touches it runs after onCreate.
     */
    private UserTrendsAdapter adapter;

    /**
     * 启动页面
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UserTrendsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ARouter injection runs before initView, which reads the intent extras directly.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_bar)
                .navigationBarColor(R.color.common_color_bar)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true).init();
        initView();
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected UserTrendsViewModel getViewModel() {
        // Scoped to this activity, so the same view model instance is returned across
        // configuration changes.
        return ViewModelProviders.of(this).get(UserTrendsViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.discover_activity_user_trends;
    }

    @Override
    protected void onRetryBtnClick() {
        // Retrying restarts from page 1 rather than repeating the failed page.
        viewModel.tryRefresh();
    }

    @Override
    public void onDataLoadFinished(List<BaseCustomViewModel> items, boolean isRefresh) {
        // Any successful load hides the empty view, even when the list is empty.
        viewDataBinding.emptyView.setVisibility(View.GONE);
        // A refresh replaces the whole list; otherwise the page is appended after the existing
        // items.
        if (isRefresh) {
            adapter.setNewData(items);
            viewDataBinding.refreshLayout.finishRefresh(true);
        } else {
            adapter.addData(items);
            viewDataBinding.refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onLoadMoreFailure(String error) {
        // Matches the text the model passes to loadFail when the next page number exceeds
        // totalPage, so the footer shows the no-more-data state instead of a failure.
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
        //点击ListItem触发的事件
        if (event instanceof Map) {
            // Maps come from the adapter; the unboxing cast requires every Map on the bus to carry
            // an Integer under "type".
            Map<String, Object> params = (Map<String, Object>) event;
            int eventType = (int) params.get("type");
            if (DiscoverConstants.EVENT_USER_TRENDS_FOLLOW == eventType) {
                String followTo = (String) params.get("uid");
                viewModel.follow(followTo);
            } else if (DiscoverConstants.EVENT_USER_TRENDS_LIKES == eventType) {
                String postId = (String) params.get("id");
                int like = (int) params.get("like");
                viewModel.updateLike(postId, like);
            } else if (DiscoverConstants.EVENT_USER_TRENDS_REPORT == eventType) {
                // For reports the adapter stores the post id under "uid" and the menu position
                // plus one under "t".
                String postId = (String) params.get("uid");
                int type = (int) params.get("t");
                viewModel.report(postId, type);
            } else if (DiscoverConstants.EVENT_USER_TRENDS_DEL == eventType) {
                String postId = (String) params.get("id");
                viewModel.postDel(postId);
            }
        } else if (event instanceof BaseEvent) {
            // BaseEvents here are posted by UserTrendsModel.postDel after the delete request
            // completes.
            int eventType = ((BaseEvent) event).getType();
            if (eventType == DiscoverConstants.EVENT_USER_TRENDS_DEL_SUCCESS) {
                //刷新列表
                viewModel.tryRefresh();
            } else if (eventType == DiscoverConstants.EVENT_USER_TRENDS_DEL_FAILED) {
                //提示删除失败
                ToastUtil.show(this,"删除失败");
            }
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        // Opts in to bus registration, which onReceiveEvent depends on to receive adapter and
        // model events.
        return true;
    }

    private void initView() {
        // Fixed size lets the RecyclerView skip relayout when only item contents change.
        viewDataBinding.rvTrendsView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        viewDataBinding.rvTrendsView.setLayoutManager(layoutManager);
        adapter = new UserTrendsAdapter(R.layout.discover_common_item_card_view);
        //创建下拉刷新头
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        //创建上拉加载更多
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //处理下拉刷新事件
        viewDataBinding.refreshLayout
                .setOnRefreshListener(refreshLayout -> viewModel.tryRefresh());
        //处理上拉加载更多事件
        viewDataBinding.refreshLayout
                .setOnLoadMoreListener(refreshLayout -> viewModel.loadMore());

        //发布按钮事件处理
        viewDataBinding.btnPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //进入发布页面
                ARouter.getInstance()
                        .build("/discover/PublishTrends")
                        .navigation();
            }
        });
        //退出
        viewDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only this screen; no result is returned to the caller.
                UserTrendsActivity.this.finish();
            }
        });
        //页面传参
        String uid = getIntent().getStringExtra("uid");
        // Both extras come from the launching intent; a null uid is passed on to the view model as
        // is.
        String nickName = getIntent().getStringExtra("nickName");

        //传参数
        viewModel.setUid(uid);

        // Other users' lists get the report menu and no publish button; your own list gets the
        // menu whose items lead to the delete dialog in the adapter.
        if (!UserInfoHelper.getInstance().isMine(uid)) {
            //非本人的动态，隐藏发布按钮
            adapter.setTipsItemsId(R.array.discovery_report_items);
            viewDataBinding.btnPush.setVisibility(View.GONE);
            // With an empty nickname the title is left as the layout's default.
            if (!TextUtils.isEmpty(nickName)) {
                viewDataBinding.tvTitle.setText(
                        String.format(getString(R.string.activity_user_trends_title), nickName));
            }
        } else {
            adapter.setTipsItemsId(R.array.discovery_user_trends_items);
            viewDataBinding.tvTitle.setText(String.format(
                    getString(R.string.activity_user_trends_title), getString(R.string.me)));
        }
        //设置适配器
        viewDataBinding.rvTrendsView.setAdapter(adapter);
        // Must follow setUid, because initModel builds the model with the uid stored at that
        // moment.
        viewModel.initModel();
    }


}
