/*
 * Builds the "mine" profile page: it first fills the header, visitor, VIP and sign-in areas from
 * the locally cached user info, then asks the view model for the page configuration. That
 * configuration arrives in onLoadConfig and is posted through a main-looper Handler to redraw
 * every area and refill the grid adapters. The last configuration is kept in mData so the sign-in
 * button can follow its link. Event bus events either redraw the visitor strip directly or trigger
 * another configuration load, and onResume repeats setup, listeners and loading.
 */
package com.fennedex.user.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.adapter.SignInAdapter;
import com.fennedex.android.common.api.bean.user.mine.MinePageBean;
import com.fennedex.android.common.api.bean.user.mine.MinePageCardBean;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.android.common.enums.EContactType;
import com.fennedex.android.common.enums.IRechargeEntry;
import com.fennedex.android.common.event.VipActivateEvent;
import com.fennedex.android.common.event.user.UserVisitEvent;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.ui.imageview.CircleImageView;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.common.utils.AppLinkUtils;
import com.fennedex.android.common.utils.DateUtils;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.StringUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.base.base.BaseEvent;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.fragment.MvvmLazyFragment;
import com.fennedex.base.listener.OnLimitClickListener;
import com.fennedex.base.utils.OnLimitClickHelper;
import com.fennedex.user.R;
import com.fennedex.user.adapter.MineAdapter;
import com.fennedex.user.databinding.MineFragmentBinding;
import com.fennedex.user.mvvm.view.IMineFragmentView;
import com.fennedex.user.mvvm.viewmodel.MineViewModel;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends MvvmLazyFragment<MineFragmentBinding, MineViewModel> implements IMineFragmentView {

    /**
     * Last configuration delivered to onLoadConfig; null until the first load, in which case the
     * sign-in button click does nothing.
     */
    private MinePageBean mData;
    private MineAdapter mQuestAdapter;
    private MineAdapter mOtherAdapter;
    private SignInAdapter mSignInAdapter;
    /**
     * Created in onViewCreated on the main looper; runOnUiThread drops work while it is null, and
     * onDestroy clears its queue.
     */
    private Handler mHandler;

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_mine;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must exist before initData, because the configuration callback is delivered through this
        // handler.
        mHandler = new Handler(Looper.getMainLooper());

        initView();
        initListener();
        initData();
    }

    /**
     * Builds each area from cached user info with zero visitors, then creates fresh grid adapters:
     * 3 columns for quests, 7 for the sign-in days and 4 for the bottom entries. Because onResume
     * calls it again, new adapters replace the old ones, and their lists are refilled by the next
     * onLoadConfig.
     */
    private void initView() {
        UserInfo info = AppKit.getUserInfoProvider().getUserInfo();
        initVisitorView(info == null ? null : info.getVip(), null, 0);
        initVIPView(info);
        initUserInfoView();

        viewDataBinding.rvQuest.setHasFixedSize(true);
        viewDataBinding.rvQuest.setLayoutManager(new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false));
        mQuestAdapter = new MineAdapter(getActivity());
        viewDataBinding.rvQuest.setAdapter(mQuestAdapter);

        // Colours the last two characters, "0天", before real data arrives; updateView later
        // recolours the actual day count.
        viewDataBinding.tvGroupSignIn.setText(setTextColor("已连续签到0天", "已连续签到0天".length() - 2, "已连续签到0天".length(), R.color.common_font_pink));
        viewDataBinding.rvSignIn.setHasFixedSize(true);
        viewDataBinding.rvSignIn.setLayoutManager(new GridLayoutManager(getActivity(), 7, RecyclerView.VERTICAL, false));
        mSignInAdapter = new SignInAdapter(getActivity()).setHintHidden(false).setItemClickable(true);
        viewDataBinding.rvSignIn.setAdapter(mSignInAdapter);

        viewDataBinding.rvBottom.setHasFixedSize(true);
        viewDataBinding.rvBottom.setLayoutManager(new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false));
        mOtherAdapter = new MineAdapter(getActivity());
        viewDataBinding.rvBottom.setAdapter(mOtherAdapter);
    }

    /**
     * With no visitor count or no avatars, only the plain number is shown; otherwise the avatar
     * row appears with a badge capped at "99+", e.g. 42 visitors shows "42" and 100 shows "99+".
     */
    private void initVisitorView(String vip, List<String> visitorAvatars, int visitors) {
        if (visitors == 0 || visitorAvatars == null || visitorAvatars.isEmpty()) {
            viewDataBinding.tvVisitorNum.setVisibility(View.VISIBLE);
            viewDataBinding.tvVisitorNum.setText(String.valueOf(visitors));
            viewDataBinding.rlVisitorAvatars.setVisibility(View.GONE);
            viewDataBinding.tvVisitorHintNum.setVisibility(View.GONE);
        } else {
            viewDataBinding.tvVisitorNum.setVisibility(View.GONE);
            viewDataBinding.rlVisitorAvatars.setVisibility(View.VISIBLE);
            viewDataBinding.tvVisitorHintNum.setVisibility(View.VISIBLE);
            viewDataBinding.tvVisitorHintNum.setText(visitors < 100 ? String.valueOf(visitors) : "99+");

            // 最多显示3个
            List<CircleImageView> imageViews = Arrays.asList(viewDataBinding.ivVisitorAvatar1, viewDataBinding.ivVisitorAvatar2, viewDataBinding.ivVisitorAvatar3);
            // Fills the three slots right-aligned with the last three avatars: with 2 avatars,
            // slot 0 is hidden (2+0<3) and slots 1 and 2 show avatars 0 and 1; with 5 avatars, the
            // slots show avatars 2, 3 and 4.
            for (int index = 0; index < 3; index++) {
                if (visitorAvatars.size() + index < 3) {
                    imageViews.get(index).setVisibility(View.GONE);
                } else {
                    imageViews.get(index).setVisibility(View.VISIBLE);
                    // Users with a non-empty VIP value see clear avatars; everyone else gets a
                    // blurred version.
                    if (!TextUtils.isEmpty(vip)) {
                        ImageLoaderKit.loadImage(imageViews.get(index), visitorAvatars.get(visitorAvatars.size() + index - 3));
                    } else {
                        ImageLoaderKit.loadBlurCenterCrop(imageViews.get(index), visitorAvatars.get(visitorAvatars.size() + index - 3), 15, 1);
                    }
                }
            }
        }

        // The click target is reattached on each call, so every redraw keeps the link to the
        // visitor records.
        viewDataBinding.rlVisitors.setOnClickListener(v -> RouterUtils.startPageVisitorRecords(getActivity()));
    }

    /**
     * A non-empty VIP value switches the card to the "我的" title with the expiry from getVipTime
     * formatted as yyyy.MM.dd; otherwise it shows the upsell text.
     */
    private void initVIPView(UserInfo info) {
        if (info != null && !TextUtils.isEmpty(info.getVip())) {
            initVIPView("我的", String.format("有效期至%s", DateUtils.toString(DateUtils.toDate(info.getVipTime()), "yyyy.MM.dd")));
        } else {
            initVIPView("开通", "尊享VIP专属特权");
        }
    }

    /**
     * Shared by the cached path and onLoadConfig, which passes server-provided title and
     * description; the press effect and the click route to the VIP page are reattached each time.
     */
    private void initVIPView(String title, String desc) {
        viewDataBinding.tvVipTitle.setText(title);
        viewDataBinding.tvVipDesc.setText(desc);

        viewDataBinding.clVip.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.clVip.setOnClickListener(v -> RouterUtils.startPageVip(requireContext()));
    }

    private void initRechargeView(String title, String desc) {
        viewDataBinding.tvRechargeTitle.setText(title);
        viewDataBinding.tvRechargeDesc.setText(desc);

        viewDataBinding.clRecharge.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        // Opens the recharge page tagged with this page as the entry source and no guide position.
        viewDataBinding.clRecharge.setOnClickListener(v -> RouterUtils.startPageRecharge(getActivity(), IRechargeEntry.SOURCE.MIME_PAGE.getCode(), IRechargeEntry.GUIDE_POSITION.NONE.getCode()));
    }

    /**
     * Uses cached values only; the counts are already strings in UserInfo. Without cached info,
     * only the account line is filled, built from the app name and the current uid.
     */
    private void initUserInfoView() {
        UserInfo info = AppKit.getUserInfoProvider().getUserInfo();
        if (info != null) {
            if (!TextUtils.isEmpty(info.getAvatarM())) {
                ImageLoaderKit.loadImage(viewDataBinding.ivAvatar, info.getAvatarM());
            } else {
                AppBizUtils.initDefaultAvatar(viewDataBinding.ivAvatar, info.getGender());
            }
            viewDataBinding.tvNick.setText(info.getNickname());
            viewDataBinding.tvFriends.setText(info.getFriends());
            viewDataBinding.tvFollows.setText(info.getFollows());
            viewDataBinding.tvFans.setText(info.getFans());
        }
        viewDataBinding.tvAccount.setText(String.format("%s号：%s", AppUtils.getAppName(requireContext()), AppKit.getUid()));
    }

    /**
     * Redraws the header and sign-in area from server data; an empty avatar leaves the current
     * image in place rather than clearing it.
     */
    private void updateView(MinePageBean data) {
        // 查看个人信息是否发生变化，刷新缓存
        updateUserInfo(data);

        if (!TextUtils.isEmpty(data.getAvatar())) {
            ImageLoaderKit.loadImage(viewDataBinding.ivAvatar, data.getAvatar());
        }
        viewDataBinding.tvNick.setText(data.getNick());
        viewDataBinding.tvFriends.setText(String.valueOf(data.getFriends()));
        viewDataBinding.tvFollows.setText(String.valueOf(data.getFollows()));
        viewDataBinding.tvFans.setText(String.valueOf(data.getFans()));

        viewDataBinding.tvGroupDailyQuest.setText(data.getGrpQuest());

        String signed = String.format("已连续签到%s天", data.getKeepDays());
        // Colours the day count and the trailing "天": for keepDays 12, "已连续签到12天" has length 8, so
        // the span starts at 8 - 2 - 1 = 5 and covers "12天".
        viewDataBinding.tvGroupSignIn.setText(setTextColor(signed, signed.length() - String.valueOf(data.getKeepDays()).length() - 1, signed.length(), R.color.common_font_pink));
        // A signed day disables the button and swaps its background; otherwise it is re-enabled so
        // the click listener can route to the sign-in link.
        if (data.isSigned()) {
            viewDataBinding.tvSignInButton.setText("已签到");
            viewDataBinding.tvSignInButton.setEnabled(false);
            viewDataBinding.tvSignInButton.setBackground(getActivity().getDrawable(R.drawable.bg_text_signed));
        } else {
            viewDataBinding.tvSignInButton.setText("签到");
            viewDataBinding.tvSignInButton.setEnabled(true);
            viewDataBinding.tvSignInButton.setBackground(getActivity().getDrawable(R.drawable.bg_text_sign));
        }
    }


    /**
     * Compares server data with cached info field by field, stopping at the first difference, and
     * any mismatch asks the provider to fetch and refresh the cache. The avatar is compared with
     * the small avatar and the counts as decimal strings; with no cached info nothing is
     * refreshed.
     */
    private void updateUserInfo(MinePageBean data) {
        UserInfo info = AppKit.getUserInfoProvider().getUserInfo();
        if (info != null) {
            boolean changed = false;
            if (!TextUtils.equals(data.getAvatar(), info.getAvatarS())) {
                changed = true;
            } else if (!TextUtils.equals(data.getNick(), info.getNickname())) {
                changed = true;
            } else if (!TextUtils.equals(String.valueOf(data.getFriends()), info.getFriends())) {
                changed = true;
            } else if (!TextUtils.equals(String.valueOf(data.getFollows()), info.getFollows())) {
                changed = true;
            } else if (!TextUtils.equals(String.valueOf(data.getFans()), info.getFans())) {
                changed = true;
            }

            if (changed) {
                AppKit.getUserInfoProvider().getUserInfoAndRefresh();
            }
        }
    }

    /**
     * 初始化 UI 事件
     */
    private void initListener() {
        // 个人资料区域点击跳转到个人资料
        viewDataBinding.clUserinfo.setOnClickListener(v -> RouterUtils.startPageUserInfo(getActivity(), AppKit.getUid()));
        viewDataBinding.tvEditInfo.setOnClickListener(v -> RouterUtils.startPageMineEditInfo(getActivity(), false));

        // 点击跳转到朋友列表
        viewDataBinding.rlFriends.setOnClickListener(new OnLimitClickHelper(new OnLimitClickListener() {
            @Override
            public void onClick(View view) {
                RouterUtils.startPageContacts(getActivity(), EContactType.FRIENDS);
            }
        }));
        // 点击跳转到关注列表
        viewDataBinding.rlFollows.setOnClickListener(new OnLimitClickHelper(new OnLimitClickListener() {
            @Override
            public void onClick(View view) {
                RouterUtils.startPageContacts(getActivity(), EContactType.FOLLOWS);
            }
        }));
        // 点击跳转到粉丝列表
        viewDataBinding.rlFans.setOnClickListener(new OnLimitClickHelper(new OnLimitClickListener() {
            @Override
            public void onClick(View view) {
                RouterUtils.startPageContacts(getActivity(), EContactType.FANS);
            }
        }));

        // 签到事件
        viewDataBinding.tvSignInButton.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        // Routes only once a configuration with a non-empty sign-in link has loaded.
        viewDataBinding.tvSignInButton.setOnClickListener(v -> {
            if (mData != null && !StringUtils.isNullOrEmpty(mData.getSignInLink())) {
                AppLinkUtils.route(getActivity(), mData.getSignInLink());
            }
        });
    }

    /**
     * 初始化 UI 数据
     */
    private void initData() {
        viewModel.loadConfig();
    }

    @Override
    public void onResume() {
        // Repeats the whole setup and reload on every resume, so the first display runs it once
        // from onViewCreated and again here.
        super.onResume();
        initView();
        initListener();
        initData();
        // Page tracking is paired with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("MineFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MineFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removing every pending callback keeps queued onLoadConfig redraws from touching
            // views after the fragment is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * BaseFragmnet 抽象方法
     *
     * @return 返回用于本页面的 ViewModel 实例
     */
    @Override
    protected MineViewModel getViewModel() {
        return new ViewModelProvider(this).get(MineViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * IMineFragmentView
     *
     * @param data 个人中心模块配置
     */
    @Override
    public void onLoadConfig(@NonNull MinePageBean data) {
        // Stored immediately, before the posted redraw runs, so the sign-in click sees the new
        // link right away.
        mData = data;

        // All view work from this callback is posted to the main-looper handler rather than run on
        // the calling thread.
        runOnUiThread(() -> {
            initVisitorView(data.getVip(), data.getVisitorAvatars(), data.getVisitors());
            initVIPView(data.getVipTitle(), data.getVipDesc());
            initRechargeView(data.getRechargeTitle(), data.getRechargeDesc());
            updateView(data);
            // The quest and bottom grids are replaced only when their card lists differ, while the
            // sign-in grid is always reset with its options, keep-days and link.
            if (mQuestAdapter != null && itemChanged(mQuestAdapter.getData(), data.getQuests())) {
                mQuestAdapter.setNewData(data.getQuests());
            }
            if (mSignInAdapter != null) {
                mSignInAdapter.setNewData(data.getSignInOption());
                mSignInAdapter.setKeepDays(data.getKeepDays());
                mSignInAdapter.setLink(data.getSignInLink());
            }
            if (mOtherAdapter != null && itemChanged(mOtherAdapter.getData(), data.getOthers())) {
                mOtherAdapter.setNewData(data.getOthers());
            }
        });
    }

    private void runOnUiThread(@NonNull Runnable r) {
        if (mHandler != null) {
            mHandler.post(r);
        }
    }

    /**
     * A missing old list counts as a change; otherwise List.equals compares element by element
     * using each card's equals, so a null new list against existing data also counts as a change.
     */
    private boolean itemChanged(@Nullable List<MinePageCardBean> old, @Nullable List<MinePageCardBean> newList) {
        if (old == null) return true;
        return !old.equals(newList);
    }

    /**
     * Sticky delivery on the main thread means the latest matching event posted before
     * registration is handled as soon as the fragment registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(BaseEvent event) {
        if (EventConstants.USER_VISIT == event.getType()) {
            // Events of the USER_VISIT type are cast to UserVisitEvent; the blur choice uses the
            // cached VIP value, not the server one.
            UserVisitEvent visitEvent = (UserVisitEvent) event;
            UserInfo info = AppKit.getUserInfoProvider().getUserInfo();
            initVisitorView(info == null ? null : info.getVip(), visitEvent.getAvatars(), visitEvent.getVisitors());
        } else if (12006 == event.getType()) {
            // VIP激活结果回调处理
            VipActivateEvent vipActivateEvent = (VipActivateEvent) event;
            if (vipActivateEvent.isSuccess()) {
                viewModel.loadConfig();
            }
        } else if (12009 == event.getType()) {
            // Both this type and a sign-in event simply reload the configuration, which redraws
            // the page through onLoadConfig.
            viewModel.loadConfig();
        } else if (EventConstants.USER_SIGN_IN == event.getType()) {
            viewModel.loadConfig();
        }
    }

    /**
     * The color argument is a colour resource id resolved through the context; exclusive-exclusive
     * means text inserted at either edge is not coloured.
     */
    private SpannableString setTextColor(String text, int start, int end, int color) {
        SpannableString spannableString = new SpannableString(text);
        // 设置字体颜色
        spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 重写这个方法
     *
     * @return 返回 BR 的 id
     */
    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
}
