// Local backend replacement: the /im paths of one-to-one calls (the in-call gift), sent through the IM stand-in.
package localserver;

import com.google.gson.JsonObject;
import com.netease.nimlib.hub.ImHub;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Part of the /im area (registered by ImArea). A gift sent during a call goes to the other user as
 * the gift message of the chat (custom type 17) from the sender, as the IM server's API sends it;
 * the IM server's message check (ImChat) charges the sender and credits the receiver.
 */
final class ImCalls extends Area {
    private static final int TYPE_GIFT = 17;

    ImCalls(LocalServer server) {
        super(server);
    }

    @Override
    void register(Router r) {
        r.post("/im/msg/sendGift", this::sendGift);
    }

    /** uid (receiver), giftId, num: the gift message is delivered, or 1030 when the coins are short. */
    private Object sendGift(Call c) throws ApiError {
        Account me = store.accounts.get(c.uid());
        Account to = store.accounts.get(c.required("uid"));
        if (to == null || to == me) {
            throw new ApiError(ApiError.USER_MISSING, "用户不存在");
        }
        String[] gift = null;
        for (String[] g : GiftArea.GIFTS) {
            if (g[0].equals(c.required("giftId"))) {
                gift = g;
            }
        }
        int num;
        try {
            num = Integer.parseInt(c.required("num"));
        } catch (NumberFormatException e) {
            num = 0;
        }
        if (gift == null || num < 1) {
            throw ApiError.param("礼物不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("giftId", gift[0]);
        data.addProperty("name", gift[1]);
        data.addProperty("icon", MediaArea.placeholder(c, store, "gift" + gift[0]));
        data.addProperty("amount", num);
        data.addProperty("price", Integer.parseInt(gift[2]));
        data.addProperty("animType", gift[3]);
        data.addProperty("volume", 1.0);
        JsonObject json = new JsonObject();
        json.addProperty("type", TYPE_GIFT);
        json.add("data", data);
        int code = ImHub.get().sendMessageAs(me.accid, MessageBuilder.createCustomMessage(to.accid, SessionTypeEnum.P2P,
                "[礼物]", new GiftAttachment(json.toString())));
        if (code == ImChat.COINS_INSUFFICIENT) {
            throw new ApiError(Wallet.COINS_SHORT, "金币余额不足");
        }
        if (code != 200) {
            throw new ApiError(ApiError.NOT_ALLOWED, "赠送失败，对方暂时无法接收");
        }
        return true;
    }

    /** The gift attachment as it travels: {"type": 17, "data": {...}}; the receiver's parser rebuilds the app's own. */
    private static final class GiftAttachment implements MsgAttachment {
        private static final long serialVersionUID = 1L;
        private final String json;

        GiftAttachment(String json) {
            this.json = json;
        }

        @Override
        public String toJson(boolean send) {
            return json;
        }
    }
}
