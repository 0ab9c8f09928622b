/*
 * Binds a RecyclerView list that mixes user rows with a single optional banner row. Tapping a user
 * row opens that user's profile. Tapping the banner opens a page chosen by the signed-in user's
 * gender. The chat-up button on a user row sends a break-ice request tagged with the source given
 * at construction, and a sticky event is posted when it succeeds. refreshBanner inserts, refreshes
 * or removes the banner according to needShowBanner. A banner row with no URL shows an image taken
 * from the basic config for the user's gender.
 */
package com.fennedex.home.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.adapter.CommonBindingAdapters;
import com.fennedex.android.common.api.bean.im.BreakTheIceResultBean;
import com.fennedex.android.common.api.bean.user.UserItemBean;
import com.fennedex.android.common.api.bean.user.config.BasicConfigBean;
import com.fennedex.android.common.api.enums.EBreakTheIceSource;
import com.fennedex.android.common.breakice.BreakIceManager;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.enums.ERealPersonAuthStatus;
import com.fennedex.android.common.enums.EUserGender;
import com.fennedex.android.common.event.SendBreakIceEvent;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.ui.recyclerview.RecyclerViewMultiItemEntity;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.StringUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.base.app.ActivityLifecycleManager;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.utils.OnLimitClickHelper;
import com.fennedex.home.R;
import com.fennedex.home.databinding.HomeCommonItemBannerBinding;
import com.fennedex.home.databinding.HomeUserItemViewBinding;

import java.util.Collections;
import java.util.Optional;
import java.util.Random;

/**
 * 首页用户列表 item 适配器
 */
public class UserMultiItemAdapter extends BaseMultiItemQuickAdapter<RecyclerViewMultiItemEntity, BaseViewHolder> {

    public static final int ITEM_TYPE_NORMAL = 0;
    public static final int ITEM_TYPE_BANNER = 1;

    /**
     * Passed with every break-ice request and also carried by the success event, so listeners can
     * tell which list sent it.
     */
    private final EBreakTheIceSource mSource;

