/*
 * Shows a post's comments as rows in the discover_list_comment_item_item layout. BaseQuickAdapter
 * calls convert for each row, and convert hands the stored context, the comment bean and the row's
 * position to the ViewHolder's updateView. updateView fills in the name, avatar, text, time and
 * like state, and wires click handlers that post reply and like events instead of acting on the
 * comment itself. The liked state is kept both in the like icon's selected flag and in the bean,
 * and the like handler keeps the two in step.
 */
package com.fennedex.android.moments.trends.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.android.common.api.bean.post.PostCommentBean;
import com.fennedex.android.common.constants.RouterPathConstants;
import com.fennedex.android.common.event.post.PostCommentLikeEvent;
import com.fennedex.android.common.event.post.PostCommentReplyEvent;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.ui.textview.custom.CustomActivitySpanData;
import com.fennedex.android.common.ui.textview.custom.enums.ECustomSpanType;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.kit.common.model.CustomSpan;
import com.fennedex.android.kit.common.utils.CustomRichTextUtil;
import com.fennedex.android.moments.R;

import java.util.HashMap;
import java.util.Map;

public class CommentAdapter extends BaseQuickAdapter<PostCommentBean, CommentAdapter.ViewHolder> {

    /**
     * Passed to every bind and used for the avatar's user-page navigation; if it is null,
     * updateView leaves the row as it is.
     */
    private final Context mContext;

    public CommentAdapter(Context context) {
        super(R.layout.discover_list_comment_item_item);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder helper, PostCommentBean item) {
        // The position is read when the row is bound, so the reply event carries the index from
        // that bind, not from the time of the click.
        helper.updateView(mContext, item, helper.getAdapterPosition());
    }

    static class ViewHolder extends BaseViewHolder {

        TextView userName;
        ImageView userIcon;

        TextView commentText;
        TextView commentTime;
        TextView commentReply;

        ImageView commentLike;

        /**
         * Holds the same root view that was passed to the constructor, so click handling can be
         * set on the whole row.
         */
        View itemView;

        ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            userName = itemView.findViewById(R.id.comment_item_user_name);
            userIcon = itemView.findViewById(R.id.comment_item_user_icon);
            commentText = itemView.findViewById(R.id.comment_item_comment);
            commentTime = itemView.findViewById(R.id.comment_item_create_time);
            commentReply = itemView.findViewById(R.id.comment_item_reply);
            commentLike = itemView.findViewById(R.id.comment_item_like);
        }

        /**
         * When context or data is null the method returns before touching any view, so a recycled
         * row keeps whatever the previous bind set.
         */
        public void updateView(Context context, PostCommentBean data, int position) {
            if (context == null
                    || data == null)
                return;
            userIcon.setOnClickListener(v -> {
                RouterUtils.startPageUserInfo(context, data.getUid());
            });
            userName.setText(data.getNick());
            // A reply needs both the parent nick and the parent uid; if either is missing, the
            // plain comment text is shown. For example, pnick "Ann" gives the span text "@Ann",
            // and that span is passed with the reply template and the comment text to
            // CustomRichTextUtil.format.
            if (data.getPnick() != null
                    && data.getPuid() != null) {
                String atNick = "@" + data.getPnick();
                // The parent uid goes into the span data under "uid", together with the user-info
                // route path.
                Map extra = new HashMap<>();
                extra.put("uid", data.getPuid());
                CustomSpan span = new CustomSpan<>(ECustomSpanType.ACTIVITY.getValue(),
                        atNick,
                        new CustomActivitySpanData(RouterPathConstants.USER_PAGE_USERINFO, atNick, extra));
                String text = CustomRichTextUtil.format("回复<%= $0 =%>："
                        + data.getText()
                        , span);
                commentText.setText(text);
            } else {
                commentText.setText(data.getText());
            }
            commentTime.setText(data.getTime());
            ImageLoaderKit.loadAvatar(userIcon, data.getAvatar());
            // The like state is restored from the bean on every bind, because a recycled icon
            // still has the selected flag from its last row.
            commentLike.setSelected(data.getLike());
            commentReply.setOnClickListener(v -> {
                new PostCommentReplyEvent(data, position).post();
            });
            // Tapping anywhere on the row posts the same reply event as the reply button.
            itemView.setOnClickListener(v -> {
                new PostCommentReplyEvent(data, position).post();
            });
            // The icon is toggled first and its new state is copied into the bean, so a later
            // rebind shows it. The event then sends the comment id with that state.
            commentLike.setOnClickListener(v -> {
                commentLike.setSelected(!commentLike.isSelected());
                data.setLike(commentLike.isSelected());
                new PostCommentLikeEvent(data.getId(), commentLike.isSelected()).post();
            });
        }
    }
}
