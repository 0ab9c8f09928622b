package com.fennedex.message.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennedex.common.event.ObjectEvent;
import com.fennedex.common.event.StringEvent;
import com.fennedex.message.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.framework.infra.Handlers;
import com.netease.nim.uikit.common.ui.drop.DropFake;
import com.netease.nim.uikit.common.ui.drop.DropManager;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.swipelayout.SwipeLayout;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.greenrobot.eventbus.EventBus;

/**
 * 最近联系人
 */
public class RecentViewHolder extends RecyclerViewHolder<BaseQuickAdapter, BaseViewHolder, RecentContact> {
    /**
     * Views are looked up again in each convert call, because a holder is reused across rows.
     */
    protected SwipeLayout swipeItemLayout; // 侧滑容器
    protected View itemMain;
    protected TextView tvDelete; // 删除
    
    protected FrameLayout portraitPanel; // 头像
    protected ImageView imgHead; // 头像
    protected TextView tvNickname; // 名称
    protected ImageView imgMsgStatus; // 消息状态
    protected TextView tvDatetime; // 时间
    protected TextView tvMessage; // 简略消息
    protected DropFake tvUnread; // 未读数量
    private ImageView imgUnreadExplosion;
    protected View topLine; // 置顶下划线
    protected View bottomLine; // 下划线
    /**
     * Static, so the nickname width is measured once and shared by all rows.
     */
    private static Integer labelWidth;
    /**
     * Remembers the unread count from the previous bind so a drop to zero can be spotted.
     */
    private int lastUnreadCount = 0;

    public RecentViewHolder(BaseQuickAdapter adapter) {
        super(adapter);
    }

    @Override
    public void convert(BaseViewHolder holder, RecentContact item, int position, boolean isScrolling) {
        inflate(holder, item, position);
        refresh(holder, item, position);
    }

    public void inflate(BaseViewHolder holder, RecentContact item, int position) {
        swipeItemLayout = holder.getView(R.id.swipe_item);

        itemMain = holder.getView(R.id.item_main);
        holder.addOnClickListener(R.id.item_main);

        tvDelete = holder.getView(R.id.item_delete);
        holder.addOnClickListener(R.id.item_delete);

        portraitPanel = holder.getView(R.id.portrait_panel);
        imgHead = holder.getView(R.id.img_head);
        tvNickname = holder.getView(R.id.tv_nickname);
        tvMessage = holder.getView(R.id.tv_message);
        tvUnread = holder.getView(R.id.unread_number_tip);
        holder.addOnClickListener(R.id.unread_number_tip);
        imgUnreadExplosion = holder.getView(R.id.unread_number_explosion);
        tvDatetime = holder.getView(R.id.tv_date_time);
        imgMsgStatus = holder.getView(R.id.img_msg_status);
        bottomLine = holder.getView(R.id.bottom_line);
        topLine = holder.getView(R.id.top_line);
        // Click listeners are set again on every bind so they capture this row's item and
        // position.
        itemMain.setOnClickListener(v -> EventBus.getDefault().post(new ObjectEvent(14004, position, item)));
        tvDelete.setOnClickListener(v -> EventBus.getDefault().post(new StringEvent(14005, position, item.getContactId())));
        tvUnread.setTouchListener(new DropFake.ITouchListener() {
            @Override
            public void onDown() {
                // Records which session is being dragged, so refresh can tell when the drag
                // cleared the count.
                DropManager.getInstance().setCurrentId(item);
                DropManager.getInstance().down(tvUnread, tvUnread.getText());
            }

            @Override
            public void onMove(float curX, float curY) {
                DropManager.getInstance().move(curX, curY);
            }

            @Override
            public void onUp() {
                DropManager.getInstance().up();
            }
        });
    }

    public void refresh(BaseViewHolder holder, RecentContact item, int position) {
        // Must be computed before lastUnreadCount is overwritten by the next line.
        boolean unreadCleared = lastUnreadCount > 0 && item.getUnreadCount() == 0;
        lastUnreadCount = item.getUnreadCount();
        updateBackground(holder, item, position);
        loadPortrait(item);
        updateNickLabel(UserInfoHelper.getUserTitleName(item.getContactId(), item.getSessionType()));
        updateMsgLabel(holder,item);
        updateNewIndicator(item);
        if (unreadCleared) {
            Object tag = DropManager.getInstance().getCurrentId();
            // The explosion plays only when the drag manager's current id is the string "0"; other
            // unread drops just hide the image.
            if (tag instanceof String && tag.equals("0")) {
                imgUnreadExplosion.setImageResource(R.drawable.nim_explosion);
                imgUnreadExplosion.setVisibility(View.VISIBLE);
                // Posted, so the animation starts after this bind is finished; the row is then
                // redrawn.
                Handlers.sharedHandler(holder.getContext())
                        .post(() -> {
                            ((AnimationDrawable) imgUnreadExplosion.getDrawable()).start();
                            getAdapter().notifyItemChanged(getAdapter().getViewHolderPosition(position));
                        });
            }
        } else {
            imgUnreadExplosion.setVisibility(View.GONE);
        }
    }

