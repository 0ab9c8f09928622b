/*
 * Shows a new-post notice as a middle item with no bubble, holding the poster's avatar, a title
 * and a time. These are read from a NewPostAttachment, with defaults for a missing title or
 * avatar.
 */
package com.netease.nim.demo.session.viewholder;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.R;
import com.netease.nim.demo.session.extension.NewPostAttachment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 最新动态
 */
public class MsgViewHolderNewDynamic extends MsgViewHolderBase {

    protected ImageView icon;
    private TextView title;
    private TextView time;

    public MsgViewHolderNewDynamic(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.message_item_custom_new_dynamic;
    }

    @Override
    public void inflateContentView() {
        icon = findViewById(R.id.message_new_dynamic_icon);
        title = findViewById(R.id.message_new_dynamic_title);
        time = findViewById(R.id.message_new_dynamic_time);
    }

    @Override
    public void bindContentView() {
        NewPostAttachment attachment = (NewPostAttachment) message.getAttachment();
        if (attachment == null) {
            return;
        }
        // An empty description falls back to the default new-dynamic title string, so a recycled
        // row never keeps an old title.
        if (!TextUtils.isEmpty(attachment.getDescription())) {
            title.setText(attachment.getDescription());
        } else {
            title.setText(R.string.message_new_dynamic_title);
        }
        // createTime is shown as given, with no formatting here.
        time.setText(attachment.getCreateTime());
        // Without an avatar URL the default avatar is set explicitly, replacing any image left
        // from a previous bind.
        if (!TextUtils.isEmpty(attachment.getAvatar())) {
            NimUIKit.getImageLoaderKit().loadAvatar(icon, attachment.getAvatar());
        } else {
            icon.setImageResource(R.drawable.nim_avatar_default);
        }
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}
