/*
 * Shows one paged, pull-to-refresh list of posts for the FOLLOW, LOCAL or USER list type, picked
 * from the fragment arguments along with an optional user id. The view setup wires the
 * RecyclerView, the refresh header and footer, and the load-state pages. The first load waits
 * until the fragment first becomes visible. reload and loadMore route each request to the
 * PostListViewModel method for the current type, and the results come back through onLoadFinished
 * and onLoadFail. EventBus events update, or remove, posts that are already in the adapter without
 * fetching them again.
 */
package com.fennedex.android.moments.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.fennedex.android.common.adapter.GeneralPostAdapter;
import com.fennedex.android.common.api.bean.post.PostBean;
import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.android.common.constants.IntentParamKeys;
import com.fennedex.android.common.enums.EPostListType;
import com.fennedex.android.common.event.post.PostCommentEvent;
import com.fennedex.android.common.event.post.PostDeletedEvent;
import com.fennedex.android.common.event.post.PostLikeEvent;
import com.fennedex.android.common.event.post.PostPublishEvent;
import com.fennedex.android.common.event.user.UserRelationUpdatedEvent;
import com.fennedex.android.common.loadsir.LocationPermissionCallback;
import com.fennedex.android.common.thirdparty.gsyvideoplayer.listener.AutoPlayScrollListener;
import com.fennedex.android.common.ui.recyclerview.RecyclerItemDecoration;
import com.fennedex.android.common.utils.DensityUtils;
import com.fennedex.android.common.utils.PermissionHelper;
import com.fennedex.android.moments.R;
import com.fennedex.android.moments.databinding.DiscoverFragmentGeneralPostListBinding;
import com.fennedex.android.moments.mvvm.viewmodel.PostListViewModel;
import com.fennedex.base.activity.IBasePagingView;
import com.fennedex.base.base.BaseEvent;
import com.fennedex.base.fragment.MvvmLazyFragment;
import com.kingja.loadsir.core.Transport;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.BezierRadarHeader;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自定义帖子列表碎片
 *
 */
public class GeneralPostListFragment extends MvvmLazyFragment<DiscoverFragmentGeneralPostListBinding, PostListViewModel> implements IBasePagingView<PostBean> {

    /**
     * The user id from the arguments, passed only to the USER list queries; it stays null when the
     * argument is absent.
     */
    private String mUid;
    /**
     * Decides which view model methods reload and loadMore call and whether the location
     * permission gate applies. It is also handed to the adapter and to the scroll listener, so it
     * must be set before initView runs.
     */
    private EPostListType mPostListType;

    /**
     * Created in initView; the event handlers check it for null, so an event handled before
     * initView has run is ignored.
     */
    private GeneralPostAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.discover_fragment_general_post_list;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        // Data loading waits until the first time the fragment is visible, not view creation, so a
        // list that is never shown never fetches.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = super.onCreateView(layoutInflater, viewGroup, bundle);

        // initView runs after super.onCreateView returns, because it reads viewDataBinding.
        initView();

