/*
 * Profile screen fragment. When its view is created it wires the header click targets and builds a
 * vertical list backed by MineAdapter, with the fragment itself handling row taps by position.
 * Each resume re-reads the cached user from UserInfoHelper and pushes display strings into the
 * view model's observable fields, which reach the layout through the BR.viewModel binding
 * variable. onLoadFinish, the IUserInfoView callback, replaces the stored user and toggles the
 * avatar-review label. Because isRegisterEventBus returns true, the fragment also receives sticky
 * EventBus events on the main thread: two generic event types and real-name authentication
 * results.
 */
package com.fennedex.user;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennedex.base.base.BaseEvent;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.fragment.MvvmLazyFragment;
import com.fennedex.base.listener.OnItemClick;
import com.fennedex.base.utils.AppUtils;
import com.fennedex.base.utils.StringUtil;
import com.fennedex.base.utils.ToastUtil;
import com.fennedex.base.utils.UserInfoHelper;
import com.fennedex.common.utils.RewardVideoHelper;
import com.fennedex.user.R;
import com.fennedex.user.adapter.MineAdapter;
import com.fennedex.user.databinding.MineFragmentBinding;
import com.fennedex.user.event.RealAuthEvent;
import com.fennedex.user.mine.EditInfoActivity;
import com.fennedex.user.mine.MyPointsActivity;
import com.fennedex.user.mine.SettingActivity;
import com.fennedex.user.mvvm.view.IUserInfoView;
import com.fennedex.user.mvvm.viewmodel.MineViewModel;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我
 */
public class MineFragment extends MvvmLazyFragment<MineFragmentBinding, MineViewModel> implements IUserInfoView, OnItemClick {

    /**
     * Created in initData; the 10006 event handler refreshes the list through it.
     */
    private MineAdapter mAdapter;
    /**
     * Set on every onResume from UserInfoHelper and replaced by onLoadFinish; the avatar click and
     * every list-row action read it.
     */
    private UserInfo userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.frament_mine;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListener();
        initData();
    }

    private void initListener() {

        viewDataBinding.llInviteFriend.setOnClickListener(v -> AppUtils.startWebView(getActivity(), "http://h5.app.example/h5/index.html#/invite", 1));


        //查看我的积分
        viewDataBinding.llMineIntegral.setOnClickListener(v -> AppUtils.startActivity(getActivity(), MyPointsActivity.class));


        //查看我的金币
        viewDataBinding.llMineCoins.setOnClickListener(v -> AppUtils.startMyCoin(getActivity()));


        //个人主页
        viewDataBinding.rlAvatar.setOnClickListener(v -> {
            // Opens the personal page only when both the user and its uid are present; otherwise a
            // "user info is empty" toast is shown.
            if (userInfo != null && userInfo.getUid() != null) {
                AppUtils.startMinePage(getActivity(), userInfo.getUid(),1);
            } else {
                ToastUtil.show(getActivity(), "用户信息为空");
            }

        });

    }

    private void initData() {
        // The model is initialised before the list is built, so it is ready before any row can be
        // tapped.
        viewModel.initModel();
        viewDataBinding.recyclerMine.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.recyclerMine.setAdapter(mAdapter = new MineAdapter(getActivity()));
        // Row taps come back to onItemClick, which decides the action from the row position alone.
        mAdapter.setOnItemClick(this);
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onPageStart("MineFragment");

        // Re-read on every resume so that changes saved to UserInfoHelper while this fragment was
        // paused appear on return.
        userInfo = UserInfoHelper.getInstance().getUserInfo();

        if (viewModel != null) {
            // removeNull wraps the formatted avatar URL before it is handed to the binding.
            viewModel.avatar.set(StringUtil.removeNull(AppUtils.formatImgURL(userInfo.getSmallAvatar())));
            viewModel.uid.set("聊他号：" + userInfo.getUid());
            viewModel.nickName.set(userInfo.getNickname());
            viewModel.friends.set("好友: " + userInfo.getFriends());
            // The follows and fans labels begin with "| ", so the three counts read as one line,
            // for example "好友: 3 | 关注: 5 | 粉丝: 2".
            viewModel.follows.set("| 关注: " + userInfo.getFollows());
            viewModel.fans.set("| 粉丝: " + userInfo.getFans());
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("MineFragment");
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    protected MineViewModel getViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // is returned across configuration changes.
        return ViewModelProviders.of(this).get(MineViewModel.class);
    }


    /**
     * 处理EventBus发来的粘性事件
     *
     * @param baseEvent
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(BaseEvent baseEvent) {
        // Events are sticky, so one posted before this fragment registered is still delivered.
        // Type 10001 makes the view model fetch the block list, and type 10006 redraws the whole
        // list.
        if (10001 == baseEvent.getType()) {
            viewModel.getBlockList();
        }
        if (10006 == baseEvent.getType()) {
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * EventBus picks this handler by its parameter type; the method name plays no part in
     * dispatch.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void RealAuthEvent(RealAuthEvent realAuthEvent) {
        // Status 0 shows an "audit failed" toast, 1 "audit passed" and 2 "under review". Status 3
        // opens the real-person authentication flow. Any other value does nothing.
        if (realAuthEvent.getStatus() == 0) {
            ToastUtil.show(getActivity(), "审核失败");
        } else if (realAuthEvent.getStatus() == 1) {
            ToastUtil.show(getActivity(), "审核通过");
        } else if (realAuthEvent.getStatus() == 2) {
            ToastUtil.show(getActivity(), "审核中");
        } else if (realAuthEvent.getStatus() == 3) {
            AppUtils.startRealPersonAuth(getActivity());
        }

    }

    @Override
    public void onLoadFinish(UserInfo userInfo, boolean isSuccess) {
        this.userInfo = userInfo;
        // getAvatarAuditing returns a Boolean that may be null, and null is treated the same as
        // false, which hides the label.
        if (userInfo.getAvatarAuditing() != null && userInfo.getAvatarAuditing()) {
            viewDataBinding.tvAvatarAuditing.setVisibility(View.VISIBLE);
        } else {
            viewDataBinding.tvAvatarAuditing.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions 4 and 5, and any position past 8, fall through to default and do nothing.
        switch (position) {
            case 0:
                //我的动态
                AppUtils.startUserTrendsActivity(getActivity(), userInfo.getUid(), userInfo.getNickname());
                break;
            case 1:
                //相册
                AppUtils.startMinePhotos(getActivity(), userInfo);
                break;
            case 2:
                //编辑我的资料
                AppUtils.startActivity(getActivity(), EditInfoActivity.class);
                break;
            case 3:
                //实名认证
                viewModel.getRealRuthStatus();
                break;
            case 6:
                //激励视频
                RewardVideoHelper.loadAd(getActivity(), "2");
                break;
            case 7:
                //帮助与反馈
                AppUtils.startWebView(getActivity(), "http://h5.app.example/h5/index.html#/help", 2);
                break;
            case 8:
                //设置
                AppUtils.startActivity(getActivity(), SettingActivity.class);
                break;

            default:

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A fresh 10001 event is used to clear the sticky copy, so the block-list trigger is not
        // replayed to the next registered subscriber.
        new BaseEvent(10001).removeSticky();
    }
}
