/*
 * Binds one RecentMessage into a conversation-list row. The row shows a background for the
 * stick-top state, the avatar, a name coloured by the VIP field, an age/location tag, a distance
 * tag, the message text, a relative time, a mute icon or unread badge, an online dot and a
 * divider. Private helpers compute the distance and the time text. Clicks go to the holder's
 * clickListener when one is set; otherwise a tap opens the peer chat page. Each bind sets every
 * view's visibility and colour in both branches, so a recycled row keeps nothing from an earlier
 * item.
 */
package com.fennedex.im.chat.ui.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.fennedex.android.common.bean.LocationBean;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.utils.DateUtils;
import com.fennedex.android.common.utils.LocationHelper;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.im.chat.model.RecentMessage;
import com.fennedex.sdk.common.libs.geo.GeoUtils;
import com.netease.yunxin.app.oneonone.ui.R;
import com.netease.yunxin.app.oneonone.ui.databinding.OneononeRecentMessageViewHolderBinding;

import java.util.Calendar;
import java.util.Date;

public class RecentMessageP2PViewHolder extends BaseViewHolder<RecentMessage> {

    protected OneononeRecentMessageViewHolderBinding viewBinding;

    public RecentMessageP2PViewHolder(OneononeRecentMessageViewHolderBinding binding) {
        super(binding.getRoot());
        viewBinding = binding;

    }

    @Override
    public void onBindData(RecentMessage recentMessage, int pos) {
        if (recentMessage.isStickTop()) {
            viewBinding.rootView.setBackgroundResource(R.drawable.conversation_view_holder_stick_selector);
        } else {
            viewBinding.rootView.setBackgroundResource(R.drawable.conversation_view_holder_selector);
        }
        ImageLoaderKit.loadAvatar(viewBinding.ivAvatar, recentMessage.getIconUrl());
        viewBinding.nameTv.setText(recentMessage.getShowName());

        if (!TextUtils.isEmpty(recentMessage.getVip())) {
            viewBinding.nameTv.setTextColor(viewBinding.getRoot().getContext().getResources().getColor(R.color.red, null));
        } else {
            viewBinding.nameTv.setTextColor(viewBinding.getRoot().getContext().getResources().getColor(R.color.color_333333, null));
        }

        String info = null;
        // Age plus location gives "[N岁·location]", age alone gives "[N岁]", and location alone
        // gives the bare location. With neither, info stays null and the view is hidden; for
        // example, age 25 and location "Hangzhou" give "[25岁·Hangzhou]".
        if (recentMessage.getAge() != null && !TextUtils.isEmpty(recentMessage.getLocation())) { //有年龄和地址
            info = String.format("[%d岁·%s]", recentMessage.getAge(), recentMessage.getLocation());
        } else if (recentMessage.getAge() != null && TextUtils.isEmpty(recentMessage.getLocation())) {//只有年龄
            info = String.format("[%d岁]", recentMessage.getAge());
        } else if (recentMessage.getAge() == null && !TextUtils.isEmpty(recentMessage.getLocation())) {
            info = recentMessage.getLocation();
        }

        if (!TextUtils.isEmpty(info)) {
            viewBinding.infoTv.setVisibility(View.VISIBLE);
            viewBinding.infoTv.setText(info);
        } else {
            viewBinding.infoTv.setVisibility(View.GONE);
        }


        // getDistance returns -1 when either position is invalid, so the tag shows only for 0 ≤ d
        // < 10. For example, 0.4 gives "[距离<1公里]", 3.456 gives "[距离3.46公里]", and 12 or -1 hide it.
        double distance = getDistance(recentMessage);
        if (distance >= 0 && distance < 10) {
            viewBinding.aitTv.setVisibility(View.VISIBLE);

            if (distance < 1) {
                viewBinding.aitTv.setText("[距离<1公里]");
            } else {
                viewBinding.aitTv.setText(String.format("[距离%.2f公里]", distance));
            }
        } else {
            viewBinding.aitTv.setVisibility(View.GONE);
        }

        viewBinding.messageTv.setText(recentMessage.getMessage());

        String formatTime = getFormatTime(recentMessage);
        if (!TextUtils.isEmpty(formatTime)) {
            viewBinding.timeTv.setVisibility(View.VISIBLE);
            viewBinding.timeTv.setText(formatTime);
        } else {
            viewBinding.timeTv.setVisibility(View.GONE);
        }

        // A muted row shows the mute icon and never the unread count. Otherwise counts of 100 or
        // more are capped: 150 gives "99+", 42 gives "42", and 0 hides the badge.
        if (recentMessage.isMute()) {
            viewBinding.muteIv.setVisibility(View.VISIBLE);
            viewBinding.unreadTv.setVisibility(View.GONE);
        } else {
            viewBinding.muteIv.setVisibility(View.GONE);
            if (recentMessage.getNewNum() > 0) {
                int newNum = recentMessage.getNewNum();
                String newNumStr = newNum >= 100 ? "99+" : String.valueOf(newNum);
                viewBinding.unreadTv.setText(newNumStr);
                viewBinding.unreadTv.setVisibility(View.VISIBLE);
            } else {
                viewBinding.unreadTv.setVisibility(View.GONE);
            }
        }

        // The online dot shows whenever getActive is non-null, whatever its value.
        viewBinding.vOnlineStatus.setVisibility(recentMessage.getActive() != null ? View.VISIBLE : View.GONE);
        // The first row (pos 0) hides its divider line.
        viewBinding.bottomLine.setVisibility(pos == 0 ? View.GONE : View.VISIBLE);

        // Listeners are rebound on every bind, so the lambdas capture this item and pos rather
        // than a recycled row's earlier data.
        initListener(recentMessage, pos);
    }


