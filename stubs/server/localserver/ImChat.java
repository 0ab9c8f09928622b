// Local backend replacement: the /im paths of IM accounts and chats (accounts, chat prices, intimacy, quick phrases), and the IM server's charging of messages.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.netease.nimlib.hub.HubMessage;
import com.netease.nimlib.hub.ImHub;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import org.json.JSONObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Part of the /im area (registered by ImArea). Every call also hands the IM stand-in the accounts'
 * profiles. The server's message check, installed as the IM server's callback when the server
 * starts: a text costs the sender the receiver's text price and earns the receiver points, a gift
 * costs its price times the amount (through the wallet, so both leave bills and move the levels);
 * both raise the pair's intimacy. A sender short of coins gets code 1030 and the message is not
 * delivered.
 */
final class ImChat extends Area {
    static final int COINS_INSUFFICIENT = 1030;
    private static final int TYPE_GIFT = 17;
    private static final double TEXT_INTIMACY = 0.1;
    private static final List<String> RECOM_PHRASES = Arrays.asList("在干嘛呢？", "你平时喜欢做什么？", "周末一般怎么过？", "很高兴认识你");
    private static final List<String> HOT_PHRASES = Arrays.asList("你好呀", "可以交个朋友吗？", "今天心情怎么样？");

    /** Hub calls leave the store lock first (the hub calls back into the store while sending). */
    private final ExecutorService hubSync = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "im-hub-sync");
        t.setDaemon(true);
        return t;
    });

    ImChat(LocalServer server) {
        super(server);
    }

    @Override
    void register(Router r) {
        r.get("/im/account/getUserInfo", this::userInfo);
        r.get("/im/account/getChatInfo", this::chatInfo);
        r.post("/im/account/intimacy/list", this::intimacyList);
        r.get("/im/im/chat/verbal/recom", c -> syncHub(RECOM_PHRASES));
        r.get("/im/im/chat/verbal/hot", c -> syncHub(HOT_PHRASES));
        ImHub.get().setSendCallback(this::onSend);
    }

    /**
     * No parameter: the caller's own IM account with its token; accid or accids (comma-separated):
     * those accounts' public IM profiles.
     */
    private Object userInfo(Call c) throws ApiError {
        Account me = store.accounts.get(c.uid());
        List<Map<String, Object>> list = new ArrayList<>();
        String accids = c.param("accids") != null ? c.param("accids") : c.param("accid");
        if (accids == null) {
            list.add(imAccount(me, true));
        } else {
            for (String accid : accids.split(",")) {
                Account a = byAccid(accid.trim());
                if (a != null) {
                    list.add(imAccount(a, a == me));
                }
            }
        }
        return syncHub(list);
    }

    /** P2PChatInfo of the caller with uid: that user's prices, the pair's intimacy. */
    private Object chatInfo(Call c) throws ApiError {
        String me = c.uid();
        String uid = c.required("uid");
        Profile p = store.profiles.get(uid);
        if (p == null) {
            throw ApiError.param("用户不存在");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("textCharge", UserWallet.price(p.textCharge, UserWallet.TEXT_OPTIONS));
        m.put("voiceCharge", UserWallet.price(p.voiceCharge, UserWallet.VOICE_OPTIONS));
        m.put("videoCharge", UserWallet.price(p.videoCharge, UserWallet.VIDEO_OPTIONS));
        m.put("rewardRatio", 1.0);
        m.put("charmLevel", 0);
        m.put("intimacy", intimacy(me, uid));
        m.put("icon", null);
        m.put("animationType", 0);
        return syncHub(m);
    }

    /** uidList: one {uid: intimacy} per uid. */
    private Object intimacyList(Call c) throws ApiError {
        String me = c.uid();
        List<Map<String, Double>> list = new ArrayList<>();
        JsonElement uids = c.jsonObject().get("uidList");
        if (uids == null && c.param("uidList") != null) {
            uids = JsonParser.parseString(c.param("uidList"));
        }
        if (uids != null && uids.isJsonArray()) {
            for (JsonElement e : (JsonArray) uids) {
                Map<String, Double> m = new LinkedHashMap<>();
                m.put(e.getAsString(), intimacy(me, e.getAsString()));
                list.add(m);
            }
        }
        return syncHub(list);
    }

    private Map<String, Object> imAccount(Account a, boolean own) {
        Profile p = store.profiles.get(a.uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("accid", a.accid);
        m.put("token", own ? a.accidToken : null);
        m.put("uid", a.uid);
        m.put("nickname", p.nickname);
        m.put("gender", p.gender);
        m.put("avatar", p.avatar);
        m.put("vip", p.vip);
        m.put("status", "1");
        return m;
    }

    private Account byAccid(String accid) {
        for (Account a : store.accounts.values()) {
            if (accid.equals(a.accid)) {
                return a;
            }
        }
        return null;
    }

    private double intimacy(String uid, String other) {
        return store.intimacy.getOrDefault(uid, new LinkedHashMap<>()).getOrDefault(other, 0d);
    }

    private void raiseIntimacy(String a, String b, double by) {
        double value = Math.round((intimacy(a, b) + by) * 100) / 100.0;
        store.intimacy.computeIfAbsent(a, k -> new LinkedHashMap<>()).put(b, value);
        store.intimacy.computeIfAbsent(b, k -> new LinkedHashMap<>()).put(a, value);
    }

    /**
     * Hands the hub every account's profile (the app's user extension: uid, nick, avatar, gender,
     * age, vip), then answers with result.
     */
    private <T> T syncHub(T result) {
        List<String[]> users = new ArrayList<>();
        for (Account a : store.accounts.values()) {
            Profile p = store.profiles.get(a.uid);
            Map<String, Object> ext = new LinkedHashMap<>();
            ext.put("uid", a.uid);
            ext.put("nick", p.nickname);
            ext.put("avatar", p.avatar);
            ext.put("gender", p.gender);
            ext.put("age", age(p.birthday));
            ext.put("vip", p.vip);
            users.add(new String[]{a.accid, p.nickname, p.avatar, LocalServer.GSON.toJson(ext)});
        }
        hubSync.execute(() -> {
            ImHub hub = ImHub.get();
            for (String[] u : users) {
                hub.setUserInfo(u[0], u[1], u[2], u[3]);
            }
        });
        return result;
    }

    private static Integer age(String birthday) {
        try {
            return birthday == null ? null : Period.between(LocalDate.parse(birthday.substring(0, 10)), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The IM server's check of a message between two accounts of this server. */
    private int onSend(HubMessage message) {
        synchronized (store) {
            Account from = byAccid(message.getFromAccount());
            Account to = byAccid(message.getSessionId());
            if (from == null || to == null) {
                return 200;
            }
            if (message.getMsgType() == MsgTypeEnum.text) {
                int charge = UserWallet.price(store.profiles.get(to.uid).textCharge, UserWallet.TEXT_OPTIONS);
                if (charge > 0) {
                    try {
                        store.wallet.debitCoins(from, charge, "私信" + store.profiles.get(to.uid).nickname);
                    } catch (ApiError e) {
                        return COINS_INSUFFICIENT;
                    }
                    store.wallet.creditPoints(to, charge, "收到" + store.profiles.get(from.uid).nickname + "的私信");
                    message.setCallbackExtension("{\"points\":" + charge + "}");
                }
                raiseIntimacy(from.uid, to.uid, TEXT_INTIMACY);
            } else if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() != null) {
                JSONObject json;
                try {
                    json = new JSONObject(message.getAttachment().toJson(true));
                } catch (Exception e) {
                    return 200;
                }
                if (json.optInt("type") == TYPE_GIFT) {
                    JSONObject data = json.optJSONObject("data");
                    int price = data == null ? -1 : GiftArea.price(data.optString("giftId"));
                    if (price < 0) {
                        return 404;
                    }
                    int total = price * Math.max(1, data.optInt("amount", 1));
                    String gift = data.optString("name") + " x" + Math.max(1, data.optInt("amount", 1));
                    try {
                        store.wallet.debitCoins(from, total, "送给" + store.profiles.get(to.uid).nickname + "礼物" + gift);
                    } catch (ApiError e) {
                        return COINS_INSUFFICIENT;
                    }
                    store.wallet.creditPoints(to, total, "收到" + store.profiles.get(from.uid).nickname + "的礼物" + gift);
                    raiseIntimacy(from.uid, to.uid, total);
                }
            }
            return 200;
        }
    }
}
