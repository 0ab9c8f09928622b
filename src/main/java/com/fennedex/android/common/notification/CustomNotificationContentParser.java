/*
 * Turns a notification's JSON text into a CustomNotificationContent whose payload class depends on
 * its type field. org.json first reads only the type, then Gson parses the whole text again with a
 * TypeToken for that type's payload. The anonymous TypeToken subclasses keep the full generic
 * type, so Gson builds the payload as the matching content class. Malformed JSON and unmatched
 * types return null, so callers must check for null.
 */
package com.fennedex.android.common.notification;

import com.google.gson.reflect.TypeToken;
import com.fennedex.android.common.api.bean.user.SignInPopupBean;
import com.fennedex.android.common.notification.content.AppUpgradeContent;
import com.fennedex.android.common.notification.content.CustomNotificationContent;
import com.fennedex.android.common.notification.content.DestinyContent;
import com.fennedex.android.common.notification.content.LevelUpContent;
import com.fennedex.android.common.notification.content.MarketRatingContent;
import com.fennedex.android.common.notification.content.PostNotificationContent;
import com.fennedex.android.common.notification.content.RedPacketContent;
import com.fennedex.android.common.notification.content.UserVisitNotificationContent;
import com.fennedex.android.common.notification.enums.ECustomNotificationType;
import com.fennedex.base.utils.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义通知内容解析
 */
public class CustomNotificationContentParser {

    /**
     * 解析通知的实体类
     *
     * @param content 通知的json字符串
     */
    public static CustomNotificationContent<?> parse(String content) {
        // 获取json中的type字段
        int type;
        // Only reading the type is guarded here; the Gson parse below runs outside this try.
        try {
            // Throws JSONException for text that is not a JSON object, such as an array or
            // truncated text, which ends in the null return.
            final JSONObject jsonObject = new JSONObject(content);
            // A missing type, or one that cannot be read as a number, becomes -1 and is then
            // compared with each known code in turn; if none matches, the method returns null.
            type = jsonObject.optInt("type", -1);
        } catch (JSONException e) {
            // json格式错误，不处理该通知
            return null;
        }
        // 直接利用TypeToken解析json
        if (type == ECustomNotificationType.RED_PACKET.getCode()) {
            // 解析红包信息对应的自定义消息
            return GsonUtils.fromLocalJson(content, new TypeToken<CustomNotificationContent<RedPacketContent>>() {
            }.getType());
        } else if (type == ECustomNotificationType.DAILY_SIGN.getCode()) {
            // 解析每日签到的自定义消息
            return GsonUtils.fromLocalJson(content, new TypeToken<CustomNotificationContent<SignInPopupBean>>() {
            }.getType());
        } else if (type == ECustomNotificationType.DESTINY.getCode()) {
            // 解析DESTINY类型的自定义消息
            return GsonUtils.fromLocalJson(content, new TypeToken<CustomNotificationContent<DestinyContent>>() {
            }.getType());
        } else if (type == ECustomNotificationType.LEVEL_UP.getCode()) {
            // 解析等级升级的自定义消息
            return GsonUtils.fromLocalJson(content, new TypeToken<CustomNotificationContent<LevelUpContent>>() {
            }.getType());
        } else if (type == ECustomNotificationType.POST_NOTIFICATION.getCode()) {
            // 解析帖子通知的自定义消息
            return GsonUtils.fromLocalJson(content, new TypeToken<CustomNotificationContent<PostNotificationContent>>() {
            }.getType());
        } else if (type == ECustomNotificationType.MARKET_RATING.getCode()) {
            // 解析好评的自定义消息
            return GsonUtils.fromLocalJson(content, new TypeToken<CustomNotificationContent<MarketRatingContent>>() {
            }.getType());
        } else if (type == ECustomNotificationType.USER_VISIT.getCode()) {
            // 解析用户被访问的自定义消息
            return GsonUtils.fromLocalJson(content, new TypeToken<CustomNotificationContent<UserVisitNotificationContent>>() {
            }.getType());
        } else if (type == ECustomNotificationType.APP_UPGRADE.getCode()) {
            // 解析APP升级的自定义消息
            return GsonUtils.fromLocalJson(content, new TypeToken<CustomNotificationContent<AppUpgradeContent>>() {
            }.getType());
        }
        // 不处理未知类型的通知
        return null;
    }
}