    /**
     * Returns null, which hides the time, for a null message or a msgTime of 0. A time after the
     * day start that DateUtils.getDayFirstTime gives for now shows as "HH:mm", and one after the
     * previous day's start shows "昨天". Anything older shows as "M月d日".
     */
    private String getFormatTime(RecentMessage recentMessage) {
        if (recentMessage == null || recentMessage.getMsgTime() == 0L)
            return null;
        Date now = new Date();
        Date date = new Date(recentMessage.getMsgTime());
        if (DateUtils.getDayFirstTime(now).before(date)) {//当天
            return DateUtils.toString(date, "HH:mm");
        } else if (DateUtils.getDayFirstTime(DateUtils.add(now, Calendar.DATE, -1)).before(date)) {//一天前
            //昨天
            return "昨天";
        } else {
            return DateUtils.toString(date, "M月d日");
        }
    }

    /**
     * Measures with GeoUtils from the message's lng/lat to the device location given by
     * LocationHelper. It returns -1 when the message is null or when either point fails
     * GeoUtils.isValidLocation.
     */
    private double getDistance(RecentMessage recentMessage) {
        double distance = -1;
        if (recentMessage == null)
            return distance;
        if (!GeoUtils.isValidLocation(recentMessage.getLng(), recentMessage.getLat()))
            return distance;

        LocationBean location = LocationHelper.getInstance().getLocation();
        if (!GeoUtils.isValidLocation(location.getLongitude(), location.getLatitude()))
            return distance;

        distance = GeoUtils.getDistance(recentMessage.getLng(), recentMessage.getLat(),
                location.getLongitude(), location.getLatitude());

        return distance;
    }

    private void initListener(RecentMessage message, int pos) {
        // A tap goes to clickListener if one is set; otherwise it opens the P2P chat page for the
        // message's uid and accid.
        viewBinding.flItemMain.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onClick(view, message, pos);
            } else {
                //点击跳转
                RouterUtils.startPageImChatP2P(itemView.getContext(), message.getUid(), message.getAccid());
            }
        });
        // The long press is consumed (returns true) only when a clickListener exists, so without
        // one the event falls through to default handling.
        viewBinding.flItemMain.setOnLongClickListener(view -> {
            if (clickListener != null) {
                clickListener.onLongClick(view, message, pos);
                return true;
            }
            return false;
        });
    }
}
