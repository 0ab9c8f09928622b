/*
 * A chat action with the gift icon and label; clicking it posts the image-gift click event for a
 * listener to handle.
 */
package com.netease.nim.uikit.business.session.actions;

import com.fennedex.base.base.BaseEvent;
import com.netease.nim.R;
import com.netease.nim.uikit.Constants;

public class GiftAction extends BaseAction {

    public GiftAction() {
        super(R.mipmap.message_action_gift, R.string.message_action_gift);
    }

    @Override
    public void onClick() {
        new BaseEvent(Constants.EVENT_ACTION_IMAGE_GIFT_CLICK).post();
    }
}
