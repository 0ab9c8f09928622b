/*
 * Loads one post by id and shows it in a GeneralPostDetailFragment. onCreate reads the post id,
 * request id and keyboard flag from the intent, shows loading and starts the load.
 * onDataLoadFinished builds the fragment from the post and the flag, while failures show a
 * retryable failure state. Once the fragment is added, back presses and touches reach it first. A
 * greeting event from this page's source shows the send animation and a chat prompt for that user.
 */
package com.fennedex.android.moments.trends;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.StringUtils;
import com.fennedex.android.common.api.bean.post.PostBean;
import com.fennedex.android.common.api.enums.EBreakTheIceSource;
import com.fennedex.android.common.breakice.BreakIceManager;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.constants.IntentParamKeys;
import com.fennedex.android.common.event.SendBreakIceEvent;
import com.fennedex.android.moments.R;
import com.fennedex.android.moments.databinding.DiscoverActivityPostDetailBinding;
import com.fennedex.android.moments.mvvm.view.IPostDetailView;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.bean.UserInfo;
import com.gyf.immersionbar.ImmersionBar;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态详情页：按ID加载动态，再交给通用动态详情碎片显示
 */
public class PostDetailActivity extends MvvmBaseActivity<DiscoverActivityPostDetailBinding, PostDetailViewModel> implements IPostDetailView {

    /**
     * Null until the first successful load; back and touch handling check it before use.
     */
    private GeneralPostDetailFragment mPostFragment;
    /**
     * Read once in onCreate and passed on in the fragment's arguments.
     */
    private boolean mShowKeyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        // False when the intent carries no such extra.
        mShowKeyboard = getIntent().getBooleanExtra(IntentParamKeys.POST_SHOW_KEYBOARD, false);
        // The detail is loaded first; the fragment is made only once the post is known.
        setLoadSir(viewDataBinding.discoverTrendsDetailFragmentContainer);
        // The loading state covers the fragment container handed to setLoadSir just above.
        showLoading();
        viewModel.setPostId(getIntent().getStringExtra(IntentParamKeys.POST_ID));
        viewModel.setReqId(getIntent().getStringExtra(IntentParamKeys.POST_REQ_ID));
        // Both ids are set before initModel builds the model; load then fetches the post.
        viewModel.initModel();
        viewModel.load();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.discover_activity_post_detail;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected PostDetailViewModel getViewModel() {
        // Scoped to this activity, so a configuration change keeps the same view model instance.
        return ViewModelProviders.of(this).get(PostDetailViewModel.class);
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Registration is what lets onReceiveEvent receive greeting events.
        return true;
    }

    @Override
    protected void onRetryBtnClick() {
        // Retry reuses the model built in onCreate and only reloads.
        showLoading();
        viewModel.load();
    }

    @Override
    public void onDataLoadFinished(PostBean postBean, boolean isRefresh) {
        // A null post or a finishing or destroyed activity stops here, before any fragment
        // transaction is begun.
        if (postBean == null || isFinishing() || isDestroyed()) {
            return;
        }
        showContent();
        Bundle args = new Bundle();
        args.putParcelable(IntentParamKeys.POST_DETAIL, postBean);
        args.putBoolean(IntentParamKeys.POST_SHOW_KEYBOARD, mShowKeyboard);
        // Each successful load builds a new fragment; replace removes any earlier one from the
        // container.
        mPostFragment = new GeneralPostDetailFragment();
        mPostFragment.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.discover_trends_detail_fragment_container, mPostFragment);
        // The load may finish after the state is saved; the detail is then rebuilt from the id.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onLoadMoreEmpty() {
    }

    @Override
    public void onLoadMoreFailure(String message) {
        // Every failure of the detail load arrives here, the first load included.
        showFailure(message);
    }

    @Override
    public void onBackPressed() {
        // The comment panel closes first; only then does back leave the page.
        if (mPostFragment != null && mPostFragment.isAdded() && mPostFragment.onBackPressed()) {
            // A true result means the fragment consumed the back press.
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mPostFragment != null && mPostFragment.isAdded()) {
            // The fragment sees every touch first and its result is ignored, so the activity's
            // normal dispatch still runs.
            mPostFragment.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(SendBreakIceEvent event) {
        // 详情页打招呼成功后显示提示
        if (!StringUtils.equals(EBreakTheIceSource.POST_DETAIL_PAGE.getCode(), event.getSource().getCode())
                || TextUtils.isEmpty(event.getUid())) {
            return;
        }
        // The send animation shows at once; the chat prompt waits for the user's info to arrive.
        BreakIceManager breakIceManager = BreakIceManager.getInstance();
        breakIceManager.showAnim(this, viewDataBinding.layoutSendBreakIce.rlSendBreak);
        AppKit.getUserInfoProvider().fetchUserInfo(event.getUid(), new ApiCallBack<UserInfo>() {
            @Override
            protected void onCompleted(UserInfo userInfo) {
                // The info arrives asynchronously, so the activity may have finished in the
                // meantime.
                if (userInfo == null || isFinishing()) {
                    return;
                }
                // Only uid, gender, small avatar and nickname go into the prompt.
                BreakIceManager.BreakIceBean breakIceBean = BreakIceManager.BreakIceBean.builder()
                        .uid(userInfo.getUid()).gender(userInfo.getGender())
                        .avatar(userInfo.getAvatarS()).nick(userInfo.getNickname()).build();
                breakIceManager.initChatUpTips(PostDetailActivity.this, viewDataBinding.layoutChatUpTips.rlChatUpTips, breakIceBean);
            }

            @Override
            public void onSuccess(UserInfo data, int resultCode) {
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }
}
