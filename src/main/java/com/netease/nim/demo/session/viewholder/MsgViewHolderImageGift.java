/*
 * Shows a gift message as a card with an icon image, a title saying whether the gift was received
 * or sent, and the gift name. layoutDirection reorders the card's image and text blocks and
 * mirrors the image margins for the message side. bindImageGift fills in the name and icon, and
 * subclasses call both with their own attachments. The image background is the left or right gift
 * background this class supplies, so the base background is turned off.
 */
package com.netease.nim.demo.session.viewholder;

import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fennedex.base.utils.AppUtils;
import com.netease.nim.R;
import com.netease.nim.demo.session.extension.ImageGiftAttachment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

/**
 * 礼物消息ViewHolder
 */
public class MsgViewHolderImageGift extends MsgViewHolderBase {

    /**
     * Outer row whose two children, giftImageContainer and giftBodyText, are re-added in
     * side-dependent order.
     */
    protected LinearLayout giftBody;
    protected LinearLayout giftBodyText;
    protected TextView giftTitle;
    protected TextView giftContent;
    protected View giftImageContainer;
    protected View giftImageBackground;
    protected ImageView giftImage;

    public MsgViewHolderImageGift(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_image_gift;
    }

    @Override
    public void inflateContentView() {
        giftBody = findViewById(R.id.nim_message_item_body);
        giftBodyText = findViewById(R.id.nim_message_item_body_text);
        giftTitle = findViewById(R.id.message_image_gift_title);
        giftContent = findViewById(R.id.message_image_gift_content);
        giftImageContainer = findViewById(R.id.message_image_gift_image_container);
        giftImageBackground = findViewById(R.id.message_image_gift_image_background);
        giftImage = findViewById(R.id.message_image_gift_image);
    }

    @Override
    public void bindContentView() {
        ImageGiftAttachment attachment = (ImageGiftAttachment) message.getAttachment();
        if (attachment == null) {
            return;
        }
        layoutDirection();
        bindImageGift(attachment);
    }

    /**
     * Expects the views from inflateContentView. Taps on the image go to the holder's item click,
     * and the name is rendered with emoji spans. The icon URL is formatted by AppUtils before
     * Glide loads it.
     */
    protected void bindImageGift(ImageGiftAttachment attachment) {
        giftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgViewHolderImageGift.this.onItemClick();
            }
        });

        MoonUtil.identifyFaceExpression(NimUIKit.getContext(), giftContent, attachment.getName(), ImageSpan.ALIGN_BOTTOM);
        Glide.with(giftImage.getContext()).load(AppUtils.formatImgURL(attachment.getIcon())).into(giftImage);
    }

    protected void layoutDirection() {
        if (isReceivedMessage()) {
            giftTitle.setText(R.string.receive_gift);
            // Removing and re-adding puts the image first for received gifts and the text first
            // for sent ones, undoing whatever order a recycled holder had.
            giftBody.removeAllViews();
            giftBody.addView(giftImageContainer);
            giftBody.addView(giftBodyText);
            giftBodyText.setGravity(Gravity.LEFT);
            giftImageBackground.setBackgroundResource(leftBackground());
            // The cast relies on giftImage's parent in this layout being a RelativeLayout.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) giftImage.getLayoutParams();
            // Received gifts use 18dp left and 10dp right margins; sent gifts mirror them to 10dp
            // and 18dp.
            lp.leftMargin = ScreenUtil.dip2px(18);
            lp.rightMargin = ScreenUtil.dip2px(10);
            giftImage.setLayoutParams(lp);
        } else {
            giftTitle.setText(R.string.send_gift);
            giftBody.removeAllViews();
            giftBody.addView(giftBodyText);
            giftBody.addView(giftImageContainer);
            giftBodyText.setGravity(Gravity.RIGHT);
            giftImageBackground.setBackgroundResource(rightBackground());
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) giftImage.getLayoutParams();
            lp.leftMargin = ScreenUtil.dip2px(10);
            lp.rightMargin = ScreenUtil.dip2px(18);
            giftImage.setLayoutParams(lp);
        }
    }

    @Override
    protected int leftBackground() {
        return R.mipmap.message_gift_background_left;
    }

    @Override
    protected int rightBackground() {
        return R.mipmap.message_gift_background_right;
    }

    @Override
    public boolean showBackground() {
        return false;
    }

}
