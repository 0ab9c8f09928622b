/*
 * Binds lists of CommentModel into comment rows, in one of two modes chosen when the adapter is
 * built. Top-level rows use the parent layout and can hold a nested RecyclerView, driven by a
 * second CommentAdapter in child mode, that lists the row's sub-comments. Child rows use the item
 * layout and hide both the nested list and the reply button. Reply and like taps post an
 * ObjectEvent carrying a position and the model. Child rows report the position of their top-level
 * row, so an event from a sub-comment names the parent comment's row.
 */
package com.fennedex.discover.trends.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.android.common.event.ObjectEvent;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.discover.DiscoverConstants;
import com.fennedex.discover.R;
import com.fennedex.discover.trends.bean.CommentModel;

public class CommentAdapter extends BaseQuickAdapter<CommentModel, CommentAdapter.ViewHolder> {

    private final Context mContext;
    private boolean mIsChild;
    private int mParentPosition;

    /**
     * isTete selects both the layout and child mode. pPosition is stored only when it is above -1;
     * otherwise mParentPosition keeps the int default of 0.
     */
    public CommentAdapter(Context context, boolean isTete, int pPosition) {
        super(isTete ? R.layout.discover_list_comment_item_item : R.layout.discover_list_comment_item_parent);
        mContext = context;
        mIsChild = isTete;
        if (pPosition > -1) {
            mParentPosition = pPosition;
        }
    }

    @Override
    protected void convert(CommentAdapter.ViewHolder helper, CommentModel item) {
        // Child rows pass their parent's position, and top-level rows pass their own. For example,
        // a sub-comment shown under the third top-level row posts position 2.
        helper.updateView(mContext, item, mIsChild, mIsChild ? mParentPosition : helper.getAdapterPosition());
    }


    /**
     * Views are looked up once by id when the holder is created. childList may be null, and
     * updateView checks it before each use.
     */
    static class ViewHolder extends BaseViewHolder {

        RecyclerView childList;
        CommentAdapter mChildAdapter;

        ImageView userIcon;
        TextView userName;
        TextView commentText;
        TextView commentTime;
        TextView commentReply;
        ImageView commentLike;

        View itemView;

        ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            userName = (TextView) itemView.findViewById(R.id.comment_item_user_name);
            userIcon = (ImageView) itemView.findViewById(R.id.comment_item_user_icon);
            commentText = (TextView) itemView.findViewById(R.id.comment_item_comment);
            commentTime = (TextView) itemView.findViewById(R.id.comment_item_create_time);
            commentReply = (TextView) itemView.findViewById(R.id.comment_item_reply);
            commentLike = (ImageView) itemView.findViewById(R.id.comment_item_like);
            childList = itemView.findViewById(R.id.comment_child_list);
        }


        /**
         * Returns early if context or model is null. Both click listeners are replaced on every
         * bind and capture this bind's position and model, so a recycled holder only reports the
         * item it currently shows.
         */
        public void updateView(final Context context, final CommentModel model, boolean isTete, final int position) {
            if (context == null || model == null) return;
            userName.setText(model.getNickname());
            commentText.setText(model.getText());
            commentTime.setText(model.getCreatedTime());
            Glide.with(userIcon.getContext())
                    .load(AppBizUtils.formatImgURL(model.getAvatar()))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                    .into(userIcon);
            // Restores the like state from the model, because holders are reused between items.
            commentLike.setSelected(model.getLike());

            if (isTete) {
                if (null != childList)
                    childList.setVisibility(View.GONE);
            } else if (childList != null) {
                if (null != model.getSubComments() && model.getSubComments().size() > 0) {
                    // 显示子评论
                    childList.setVisibility(View.VISIBLE);
                    // The nested adapter is made once per holder and is given the current parent
                    // position on every bind, so events from its child rows follow the reused row.
                    if (mChildAdapter == null) {
                        // Made on the first bind that has sub-comments, in child mode, with this
                        // row's position as the parent.
                        mChildAdapter = new CommentAdapter(context, true, position);
                    } else if (position > -1) {
                        // A position of -1 (RecyclerView.NO_POSITION) is ignored, so the last
                        // known parent position is kept.
                        mChildAdapter.mParentPosition = position;
                    }
                    childList.setLayoutManager(new LinearLayoutManager(context));
                    childList.setAdapter(mChildAdapter);
                    // setNewData replaces the nested list, so a reused holder shows only this
                    // comment's sub-comments.
                    mChildAdapter.setNewData(model.getSubComments());
                } else {
                    // Hiding the list here keeps a reused holder from showing the sub-comments of
                    // an item it showed before.
                    childList.setVisibility(View.GONE);
                }
            }

            commentReply.setVisibility(isTete ? View.GONE : View.VISIBLE);
            commentReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ObjectEvent(DiscoverConstants.EVENT_COMMENT_REPLY, position, model).post();
                }
            });
            commentLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggled state is written back into the model, so a later rebind shows it
                    // and the posted event carries the new value.
                    commentLike.setSelected(!commentLike.isSelected());
                    model.setLike(commentLike.isSelected());
                    new ObjectEvent(DiscoverConstants.EVENT_COMMENT_LIKE, position, model).post();
                }
            });

        }
    }


}
