/*
 * Binds visitor records for the visit direction given at construction. Case one: the list shows
 * who visited the current user and that user has no VIP value. Then avatars are blurred, nicknames
 * become a gendered phrase, and a tap opens a VIP purchase dialog. In every other case rows show
 * real avatars and names, and a tap opens the visitor's profile. A super-like button can appear
 * only in the MINE direction for a VIP user and is wired to send only when the current user is
 * female. The first send shows an explanation dialog, then calls the IM service and opens a P2P
 * chat when the call completes.
 */
package com.fennedex.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.finance.VIPInfoBean;
import com.fennedex.android.common.api.bean.user.VisitorInfoBean;
import com.fennedex.android.common.api.im.ImService;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.enums.EUserGender;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.ui.dialog.VIPPurchaseDialog;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.StorageUtils;
import com.fennedex.android.common.views.CustomDialog;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.utils.ToastUtil;
import com.fennedex.user.R;
import com.fennedex.user.databinding.UserVisitorsItemBinding;
import com.fennedex.user.enums.EVisitType;
import com.zhouyou.http.exception.ApiException;

public class UserVisitorsAdapter extends BaseQuickAdapter<VisitorInfoBean, BaseDataBindingHolder<UserVisitorsItemBinding>> {

    private final EVisitType mVisitType;
    /**
     * Read when a row is tapped, so setVIPInfo affects rows already bound without a rebind; while
     * null, taps on locked rows do nothing.
     */
    private VIPInfoBean mVIPInfoBean;

    public UserVisitorsAdapter(EVisitType mVisitType, VIPInfoBean mVIPInfoBean) {
        super(R.layout.user_visitors_item);
        this.mVisitType = mVisitType;
        this.mVIPInfoBean = mVIPInfoBean;
    }

    public void setVIPInfo(VIPInfoBean vipInfoBean) {
        this.mVIPInfoBean = vipInfoBean;
    }

