/*
 * Shows a user's profile page in an owner mode or a visitor mode, chosen by comparing the viewed
 * uid with the signed-in uid. onCreate injects mUid through ARouter and asks UserPageViewModel for
 * the page data. The view model answers through onLoadConfig, which stores the bean in mData and
 * rebuilds every section on the UI thread through updateView. Follow events, like events, publish
 * events and resuming the owner's own page all trigger the same reload, so each update method must
 * cope with running again on a new bean. A collapsing app bar listener recolors the title bar as
 * the header scrolls.
 */
package com.fennedex.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.common.api.bean.im.BreakTheIceResultBean;
import com.fennedex.android.common.api.bean.user.userpage.UserPageBean;
import com.fennedex.android.common.api.bean.user.userpage.UserPageImageItemBean;
import com.fennedex.android.common.api.bean.user.userpage.UserPagePostItemBean;
import com.fennedex.android.common.api.enums.EReportScene;
import com.fennedex.android.common.api.enums.EReportType;
import com.fennedex.android.common.api.enums.ERichCharmLevel;
import com.fennedex.android.common.bean.intent.IntentImageVideoBean;
import com.fennedex.android.common.breakice.BreakIceManager;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.data.AppClickAgent;
import com.fennedex.android.common.enums.ERealNameAuthStatus;
import com.fennedex.android.common.enums.ERealPersonAuthStatus;
import com.fennedex.android.common.enums.EUserGender;
import com.fennedex.android.common.event.post.PostLikeEvent;
import com.fennedex.android.common.event.post.PostPublishEvent;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.thirdparty.indicator.NumberIndicator;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.StringUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.android.common.views.AuthResultDialog;
import com.fennedex.android.common.views.BottomListDialog;
import com.fennedex.android.common.views.WarmTipsDialog;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.utils.OnLimitClickHelper;
import com.fennedex.user.R;
import com.fennedex.user.adapter.UserPageImageVideoAdapter;
import com.fennedex.user.bean.ImageVideoItemBean;
import com.fennedex.user.databinding.UserActivityMinePageBinding;
import com.fennedex.user.event.UserFollowEvent;
import com.fennedex.user.mine.UpdateSignatureActivity;
import com.fennedex.user.mvvm.view.IBindUserPageView;
import com.fennedex.user.mvvm.viewmodel.UserPageViewModel;
import com.fennedex.user.view.RichCharmDialog;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人主页
 */
