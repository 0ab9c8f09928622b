/*
 * Shows one topic. The view model loads it by the id taken from the intent, and onDataLoadFinished
 * binds the first item, its rich text and a row of overlapping participant avatars before swapping
 * the loading view for the content. Pull to refresh reloads the topic through tryRefresh. Load
 * more is turned off, so the load-more callbacks only close the footer.
 */
package com.fennedex.android.moments.topic;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.common.api.bean.post.TopicDetailBean;
import com.fennedex.android.common.constants.RouterPathConstants;
import com.fennedex.android.common.contract.BaseCustomViewModel;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.moments.R;
import com.fennedex.android.moments.databinding.DiscoverActivityTopicDetailBinding;
import com.fennedex.base.activity.MvvmBaseActivity;

import java.util.List;

/**
 * 话题详情页面
 */
public class TopicDetailActivity extends MvvmBaseActivity<DiscoverActivityTopicDetailBinding, TopicDetailViewModel> implements ITopicDetailView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        initView();
        initListener();
    }

    private void initView() {
        // The page holds a single topic, so only pull to refresh is enabled.
        viewDataBinding.refreshLayout.setEnableLoadMore(false);
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.tryRefresh());
        //初始化加载页
        setLoadSir(viewDataBinding.refreshLayout);
        showLoading();
        // The id is handed over before initModel. If the extra is missing, null is passed.
        viewModel.setTopicId(getIntent().getStringExtra("topicId"));
        viewModel.initModel();
    }

    private void initListener() {
        viewDataBinding.ivBack.setOnClickListener(view -> finish());
        // 参与话题：启动发帖子界面
        viewDataBinding.btnTakeIn.setOnClickListener(view -> ARouter.getInstance().build(RouterPathConstants.POST_PAGE_ADD).navigation());
    }

    @Override
    protected TopicDetailViewModel getViewModel() {
        return ViewModelProviders.of(this).get(TopicDetailViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.discover_activity_topic_detail;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    public void onDataLoadFinished(List<BaseCustomViewModel> bannerList, boolean isFirstLoad) {
        viewDataBinding.refreshLayout.finishRefresh();
        // The model puts at most the one topic into the list, so index 0 is that topic.
        TopicDetailBean topic = (TopicDetailBean) bannerList.get(0);
        viewDataBinding.setTd(topic);
        // The first argument joins the class name and the topic id, for example
        // "TopicDetailActivity42" for id 42.
        viewDataBinding.tvTopicDetail.setText(getClass().getSimpleName() + topic.getId(), topic.getText(), null);
        initAvatars(topic.getAvatars());
        showContent();
    }

    /**
     * 参与者头像，依次错开叠放
     */
    private void initAvatars(List<String> avatars) {
        // Old avatars are cleared first so that a refresh does not stack a second row.
        viewDataBinding.lytAvatars.removeAllViews();
        if (avatars == null) {
            return;
        }
        int size = SizeUtils.dp2px(24);
        for (int i = 0; i < avatars.size(); i++) {
            ImageView avatar = new ImageView(this);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
            // Each avatar is shifted by two thirds of its width, so neighbours overlap by one
            // third. If 24dp maps to 72px, the offsets are 0, 48 and 96 px, and later avatars are
            // drawn over earlier ones.
            lp.leftMargin = i * size * 2 / 3;
            viewDataBinding.lytAvatars.addView(avatar, lp);
            ImageLoaderKit.loadAvatar(avatar, avatars.get(i));
        }
    }

    @Override
    public void onLoadMoreFailure(String message) {
        viewDataBinding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onLoadMoreEmpty() {
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }
}
