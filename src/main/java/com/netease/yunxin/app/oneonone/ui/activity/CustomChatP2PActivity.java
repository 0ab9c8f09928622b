/*
 * Opens a one-to-one chat. It resolves the partner's ids from the intent, hosts a
 * CustomChatP2PFragment for that account, and fills the title bar from two server calls: one for
 * the partner's profile and one for the chat's intimacy value. While the page lives, a checker is
 * registered so the global top-message view skips the current partner; it is removed in onDestroy.
 * A recharge request published by the fragment's view model opens the recharge dialog.
 */
package com.netease.yunxin.app.oneonone.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.im.ImAccountInfo;
import com.fennedex.android.common.api.bean.im.P2PChatInfo;
import com.fennedex.android.common.api.im.ImService;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.ui.chat.view.GlobalMsgTopManager;
import com.fennedex.android.common.ui.chat.view.RecentMsgTopView;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.base.bean.UserInfo;
import com.netease.yunxin.app.oneonone.ui.databinding.OneononeActivityP2pChatBinding;
import com.netease.yunxin.app.oneonone.ui.fragment.CustomChatP2PFragment;
import com.netease.yunxin.app.oneonone.ui.viewmodel.CustomChatP2PViewModel;
import com.netease.yunxin.kit.chatkit.ui.normal.page.fragment.ChatP2PFragment;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

/**
 * 单聊页面（/imkit/page/chat/p2p，参数 uid、accid）
 */
public class CustomChatP2PActivity extends AppCompatActivity {

    private OneononeActivityP2pChatBinding mBinding;
    /**
     * Used for the profile page and the chat-info request, while mAccid identifies the IM account
     * for the fragment and the profile lookup.
     */
    private String mUid;
    private String mAccid;

    /**
     * 正在聊天的人发来的消息不再顶部提示
     */
    private final GlobalMsgTopManager.IChecker topViewMessageChecker = new GlobalMsgTopManager.IChecker() {
        @Override
        public boolean check(Activity activity, RecentMsgTopView.IChatMessage message) {
            // Returns false only when this page is the activity being asked about and the sender
            // matches the partner; every other message keeps its banner.
            return !(activity == CustomChatP2PActivity.this && TextUtils.equals(message.getAccount(), mAccid));
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAccid = getIntent().getStringExtra("accid");
        mUid = getIntent().getStringExtra("uid");
        // Each id falls back to the other, so one extra is enough: uid "42" alone also gives accid
        // "42".
        if (TextUtils.isEmpty(mUid)) {
            mUid = mAccid;
        }
        if (TextUtils.isEmpty(mAccid)) {
            // 从用户页进入只带 uid：云信账号与 uid 相同
            mAccid = mUid;
        }
        // With both extras missing, the page closes before inflating, so no checker is registered
        // and no request is sent.
        if (TextUtils.isEmpty(mAccid)) {
            finish();
            return;
        }
        mBinding = OneononeActivityP2pChatBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Registered only after the id check passes; onDestroy removes this same instance.
        GlobalMsgTopManager.getInstance().addChecker(topViewMessageChecker);

        mBinding.ivBack.setOnClickListener(v -> finish());
        // Both the settings icon and the title area open the partner's profile by uid.
        mBinding.ivSetting.setOnClickListener(v -> RouterUtils.startPageUserInfo(this, mUid));
        mBinding.llTitleUserInfo.setOnClickListener(v -> RouterUtils.startPageUserInfo(this, mUid));

        CustomChatP2PFragment fragment = new CustomChatP2PFragment();
        Bundle args = new Bundle();
        args.putString(ChatP2PFragment.CHAT_ACCOUNT_ID, mAccid);
        fragment.setArguments(args);
        // commitNow adds the fragment synchronously, so it is attached before its ViewModel is
        // fetched just below.
        getSupportFragmentManager().beginTransaction().replace(mBinding.chatContainer.getId(), fragment).commitNow();

        // 余额不足：快捷充值
        new ViewModelProvider(fragment).get(CustomChatP2PViewModel.class).getRechargeLiveData()
                .observe(this, source -> AppBizUtils.showRechargeDialog(this, source));

        // The two requests run independently, and either may finish first.
        loadUserInfo();
        loadChatInfo();
    }

    private void loadUserInfo() {
        UserInfo self = AppKit.getUserInfoProvider().getUserInfo();
        if (self != null) {
            // Your own avatar on the right comes from the locally held UserInfo; the partner's
            // avatars come from the server below.
            ImageLoaderKit.loadAvatar(mBinding.ivToolbarAvatarRight, self.getAvatar());
        }
        AppClient.getService(ImService.class)
                .getUserInfoByAccid(mAccid)
                .observeOnMain(true)
                .execute(new ApiCallBack<List<ImAccountInfo>>() {
                    @Override
                    protected void onSuccess(@Nullable List<ImAccountInfo> list, int code) {
                        // Only the first account in the list is used; a null or empty list, like
                        // an error, leaves the title as it was.
                        if (list != null && !list.isEmpty()) {
                            ImAccountInfo info = list.get(0);
                            mBinding.tvTitleUserName.setText(info.getNickname());
                            ImageLoaderKit.loadAvatar(mBinding.ivTitleUserAvatar, info.getAvatar());
                            ImageLoaderKit.loadAvatar(mBinding.ivToolbarAvatarLeft, info.getAvatar());
                        }
                    }

                    @Override
                    protected void onCompleted(@Nullable List<ImAccountInfo> list) {
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    /**
     * 亲密度
     */
    private void loadChatInfo() {
        AppClient.getService(ImService.class)
                .getChatInfo(mUid)
                .observeOnMain(true)
                .execute(new ApiCallBack<P2PChatInfo>() {
                    @Override
                    protected void onSuccess(@Nullable P2PChatInfo chatInfo, int code) {
                        if (chatInfo != null) {
                            // Formats to one decimal place followed by ℃, e.g. an intimacy of
                            // 12.34 shows as "12.3℃".
                            mBinding.tvToolbarImageLoveNumber.setText(String.format("%.1f℃", chatInfo.getIntimacy()));
                            // The second title row is only made visible once a non-null chat info
                            // arrives.
                            mBinding.llTitleTwoUserInfo.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onCompleted(@Nullable P2PChatInfo chatInfo) {
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GlobalMsgTopManager.getInstance().removeChecker(topViewMessageChecker);
    }
}
