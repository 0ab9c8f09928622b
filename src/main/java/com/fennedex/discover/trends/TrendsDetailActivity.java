/*
 * Hosts a post's detail page. onCreate hands the post id from the launching intent to the view
 * model and starts loading. When the post arrives, onDataLoadFinished picks a video or image
 * fragment by the post's file type, puts it in the container and colours the system bars to match.
 * The created fragment is kept so that back presses and touch events reach it first. On the first
 * resume, the activity asks for location permissions if they are not granted.
 */
package com.fennedex.discover.trends;

import android.Manifest;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.android.common.api.bean.post.PostBean;
import com.fennedex.discover.R;
import com.fennedex.android.moments.databinding.DiscoverActivityPostDetailBinding;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 动态详情页
 */
public class TrendsDetailActivity extends MvvmBaseActivity<DiscoverActivityPostDetailBinding, TrendsDetailViewModel> implements ITrendsDetailView {

    /**
     * Null until the first post loads, and back and touch handling skip it until then.
     */
    private BaseTrendsFragment trendsFragment;

    /**
     * Set on the first onResume and never cleared; a recreated activity starts with false again.
     */
    private boolean permissionsChecked;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);

        // The post id comes from the "id" extra and is set before initModel and load, so it is in
        // place when loading starts.
        String postId = getIntent().getStringExtra("id");

        viewModel.setPostId(postId);
        viewModel.initModel();
        viewModel.load();
    }

    protected void onResume() {
        super.onResume();
        // Runs on the first resume only, so a denied location request is not asked again.
        if (!permissionsChecked) {
            permissionsChecked = true;
            checkPermissions();
        }
    }

    /**
     * isBlack gives black status and navigation bars, otherwise white; auto dark mode lets
     * ImmersionBar pick icon colours that stay readable on either.
     */
    private void setStatusBar(boolean isBlack) {
        ImmersionBar.with(this)
                .statusBarColor(isBlack ? R.color.black : R.color.common_color_white)
                .navigationBarColor(isBlack ? R.color.black : R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
    }

    protected TrendsDetailViewModel getViewModel() {
        return ViewModelProviders.of(this).get(TrendsDetailViewModel.class);
    }

    protected int getLayoutId() {
        return R.layout.discover_activity_post_detail;
    }

    protected int getBindingVariable() {
        return 0;
    }

    /**
     * The fragment's arguments are the launch extras plus the post under "data", so the fragment
     * sees both the routing extras and the loaded post.
     */
    protected BaseTrendsFragment createFragment(boolean isVideo, PostBean detail) {
        BaseTrendsFragment fragment;

        Bundle intentBundle = getIntent().getExtras();
        intentBundle.putSerializable("data", detail);

        if (isVideo) {
            fragment = new VideoTrendsFragment();
        } else {
            fragment = new ImageTrendsFragment();
        }
        fragment.setArguments(intentBundle);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // replace removes any fragment already in the container, so a later load swaps in a new
        // fragment instead of stacking another.
        transaction.replace(R.id.discover_trends_detail_fragment_container, fragment);

        try {
            // Allows the commit after state is saved, where a plain commit would throw; the
            // fragment may then be lost on restore. Any exception here is only printed.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fragment;
    }

    // 根据返回的数据类型，创建正确的Fragment并把数据传递给它
    public void onDataLoadFinished(PostBean detail, boolean hasMore) {

        String fileType = detail.getFileType();
        // Only a file type of exactly "1" means video; any other value, including null, gives the
        // image fragment.
        boolean isVideo = "1".equals(fileType);

        trendsFragment = createFragment(isVideo, detail);

        // Black bars for video, white for images.
        setStatusBar(isVideo);
    }


    /**
     * Load-more callbacks have no effect on this single-post page.
     */
    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadMoreFailure(String message) {

    }

    /**
     * Request code sent with the location permission request.
     */
    private static final int LOCATION_REQUEST_PERMISSION = 101;

    // ***********************************
    // * 检查是否有GPS相关权限
    // ***********************************
    private void checkPermissions() {

        // Both fine and coarse location are checked; if either is missing, a request is made with
        // a rationale explaining the need for location.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

        if (!EasyPermissions.hasPermissions(this, perms)) {

            EasyPermissions.requestPermissions(this, "你需要允许应用获得以下权限方可正常使用：位置信息", LOCATION_REQUEST_PERMISSION, perms);
        }
    }

    public void onBackPressed() {
        // The fragment gets the first chance to consume back, and the activity handles it only
        // when the fragment returns false.
        if (trendsFragment != null && trendsFragment.onBackPressed()) {
            return;
        }

        super.onBackPressed();
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (trendsFragment != null) {
            // The fragment sees every touch event first, but its result is ignored and the event
            // always goes on to normal dispatch.
            trendsFragment.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onRetryBtnClick() {

    }
}
