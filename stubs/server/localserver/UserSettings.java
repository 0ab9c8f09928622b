// Local backend replacement: the /user paths of the profile's own pages (album, voice signature, verification, settings, cancellation).
package localserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/** Part of the /user area (registered by UserArea): paths called from the mine, auth and settings pages. */
final class UserSettings extends Area {
    /** Key of the app's AppBizUtils.appEncrypt/appDecrypt one-argument form (real-name fields). */
    static final String APP_CRYPTO_KEY = "YOUR_CRYPTO_KEY";
    /** Key BindingSettingViewModel decrypts the account page's mobile and Alipay fields with. */
    static final String ACCOUNT_DATA_KEY = "YOUR_DATA_ENCRYPT_KEY";
    private static final int ALBUM_MAX = 30;
    private static final int ALBUM_PAGE_SIZE = 20;
    private static final Pattern REAL_NAME = Pattern.compile("^[\\u4e00-\\u9fa5·]{2,20}$");
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dX]$");

    /** uid -> album photos, oldest first. */
    private final Map<String, List<AlbumPhoto>> albums = new HashMap<>();
    private long nextAlbumId = 1;
    /** uid -> last AppSettingsBean the app synced. */
    private final Map<String, JsonObject> appSettings = new HashMap<>();
    /** uid -> wealth/charm values hidden from others. */
    private final Map<String, Boolean> charmRichHidden = new HashMap<>();
    /** uid -> last real-person photo sent for review. */
    private final Map<String, RealPersonRecord> realPerson = new HashMap<>();
    /** requestId -> real-name check started by init. */
    private final Map<String, RealNameRequest> realNameRequests = new HashMap<>();
    /** uid -> the real-name check that passed. */
    private final Map<String, RealNameRequest> realNamed = new HashMap<>();

    private static final class AlbumPhoto {
        String id;
        String url;
    }

    private static final class RealPersonRecord {
        String image;
        long time;
        String note;
    }

    private static final class RealNameRequest {
        String requestId;
        String uid;
        String name;
        String idCard;
        String certifyId;
        /** Set when the face service confirms the certifyId; that service is not reachable here. */
        boolean facePassed;
        /** Last face-check code the app reported through /log. */
        String lastLog;
        long time;
    }

    UserSettings(LocalServer server) {
        super(server);
    }

    @Override
    void register(Router r) {
        r.get("/user/user/album/list", this::albumList);
        r.post("/user/user/album/add", this::albumAdd);
        r.post("/user/user/album/delete", this::albumDelete);
        r.post("/user/user/updateAudio", this::updateAudio);
        r.get("/user/app/page/audio", c -> audioPage());
        r.get("/user/app/page/auth", this::authPage);
        r.post("/user/user/auth/realPerson", this::realPersonApply);
        r.get("/user/user/auth/realPerson/getResult", this::realPersonResult);
        r.post("/user/user/auth/realname/init/v2", this::realNameInit);
        r.post("/user/user/auth/realname/result/v2", this::realNameResult);
        r.post("/user/user/auth/realname/log", this::realNameLog);
        r.get("/user/user/auth/realname/info", this::realNameInfo);
        r.get("/user/app/page/settings/account", this::accountPage);
        r.post("/user/setting/app/update", this::updateAppSettings);
        r.get("/user/app/page/user/settings/privacy", this::privacyPage);
        r.post("/user/setting/user/privacy/update", this::updatePrivacy);
        r.get("/user/app/page/cancel/record", this::cancelRecordPage);
        r.get("/user/app/page/cancel/asset", this::cancelAssetPage);
    }

    // ---------------------------------------------------------------- album

    /** SimplePageInfo of UserAlbumBean{id, b, s}, newest first; page counts from 1. */
    private Object albumList(Call c) throws ApiError {
        String uid = c.param("uid") == null ? c.uid() : c.param("uid").trim();
        if (!store.profiles.containsKey(uid)) {
            throw new ApiError(ApiError.USER_MISSING, "用户不存在");
        }
        int page = intParam(c, "page", 1);
        List<AlbumPhoto> photos = new ArrayList<>(albums.getOrDefault(uid, new ArrayList<>()));
        java.util.Collections.reverse(photos);
        List<Map<String, Object>> list = new ArrayList<>();
        int from = (page - 1) * ALBUM_PAGE_SIZE;
        for (int i = from; i < Math.min(photos.size(), from + ALBUM_PAGE_SIZE); i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", photos.get(i).id);
            m.put("b", photos.get(i).url);
            m.put("s", photos.get(i).url);
            list.add(m);
        }
        int pages = (photos.size() + ALBUM_PAGE_SIZE - 1) / ALBUM_PAGE_SIZE;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("size", list.size());
        m.put("pageIndex", page);
        m.put("pages", pages);
        m.put("hasNextPage", page < pages);
        m.put("list", list);
        return m;
    }

    private Object albumAdd(Call c) throws ApiError {
        String uid = c.uid();
        String img = c.required("img");
        if (!img.startsWith("http://") && !img.startsWith("https://")) {
            throw ApiError.param("图片地址不正确");
        }
        List<AlbumPhoto> photos = albums.computeIfAbsent(uid, k -> new ArrayList<>());
        if (photos.size() >= ALBUM_MAX) {
            throw new ApiError(ApiError.NOT_ALLOWED, "相册最多上传" + ALBUM_MAX + "张照片");
        }
        AlbumPhoto p = new AlbumPhoto();
        p.id = String.valueOf(nextAlbumId++);
        p.url = img;
        photos.add(p);
        syncAlbum(uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        return m;
    }

    /** Only the owner's own photo goes; deleted counts the photos removed. */
    private Object albumDelete(Call c) throws ApiError {
        String uid = c.uid();
        String id = c.required("id");
        List<AlbumPhoto> photos = albums.getOrDefault(uid, new ArrayList<>());
        boolean removed = photos.removeIf(p -> p.id.equals(id));
        if (!removed) {
            throw new ApiError(ApiError.NOT_ALLOWED, "照片不存在或已删除");
        }
        syncAlbum(uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("deleted", 1);
        return m;
    }

    /** UserInfo.album carries the photo URLs, newest first. */
    private void syncAlbum(String uid) {
        Profile p = store.profiles.get(uid);
        p.album.clear();
        for (AlbumPhoto photo : albums.getOrDefault(uid, new ArrayList<>())) {
            p.album.add(0, photo.url);
        }
    }

    // ---------------------------------------------------------------- voice signature

    /** AudioSignBean: seconds the recording must last, and texts to read out. */
    private static Object audioPage() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("minTime", 3);
        m.put("maxTime", 60);
        m.put("rules", null);
        List<Map<String, Object>> samples = new ArrayList<>();
        String[][] texts = {
                {"自我介绍", "嗨，很高兴认识你。我喜欢旅行和美食，周末常去爬山，希望能在这里遇到聊得来的你。"},
                {"读一首诗", "床前明月光，疑是地上霜。举头望明月，低头思故乡。"},
                {"说说今天", "今天天气不错，下班路上看到了很美的晚霞，想和你分享这份好心情。"}};
        for (String[] t : texts) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("title", t[0]);
            s.put("content", t[1]);
            samples.add(s);
        }
        m.put("samples", samples);
        m.put("showRefresh", true);
        return m;
    }

    /** audioUrl (an uploaded file) and duration in ms; the new voice replaces the old one at once. */
    private Object updateAudio(Call c) throws ApiError {
        Profile p = store.profiles.get(c.uid());
        String url = c.required("audioUrl");
        long duration;
        try {
            duration = Long.parseLong(c.required("duration"));
        } catch (NumberFormatException e) {
            throw ApiError.param("时长不正确");
        }
        if (duration < 3000 || duration > 60999) {
            throw ApiError.param("请录制3~60秒的语音介绍");
        }
        p.audio = url;
        p.audioA = null;
        p.audioDuration = duration;
        return UcenterArea.updated(1);
    }

    // ---------------------------------------------------------------- verification

    /** UserAuthBean: one item per check, with the page that goes on from where the user is. */
    private Object authPage(Call c) throws ApiError {
        String uid = c.uid();
        Profile p = store.profiles.get(uid);
        Account a = store.accounts.get(uid);
        List<Map<String, Object>> items = new ArrayList<>();
        boolean rpDone = "1".equals(p.rp);
        boolean rpStarted = "2".equals(p.rp) || "0".equals(p.rp);
        items.add(authItem(c, "真人认证", rpDone ? "已通过真人认证" : "0".equals(p.rp) ? "认证未通过，请重新认证" : "拍摄本人照片，与头像比对",
                "2".equals(p.rp) ? "审核中" : "去认证",
                rpDone || rpStarted ? "/user/page/auth/realPerson/result" : "/user/page/auth/realPerson", rpDone));
        boolean rnDone = realNamed.containsKey(uid);
        items.add(authItem(c, "实名认证", rnDone ? "已通过实名认证" : "填写身份信息并完成刷脸核验", "去认证",
                rnDone ? "/user/page/auth/realName/result" : "/user/page/auth/realName", rnDone));
        boolean mpDone = a.mobile != null;
        items.add(authItem(c, "手机认证", mpDone ? "已绑定手机号" : "绑定本人手机号", "去绑定",
                "/user/page/mobile/bind", mpDone));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", "认证中心");
        m.put("tips", "完成认证，获得更多曝光和信任");
        m.put("items", items);
        m.put("hint", "认证信息仅用于身份核验，不会向其他用户展示");
        return m;
    }

    private Map<String, Object> authItem(Call c, String title, String desc, String btn, String link, boolean finished) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ic", MediaArea.placeholder(c, store, "auth_item"));
        m.put("title", title);
        m.put("desc", desc);
        m.put("btn", btn);
        m.put("link", link);
        m.put("finished", finished);
        return m;
    }

    /** resourceId: the uploaded photo, compared with the avatar by a reviewer; rp becomes "2" checking. */
    private Object realPersonApply(Call c) throws ApiError {
        Profile p = store.profiles.get(c.uid());
        String image = c.required("resourceId");
        if ("1".equals(p.rp)) {
            throw new ApiError(ApiError.NOT_ALLOWED, "您已通过真人认证");
        }
        if (p.defaultAvatar) {
            throw new ApiError(ApiError.NOT_ALLOWED, "请先上传本人真实头像");
        }
        RealPersonRecord r = new RealPersonRecord();
        r.image = image;
        r.time = System.currentTimeMillis();
        r.note = "我们会将您提交的认证照片与您的头像进行对比后尽快给出认证结果，请耐心等待。";
        realPerson.put(p.uid, r);
        p.rp = "2";
        p.realPerson = false;
        return UcenterArea.updated(1);
    }

    /** RealPersonAuthInfoBean of the last photo sent; status is the profile's rp. */
    private Object realPersonResult(Call c) throws ApiError {
        Profile p = store.profiles.get(c.uid());
        RealPersonRecord r = realPerson.get(p.uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("avatar", p.avatarB);
        m.put("image", r == null ? null : r.image);
        m.put("status", p.rp);
        m.put("seal", "1".equals(p.rp) ? "真人" : null);
        m.put("pos", 0);
        m.put("note", r == null ? "拍摄一张本人正脸照片，我们会与您的头像进行比对" : r.note);
        m.put("highlight", "2".equals(p.rp) ? 1 : 0);
        return m;
    }

    /** name and idCardNumber arrive app-encrypted; the answer's certifyId goes back encrypted the same way. */
    private Object realNameInit(Call c) throws ApiError {
        String uid = c.uid();
        if (realNamed.containsKey(uid)) {
            throw new ApiError(ApiError.NOT_ALLOWED, "您已完成实名认证");
        }
        String name = desDecrypt(APP_CRYPTO_KEY, c.required("name"));
        String idCard = desDecrypt(APP_CRYPTO_KEY, c.required("idCardNumber"));
        if (name == null || idCard == null) {
            throw ApiError.param("参数错误");
        }
        name = name.trim();
        idCard = idCard.trim().toUpperCase();
        if (!REAL_NAME.matcher(name).matches()) {
            throw ApiError.param("请输入正确的真实姓名");
        }
        if (!validIdCard(idCard)) {
            throw ApiError.param("身份证号码不正确");
        }
        LocalDate birth = LocalDate.parse(idCard.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        if (Period.between(birth, LocalDate.now()).getYears() < 18) {
            throw new ApiError(ApiError.NOT_ALLOWED, "未满18周岁不能进行实名认证");
        }
        for (RealNameRequest done : realNamed.values()) {
            if (done.idCard.equals(idCard)) {
                throw new ApiError(ApiError.NOT_ALLOWED, "该身份证已认证其他账号");
            }
        }
        RealNameRequest r = new RealNameRequest();
        r.requestId = Store.randomHex(12);
        r.uid = uid;
        r.name = name;
        r.idCard = idCard;
        r.certifyId = Store.randomHex(16);
        r.time = System.currentTimeMillis();
        realNameRequests.put(r.requestId, r);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("certifyId", desEncrypt(APP_CRYPTO_KEY, r.certifyId));
        m.put("requestId", r.requestId);
        return m;
    }

    /** Passes only when the face service confirmed this certifyId (never here: that service is not reachable). */
    private Object realNameResult(Call c) throws ApiError {
        RealNameRequest r = ownRequest(c);
        String certifyId = desDecrypt(APP_CRYPTO_KEY, c.required("certifyId"));
        if (!r.certifyId.equals(certifyId)) {
            throw ApiError.param("认证信息不匹配");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        boolean passed = r.facePassed;
        if (passed) {
            realNamed.put(r.uid, r);
            store.profiles.get(r.uid).rn = "2";
            realNameRequests.remove(r.requestId);
        }
        m.put("passed", passed);
        m.put("msg", passed ? null : r.lastLog == null ? "未完成人脸核验" : "人脸核验未通过（" + r.lastLog + "）");
        return m;
    }

    /** The app's report of a face check that did not pass: status is the face code, msg its answer. */
    private Object realNameLog(Call c) throws ApiError {
        RealNameRequest r = ownRequest(c);
        r.lastLog = c.required("status");
        return true;
    }

    private RealNameRequest ownRequest(Call c) throws ApiError {
        RealNameRequest r = realNameRequests.get(c.required("requestId"));
        if (r == null || !r.uid.equals(c.uid())) {
            throw ApiError.param("认证请求不存在，请重新认证");
        }
        return r;
    }

    /** RealNameInfoBean with the name and number masked, or null when not verified. */
    private Object realNameInfo(Call c) throws ApiError {
        RealNameRequest r = realNamed.get(c.uid());
        if (r == null) {
            return null;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("authTime", UcenterArea.formatTime(r.time));
        m.put("idcard", r.idCard.substring(0, 1) + "****************" + r.idCard.substring(17));
        m.put("realname", "*" + r.name.substring(1));
        return m;
    }

    /** Mainland ID number: 18 characters, a real birth date and the ISO 7064 check character. */
    static boolean validIdCard(String id) {
        if (!ID_CARD.matcher(id).matches()) {
            return false;
        }
        try {
            LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException e) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    // ---------------------------------------------------------------- settings

    /** AccountSettingsBean; mobile and Alipay fields DES-encrypted with the account-data key. */
    private Object accountPage(Call c) throws ApiError {
        Account a = store.accounts.get(c.uid());
        Profile p = store.profiles.get(a.uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("mobile", a.mobile == null ? null : desEncrypt(ACCOUNT_DATA_KEY, a.mobile.substring(0, 3) + "****" + a.mobile.substring(7)));
        m.put("wx", a.wxId == null ? null : p.nickname);
        m.put("alipayAccount", a.alipayAccount == null ? null : desEncrypt(ACCOUNT_DATA_KEY, a.alipayAccount));
        m.put("alipayName", a.alipayName == null ? null : desEncrypt(ACCOUNT_DATA_KEY, a.alipayName));
        m.put("pwdSet", a.hasPassword());
        m.put("showInviter", true);
        Profile inviter = a.invitedBy == null ? null : store.profiles.get(a.invitedBy);
        m.put("inviterUid", inviter == null ? null : inviter.uid);
        m.put("inviterAvatar", inviter == null ? null : inviter.avatarS);
        m.put("cancelToggle", true);
        return m;
    }

    /** The AppSettingsBean as the app sends it (JSON body). */
    private Object updateAppSettings(Call c) throws ApiError {
        JsonObject body = c.jsonObject();
        JsonObject kept = new JsonObject();
        for (String k : new String[]{"location", "mobNotification", "appNotification", "detailNotification", "personalization"}) {
            if (!body.has(k) || !body.get(k).isJsonPrimitive()) {
                throw ApiError.param("缺少参数：" + k);
            }
            kept.addProperty(k, body.get(k).getAsBoolean());
        }
        appSettings.put(c.uid(), kept);
        return true;
    }

    private Object privacyPage(Call c) throws ApiError {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("charmRichValueHidden", charmRichHidden.getOrDefault(c.uid(), false));
        m.put("charmRichValueTitle", "隐藏财富值和魅力值");
        m.put("remark", "开启后，其他用户将无法在你的主页看到你的财富等级和魅力等级");
        return m;
    }

    private Object updatePrivacy(Call c) throws ApiError {
        String hidden = c.required("charmRichValueHidden");
        if (!"true".equals(hidden) && !"false".equals(hidden)) {
            throw ApiError.param("参数错误");
        }
        charmRichHidden.put(c.uid(), Boolean.parseBoolean(hidden));
        return true;
    }

    /** Whether uid passed the real-name check (for the lists and pages that show it). */
    boolean isRealNamed(String uid) {
        return realNamed.containsKey(uid);
    }

    /** Whether uid hides its wealth/charm values from others (for pages that show them). */
    boolean isCharmRichHidden(String uid) {
        return charmRichHidden.getOrDefault(uid, false);
    }

    /** The last app settings uid synced, or null. */
    Map<String, String> appSettingsOf(String uid) {
        JsonObject o = appSettings.get(uid);
        if (o == null) {
            return null;
        }
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : o.keySet()) {
            m.put(k, o.get(k).getAsString());
        }
        return m;
    }

    // ---------------------------------------------------------------- cancellation

    /** CancelRecordBean: what cancelling gives up. */
    private Object cancelRecordPage(Call c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("content", "注销账号后，你将无法再登录和使用该账号，账号下的所有信息将被清除且无法恢复。");
        m.put("warning", "提交申请后有" + UcenterArea.CANCEL_DAYS + "天冷静期，期间重新登录可撤销注销。");
        m.put("relationTitle", "好友关系");
        m.put("relationDesc", "你的关注、粉丝和聊天记录将全部清除");
        m.put("relationIcon", MediaArea.placeholder(c, store, "cancel_relation"));
        m.put("relationLink", null);
        m.put("levelTitle", "等级与资产");
        m.put("levelDesc", "你的财富等级、魅力等级、金币和积分将全部清零");
        m.put("levelIcon", MediaArea.placeholder(c, store, "cancel_level"));
        m.put("levelLink", null);
        m.put("btn", "继续注销");
        return m;
    }

    /** CancelAssetBean: coins and points used up, no VIP left, not muted. */
    private Object cancelAssetPage(Call c) throws ApiError {
        Account a = store.accounts.get(c.uid());
        Profile p = store.profiles.get(a.uid);
        long now = System.currentTimeMillis();
        boolean balance = a.coins == 0 && a.points == 0;
        boolean vip = p.vip == null || p.vip.isEmpty();
        boolean account = a.postMuteUntil <= now && a.msgMuteUntil <= now;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("balanceMeet", balance);
        m.put("balanceDesc", balance ? "账户内没有未使用的金币和积分" : String.format("账户内还有%d金币、%s积分未使用", a.coins,
                java.math.BigDecimal.valueOf(a.points).stripTrailingZeros().toPlainString()));
        m.put("vipMeet", vip);
        m.put("vipDesc", vip ? "没有生效中的会员" : "会员权益尚未到期");
        m.put("accountMeet", account);
        m.put("accountDesc", account ? "账号状态正常" : "账号处于禁言状态");
        return m;
    }

    // ---------------------------------------------------------------- helpers

    private static int intParam(Call c, String name, int def) throws ApiError {
        String v = c.param(name);
        if (v == null) {
            return def;
        }
        try {
            return Math.max(1, Integer.parseInt(v.trim()));
        } catch (NumberFormatException e) {
            throw ApiError.param(name + " 不正确");
        }
    }

    /** The app's DES: key and IV are the first 16 bytes of the SHA-1 hex of the key text; Base64 text. */
    static String desEncrypt(String key, String text) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Null when the text does not decrypt with the key. */
    static String desDecrypt(String key, String text) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(key.getBytes(StandardCharsets.UTF_8));
        byte[] hex = Store.hex(digest).getBytes(StandardCharsets.UTF_8);
        byte[] iv = new byte[8];
        System.arraycopy(hex, 8, iv, 0, 8);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(hex)), new IvParameterSpec(iv));
        return cipher;
    }
}