        return rootView;
    }

    @Override
    protected void initParameters() {
        super.initParameters();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUid = bundle.getString(IntentParamKeys.UID);
            // The cast yields null when no list type was passed.
            mPostListType = (EPostListType) bundle.getSerializable(IntentParamKeys.POST_LIST_TYPE);
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    private void initView() {
        viewDataBinding.rvPostList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        viewDataBinding.rvPostList.setLayoutManager(layoutManager);

        // The 5dp spacing is converted to pixels for the screen density, for example 10px at
        // density 2.0. It fills three spacing slots of the decoration, with 0 in the second.
        int spacing = DensityUtils.dp2px(requireContext(), 5.0F);
        viewDataBinding.rvPostList.addItemDecoration(new RecyclerItemDecoration(spacing, 0, spacing, spacing));
        mAdapter = new GeneralPostAdapter(mPostListType, true);
        viewDataBinding.rvPostList.setAdapter(mAdapter);
        // The scroll listener is given the player view id and the list type's name.
        viewDataBinding.rvPostList.addOnScrollListener(new AutoPlayScrollListener(R.id.gsy_video_player, mPostListType.toString()));

        viewDataBinding.refreshLayout.setRefreshHeader(
                new BezierRadarHeader(requireContext())
                        .setEnableHorizontalDrag(true)
                        .setPrimaryColorId(R.color.common_red));
        viewDataBinding.refreshLayout.setRefreshFooter(
                new BallPulseFooter(requireContext())
                        .setAnimatingColor(ContextCompat.getColor(requireContext(), R.color.common_red))
                        .setSpinnerStyle(SpinnerStyle.FixedBehind));

        // Pulling down starts again from the first page, and pulling up asks for the next page;
        // both results return through onLoadFinished or onLoadFail.
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            reload();
        });

        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMore();
        });

        // Load-state pages cover the refresh layout; the override below also registers the
        // location-permission page for LOCAL lists.
        setLoadSir(viewDataBinding.refreshLayout);
    }

    public void initData() {
        if (mPostListType == EPostListType.LOCAL) {
            // Without location permission, a LOCAL list shows the permission page and asks for
            // permission instead of loading. When LOCATION_PERMISSION_UPDATED arrives,
            // onReceiveEvent calls initData again.
            if (!PermissionHelper.locationGranted(requireContext())) {
                mLoadService.showCallback(LocationPermissionCallback.class);
                PermissionHelper.requestLocationPermission(requireContext(), granted -> {
                    if (granted) {
                        // Location tracking starts only when permission is granted; loading itself
                        // waits for that event.
                        PermissionHelper.startLocation();
                    }
                }, true);
                // Returning here skips showLoading and reload, so no request is made without
                // permission.
                return;
            }
        }
        // The loading page stays up until onLoadFinished or onLoadFail replaces it.
        showLoading();
        reload();
    }

    @Override
    protected PostListViewModel getViewModel() {
        // The view model is scoped to this fragment.
        return ViewModelProviders.of(this).get(PostListViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {
        if (mPostListType == EPostListType.LOCAL) {
            if (!PermissionHelper.locationGranted(requireContext())) {
                // Retry does nothing while permission is still missing, so the permission page
                // stays until the permission event arrives.
                return;
            }
        }
        initData();
    }

    @Override
    public void setLoadSir(View view) {
        super.setLoadSir(view);
        if (mPostListType == EPostListType.LOCAL) {
            // This callback is registered only for LOCAL lists, which are the only ones that show
            // it, from initData.
            mLoadService.getLoadLayout().setupCallback(new LocationPermissionCallback());
            mLoadService.setCallBack(LocationPermissionCallback.class, new Transport() {
                @Override
                public void order(Context context, View view) {
                    TextView tvContent = view.findViewById(R.id.tv_content);
                    // Fills the callback page's text view with the location permission hint each
                    // time the page is shown.
                    tvContent.setText(view.getContext().getString(R.string.common_local_post_location_permission_hint));
                }
            });
        }
    }

    protected void reload() {
        // Any other list type makes no request.
        if (mPostListType == EPostListType.FOLLOW) {
            viewModel.reloadFollowPosts();
        } else if (mPostListType == EPostListType.LOCAL) {
            viewModel.reloadLocalPosts();
        } else if (mPostListType == EPostListType.USER) {
            viewModel.reloadUserPosts(mUid);
        }
    }

    protected void loadMore() {
        if (mPostListType == EPostListType.FOLLOW) {
            viewModel.loadMoreFollowPosts();
        } else if (mPostListType == EPostListType.LOCAL) {
            viewModel.loadMoreLocalPosts();
        } else if (mPostListType == EPostListType.USER) {
            viewModel.loadMoreUserPosts(mUid);
        }
    }

    @Override
    public void onLoadInitCache(List<PostBean> data) {

    }

    @Override
    public void onLoadFinished(List<PostBean> data, int page, boolean hasMore) {
        // For example, page 1 with items and hasMore true replaces the adapter contents and ends
        // the refresh normally. A later page with items and hasMore false appends the items and
        // marks the footer as having no more data.
        if (data != null && !data.isEmpty()) {
            if (page == 1) {
                mAdapter.setNewInstance(data);
                showContent();
                if (hasMore) {
                    viewDataBinding.refreshLayout.finishRefresh(true);
                } else {
                    viewDataBinding.refreshLayout.finishRefreshWithNoMoreData();
                }
            } else {
                mAdapter.addData(data);
                showContent();
                if (hasMore) {
                    viewDataBinding.refreshLayout.finishLoadMore(true);
                } else {
                    viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            // A null or empty result marks no more data on any page. Only page 1 shows the empty
            // page; on later pages the rows already shown stay in place.
            viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            if (page == 1) {
                showEmpty();
            }
        }
    }

    @Override
    public void onLoadFail(int page, String message) {
        // The page number decides whether the header refresh or the footer load is ended as
        // failed. showFailure is called for every page.
        if (page == 1) {
            viewDataBinding.refreshLayout.finishRefresh(false);
        } else {
            viewDataBinding.refreshLayout.finishLoadMore(false);
        }
        showFailure(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publishResult(PostPublishEvent event) {
        if (event.isSuccess()) {
            // Only a successful publish refetches the list.
            reload();
        }
    }

    /**
     * As a sticky subscriber, this also receives the most recent sticky BaseEvent posted before
     * registration. Each type constant is cast to its matching event class, so a type must always
     * be posted with that class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveEvent(BaseEvent event) {
        if (event.getType() == EventConstants.USER_RELATION_UPDATED) {
            handleUserRelationUpdatedEvent((UserRelationUpdatedEvent) event);
        } else if (event.getType() == EventConstants.POST_DELETED) {
            handlePostDeletedEvent((PostDeletedEvent) event);
        } else if (event.getType() == EventConstants.POST_LIKE) {
            handlePostLikeEvent((PostLikeEvent) event);
        } else if (event.getType() == EventConstants.POST_COMMENT) {
            handlePostCommentEvent((PostCommentEvent) event);
        } else if (EventConstants.LOCATION_PERMISSION_UPDATED == event.getType()){
            // A permission change restarts loading only for LOCAL lists.
            if (mPostListType == EPostListType.LOCAL) {
                initData();
            }
        }
    }

    private void handlePostLikeEvent(PostLikeEvent event) {
        // Each item whose id matches is updated in place, and setData tells the adapter to redraw
        // that row, so duplicates of one post all change.
        if (mAdapter != null && mAdapter.getData().size() > 0) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                PostBean postBean = mAdapter.getItem(i);
                if (StringUtils.equals(postBean.getId(), event.getPostId())) {
                    postBean.setLike(event.isLike());
                    postBean.setLikes(event.getLikes());
                    mAdapter.setData(i, postBean);
                }
            }
        }
    }

    private void handlePostCommentEvent(PostCommentEvent event) {
        if (mAdapter != null && mAdapter.getData().size() > 0) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                PostBean postBean = mAdapter.getItem(i);
                if (StringUtils.equals(postBean.getId(), event.getPostId())) {
                    // The count rises by one per event and does not come from the event; for
                    // example, 4 becomes 5.
                    postBean.setComments(postBean.getComments() + 1);
                    mAdapter.setData(i, postBean);
                }
            }
        }
    }

    private void handleUserRelationUpdatedEvent(UserRelationUpdatedEvent event) {
        if (mAdapter != null && mAdapter.getData().size() > 0) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                PostBean postBean = mAdapter.getItem(i);
                // Matches by author uid, so every listed post by that author gets the new follow
                // flag.
                if (StringUtils.equals(postBean.getUid(), event.getUid())) {
                    postBean.setFollow(event.isFollow());
                    mAdapter.setData(i, postBean);
                }
            }
        }
    }

    private void handlePostDeletedEvent(PostDeletedEvent event) {
        // Matches are gathered first and removed afterwards, because removing inside the index
        // loop would shift later items and skip the one after each removal.
        List<PostBean> postBeans = new ArrayList<>();
        if (mAdapter != null && mAdapter.getData().size() > 0) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                PostBean postBean = mAdapter.getItem(i);
                if (StringUtils.equals(postBean.getId(), event.getPostId())) {
                    postBeans.add(postBean);
                }
            }
        }
        if (mAdapter != null) {
            postBeans.forEach(mAdapter::remove);
        }
    }
}