    private void updateBackground(BaseViewHolder holder, RecentContact item, int position) {
        // The top line is hidden on the first data row, and the bottom line shows only on the
        // last.
        topLine.setVisibility(getAdapter().isFirstDataItem(position) ? View.GONE : View.VISIBLE);
        bottomLine.setVisibility(getAdapter().isLastDataItem(position) ? View.VISIBLE : View.GONE);
        // Sticky sessions get the sticky background; a null item also falls back to it.
        holder.getConvertView().setBackgroundResource(item != null && !NIMClient.getService(MsgService.class)
                .isStickTopSession(item.getContactId(), item.getSessionType())
                ? R.drawable.nim_touch_bg : R.drawable.nim_recent_contact_sticky_selecter);
    }

    protected void loadPortrait(RecentContact item) {
        if (imgHead == null) {
            return;
        }
        // Only P2P and Ysf sessions set a portrait; other types keep whatever image the view held
        // before.
        if (item.getSessionType() == SessionTypeEnum.P2P) {
            String account = item.getContactId();
            String headUrl = UserInfoHelper.getUserAvatar(account);
            if (!TextUtils.isEmpty(headUrl)) {
                NimUIKit.getImageLoaderKit().loadAvatar(imgHead, headUrl, 36);
            } else {
                imgHead.setImageResource(R.drawable.nim_avatar_default);
            }
        } else if (item.getSessionType() == SessionTypeEnum.Ysf) {
            imgHead.setImageResource(R.drawable.nim_ic_ysf_default_icon);
        }
    }


    private void updateNewIndicator(RecentContact item) {
        if (tvUnread == null) {
            return;
        }
        int unreadNum = item.getUnreadCount();
        // 未读数
        tvUnread.setVisibility(unreadNum > 0 ? View.VISIBLE : View.GONE);
        tvUnread.setText(unreadCountShowRule(unreadNum));
    }

    private void updateMsgLabel(BaseViewHolder holder , RecentContact item) {
        if (imgMsgStatus == null) {
            return;
        }
        // Renders emoji and tags in the message preview before the send state icon is set.
        MoonUtil.identifyRecentVHFaceExpressionAndTags(holder.getContext(), tvMessage, getContent(item),
                -1, 0.45f);

        MsgStatusEnum status = item.getMsgStatus();
        // Only failed and sending states show an icon; null and other states hide it.
        if (status == null) {
            imgMsgStatus.setVisibility(View.GONE);
        } else {
            switch (status) {
                case fail:
                    imgMsgStatus.setImageResource(R.drawable.nim_g_ic_failed_small);
                    imgMsgStatus.setVisibility(View.VISIBLE);
                    break;
                case sending:
                    imgMsgStatus.setImageResource(R.drawable.nim_recent_contact_ic_sending);
                    imgMsgStatus.setVisibility(View.VISIBLE);
                    break;
                default:
                    imgMsgStatus.setVisibility(View.GONE);
                    break;
            }
        }
        String time = TimeUtil.getTimeShowString(item.getTime(), true);
        tvDatetime.setText(time);
    }

    protected void updateNickLabel(String text) {
        if (labelWidth == null) {
            // Screen width minus 120dp; on a screen narrower than that the result is zero or below
            // and no max width is set.
            labelWidth = ScreenUtil.screenWidth - ScreenUtil.dip2px(120);
        }
        if (labelWidth > 0) {
            tvNickname.setMaxWidth(labelWidth);
        }
        tvNickname.setText(text);
    }

    protected String unreadCountShowRule(int unread) {
        // Counts above 99 show as 99, e.g. 150 becomes "99".
        unread = Math.min(unread, 99);
        return String.valueOf(unread);
    }

    protected String getContent(RecentContact recent) {
        return descOfMsg(recent);
    }

    /**
     * Text messages show their content; tips and messages with attachments use the default digest;
     * Ysf sessions show their content; everything else shows a placeholder.
     */
    String descOfMsg(RecentContact recent) {
        if (recent.getMsgType() == MsgTypeEnum.text) {
            return recent.getContent();
        } else if (recent.getMsgType() == MsgTypeEnum.tip) {
            return NimUIKitImpl.getRecentCustomization().getDefaultDigest(recent);
        } else if (recent.getAttachment() != null) {
            return NimUIKitImpl.getRecentCustomization().getDefaultDigest(recent);
        } else if (recent.getSessionType() == SessionTypeEnum.Ysf) {
            return recent.getContent();
        } else {
            return "[未知]";
        }
    }
}