    public UserMultiItemAdapter(EBreakTheIceSource source) {
        mSource = source;
        // Type 0 is the user row, the same value as ITEM_TYPE_NORMAL.
        addItemType(0, R.layout.home_user_item_view);
        addItemType(ITEM_TYPE_BANNER, R.layout.home_common_item_banner);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecyclerViewMultiItemEntity item) {
        if (item != null) {
            // The listener is set again on every bind, so a recycled holder always opens the item
            // it currently shows.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClicked(item);
                }
            });
            // The casts rely on user rows carrying a UserItemBean and banner rows carrying a
            // String or null.
            if (item.getItemType() == 0) {
                convertUserItem(helper, (UserItemBean) item.getData());
            } else if (item.getItemType() == ITEM_TYPE_BANNER) {
                convertBanner(helper, (String) item.getData());
            }
        }
    }

    /**
     * For a banner tap, a female user goes to real-person authentication, a male user goes to
     * profile editing, and any other gender code does nothing.
     */
    protected void onItemClicked(RecyclerViewMultiItemEntity data) {
        if (data.getItemType() == 0) {
            RouterUtils.startPageUserInfo(getContext(), ((UserItemBean) data.getData()).getUid());
        } else if (data.getItemType() == ITEM_TYPE_BANNER) {
            String gender = AppKit.getUserInfoProvider().getUserInfo().getGender();
            if (EUserGender.FEMALE.getCode().equals(gender)) {
                RouterUtils.startPageAuthRealPerson(getContext());
            } else if (EUserGender.MALE.getCode().equals(gender)) {
                RouterUtils.startPageMineEditInfo(getContext(), true);
            }
        }
    }

    /**
     * A null bean or a missing binding leaves the row showing whatever it was bound to before.
     */
    private void convertUserItem(BaseViewHolder helper, UserItemBean bean) {
        if (bean == null) {
            return;
        }
        HomeUserItemViewBinding binding = (HomeUserItemViewBinding) helper.getBinding();
        if (binding == null) {
            return;
        }
        // Set on every bind, so the uid sent always belongs to the bean now in this row.
        binding.btnAction.commonRlChatUp.setOnClickListener(new OnLimitClickHelper(view -> sendBreakIce(bean.getUid())));
        binding.btnAction.commonRlChatUp.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        if (!TextUtils.isEmpty(bean.getAvatar())) {
            ImageLoaderKit.loadImage(binding.ivAvatar, bean.getAvatar());
        } else {
            AppBizUtils.initDefaultAvatar(binding.ivAvatar, bean.getGender());
        }
        binding.ivNewer.setVisibility(bean.isNewUser() ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the indicator's space even when there is no activity
        // value.
        binding.vOnlineStatus.setVisibility(StringUtils.isNullOrEmpty(bean.getActive()) ? View.INVISIBLE : View.VISIBLE);
        binding.tvNickname.setText(bean.getNick());
        binding.ivRealPerson.setVisibility(bean.isRp() ? View.VISIBLE : View.GONE);
        // A non-empty vip value shows the badge and colours the nickname red. The else branch
        // restores the normal colour, which recycled rows need.
        if (!StringUtils.isNullOrEmpty(bean.getVip())) {
            binding.ivVip.setVisibility(View.VISIBLE);
            binding.tvNickname.setTextColor(getContext().getColor(R.color.red));
        } else {
            binding.ivVip.setVisibility(View.GONE);
            binding.tvNickname.setTextColor(getContext().getColor(R.color.common_c_1a1a1a));
        }
        binding.tvProfile.setText(bean.getProfile());
        if (!TextUtils.isEmpty(bean.getSign())) {
            binding.tvSign.setText(bean.getSign());
            binding.tvSign.setVisibility(View.VISIBLE);
        } else {
            binding.tvSign.setVisibility(View.GONE);
        }
        // Applies the bindings now, so a recycled row does not keep showing old content until the
        // next frame.
        binding.executePendingBindings();
    }

    private void convertBanner(BaseViewHolder helper, String bannerUrl) {
        HomeCommonItemBannerBinding binding = (HomeCommonItemBannerBinding) helper.getBinding();
        if (binding == null) {
            return;
        }
        // Banner rows inserted by refreshBanner carry null data, so they always use the config
        // image.
        CommonBindingAdapters.loadImage(binding.ivBanner, TextUtils.isEmpty(bannerUrl) ? getBannerImageUrl() : bannerUrl);
    }

    /**
     * Returns null when config or user info is missing, or when the gender is neither male nor
     * female.
     */
    private String getBannerImageUrl() {
        BasicConfigBean basicConfig = AppKit.getConfigProvider().getBasicConfig();
        UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfo();
        if (basicConfig == null || userInfo == null) {
            return null;
        }
        if (EUserGender.MALE.getCode().equals(userInfo.getGender())) {
            return basicConfig.getRealAvatarBannerImage();
        }
        if (EUserGender.FEMALE.getCode().equals(userInfo.getGender())) {
            return basicConfig.getRealPersonBannerImage();
        }
        return null;
    }

    /**
     * There are three outcomes. If a banner should show and one exists, it is re-bound. If a
     * banner should show and none exists, one is inserted, but only once the list has at least 9
     * rows. In every other case any banner rows are removed.
     */
    public void refreshBanner(boolean addOperator) {
        Optional<RecyclerViewMultiItemEntity> bannerOptional = getData().stream().filter(it -> it.getItemType() == ITEM_TYPE_BANNER).findAny();
        if (addOperator && needShowBanner()) {
            if (bannerOptional.isPresent()) {
                // Re-binding makes convertBanner pick up the current config image again.
                notifyItemChanged(getData().indexOf(bannerOptional.get()));
            } else if (getData().size() >= 9) {
                // 随机插入到位置 6 ～ 8
                addData(new Random().nextInt(3) + 6, new RecyclerViewMultiItemEntity(ITEM_TYPE_BANNER, null));
            }
        } else if (bannerOptional.isPresent()) {
            // Removes every banner row and then refreshes the whole list, because the removed
            // positions are not tracked one by one.
            getData().removeIf(it -> it.getItemType() == ITEM_TYPE_BANNER);
            notifyDataSetChanged();
        }
    }

    /**
     * A male user needs the banner while his avatar is the default or avatarM is empty. A female
     * user needs it while real-person status is pending or denied.
     */
    private boolean needShowBanner() {
        UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfo();
        if (userInfo == null) {
            return false;
        }
        if (EUserGender.MALE.getCode().equals(userInfo.getGender())) {
            return userInfo.isDefaultAvatar() || TextUtils.isEmpty(userInfo.getAvatarM());
        } else if (EUserGender.FEMALE.getCode().equals(userInfo.getGender())) {
            return ERealPersonAuthStatus.PENDING.getCode().equals(userInfo.getRp()) || ERealPersonAuthStatus.DENIED.getCode().equals(userInfo.getRp());
        } else {
            return false;
        }
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        // Attaches a data binding to each new row view. The convert methods read it back through
        // helper.getBinding and skip the row if none is found.
        DataBindingUtil.bind(holder.itemView);
    }

    /**
     * 发送破冰
     */
    private void sendBreakIce(String toUid) {
        // The current activity is needed to start the request. If there is none, nothing is sent
        // and no callback runs.
        Activity topActivity = ActivityLifecycleManager.getInstance().getCurrentActivity();
        if (topActivity == null) {
            return;
        }
        // Sends to exactly one recipient, wrapped as a one-element list.
        BreakIceManager.getInstance().sendBreakIce(topActivity, Collections.singletonList(toUid), mSource, new BreakIceManager.BreakIceListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BreakTheIceResultBean result) {
                // 发送破冰成功事件
                new SendBreakIceEvent(mSource, toUid).postSticky();
            }

            @Override
            public void onFailed(String msg) {
                // Shows the failure message from the manager as a toast.
                AppUtils.showToast(getContext(), msg);
            }
        });
    }
}