public class UserPageActivity extends MvvmBaseActivity<UserActivityMinePageBinding, UserPageViewModel>
        implements IBindUserPageView {

    /**
     * Page name passed to AppClickAgent in onResume and onPause so that each start record pairs
     * with an end record.
     */
    private static final String TAG = "UserPageActivity";

    /**
     * Uid of the profile being shown. It is public so ARouter injection can assign it from the
     * "uid" extra before onCreate uses it; every view model request and every isMine comparison
     * reads it.
     */
    public String mUid;

    /**
     * Latest page bean from onLoadConfig. Update methods and click handlers read it at the time
     * they run, so handlers bound earlier see the newest data after a reload. It is null until the
     * first load arrives.
     */
    private UserPageBean mData;

    /**
     * Keeps the voice intro from being set up again on later reloads, so it auto plays at most
     * once per activity instance; onDestroy resets it.
     */
    private boolean initAudio;

    /**
     * Toolbar height minus the status bar height, measured after layout in updateTitleView. The
     * offset listener switches colors once the scroll passes half of it, and it stays zero until
     * measured.
     */
    private int offHeight;
    /**
     * Whether the nick is drawn red, taken from the VIP field after layout and read by the offset
     * listener.
     */
    private boolean titleRed;

    /**
     * Each dialog is built on first use and then reused; on later openings the more dialog only
     * rewrites its first item.
     */
    private BottomListDialog mReportDialog;
    private BottomListDialog mMoreDialog;

    /**
     * Recolors the title bar once the collapsing header has scrolled past half of offHeight.
     * Example: with offHeight 300 the threshold is 150, so a vertical offset of -160 switches to
     * dark icons, dark status bar text and a dark or red title, while -100 keeps the white style.
     * Holding the listener in a final field lets the same instance be removed and re-added.
     */
    private final AppBarLayout.OnOffsetChangedListener offsetChangedListener =
            (appBarLayout, verticalOffset) -> {
                // offHeight / 2 is integer division, so an odd height rounds down (301 gives 150).
                // Before measurement offHeight is 0, so any nonzero offset counts as scrolled.
                boolean isColor = Math.abs(verticalOffset) > offHeight / 2;
                setTitle(titleRed, isColor);
                ImmersionBar.with(this)
                        .statusBarDarkFont(isColor)
                        .init();
            };

    @Override
    protected UserPageViewModel getViewModel() {
        // Scoped to this activity, so the same view model instance is returned for as long as the
        // activity's ViewModelStore lives.
        return ViewModelProviders.of(this).get(UserPageViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_mine_page;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the request below because it fills mUid from the launching intent;
        // without it mUid stays null and isMine can never be true.
        ARouter.getInstance().inject(this);
        // Keeps the toolbar container clear of the status bar and the navigation bar white; after
        // this the offset listener only flips the status bar font color.
        ImmersionBar.with(this).titleBar(viewDataBinding.layoutTitle.toolbarContainer)
                .navigationBarColor(android.R.color.white)
                .autoDarkModeEnable(true)
                .init();
        // Starts the first load, whose result arrives in onLoadConfig or onLoadFailed.
        viewModel.getUserPageConfig(mUid);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppClickAgent.onPageStart(TAG);
        // 自己
        if (isMine()) {
            // Only the owner's page reloads on resume, so edits made in the pages opened from here
            // show up on return; a visitor's page relies on the event handlers instead. On the
            // first resume this repeats the request already sent from onCreate.
            viewModel.getUserPageConfig(mUid);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AppClickAgent.onPageEnd(TAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the header listener so the app bar stops calling back into this activity after
        // it is destroyed.
        if (null != offsetChangedListener)
            viewDataBinding.appBar.removeOnOffsetChangedListener(offsetChangedListener);
        this.initAudio = false;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * With sticky subscriptions, an event posted before this page registered is still delivered
     * once it registers. The follow icon changes at once, and then the whole page reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveEvent(UserFollowEvent event) {
        updateFollowView(event.isFollow());
        viewModel.getUserPageConfig(mUid);
    }

    /**
     * Any post like change reloads the page, whichever user's post it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveEvent(PostLikeEvent event) {
        viewModel.getUserPageConfig(mUid);
    }

    /**
     * Reloads only after a successful publish, and only on the owner's own page; visitors ignore
     * publish events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveEvent(PostPublishEvent event) {
        // 仅自己的主页在发布成功后刷新
        if (isMine() && event.isSuccess())
            viewModel.getUserPageConfig(mUid);
    }

    @Override
    public void onLoadConfig(UserPageBean bean) {
        // runOnUiThread runs updateView immediately when called on the main thread and posts it
        // otherwise, so this callback may be delivered from any thread.
        mData = bean;
        runOnUiThread(this::updateView);
    }

    @Override
    public void onLoadFailed(String errMsg) {
        // A failed load shows the message and closes the page, because every update method needs a
        // loaded mData.
        showToast(errMsg);
        finish();
    }

    @Override
    protected void onRetryBtnClick() {
    }

    /**
     * Shows the result of a break ice request: it reveals the send layout, plays its animation,
     * and builds the chat up tips from the viewed user's uid, gender, avatar and nick in mData.
     */
    @Override
    public void loadBreakIce(BreakTheIceResultBean bean) {
        viewDataBinding.layoutSendBreakIce.rlSendBreak.setVisibility(View.VISIBLE);
        BreakIceManager breakIceManager = BreakIceManager.getInstance();
        breakIceManager.showAnim(activity, viewDataBinding.layoutSendBreakIce.rlSendBreak);
        BreakIceManager.BreakIceBean breakIceBean = BreakIceManager.BreakIceBean.builder()
                .uid(mData.getUid())
                .gender(mData.getGender())
                .avatar(mData.getAvatar())
                .nick(mData.getNick())
                .build();
        breakIceManager.initChatUpTips(this,
                viewDataBinding.layoutChatUpTips.rlChatUpTips,
                breakIceBean);
    }

    /**
     * Rebuilds every section from mData. Each step sets its own views and replaces its own click
     * listeners through setOnClickListener, so repeated reloads reset the handlers instead of
     * stacking them.
     */
    private void updateView() {
        updateTitleView();
        updateBannerView();
        updateLevelView();
        updateAuthView();
        updateAlbumView();
        updatePostView();
        updateProfileView();
        updateSignView();
        updateBottomView();
    }

    /**
     * Fills the title bar and wires the header scroll listener and the back and more buttons.
     */
    private void updateTitleView() {
        viewDataBinding.layoutTitle.tvTitle.setText(mData.getNick());
        // set desc
        if (null != mData.getActive()) {
            viewDataBinding.layoutTitle.tvTitleDesc.setVisibility(View.VISIBLE);
            viewDataBinding.layoutTitle.tvTitleDesc.setText(mData.getActive());
        } else viewDataBinding.layoutTitle.tvTitleDesc.setVisibility(View.GONE);
        // set vip
        viewDataBinding.layoutTitle.ivVip.setVisibility(null == mData.getVip() ? View.GONE : View.VISIBLE);

        // set title listener
        viewDataBinding.appBar.removeOnOffsetChangedListener(offsetChangedListener);
        // Removing before adding keeps exactly one registration of the listener across repeated
        // reloads.
        viewDataBinding.appBar.addOnOffsetChangedListener(offsetChangedListener);
        // Posted so the toolbar has been laid out and getHeight returns its real size. offHeight
        // and titleRed change only after that pass, so offset callbacks that fire earlier still
        // use the previous values.
        viewDataBinding.toolbarLayout.post(() -> {
            int toolbarHeight = viewDataBinding.toolbarLayout.getHeight();
            offHeight = toolbarHeight - ImmersionBar.getStatusBarHeight(this);
            /**
             * vip 显示红色用户名
             */
            titleRed = null != mData.getVip();
        });
        // back
        viewDataBinding.layoutTitle.ivBack.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.layoutTitle.ivBack.setOnClickListener(v -> finish());
        viewDataBinding.layoutTitle.ivMore.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        // On the owner's page the top right button opens the profile editor; for visitors it opens
        // the block and report sheet. setTitle picks an edit icon or a more icon to match.
        viewDataBinding.layoutTitle.ivMore.setOnClickListener(v -> {
            if (isMine()) {
                RouterUtils.startPageMineEditInfo(this, false);
                return;
            }
            showMoreDialog();
        });
    }

    /**
     * Sets up the voice intro, the prompt to record one, and the photo header.
     */
    private void updateBannerView() {
        // audio
        if (null != mData.getAudio()) {
            // Set up only once per activity, so a later reload that carries audio leaves the
            // existing player untouched even if the resource changed.
            if (!initAudio) { // 播放一次
                viewDataBinding.layoutBanner.playView.setVisibility(View.VISIBLE);
                viewDataBinding.layoutBanner.playView.setAutoPlay(true)
                        .setResource(mData.getAudio())
                        .setDuration(mData.getDuration() / 1000);
                viewDataBinding.layoutBanner.playView.bindToLifecycle(getLifecycle());
                initAudio = true;
            }
        } else viewDataBinding.layoutBanner.playView.setVisibility(View.GONE);
        // audio sign
        if (isMine() && StringUtils.isNullOrEmpty(mData.getAudio())) {
            // The record prompt appears only on the owner's own page, and only when the audio
            // value is null or empty.
            viewDataBinding.layoutBanner.clAudioSign.setVisibility(View.VISIBLE);
        } else viewDataBinding.layoutBanner.clAudioSign.setVisibility(View.GONE);
        // banner
        if (mData.getBanner().isEmpty()) {
            // An empty banner list hides the carousel and shows a placeholder instead; getBanner
            // must not return null.
            viewDataBinding.layoutBanner.banner.setVisibility(View.GONE);
            viewDataBinding.layoutBanner.ivDefaultImg.setVisibility(View.VISIBLE);
            // Only the female code picks the female placeholder; any other gender, null included,
            // gets the male one.
            if (TextUtils.equals(EUserGender.FEMALE.getCode(), mData.getGender())) {
                viewDataBinding.layoutBanner.ivDefaultImg.setImageResource(R.drawable.common_avatar_female); // 女默认图
            } else {
                viewDataBinding.layoutBanner.ivDefaultImg.setImageResource(R.drawable.common_avatar_male); // 男默认图
            }
        } else {
            viewDataBinding.layoutBanner.ivDefaultImg.setVisibility(View.GONE);
            viewDataBinding.layoutBanner.banner.setVisibility(View.VISIBLE);
            // Only the image URLs are passed on; startRotationBanner builds both its adapter and
            // its preview list from them.
            List<String> list = mData.getBanner().stream().map(UserPageImageItemBean::getUrl).collect(Collectors.toList());
            startRotationBanner(list);
        }
        // audio
        viewDataBinding.layoutBanner.clAudioSign.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.layoutBanner.clAudioSign.setOnClickListener(v ->
                RouterUtils.startActivity(this, "/user/page/audio/signature"));
    }

    /**
     * Shows the rich badge and the charm badge only when their names are non-null, and the divider
     * only when both are.
     */
    private void updateLevelView() {
        viewDataBinding.layoutContent.llRichLevel.
                setVisibility(null != mData.getRichName() ? View.VISIBLE : View.GONE);
        viewDataBinding.layoutContent.llCharmLevel.
                setVisibility(null != mData.getCharmName() ? View.VISIBLE : View.GONE);
        viewDataBinding.layoutContent.vDividerAuth.setVisibility(
                null != mData.getRichName() && null != mData.getCharmName() ? View.VISIBLE : View.GONE);

        ImageLoaderKit.loadImage(viewDataBinding.layoutContent.ivRich, mData.getRichUrl());
        ImageLoaderKit.loadImage(viewDataBinding.layoutContent.ivCharm, mData.getCharmUrl());

        // rich level
        viewDataBinding.layoutContent.llRichLevel.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        // The owner goes to the level page for this kind of level, while a visitor gets a dialog
        // built from this page's data.
        viewDataBinding.layoutContent.llRichLevel.setOnClickListener(v -> {
            if (isMine()) {
                RouterUtils.startPageRichCharmLevel(this, ERichCharmLevel.RICH_LEVEL);
                return;
            }

            showRichCharmDialog(ERichCharmLevel.RICH_LEVEL);
        });
        // charm level
        viewDataBinding.layoutContent.llCharmLevel.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        // Same split as the rich badge, for the charm level.
        viewDataBinding.layoutContent.llCharmLevel.setOnClickListener(v -> {
            if (isMine()) {
                RouterUtils.startPageRichCharmLevel(this, ERichCharmLevel.CHARM_LEVEL);
                return;
            }

            showRichCharmDialog(ERichCharmLevel.CHARM_LEVEL);
        });
    }

    /**
     * Chooses the rich fields or the charm fields of mData by comparing type codes, so any type
     * other than RICH_LEVEL gets the charm fields.
     */
    private void showRichCharmDialog(ERichCharmLevel type) {
        boolean isRich = ERichCharmLevel.RICH_LEVEL.getCode().equals(type.getCode());
        RichCharmDialog.Param param = RichCharmDialog.Param.builder()
                .type(type)
                .gender(mData.getGender())
                .avatar(mData.getAvatar())
                .name(isRich ? mData.getRichName() : mData.getCharmName())
                .level(isRich ? mData.getRichLevel() : mData.getCharmLevel())
                .value(isRich ? mData.getRichValue() : mData.getCharmValue())
                .build();
        new RichCharmDialog(this, param).show();
    }


    /**
     * Shows the three verification marks (real person, real name and phone). Only on the owner's
     * page does it also make them clickable.
     */
    private void updateAuthView() {
        viewDataBinding.layoutContent.groupAuth.tvGroup.setText("认证信息");

        // The tips line shows only on the owner's page with non-null tips; for visitors its text
        // is still set but stays hidden.
        viewDataBinding.layoutContent.groupAuth.tvTips.setVisibility((isMine() && null != mData.getAuthTips()) ? View.VISIBLE : View.GONE);
        if (null != mData.getAuthTips()) {
            viewDataBinding.layoutContent.groupAuth.tvTips.setText(mData.getAuthTips());
        }
        viewDataBinding.layoutContent.groupAuth.ivRight.setVisibility(isMine() ? View.VISIBLE : View.GONE);

        // status
        // 真人
        if (ERealPersonAuthStatus.APPROVED.getCode().equals(mData.getRp())) {
            // Only the exact approved code shows the pass icon; null or any other status falls to
            // the warning icon in the else branch, and the real name check below works the same
            // way.
            viewDataBinding.layoutContent.ivAuthRpStatus.setImageResource(R.drawable.icon_real_auth_pass);
        } else viewDataBinding.layoutContent.ivAuthRpStatus.setImageResource(R.drawable.icon_warning);
        // 实名
        if (ERealNameAuthStatus.APPROVED.getCode().equals(mData.getRn())) {
            viewDataBinding.layoutContent.ivAuthRnStatus.setImageResource(R.drawable.icon_real_auth_pass);
        } else viewDataBinding.layoutContent.ivAuthRnStatus.setImageResource(R.drawable.icon_warning);
        // 手机
        viewDataBinding.layoutContent.ivAuthMpStatus.setImageResource(mData.isMp() ? R.drawable.icon_real_auth_pass : R.drawable.icon_warning);

        // Visitors stop here, so on someone else's page the marks get no click handlers.
        if (!isMine()) return;

        // 真人
        viewDataBinding.layoutContent.clAuthRp.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        // Approved shows a success dialog; denied or under review opens the result page with an
        // empty argument; any other status, null included, starts the real person flow.
        viewDataBinding.layoutContent.clAuthRp.setOnClickListener(v -> {
            if (ERealPersonAuthStatus.APPROVED.getCode().equals(mData.getRp())) {
                new AuthResultDialog(activity).setStatus(AuthResultDialog.EStatus.SUCCESS)
                        .setTitle("真人认证已完成")
                        .setDescription("恭喜，您已完成真人认证。")
                        .show();
            } else if (ERealPersonAuthStatus.DENIED.getCode().equals(mData.getRp())
                    || ERealPersonAuthStatus.APPROVING.getCode().equals(mData.getRp())) { // denied approving
                RouterUtils.startPageAuthRealPersonResult(activity, "");
            } else RouterUtils.startPageAuthRealPerson(activity);
        });

        // 实名
        viewDataBinding.layoutContent.clAuthRn.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        // Real name depends on real person: an approved real name opens its result page, otherwise
        // the real name form opens only once real person is approved, and before that a prompt
        // dialog appears.
        viewDataBinding.layoutContent.clAuthRn.setOnClickListener(v -> {
            if (ERealNameAuthStatus.APPROVED.getCode().equals(mData.getRn())) {
                RouterUtils.startActivity(activity, "/user/page/auth/realName/result");
            } else if (ERealPersonAuthStatus.APPROVED.getCode().equals(mData.getRp())) {
                RouterUtils.startPageAuthRealName(activity);
            } else showRealPersonDialog();
        });

        // 手机
        viewDataBinding.layoutContent.clAuthMp.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        // A verified phone shows a success dialog; otherwise the phone bind page opens.
        viewDataBinding.layoutContent.clAuthMp.setOnClickListener(v -> {
            if (mData.isMp()) {
                new AuthResultDialog(activity).setStatus(AuthResultDialog.EStatus.SUCCESS)
                        .setTitle("手机认证已完成")
                        .setDescription("恭喜，您已完成手机认证。")
                        .show();
            } else RouterUtils.startPageLoginMobileBind(this, false);
        });

        // 认证
        viewDataBinding.layoutContent.groupAuth.container.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.layoutContent.groupAuth.container.setOnClickListener(v -> RouterUtils.startPageUserAuth(this));
    }

    /**
     * The album section belongs only to the owner's page; visitors get the section and its divider
     * hidden.
     */
    private void updateAlbumView() {
        // 他人
        if (!isMine()) {
            viewDataBinding.layoutContent.vDividerAlbum.setVisibility(View.GONE);
            viewDataBinding.layoutContent.clAlbum.setVisibility(View.GONE);
            return;
        }

        // group
        viewDataBinding.layoutContent.groupAlbum.tvGroup.setText(mData.getAlbumTitle());
        if (null != mData.getAlbumTips()) {
            viewDataBinding.layoutContent.groupAlbum.tvTips.setVisibility(View.VISIBLE);
            viewDataBinding.layoutContent.groupAlbum.tvTips.setText(mData.getAlbumTips());
        } else viewDataBinding.layoutContent.groupAlbum.tvTips.setVisibility(View.GONE);
        viewDataBinding.layoutContent.groupAlbum.ivRight.setVisibility(isMine() ? View.VISIBLE : View.GONE);

        // rv
        viewDataBinding.layoutContent.rvAlbum.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // data
        List<ImageVideoItemBean> data = new ArrayList<>();
        // Album photos are all marked as non-video items; getAlbum must not return null.
        mData.getAlbum().forEach(item -> {
            data.add(new ImageVideoItemBean(item.getUrl(), false));
        });

        // adapter
        UserPageImageVideoAdapter adapter = new UserPageImageVideoAdapter(this, data);
        viewDataBinding.layoutContent.rvAlbum.setAdapter(adapter);

        // listen
        viewDataBinding.layoutContent.groupAlbum.container.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.layoutContent.groupAlbum.container.setOnClickListener(v -> {
            RouterUtils.startPageUserAlbum(this, mData.getUid());
        });

        // adapter listener
        ArrayList<IntentImageVideoBean> params = getPreviewAlbumParams(mData.getAlbum());
        // Position 0 opens the album page, and a later position p opens the preview at index p -
        // 1, because the preview list leaves out the first album photo. Example: with four photos,
        // position 2 opens index 1, which is album item 2, the third photo.
        adapter.setListener(position -> {
            if (position == 0) {
                RouterUtils.startPageUserAlbum(this, mData.getUid());
                return;
            }

            // An album of one photo yields an empty list, so tapping past position 0 then does
            // nothing.
            if (!params.isEmpty())
                RouterUtils.startPagePreviewImageVideo(this, params, position - 1, true, true);
        });
    }

    // 除封面外的展示图片
    private ArrayList<IntentImageVideoBean> getPreviewAlbumParams(List<UserPageImageItemBean> data) {
        // Lists of zero or one item return empty. Otherwise index 0 is skipped and each remaining
        // photo becomes an image entry carrying this page's uid, with no id, no likes and no title
        // or text.
        ArrayList<IntentImageVideoBean> params = new ArrayList<>();
        if (data.size() <= 1) return params;

        for (int i = 0; i < mData.getAlbum().size(); i++) {
            if (i == 0) continue;
            IntentImageVideoBean model = new IntentImageVideoBean();
            model.setId(null);
            model.setUid(mUid);
            model.setLike(false);
            model.setLikes(0);
            model.setUrl(mData.getAlbum().get(i).getUrl());
            model.setTitle(null);
            model.setContent(null);
            model.setVideo(false);

            params.add(model);
        }

        return params;
    }

    /**
     * The posts section shows for any viewer when the user has posts, and is hidden when the list
     * is empty.
     */
    private void updatePostView() {
        if (mData.getPosts().isEmpty()) {
            viewDataBinding.layoutContent.vDividerPost.setVisibility(View.GONE);
            viewDataBinding.layoutContent.clPost.setVisibility(View.GONE);
            return;
        }

        // group
        viewDataBinding.layoutContent.vDividerPost.setVisibility(View.VISIBLE);
        viewDataBinding.layoutContent.clPost.setVisibility(View.VISIBLE);
        viewDataBinding.layoutContent.groupPost.tvGroup.setText(mData.getPostTitle());
        if (null != mData.getPostTips()) {
            viewDataBinding.layoutContent.groupPost.tvTips.setVisibility(View.VISIBLE);
            viewDataBinding.layoutContent.groupPost.tvTips.setText(mData.getPostTips());
        } else viewDataBinding.layoutContent.groupPost.tvTips.setVisibility(View.GONE);
        viewDataBinding.layoutContent.groupPost.ivRight.setVisibility(View.VISIBLE);

        // rv
        viewDataBinding.layoutContent.rvPost.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // data
        List<UserPagePostItemBean> posts = mData.getPosts();
        List<ImageVideoItemBean> data = new ArrayList<>();
        posts.forEach(item -> {
            // The thumbnail prefers the cover and falls back to the small image; an item counts as
            // a video when its video field is non-null.
            String url = null != item.getCover() ? item.getCover() : item.getImgS();
            boolean isVideo = null != item.getVideo();
            data.add(new ImageVideoItemBean(url, isVideo));
        });

        // adapter
        UserPageImageVideoAdapter adapter = new UserPageImageVideoAdapter(this, data);
        viewDataBinding.layoutContent.rvPost.setAdapter(adapter);

        // listen
        viewDataBinding.layoutContent.groupPost.container.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.layoutContent.groupPost.container.setOnClickListener(v -> {
            RouterUtils.startPageUserPosts(this, mData.getUid(), mData.getNick());
        });

        // adapter listener
        ArrayList<IntentImageVideoBean> params = getPreviewPostParams(mData.getPosts());
        // The index mapping differs by viewer and must match getPreviewPostParams. On the owner's
        // page position 0 opens the posts list and position p opens entry p - 1, because the first
        // post is left out; for visitors position p opens entry p. Example: on the owner's page
        // with three posts, position 1 opens index 0, which is the second post.
        adapter.setListener(position -> {
            if (isMine()) {
                if (position == 0) {
                    RouterUtils.startPageUserPosts(this, mData.getUid(), mData.getNick());
                    return;
                }

                if (!params.isEmpty())
                    RouterUtils.startPagePreviewImageVideo(this, params, position - 1, false, false);
            } else {
                if (!params.isEmpty())
                    RouterUtils.startPagePreviewImageVideo(this, params, position, false, false);
            }
        });
    }

    /**
     * Builds the preview list for the posts row: on the owner's page the first post is left out,
     * while for visitors every post is included.
     */
    private ArrayList<IntentImageVideoBean> getPreviewPostParams(List<UserPagePostItemBean> data) {
        ArrayList<IntentImageVideoBean> params = new ArrayList<>();
        if (isMine()) {
            if (data.isEmpty()) return params;
            for (int i = 0; i < data.size(); i++) {
                if (i == 0) continue;
                params.add(convertPostPreviewParam(data.get(i)));
            }
        } else {
            if (data.isEmpty()) return params;
            data.forEach(item -> {
                params.add(convertPostPreviewParam(item));
            });
        }
        return params;
    }

    /**
     * Maps a post to a preview entry: a non-null video URL wins over the large image and sets the
     * video flag, and the post time goes into the title field.
     */
    private IntentImageVideoBean convertPostPreviewParam(UserPagePostItemBean item) {
        IntentImageVideoBean model = new IntentImageVideoBean();
        model.setId(item.getId());
        model.setUid(item.getUid());
        model.setLike(item.isLike());
        model.setLikes(item.getLikes());
        model.setUrl(null != item.getVideo() ? item.getVideo() : item.getImgB());
        model.setTitle(item.getTime());
        model.setContent(item.getContent());
        model.setVideo(null != item.getVideo());
        return model;
    }

    /**
     * Shows the uid and the profile tags, and lets only the owner tap through to editing.
     */
    private void updateProfileView() {
        // For example, uid 1024 is shown as "(ID: 1024)".
        viewDataBinding.layoutContent.tvProfileUid.setText(String.format("(ID: %s)", mData.getUid()));
        viewDataBinding.layoutContent.tvProfileTips.setVisibility((isMine() && null != mData.getProfileTips()) ? View.VISIBLE : View.GONE);
        // The text is set even when the tips line is hidden.
        viewDataBinding.layoutContent.tvProfileTips.setText(mData.getProfileTips());
        viewDataBinding.layoutContent.ivProfileRight.setVisibility(isMine() ? View.VISIBLE : View.GONE);

        // setTag
        viewDataBinding.layoutContent.flProfiles.removeAllViews();
        // The container is cleared just above, so a reload replaces the chips instead of appending
        // a second set; getProfiles must not return null.
        List<String> list = mData.getProfiles();
        for (String s : list) {
            TextView textView = new TextView(this);
            textView.setText(s);
            // setPadding and setMargins take pixels while setTextSize takes sp, so chip spacing
            // does not scale with screen density but the text does.
            textView.setPadding(10, 2, 10, 2);
            textView.setBackgroundResource(R.drawable.common_bg_gray);
            textView.setTextColor(getColor(R.color.common_font_black));
            textView.setTextSize(14);
            textView.setGravity(Gravity.CENTER);

            //定义子View布局参数
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            lp.setMargins(8, 8, 8, 8);
            textView.setLayoutParams(lp);

            viewDataBinding.layoutContent.flProfiles.addView(textView);
        }

        if (!isMine()) return;

        // profile
        viewDataBinding.layoutContent.clGroupProfile.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.layoutContent.clGroupProfile.setOnClickListener(v -> {
            RouterUtils.startPageMineEditInfo(this, false);
        });
    }

    /**
     * The owner always sees the signature header and arrow, plus the tips when they are present.
     * For a visitor, the header, divider, tips and arrow are hidden only when the signature text
     * is null, and otherwise keep the visibility they already had.
     */
    private void updateSignView() {
        // 自己的话，肯定有 title 和 tips
        if (isMine()) {
            viewDataBinding.layoutContent.groupSign.tvGroup.setVisibility(View.VISIBLE);
            viewDataBinding.layoutContent.vDividerSign.setVisibility(View.VISIBLE);

            viewDataBinding.layoutContent.groupSign.tvTips.setVisibility(null != mData.getSignTips() ? View.VISIBLE : View.GONE);
            viewDataBinding.layoutContent.groupSign.ivRight.setVisibility(View.VISIBLE);
        } else {
            if (null == mData.getSignText()) {
                viewDataBinding.layoutContent.groupSign.tvGroup.setVisibility(View.GONE);
                viewDataBinding.layoutContent.vDividerSign.setVisibility(View.GONE);

                viewDataBinding.layoutContent.groupSign.tvTips.setVisibility(View.GONE);
                viewDataBinding.layoutContent.groupSign.ivRight.setVisibility(View.GONE);
            }
        }

        // These texts are set for both kinds of viewer, even when their views are hidden.
        viewDataBinding.layoutContent.groupSign.tvGroup.setText(mData.getSignTitle());
        if (null != mData.getSignTips())
            viewDataBinding.layoutContent.groupSign.tvTips.setText(mData.getSignTips());
        viewDataBinding.layoutContent.tvSign.setText(mData.getSignText());

        if (!isMine()) return;

        // listen
        viewDataBinding.layoutContent.groupSign.container.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.layoutContent.groupSign.container.setOnClickListener(v -> {
            RouterUtils.startActivity(activity, UpdateSignatureActivity.class);
        });
    }

    /**
     * The bottom bar is shown to visitors only, with follow or unfollow, direct message and break
     * ice chat.
     */
    private void updateBottomView() {
        // my
        boolean isMine = isMine();
        if (isMine) {
            viewDataBinding.layoutBottom.clBottomContainer.setVisibility(View.GONE);
            return;
        }

        // lay content
        updateFollowView(mData.getFollow());
        viewDataBinding.layoutBottom.clFollow.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        // A null follow flag counts as not followed, so the tap sends follow. The icon itself is
        // updated only from mData and by UserFollowEvent.
        viewDataBinding.layoutBottom.clFollow.setOnClickListener(new OnLimitClickHelper(v -> {
            if (null != mData.getFollow() && mData.getFollow()) {
                viewModel.unfollow(mUid);
            } else viewModel.follow(mUid);
        }));

        viewDataBinding.layoutBottom.clMessage.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.layoutBottom.clMessage.setOnClickListener(new OnLimitClickHelper(v -> {
            RouterUtils.startPageImChatP2P(activity, mUid, "");
        }));

        viewDataBinding.layoutBottom.tvChat.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.layoutBottom.tvChat.setOnClickListener(new OnLimitClickHelper(v -> {
            viewModel.sendBreakTheIce(activity, mUid);
        }));
    }

    /**
     * Sets up an auto looping carousel with a number indicator on the right, loading each URL
     * through ImageLoaderKit; addBannerLifecycleObserver ties the carousel to this activity's
     * lifecycle.
     */
    private void startRotationBanner(List<String> data) {
        BannerImageAdapter<String> bannerImageAdapter = new BannerImageAdapter<String>(data) {
            @Override
            public void onBindView(BannerImageHolder holder, String imageUrl, int position, int size) {
                ImageLoaderKit.loadImage(holder.imageView, imageUrl);
            }
        };

        viewDataBinding.layoutBanner.banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new NumberIndicator(this))
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                .isAutoLoop(true)
                .setAdapter(bannerImageAdapter);

        // A tap opens a preview of every banner URL, starting at the tapped position, so carousel
        // positions map one to one onto the list built here.
        viewDataBinding.layoutBanner.banner.setOnBannerListener((view, position) -> {
            ArrayList<IntentImageVideoBean> params = new ArrayList<>();
            data.forEach(url -> {
                IntentImageVideoBean model = new IntentImageVideoBean();
                model.setId(null);
                model.setUid(mUid);
                model.setLike(false);
                model.setLikes(0);
                model.setUrl(url);
                model.setTitle(null);
                model.setContent(null);
                model.setVideo(false);

                params.add(model);
            });
            RouterUtils.startPagePreviewImageVideo(activity, params, position, true, true);
        });
    }

    /**
     * Compares the signed-in uid with mUid; AppKit.getUid() must be non-null, while a null mUid
     * simply yields false.
     */
    private boolean isMine() {
        return AppKit.getUid().equals(mUid);
    }

    /**
     * red affects only the nick; the back icon, the more or edit icon and the description line
     * follow isColor, dark when it is true and white when it is false.
     */
    private void setTitle(boolean red, boolean isColor) {
        if (isColor) {
            viewDataBinding.layoutTitle.ivBack.setImageResource(R.mipmap.icon_back);
            viewDataBinding.layoutTitle.ivMore.setImageResource(
                    isMine() ? R.mipmap.common_icon_edit_black : R.mipmap.common_icon_more_black);
            viewDataBinding.layoutTitle.tvTitle.setTextColor(getColor(red ? R.color.red : R.color.common_font_black));
            viewDataBinding.layoutTitle.tvTitleDesc.setTextColor(getColor(R.color.common_font_black));
        } else {
            viewDataBinding.layoutTitle.ivBack.setImageResource(R.mipmap.icon_back_white);
            viewDataBinding.layoutTitle.ivMore.setImageResource(
                    isMine() ? R.mipmap.common_icon_edit_white : R.mipmap.common_icon_more_white);
            viewDataBinding.layoutTitle.tvTitle.setTextColor(getColor(red ? R.color.red : R.color.common_color_white));
            viewDataBinding.layoutTitle.tvTitleDesc.setTextColor(getColor(R.color.common_color_white));
        }

    }

    /**
     * isBlack is true when the user is not yet blocked, so the first item offers block, and
     * otherwise it offers unblock. The handler dispatches on the item text, so the labels here, in
     * setItem and in the handler must match.
     */
    private void showMoreDialog() {
        boolean isBlack = !AppKit.getBlackListProvider().isInBlockList(mUid);
        if (null == mMoreDialog) {
            mMoreDialog = new BottomListDialog(activity)
                    .addItem(isBlack ? "拉黑" : "取消拉黑")
                    .addItem("举报")
                    .setOnItemClickListener((position, item) -> {
                        if ("拉黑".equals(item)) viewModel.addToBlockList(mUid);
                        else if ("取消拉黑".equals(item)) viewModel.removeFromBlockList(mUid);
                        else if ("举报".equals(item)) showReportDialog();
                    });
        } else mMoreDialog.setItem(0, isBlack ? "拉黑" : "取消拉黑");
        mMoreDialog.show();
    }

    private void showReportDialog() {
        if (null == mReportDialog) {
            // The report type is the clicked position plus one, so the order of these items must
            // follow the EReportType codes; for example, the third item passes code 3.
            mReportDialog = new BottomListDialog(this)
                    .addItem("广告、营销")
                    .addItem("诈骗、托儿")
                    .addItem("色情低俗")
                    .addItem("恶意骚扰、不文明语言")
                    .addItem("其他")
                    .setOnItemClickListener((position, item) ->
                            RouterUtils.startPageReport(activity, mUid, EReportType.parseCode(position + 1), EReportScene.PROFILE));
        }
        mReportDialog.show();
    }

    /**
     * The confirm button starts verification when the real person status is pending, shows an in
     * progress dialog when it is under review, and does nothing for any other status.
     */
    private void showRealPersonDialog() {
        WarmTipsDialog dialog = new WarmTipsDialog(activity, R.style.common_custom_dialog);
        dialog.setOnYesClickListener(v -> {
            if (ERealPersonAuthStatus.PENDING.getCode().equals(mData.getRp())) {
                RouterUtils.startPageAuthRealPerson(activity);
                return;
            }

            if (ERealPersonAuthStatus.APPROVING.getCode().equals(mData.getRp())) {
                new AuthResultDialog(activity).setStatus(AuthResultDialog.EStatus.IN_PROGRESS)
                        .setTitle("真人认证审核中")
                        .setDescription("我们将尽快完成您的真人认证，请您耐心等待")
                        .show();
            }

        });
        dialog.show();
    }

    /**
     * Null counts as not followed.
     */
    private void updateFollowView(Boolean isFollowed) {
        if (null == isFollowed || !isFollowed) {
            viewDataBinding.layoutBottom.ivFollow.setImageResource(R.drawable.user_icon_follow);
        } else viewDataBinding.layoutBottom.ivFollow.setImageResource(R.drawable.user_icon_followed);
    }
}
