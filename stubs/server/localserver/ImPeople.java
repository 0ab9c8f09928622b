// Local backend replacement: the /im paths between users (block and mute lists, greetings, super likes), sent through the IM stand-in.
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.hub.ImHub;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Part of the /im area (registered by ImArea). Messages go out as the IM server would send them, through ImHub. */
final class ImPeople extends Area {
    /** Custom message types of the app (MsgType): the opening greeting and the super like. */
    private static final int TYPE_BREAK_THE_ICE = 21;
    private static final int TYPE_SUPER_LIKE = 2004;
    private static final int BREAK_THE_ICE_MAX = 50;
    private static final int SUPER_LIKES_PER_DAY = 5;
    private static final String[] GREETINGS = {
            "你好呀，很高兴认识你～",
            "嗨，看了你的资料，想和你聊聊",
            "hello，交个朋友吧",
            "你好，今天过得怎么样？"};

    private final ExecutorService hubSend = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "im-people-send");
        t.setDaemon(true);
        return t;
    });

    ImPeople(LocalServer server) {
        super(server);
    }

    @Override
    void register(Router r) {
        r.get("/im/user/listBlockAndMute", this::blackList);
        r.post("/im/user/updateRelation", this::updateRelation);
        r.post("/im/msg/breakTheIce", this::breakTheIce);
        r.post("/im/msg/sendSuperLike", this::sendSuperLike);
    }

    /** BlackListBean: the uids the caller blocked and muted. */
    private Object blackList(Call c) throws ApiError {
        String me = c.uid();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("blockList", new ArrayList<>(store.blocks.getOrDefault(me, Collections.emptySet())));
        m.put("muteList", new ArrayList<>(store.mutes.getOrDefault(me, Collections.emptySet())));
        return m;
    }

    /** id, type (1 block, 2 mute), enable (1 set, 0 clear): UpdateBean of how many relations changed. */
    private Object updateRelation(Call c) throws ApiError {
        String me = c.uid();
        String id = c.required("id");
        String type = c.required("type");
        String enable = c.required("enable");
        if (!"1".equals(type) && !"2".equals(type) || !"1".equals(enable) && !"0".equals(enable)) {
            throw ApiError.param("参数不正确");
        }
        if (!store.profiles.containsKey(id)) {
            throw new ApiError(ApiError.USER_MISSING, "用户不存在");
        }
        if (id.equals(me)) {
            throw new ApiError(ApiError.NOT_ALLOWED, "不能对自己操作");
        }
        Set<String> set = ("1".equals(type) ? store.blocks : store.mutes).computeIfAbsent(me, k -> new LinkedHashSet<>());
        boolean changed = "1".equals(enable) ? set.add(id) : set.remove(id);
        if (changed && "1".equals(type)) {
            // 拉黑同步到 IM：对方的消息不再送达
            String owner = store.accounts.get(me).accid;
            String account = store.accounts.get(id).accid;
            hubSend.execute(() -> ImHub.get().changeBlackListAs(owner, account, "1".equals(enable)));
        }
        return UcenterArea.updated(changed ? 1 : 0);
    }

    /**
     * userIdList, source (EBreakTheIceSource 0-9): sends each user an opening greeting from the
     * caller. BreakTheIceResultBean lists who gets it and who does not (unknown, oneself, or either
     * side blocking the other).
     */
    private Object breakTheIce(Call c) throws ApiError {
        String me = c.uid();
        JsonElement ids = c.jsonObject().get("userIdList");
        String source = c.required("source");
        if (!source.matches("[0-9]")) {
            throw ApiError.param("来源不正确");
        }
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            throw ApiError.param("请选择打招呼的用户");
        }
        if (ids.getAsJsonArray().size() > BREAK_THE_ICE_MAX) {
            throw ApiError.param("一次最多向" + BREAK_THE_ICE_MAX + "人打招呼");
        }
        List<String> succeed = new ArrayList<>();
        List<String> failed = new ArrayList<>();
        for (JsonElement e : ids.getAsJsonArray()) {
            String uid = e.isJsonNull() ? "" : e.getAsString();
            if (succeed.contains(uid) || failed.contains(uid)) {
                continue;
            }
            JsonObject data = new JsonObject();
            data.addProperty("text", GREETINGS[Store.RANDOM.nextInt(GREETINGS.length)]);
            if (deliverable(me, uid)) {
                send(me, uid, TYPE_BREAK_THE_ICE, data, data.get("text").getAsString());
                succeed.add(uid);
            } else {
                failed.add(uid);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("succeed", succeed);
        m.put("failed", failed);
        return m;
    }

    /** uid: a VIP privilege, at most five a day; the super like reaches the user as a message. */
    private Object sendSuperLike(Call c) throws ApiError {
        String me = c.uid();
        String uid = c.required("uid");
        Profile mine = store.profiles.get(me);
        if (mine.vip == null || mine.vip.isEmpty()) {
            throw new ApiError(ApiError.NOT_ALLOWED, "超喜欢是会员专属特权");
        }
        if (!store.profiles.containsKey(uid)) {
            throw new ApiError(ApiError.USER_MISSING, "用户不存在");
        }
        Map<String, Integer> days = store.superLikes.computeIfAbsent(me, k -> new LinkedHashMap<>());
        String today = LocalDate.now().toString();
        int sent = days.getOrDefault(today, 0);
        if (sent >= SUPER_LIKES_PER_DAY) {
            throw new ApiError(ApiError.NOT_ALLOWED, "今日超喜欢次数已用完");
        }
        if (!deliverable(me, uid)) {
            throw new ApiError(ApiError.NOT_ALLOWED, "发送失败，对方暂时无法接收");
        }
        send(me, uid, TYPE_SUPER_LIKE, new JsonObject(), "[超喜欢]");
        days.put(today, sent + 1);
        return true;
    }

    private boolean deliverable(String me, String uid) {
        return store.profiles.containsKey(uid) && !uid.equals(me)
                && !store.blocks.getOrDefault(uid, Collections.emptySet()).contains(me)
                && !store.blocks.getOrDefault(me, Collections.emptySet()).contains(uid);
    }

    /**
     * A custom message from one account to the other, as the IM server's API sends it. The hub is
     * called after the store lock is left (the hub calls back into the store while sending).
     */
    private void send(String from, String to, int type, JsonObject data, String content) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.add("data", data);
        String accidFrom = store.accounts.get(from).accid;
        IMMessage message = MessageBuilder.createCustomMessage(store.accounts.get(to).accid, SessionTypeEnum.P2P, content,
                new JsonAttachment(json.toString()));
        hubSend.execute(() -> ImHub.get().sendMessageAs(accidFrom, message));
    }

    /** A custom attachment as it travels: {"type": ..., "data": {...}}; the receiver's parser rebuilds the app's own. */
    private static final class JsonAttachment implements MsgAttachment {
        private static final long serialVersionUID = 1L;
        private final String json;

        JsonAttachment(String json) {
            this.json = json;
        }

        @Override
        public String toJson(boolean send) {
            return json;
        }
    }
}