    @Override
    protected void convert(BaseDataBindingHolder<UserVisitorsItemBinding> helper, VisitorInfoBean item) {
        if (item == null) return;

        UserVisitorsItemBinding binding = helper.getDataBinding();
        if (binding == null) return;
        // The current user's info is fetched on each bind; its VIP and gender fields pick the
        // branches below.
        UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfo();
        if (mVisitType == EVisitType.MINE) {
            // A null or empty VIP string counts as non-VIP.
            if (TextUtils.isEmpty(userInfo.getVip())) {
                // The avatar is loaded blurred, so the visitor stays hidden until the user has
                // VIP.
                ImageLoaderKit.loadBlurCenterCrop(binding.ivAvatar, item.getAvatar(), 30, 1);
                // Compares the visitor's gender code to the female code; any other value, null
                // included, gets the "he secretly viewed you" text.
                if (EUserGender.FEMALE.getCode().equals(item.getGender())) {
                    binding.tvNickname.setText("她偷偷查看了你");
                } else {
                    binding.tvNickname.setText("他偷偷查看了你");
                }
            } else {
                ImageLoaderKit.loadAvatar(binding.ivAvatar, item.getAvatar());
                binding.tvNickname.setText(item.getNickname());
            }
        } else {
            ImageLoaderKit.loadAvatar(binding.ivAvatar, item.getAvatar());
            binding.tvNickname.setText(item.getNickname());
        }
        binding.ivNewer.setVisibility(item.isNewUser() ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the online dot's space whether or not an active value
        // exists.
        binding.vOnlineStatus.setVisibility(item.getActive() != null ? View.VISIBLE : View.INVISIBLE);
        binding.ivRealPerson.setVisibility(item.isRp() ? View.VISIBLE : View.GONE);
        binding.ivVip.setVisibility(!StringUtils.isEmpty(item.getVip()) ? View.VISIBLE : View.GONE);
        binding.tvProfile.setText(item.getProfile());

        // Prefixes the visit time with "Last visit:"; a visit time of "10:30" shows as
        // "最后访问：10:30".
        binding.tvVisitTime.setText(String.format("最后访问：%s", item.getVisitTime()));
        // The button is visible only in the MINE direction when the current user has a VIP value.
        if (mVisitType == EVisitType.MINE && !TextUtils.isEmpty(userInfo.getVip()))
            binding.tvBtnSuperLike.setVisibility(View.VISIBLE);
        else {
            binding.tvBtnSuperLike.setVisibility(View.GONE);
        }
        // A female user keeps the visibility set above and gets the super-like label and handler.
        // Any other user gets the button hidden and an empty click handler, so a recycled row
        // cannot keep an earlier send handler.
        if (EUserGender.FEMALE.getCode().equals(userInfo.getGender())) {
            initSuperLikeBtn(binding.tvBtnSuperLike, item.getUid());
        } else {
            binding.tvBtnSuperLike.setVisibility(View.GONE);
            binding.tvBtnSuperLike.setText("打招呼");
            binding.tvBtnSuperLike.setOnClickListener(view -> {
            });
        }
        // %d needs an integer count; a count of 3 shows "3次" (3 times).
        binding.tvVisitTimes.setText(String.format("%d次", item.getVisitTimes()));

        binding.clContainer.setOnClickListener(v -> {
            // Read again at tap time, so a VIP gained after binding unlocks the row without a
            // rebind.
            UserInfo userInfo1 = AppKit.getUserInfoProvider().getUserInfo();
            if (mVisitType == EVisitType.MINE && TextUtils.isEmpty(userInfo1.getVip())) {
                if (mVIPInfoBean != null) {
                    VIPPurchaseDialog dialog = new VIPPurchaseDialog(getContext(), VIPPurchaseDialog.Config.build(mVIPInfoBean), 2);
                    dialog.show();
                }
            } else {
                RouterUtils.startPageUserInfo(getContext(), item.getUid());
            }
        });
    }

    /**
     * Sets the "super like" label and a handler that checks a Boolean flag under
     * "V1:SUPER_LIKE:HINT" in account-scoped MMKV storage.
     */
    private void initSuperLikeBtn(TextView tvSuperLike, String uid) {
        tvSuperLike.setText("超喜欢");
        tvSuperLike.setOnClickListener(v -> {
            // A missing or false flag shows the explanation dialog; only a stored true sends
            // straight away.
            Boolean hasHint = StorageUtils.accountMMKV().getObject("V1:SUPER_LIKE:HINT", Boolean.class);
            if (hasHint != null && hasHint) {
                sendSuperLike(uid);
            } else {
                CustomDialog dialog = new CustomDialog(getContext());
                dialog.setTitle("温馨提示")
                        .setContent("超喜欢是会员专属特权，每天有5次超喜欢机会，点击超喜欢后，对方将收到您的超喜欢信息，双方的聊天中您将获得积分收益。")
                        .setPositiveButton("立即发送")
                        .setNegativeButton("取消")
                        .setOnCloseListener(new CustomDialog.OnCloseListener() {
                            @Override
                            public void onClick(boolean confirm) {
                                if (confirm) {
                                    sendSuperLike(uid);
                                }
                            }
                        });
                dialog.show();
                // The flag is written as soon as the dialog is shown, before the user answers, so
                // the explanation shows once even if it is cancelled.
                StorageUtils.accountMMKV().putObject("V1:SUPER_LIKE:HINT", true);
            }
        });
    }

    /**
     * Results are observed on the main thread, because the loading dialog, toast and chat
     * navigation all touch the UI.
     */
    private void sendSuperLike(String uid) {
        AppClient.getService(ImService.class)
                .sendSuperLike(uid)
                .observeOnMain(true)
                .execute(new ApiCallBack<Object>() {
                    @Override
                    public void onStart() {
                        AppUtils.showLoadingDialog(getContext(), "正在发送超喜欢");
                    }

                    @Override
                    public void onError(ApiException e) {
                        AppUtils.dismissLoadingDialog();
                        // When the exception carries no message, a generic "request failed" toast
                        // is shown.
                        if (e.getMessage() != null) {
                            ToastUtil.showTextLong(getContext(), e.getMessage());
                        } else {
                            ToastUtil.showTextLong(getContext(), "请求失败");
                        }
                    }

                    @Override
                    protected void onSuccess(Object data, int code) {
                        AppUtils.dismissLoadingDialog();
                    }

                    @Override
                    protected void onCompleted(Object data) {
                        // Opens the one-to-one chat with the target uid, passing null as the third
                        // argument.
                        RouterUtils.startPageImChatP2P(getContext(), uid, null);
                    }
                });
    }
}
