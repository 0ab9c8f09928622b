/*
 * Binds each notification to one list row. For each bound item, convert looks the row's views up
 * into fields, fills them according to the notification type, and then attaches click handlers.
 * Tapping the sender's avatar or nickname opens the sender's profile, and tapping the row opens
 * the notified post.
 */
package com.fennedex.android.moments.notification.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.android.common.api.bean.post.PostNotificationBean;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.moments.R;
import com.fennedex.android.moments.notification.ENotificationType;

public class NotificationAdapter extends BaseQuickAdapter<PostNotificationBean, BaseViewHolder> {
	
	/**
	 * The seven view fields hold the views of whichever row is being bound; initView overwrites
	 * them on every convert call, so they are only meaningful inside that one call.
	 */
	private ImageView avatar;
	private TextView nickname;
	private ImageView like;
	private TextView text;
	private TextView time;
	private ImageView targetCover;
	private TextView targetText;
	
	public NotificationAdapter() {
		super(R.layout.discover_list_notification_item);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, PostNotificationBean item) {
		if (null == item) {
			return;
		}
		
		// initView must run first, because setData and setListener both read the view fields it
		// fills.
		initView(helper);
		setData(item);
		setListener(helper, item);
	}
	
	private void setListener(BaseViewHolder helper, PostNotificationBean item) {
		// 1 when the sender is the current user, otherwise 2
		int type = TextUtils.equals(AppKit.getUid(), item.getFromUid()) ? 1 : 2;
		// Avatar and nickname open the same profile page with the same type value; the listeners
		// capture item and type, not the fields, so a later rebind does not change their target.
		avatar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				RouterUtils.startPageUserInfo(getContext(), item.getFromUid(), type);
			}
		});
		
		nickname.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				RouterUtils.startPageUserInfo(getContext(), item.getFromUid(), type);
			}
		});
		
		helper.itemView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The row click opens the post with an empty string as the third argument.
				RouterUtils.startPagePostInfo(getContext(), item.getPostId(), "");
			}
		});
	}
	
	private void setData(PostNotificationBean data) {
		ImageLoaderKit.loadAvatar(avatar, data.getAvatar());
		nickname.setText(data.getNickname());
		// Post likes and post comments share the target-column handling. A like shows the like
		// icon in place of the text; a comment shows the comment text instead.
		if (ENotificationType.POST_LIKE.getValue().equals(data.getType())
			|| ENotificationType.POST_COMMENT.getValue().equals(data.getType())) {
			
			if (ENotificationType.POST_LIKE.getValue().equals(data.getType())) {
				text.setVisibility(View.GONE);
				like.setVisibility(View.VISIBLE);
			} else {
				like.setVisibility(View.GONE);
				text.setVisibility(View.VISIBLE);
				text.setText(data.getComment());
			}
			// A fileType of "0" shows the image cover and "1" shows the video cover. Any other
			// value, null included, hides the cover and shows the post text. For example, a
			// POST_COMMENT with fileType "1" shows the comment in text and the video cover on the
			// right.
			if ("0".equals(data.getFileType())) {
				targetText.setVisibility(View.GONE);
				targetCover.setVisibility(View.VISIBLE);
				ImageLoaderKit.loadAvatar(targetCover, data.getImageCover());
			} else if ("1".equals(data.getFileType())) {
				targetText.setVisibility(View.GONE);
				targetCover.setVisibility(View.VISIBLE);
				ImageLoaderKit.loadAvatar(targetCover, data.getVideoCover());
			} else {
				targetCover.setVisibility(View.GONE);
				targetText.setVisibility(View.VISIBLE);
				targetText.setText(data.getText());
			}
		}
		// A comment like has no cover: the liked comment's text is the target.
		if (ENotificationType.COMMENT_LIKE.getValue().equals(data.getType())) {
			text.setVisibility(View.GONE);
			like.setVisibility(View.VISIBLE);
			targetCover.setVisibility(View.GONE);
			targetText.setVisibility(View.VISIBLE);
			targetText.setText(data.getComment());
		}
		// A sub comment shows the reply in text and the parent comment as the target. A type
		// matching none of the four branches changes only the avatar, nickname and time.
		if (ENotificationType.SUB_COMMENT.getValue().equals(data.getType())) {
			like.setVisibility(View.GONE);
			text.setVisibility(View.VISIBLE);
			text.setText(data.getSubComment());
			targetCover.setVisibility(View.GONE);
			targetText.setVisibility(View.VISIBLE);
			targetText.setText(data.getComment());
		}
		time.setText(data.getActionTime());
	}
	
	private void initView(BaseViewHolder helper) {
		avatar = helper.findView(R.id.iv_notification_avatar);
		nickname = helper.findView(R.id.tv_notification_nickname);
		// The link colour is reapplied on every bind, since the row view may be reused.
		nickname.setTextColor(getContext().getResources().getColor(R.color.common_link_blue));
		like = helper.findView(R.id.iv_notification_like);
		text = helper.findView(R.id.tv_notification_text);
		time = helper.findView(R.id.tv_notification_time);
		targetCover = helper.findView(R.id.iv_notification_target_cover);
		targetText = helper.findView(R.id.tv_notification_target_text);
	}
	
	
}
