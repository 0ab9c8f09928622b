/*
 * Renders a tip message whose text can carry clickable action ranges, an alignment and an optional
 * status icon. Each action in the TipMsgAttachment colours its character range and attaches a
 * click handler. The handler opens real-person verification, a user's home page or a post's detail
 * page, or copies that range to the clipboard. Actions with out-of-range bounds are skipped, since
 * setSpan rejects them.
 */
package com.netease.nim.demo.session.viewholder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.fennedex.base.utils.AppUtils;
import com.fennedex.base.utils.ToastUtil;
import com.netease.nim.R;
import com.netease.nim.demo.session.extension.ActionTextInfo;
import com.netease.nim.demo.session.extension.TipMsgAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderCustomTip extends MsgViewHolderBase {

    protected TextView notificationTextView;
    protected ImageView notificationImageView;

    public MsgViewHolderCustomTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.message_item_custom_tip;
    }

    @Override
    public void inflateContentView() {
        notificationTextView = view.findViewById(R.id.message_item_notification_label);
        notificationImageView = view.findViewById(R.id.message_item_verified_info);
    }

    @Override
    public void bindContentView() {
        TipMsgAttachment attachment = (TipMsgAttachment) message.getAttachment();
        if (attachment == null) {
            return;
        }
        //处理点击事件
        Spannable spannable = new SpannableString(attachment.getText());
        if (attachment.getActions() != null && !attachment.getActions().isEmpty()) {
            for (int i = 0; i < attachment.getActions().size(); i++) {
                ActionTextInfo textInfo = attachment.getActions().get(i);
                // A range is used only when 0 <= start <= end <= text length. For a 10-character
                // text, an action from 3 to 12 is skipped, while one from 3 to 10 is kept.
                if (textInfo == null || textInfo.getStart() < 0 || textInfo.getStart() > textInfo.getEnd()
                        || textInfo.getEnd() > spannable.length()) {
                    continue;
                }
                // INCLUSIVE_EXCLUSIVE lets the colour grow over text inserted at the range start,
                // but not at its end.
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_3388FF)), textInfo.getStart(), textInfo.getEnd(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // textInfo is captured per loop pass, so each span handles only its own
                        // action. Action types other than 1 to 4 do nothing.
                        int actionType = textInfo.getActionType();
                        if (actionType == 1) {  //实名认证
                            AppUtils.startRealPersonAuth(context);
                        } else if (textInfo.getActionType() == 2) { //跳转主页
                            String id = textInfo.getAttachUid();
                            if (!TextUtils.isEmpty(id)) {
                                // Mode 1 is passed when the id is the current user and 2
                                // otherwise.
                                AppUtils.startMinePage(context, id, UserInfoHelper.isMySelf(id) ? 1 : 2);
                            }
                        } else if (textInfo.getActionType() == 3) { //跳转动态详情
                            String postId = textInfo.getAttachPostId();
                            if (!TextUtils.isEmpty(postId)) {
                                AppUtils.startTrendsDetail(context, postId);
                            }
                        } else if (textInfo.getActionType() == 4) { //复制
                            // Copies exactly the characters covered by this action's range.
                            AppUtils.copy(context, spannable.subSequence(textInfo.getStart(), textInfo.getEnd()).toString());
                            ToastUtil.show(context, "已复制");
                        }
                    }
                }, textInfo.getStart(), textInfo.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        notificationTextView.setText(spannable);
        // Needed so the ClickableSpans receive taps; without it the ranges would only be coloured.
        notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // Align 1 centres, 2 right-aligns, and any other value, including 0, left-aligns.
        if (attachment.getAlign() == 1) {
            notificationTextView.setGravity(Gravity.CENTER);
        } else if (attachment.getAlign() == 2) {
            notificationTextView.setGravity(Gravity.RIGHT);
        } else {
            notificationTextView.setGravity(Gravity.LEFT);
        }

        // Icon type 1 shows the success icon and 2 the warning icon. Any other value hides the
        // image, so a recycled row does not keep an old icon.
        if (attachment.getIconType() == 1) {
            notificationImageView.setVisibility(View.VISIBLE);
            notificationImageView.setImageResource(R.mipmap.message_tip_success);
        } else if (attachment.getIconType() == 2) {
            notificationImageView.setVisibility(View.VISIBLE);
            notificationImageView.setImageResource(R.mipmap.message_tip_warn);
        } else {
            notificationImageView.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}
