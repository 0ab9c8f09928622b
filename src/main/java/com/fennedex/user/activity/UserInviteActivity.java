/*
 * Shows the invite screen: an invite code with copy, link and poster sharing, a rules dialog, a
 * reward grid, and a two-tab pager whose selected tab decides what the stats panel shows. onCreate
 * builds the views once while no config exists, then asks the view model for the config and the
 * stats. onConfigLoaded stores the config and runs initView again so the code text and reward list
 * get filled, and onStatLoaded stores the stats and refreshes the panel. mConfig, mStatInfo,
 * mTabPosition and mPosterPosition are shared state read by the click handlers at click time, and
 * the dialog handlers do nothing while mConfig is null.
 */
package com.fennedex.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.adapter.TabFragmentPagerAdapter;
import com.fennedex.android.common.api.bean.user.invite.InviteConfigInfo;
import com.fennedex.android.common.api.bean.user.invite.InviteStatInfo;
import com.fennedex.android.common.api.bean.user.invite.InviteTypeConfig;
import com.fennedex.android.common.api.enums.EInviteType;
import com.fennedex.android.common.data.AppClickAgent;
import com.fennedex.android.common.thirdparty.umeng.ExternalShare;
import com.fennedex.android.common.thirdparty.umeng.bean.ShareLinkBean;
import com.fennedex.android.common.thirdparty.umeng.bean.ShareQRCodeBean;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.TabViewHelper;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.user.R;
import com.fennedex.user.adapter.InviteRewardAdapter;
import com.fennedex.user.bean.InviteShareChannelOption;
import com.fennedex.user.databinding.UserInviteBinding;
import com.fennedex.user.fragment.InviteIncomeFragment;
import com.fennedex.user.fragment.InviteUserInfoFragment;
import com.fennedex.user.mvvm.view.IBindInviteConfigView;
import com.fennedex.user.mvvm.viewmodel.InviteInitViewModel;
import com.fennedex.user.view.InviteRuleDialog;
import com.fennedex.user.view.ShareBottomSheetDialog;
import com.fennedex.user.view.ShareImageSliderDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class UserInviteActivity extends MvvmBaseActivity<UserInviteBinding, InviteInitViewModel>
        implements IBindInviteConfigView, ShareImageSliderDialog.OnPageChangedListener {

    /**
     * Null until onConfigLoaded; the copy, share and rules handlers check it at click time, so
     * taps before loading are ignored.
     */
    private InviteConfigInfo mConfig;
    /**
     * Created on the first initView run; later runs reuse it and only replace its data with the
     * config's rewards.
     */
    private InviteRewardAdapter mRewardAdapter;

    private static final String TAG = "UserInviteActivity";

    /**
     * Index of the poster the slider dialog currently shows, read when a poster share option is
     * tapped.
     */
    private int mPosterPosition = 0;
    /**
     * Latest stats, null until onStatLoaded; while null, updateStatView leaves the default texts
     * from initStatView in place.
     */
    private InviteStatInfo mStatInfo;
    /**
     * 0 is the first tab (InviteIncomeFragment), 1 the second (InviteUserInfoFragment); it picks
     * the stats panel texts and what its button does.
     */
    private int mTabPosition = 0;

    @Override
    protected InviteInitViewModel getViewModel() {
        return new ViewModelProvider(this).get(InviteInitViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_invite;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    private TabFragmentPagerAdapter pageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // Views are built before the requests go out, so the handlers and default stat texts exist
        // when results come back.
        initView();
        viewModel.getConfig();
        viewModel.getStatInfo();
    }

    private void initView() {
        AppUtils.statusInScreen(activity);
        setStatusBarHeight();
        viewDataBinding.ivBack.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.ivBack.setOnClickListener(v -> finish());
        viewDataBinding.tvInviteRules.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.tvInviteRules.setOnClickListener(v -> {
            showDialogRules();
        });
        // Only the else branch refills data: on the first run from onCreate mConfig is still null,
        // and on the rerun from onConfigLoaded the adapter already exists.
        if (mRewardAdapter == null) {
            mRewardAdapter = new InviteRewardAdapter();
            viewDataBinding.rvRewardDesc.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
            viewDataBinding.rvRewardDesc.setAdapter(mRewardAdapter);
        } else if (mConfig != null) {
            mRewardAdapter.setNewInstance(mConfig.getRewards());
            mRewardAdapter.notifyDataSetChanged();
        }

        // Null on the first run, so the code text is only set on the rerun after the config
        // arrives.
        if (mConfig != null) {
            viewDataBinding.tvInviteCode.setText(mConfig.getCode());
        }

        viewDataBinding.tvCopy.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        // mConfig is read inside the lambda, so a handler set on the first run still copies the
        // code once the config has loaded.
        viewDataBinding.tvCopy.setOnClickListener(v -> {
            if (mConfig != null) {
                AppUtils.copy(activity, mConfig.getCode());
            }
        });

        viewDataBinding.tvLinkShare.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.tvLinkShare.setOnClickListener(v -> showBottomShareDialog());
        viewDataBinding.tvPostersShare.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.tvPostersShare.setOnClickListener(v -> showImageShareDialog());

        initStatView();

        // Each initView run builds a new pager adapter with new fragments; index 0 is the income
        // page and index 1 the user page, matching mTabPosition.
        pageAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), 0);

        viewDataBinding.vpRankingContent.setAdapter(pageAdapter);

        pageAdapter.add(new InviteIncomeFragment());
        pageAdapter.add(new InviteUserInfoFragment());

        // Both a tab click and a page selection store the index and re-render the stats, so
        // swiping and tapping keep the panel in step; page 0 is selected at start.
        TabViewHelper.create(activity, viewDataBinding.titleBar)
                .setViewPager(viewDataBinding.vpRankingContent)
                .setOnTabClickListener(new TabViewHelper.OnTabClickListener() {
                    @Override
                    public void onClick(int tabIndex, View v) {
                        mTabPosition = tabIndex;
                        updateStatView();
                    }
                })
                .setOnTabTitleChangeListener(new TabViewHelper.OnTabTitleChangeListener() {
                    @Override
                    public void onSelected(int tabIndex, int count) {
                        mTabPosition = tabIndex;
                        updateStatView();
                    }
                }).setTabs(pageAdapter.getFragments())
                .setMagnificationEffect(true)
                .setSelectedPage(0).setCustomTab();

    }

    private void setStatusBarHeight() {
        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) viewDataBinding.llTitle.getLayoutParams();
        int statusBarHeight = AppUtils.getStatusBarHeight(activity);
        // Falls back to 30 when the reported status bar height is 0, so the title row still gets a
        // top margin.
        relativeLayoutParams.topMargin = statusBarHeight == 0 ? 30 : statusBarHeight;
        viewDataBinding.llTitle.setLayoutParams(relativeLayoutParams);
    }

    /**
     * Fills the stats panel with the current tab's labels and zero values, shown until stats
     * arrive. The button's action checks mTabPosition when clicked: tab 0 opens the point info
     * page, tab 1 opens the link share sheet.
     */
    private void initStatView() {
        viewDataBinding.lytStat.tvButton.setVisibility(View.VISIBLE);
        viewDataBinding.lytStat.tvButton.setText(mTabPosition == 0 ? "立即提现" : "立即邀请");
        viewDataBinding.lytStat.tvButton.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.lytStat.tvButton.setOnClickListener(v -> {
            if (mTabPosition == 0) {
                RouterUtils.startPageMinePointInfo(activity);
            } else if (mTabPosition == 1) {
                showBottomShareDialog();
            }
        });

        viewDataBinding.lytStat.tvLeftTitle.setText(mTabPosition == 0 ? "0.00元" : "0人");
        viewDataBinding.lytStat.tvLeftDesc.setText(mTabPosition == 0 ? "今日奖励现金" : "今日邀请人数");
        viewDataBinding.lytStat.tvRightTitle.setText(mTabPosition == 0 ? "0元" : "0人");
        viewDataBinding.lytStat.tvRightDesc.setText(mTabPosition == 0 ? "总奖励现金" : "总邀请人数");

    }

    /**
     * Tab 0 shows the income fields, and any other tab the user count fields. While mStatInfo is
     * null nothing changes, not even the button text.
     */
    private void updateStatView() {
        if (mStatInfo != null) {
            viewDataBinding.lytStat.tvButton.setText(mTabPosition == 0 ? "立即提现" : "立即邀请");
            viewDataBinding.lytStat.tvLeftTitle.setText(mTabPosition == 0 ? mStatInfo.getDayIncome() : mStatInfo.getDayUsers());
            viewDataBinding.lytStat.tvLeftDesc.setText(mTabPosition == 0 ? mStatInfo.getDayIncomeDesc() : mStatInfo.getDayUsersDesc());
            viewDataBinding.lytStat.tvRightTitle.setText(mTabPosition == 0 ? mStatInfo.getTotalIncome() : mStatInfo.getTotalUsers());
            viewDataBinding.lytStat.tvRightDesc.setText(mTabPosition == 0 ? mStatInfo.getTotalIncomeDesc() : mStatInfo.getTotalUsersDesc());
        }
    }


    /**
     * Only the WEIXIN, WEIXIN_PYQ and SAVE types from the config become options, in config order.
     * Each option builds a QR image over the poster at mPosterPosition, read when tapped. WEIXIN
     * and WEIXIN_PYQ send it to their media without saving; SAVE sets no media and only saves
     * locally.
     */
    private void showImageShareDialog() {
        if (mConfig != null) {
            List<String> images = mConfig.getPosters();
            List<InviteShareChannelOption<InviteTypeConfig>> options = new ArrayList<>();
            for (InviteTypeConfig config : mConfig.getTypes()) {
                if (EInviteType.WEIXIN.name().equals(config.getType()) ||
                        EInviteType.WEIXIN_PYQ.name().equals(config.getType()) ||
                        EInviteType.SAVE.name().equals(config.getType())) {
                    options.add(new InviteShareChannelOption<>(config.getIcon(),
                            EInviteType.fromName(config.getType()).getLabel(),
                            view -> {
                                ShareQRCodeBean shareQRCodeBean = new ShareQRCodeBean();
                                shareQRCodeBean.setUrl(mConfig.getUrl());
                                shareQRCodeBean.setBgUrl(images.get(mPosterPosition));
                                if (EInviteType.WEIXIN.name().equals(config.getType())) {
                                    shareQRCodeBean.setSaveToLocal(false);
                                    shareQRCodeBean.setMedia(SHARE_MEDIA.WEIXIN);
                                } else if (EInviteType.WEIXIN_PYQ.name().equals(config.getType())) {
                                    shareQRCodeBean.setSaveToLocal(false);
                                    shareQRCodeBean.setMedia(SHARE_MEDIA.WEIXIN_CIRCLE);
                                } else {
                                    shareQRCodeBean.setSaveToLocal(true);
                                }
                                new ExternalShare(activity).shareQRImage(shareQRCodeBean);
                            }));
                }
            }
            // Reset so a share tapped before any swipe uses the first poster; onPageChanged moves
            // it as the user swipes.
            mPosterPosition = 0;
            ShareImageSliderDialog shareImageSliderDialog = new ShareImageSliderDialog(images, options);
            shareImageSliderDialog.setOnPageChangeListener(this);
            shareImageSliderDialog.show(getSupportFragmentManager(), "ShareImageSliderDialog");
        }
    }

    /**
     * WEIXIN and WEIXIN_PYQ share the invite URL as a link with that type's title and description.
     * COPY copies the URL. Any other type is left out. Only those two types reach the media
     * choice, so anything other than WEIXIN means WEIXIN_CIRCLE.
     */
    private void showBottomShareDialog() {
        if (mConfig != null) {
            List<InviteShareChannelOption<InviteTypeConfig>> options = new ArrayList<>();
            for (InviteTypeConfig config : mConfig.getTypes()) {
                if (EInviteType.WEIXIN.name().equals(config.getType()) ||
                        EInviteType.WEIXIN_PYQ.name().equals(config.getType())) {
                    options.add(new InviteShareChannelOption<>(config.getIcon(),
                            EInviteType.fromName(config.getType()).getLabel(),
                            view -> {
                                ShareLinkBean shareLinkBean = new ShareLinkBean();
                                shareLinkBean.setUrl(mConfig.getUrl());
                                shareLinkBean.setTitle(config.getTitle());
                                shareLinkBean.setDescription(config.getDesc());
                                shareLinkBean.setMedia(EInviteType.WEIXIN.name().equals(config.getType()) ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE);
                                ExternalShare externalShare = new ExternalShare(activity);
                                externalShare.shareLink(shareLinkBean);
                            }));
                }
                // A type can match only one of the two checks, so each config entry adds at most
                // one option.
                if (EInviteType.COPY.name().equals(config.getType())) {
                    options.add(new InviteShareChannelOption<>(config.getIcon(),
                            EInviteType.fromName(config.getType()).getLabel(),
                            view -> AppUtils.copy(activity, mConfig.getUrl())));
                }
            }
            ShareBottomSheetDialog shareBottomSheetDialog = new ShareBottomSheetDialog(options);
            shareBottomSheetDialog.show(getSupportFragmentManager(), "ShareBottomSheetDialog");
        }
    }

    /**
     * Title, content and description all come from the loaded config; the dialog is not shown
     * before it loads.
     */
    private void showDialogRules() {
        if (mConfig != null) {
            new InviteRuleDialog(activity).setTitle(mConfig.getRuleTitle())
                    .setContent(mConfig.getRuleContent()).setDesc(mConfig.getRuleDesc()).show();
        }
    }

    @Override
    public void onFailed(String errorMsg) {
        // Shows the same fixed toast whatever errorMsg says, for a failed config or stats request
        // alike.
        AppUtils.showToast(activity, "网络繁忙，请重试！");
    }

    @Override
    public void onStatLoaded(InviteStatInfo info) {
        // Kept so later tab switches can re-render from it without another request.
        mStatInfo = info;
        updateStatView();
    }

    @Override
    public void onConfigLoaded(InviteConfigInfo info) {
        // Must be stored before initView runs, since that run reads mConfig for the code text and
        // reward list.
        mConfig = info;
        // rebuild the views with the loaded config
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same TAG, so each visible stretch of the
        // screen is reported as one page session.
        AppClickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppClickAgent.onPageEnd(TAG);
    }

    @Override
    public void onPageChanged(int position) {
        // Called by the slider dialog as pages change; the poster share options read this value
        // when tapped.
        mPosterPosition = position;
    }
}
