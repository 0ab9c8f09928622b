/*
 * Converts chat-message attachments to and from a JSON envelope of the form {"type": n, "data":
 * {...}}. parseJson reads the type number, picks the matching attachment class, and lets that
 * attachment fill itself from the data object. toJson does the reverse by writing a
 * CustomAttachment's type and its packed data. Types 1 and 2 go to the SDK's NetCallAttachment,
 * which parses the whole string itself. The number each extension class here passes to its super
 * constructor matches its case in parseJson, so a packed attachment parses back into the same
 * class.
 */
package com.netease.nim.demo.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.demo.session.extension.AutoMatchMsgAttachment;
import com.netease.nim.demo.session.extension.BreakIceMsgAttachment;
import com.netease.nim.demo.session.extension.CustomAttachment;
import com.netease.nim.demo.session.extension.DefaultCustomAttachment;
import com.netease.nim.demo.session.extension.ImageGiftAttachment;
import com.netease.nim.demo.session.extension.MultiRetweetAttachment;
import com.netease.nim.demo.session.extension.NewPostAttachment;
import com.netease.nim.demo.session.extension.PointsMsgAttachment;
import com.netease.nim.demo.session.extension.RedPacketFirstAttachment;
import com.netease.nim.demo.session.extension.TipMsgAttachment;
import com.netease.nim.demo.session.extension.VideoRecordAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;

public class MsgAttachmentParserUtils {



    /**
     * Returns null when the JSON cannot be parsed or lacks a type, since unboxing the missing
     * Integer throws and the catch swallows it; any other exception also yields null. Example:
     * {"type":20,"data":{"postId":"7"}} builds a NewPostAttachment and hands it the data object.
     */
    public static MsgAttachment parseJson(String json) {
        MsgAttachment attachment = null;

        try {
            JSONObject obj = JSON.parseObject(json);
            int type = obj.getInteger("type");
            JSONObject data = obj.getJSONObject("data");
            // Set for the call types so the SDK object, already built from the full string, is not
            // parsed a second time.
            boolean isSdkCall = false;
            switch (type) {
                case 15:
                    attachment = new MultiRetweetAttachment();
                    break;
                case 16:
                    attachment = new TipMsgAttachment();
                    break;
                case 17:
                    attachment = new ImageGiftAttachment();
                    break;
                case 18:
                    attachment = new PointsMsgAttachment();
                    break;
                case 19:
                    attachment = new RedPacketFirstAttachment();
                    break;
                case 20:
                    attachment = new NewPostAttachment();
                    break;
                case 21:
                    attachment = new BreakIceMsgAttachment();
                    break;
                case 22:
                    attachment = new AutoMatchMsgAttachment();
                    break;
                case 23:
                    attachment = new VideoRecordAttachment();
                    break;
                case 1:
                    attachment = NetCallAttachment.fromJson(json);
                    isSdkCall = true;
                    break;
                case 2:
                    attachment = NetCallAttachment.fromJson(json);
                    isSdkCall = true;
                    break;
                // Unknown type numbers still produce an attachment rather than null.
                default:
                    attachment = new DefaultCustomAttachment();
                    break;
            }

            if (attachment != null) {
                if (!isSdkCall && attachment instanceof CustomAttachment) {
                    ((CustomAttachment) attachment).fromJson(data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return attachment;
    }



    /**
     * A null data leaves the key out, so toJson(19, null) gives {"type":19}.
     */
    public static String toJson(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put("type", type);

        if (data != null) {
            object.put("data", data);
        }

        return object.toJSONString();
    }


    public static String toJson(MsgAttachment attachment) {
        if (attachment == null) return null;

        if (attachment instanceof CustomAttachment) {
            CustomAttachment customAttachment = (CustomAttachment) attachment;
            return toJson(customAttachment.getType(), customAttachment.packData());
        } else {
            // SDK attachments serialize themselves, and the envelope format above is not applied
            // to them.
            return attachment.toJson(false);
        }
    }

}
