/*
 * Gift message attachment of type 17 carrying the gift's id, name, icon and price, optional
 * animation and sound fields, and the number of gifts sent. Outgoing messages are built from a
 * GiftBean plus an amount. Received ones are filled by parseData from the JSON that packData
 * writes, using the same keys. getContent ignores the gift data and returns a localized string
 * looked up through the IMCoreSdk context, so that instance must have a context before a preview
 * is requested.
 */
package com.fennedex.android.im.yunxin.msg.custom;

import androidx.annotation.Nullable;

import com.fennedex.android.im.core.IMCoreSdk;
import com.fennedex.android.im.core.bean.GiftBean;
import com.fennedex.android.im.yunxin.R;
import com.fennedex.android.kit.common.clog.CLog;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 礼物（17 自定义消息 CustomAttachment）
 */
public class GiftMessageAttachment extends CustomAttachment {
    private static final String TAG = "GiftMessageAttachment";

    private final static int TYPE = 17;

    private String giftId;
    private String name;
    private String icon;
    private int amount;
    private int price;

    private String  anim;
    private String  animType;
    private String soundEffects;
    private float   volume;


    public GiftMessageAttachment() {
        super(TYPE);
    }

    public String getGiftId() {
        return giftId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getAmount() {
        return amount;
    }

    public int getPrice() {
        return price;
    }

    public String getAnim() {
        return anim;
    }

    public String getAnimType() {
        return animType;
    }

    public String getSoundEffects() {
        return soundEffects;
    }

    public float getVolume() {
        return volume;
    }

    /**
     * Copies every GiftBean field, so giftBean must be non-null; amount is passed separately
     * because GiftBean has no count.
     */
    public GiftMessageAttachment(int amount, GiftBean giftBean) {
        this();
        this.giftId = giftBean.getId();
        this.name = giftBean.getName();
        this.icon = giftBean.getIcon();
        this.amount = amount;
        this.price = giftBean.getPrice();
        this.anim = giftBean.getAnim();
        this.animType = giftBean.getAnimType();
        this.soundEffects = giftBean.getSoundEffects();
        this.volume = giftBean.getVolume();
    }

    @Nullable
    @Override
    public String getContent() {
        return IMCoreSdk.getInstance().getContext().getString(R.string.im_core_message_alt_gift);
    }

    @Nullable
    @Override
    public JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("giftId", giftId);
            jsonObject.put("name", name);
            jsonObject.put("icon", icon);
            // amount and price are ints and volume is a float widened to double. put throws for a
            // non-finite double such as NaN, which would skip the remaining keys and return the
            // partly filled object.
            jsonObject.put("amount", amount);
            jsonObject.put("price", price);
            jsonObject.put("anim", anim);
            jsonObject.put("animType", animType);
            jsonObject.put("soundEffects", soundEffects);
            jsonObject.put("volume", volume);
            return jsonObject;
        } catch (JSONException e) {
            CLog.e(TAG, "packData exception e = " + e.getMessage());
        }
        return jsonObject;
    }

    @Override
    public void parseData(@Nullable JSONObject jsonObject) {
        CLog.i(TAG, "parseData data:" + jsonObject);
        if (jsonObject != null) {
            try {
                // giftId, name, icon and price are required. getString and getInt throw on a
                // missing key, which aborts the rest of the parse, so fields after the failing one
                // keep their old values.
                giftId = jsonObject.getString("giftId");
                name = jsonObject.getString("name");
                icon = jsonObject.getString("icon");
                // A missing amount defaults to 1. For example,
                // {"giftId":"g","name":"n","icon":"i","price":10} parses to amount 1 and price 10.
                amount = jsonObject.optInt("amount", 1);
                price = jsonObject.getInt("price");
                // The animation and sound keys are optional and tested with has, so payloads
                // without them parse without error and leave these fields null, or 0 for volume.
                if (jsonObject.has("anim")) {
                    anim = jsonObject.getString("anim");
                }
                if (jsonObject.has("animType")) {
                    animType = jsonObject.getString("animType");
                }
                if (jsonObject.has("soundEffects")) {
                    soundEffects = jsonObject.getString("soundEffects");
                }
                if (jsonObject.has("volume")) {
                    // The double is narrowed to float, so 0.8 is stored as 0.8f; getDouble also
                    // accepts a numeric string.
                    volume = (float) jsonObject.getDouble("volume");
                }
            } catch (JSONException e) {
                CLog.e(TAG, "parseData exception e = " + e.getMessage());
            }
        }
    }
}
