// Local backend replacement: the /user area (profiles and app configuration; relations, pages and the rest come later).
package localserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Paths called by UserServiceImpl and UserInfoModel. */
final class UserArea extends Area {
    private static final Pattern HEIGHT = Pattern.compile("^(\\d{2,3})\\s*(cm)?$", Pattern.CASE_INSENSITIVE);
    private static final int MIN_AGE = 18;
    private static final int MAX_AGE = 100;

    /** Album, voice, verification and settings paths of this area. */
    final UserSettings settings;

    UserArea(LocalServer server) {
        super(server);
        settings = new UserSettings(server);
    }

    @Override
    void register(Router r) {
        r.get("/user/user/info", this::info);
        r.get("/user/app/profile/card", this::profileCard);
        r.post("/user/user/updateRegInfo", this::updateRegInfo);
        r.post("/user/user/updateAvatar", c -> {
            setAvatar(me(c), text(c, "avatar", 1024));
            return UcenterArea.updated(1);
        });
        r.post("/user/user/updateNickname", c -> {
            me(c).nickname = nickname(c.required("nickname"));
            return UcenterArea.updated(1);
        });
        r.post("/user/user/updateBirthday", c -> {
            me(c).birthday = birthday(c.required("birthday"));
            return UcenterArea.updated(1);
        });
        r.post("/user/user/updateHeight", c -> {
            me(c).height = height(c.required("height"));
            return UcenterArea.updated(1);
        });
        r.post("/user/user/updateIncome", c -> {
            me(c).income = text(c, "income", 20);
            return UcenterArea.updated(1);
        });
        r.post("/user/user/updateOccupation", c -> {
            me(c).occupation = text(c, "occupation", 20);
            return UcenterArea.updated(1);
        });
        r.post("/user/user/updateSignature", c -> {
            String s = c.param("signature");
            if (s != null && s.length() > 200) {
                throw ApiError.param("个性签名不能超过200字");
            }
            me(c).signature = s;
            return UcenterArea.updated(1);
        });
        r.post("/user/user/updateHometown", c -> {
            Profile p = me(c);
            String province = text(c, "province", 20);
            String city = text(c, "city", 20);
            p.hometownP = p.hometownProvince = province;
            p.hometownC = p.hometownCity = city;
            return UcenterArea.updated(1);
        });
        r.publicGet("/user/user/config/app/geo", c -> config(c, Geo.provinces()));
        r.publicGet("/user/user/config/app/basic", c -> config(c, basicConfig(c)));
        r.publicGet("/user/user/config/app/e", c -> config(c, experimentConfig()));
        settings.register(r);
        new UserPeople(server, settings).register(r);
        new UserWallet(server).register(r);
    }

    // ---------------------------------------------------------------- profile

    /** UserInfo of uid (own when absent) as seen by the signed-in user. */
    /** ProfileCardBean of uid: signature, voice signature, place, real-person check, album. */
    private Object profileCard(Call c) throws ApiError {
        Profile p = store.profiles.get(c.required("uid"));
        if (p == null) {
            throw ApiError.param("用户不存在");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", p.uid);
        m.put("profile", p.signature);
        m.put("audio", p.audio);
        m.put("duration", p.audioDuration);
        m.put("loc", p.locationCity != null ? p.locationCity : p.hometownCity);
        m.put("rp", "1".equals(p.rp));
        m.put("rn", false);
        m.put("albums", new ArrayList<>(p.album));
        return m;
    }

    private Object info(Call c) throws ApiError {
        String me = c.uid();
        String uid = c.param("uid") == null ? me : c.param("uid").trim();
        JsonObject info = userInfo(me, uid);
        if (info == null) {
            throw new ApiError(ApiError.USER_MISSING, "用户不存在");
        }
        return info;
    }

    /** UserInfo JSON for uid with computed fields, or null; other areas may reuse it. */
    JsonObject userInfo(String viewerUid, String uid) {
        Profile p = store.profiles.get(uid);
        Account a = store.accounts.get(uid);
        if (p == null || a == null) {
            return null;
        }
        JsonObject o = LocalServer.GSON.toJsonTree(p).getAsJsonObject();
        Integer age = ageOf(p.birthday);
        o.addProperty("age", age);
        Set<String> following = store.followsOf(uid);
        int fans = 0;
        int friends = 0;
        for (Map.Entry<String, Set<String>> e : store.follows.entrySet()) {
            if (!e.getKey().equals(uid) && e.getValue().contains(uid)) {
                fans++;
                if (following.contains(e.getKey())) {
                    friends++;
                }
            }
        }
        o.addProperty("follows", String.valueOf(following.size()));
        o.addProperty("fans", String.valueOf(fans));
        o.addProperty("friends", String.valueOf(friends));
        o.addProperty("follow", viewerUid != null && !viewerUid.equals(uid) && store.followsOf(viewerUid).contains(uid));
        boolean own = uid.equals(viewerUid);
        o.addProperty("coins", own ? a.coins : 0);
        o.addProperty("points", own ? a.points : 0);
        o.addProperty("coinValue", own ? String.valueOf(a.coins) : null);
        o.addProperty("pointValue", own ? java.math.BigDecimal.valueOf(a.points).stripTrailingZeros().toPlainString() : null);
        if (!own) {
            o.remove("inviteCode");
        }
        return o;
    }

    /** nickname, gender, birthday (required), avatar and inviteCode (optional); gender is fixed once chosen. */
    private Object updateRegInfo(Call c) throws ApiError {
        Account a = store.accounts.get(c.uid());
        Profile p = store.profiles.get(a.uid);
        String nickname = nickname(c.required("nickname"));
        String gender = c.required("gender");
        if (!"1".equals(gender) && !"2".equals(gender)) {
            throw ApiError.param("请选择性别");
        }
        if (("1".equals(p.gender) || "2".equals(p.gender)) && !p.gender.equals(gender)) {
            throw new ApiError(ApiError.NOT_ALLOWED, "性别设置后不可修改");
        }
        String birthday = birthday(c.required("birthday"));
        String inviteCode = c.param("inviteCode");
        String inviter = null;
        if (inviteCode != null && a.invitedBy == null) {
            inviter = store.uidByInviteCode.get(inviteCode.trim().toUpperCase());
            if (inviter == null || inviter.equals(a.uid)) {
                throw new ApiError(ApiError.INVITE_CODE_INVALID, "邀请码无效");
            }
        }
        p.nickname = nickname;
        p.gender = gender;
        p.birthday = birthday;
        if (c.param("avatar") != null) {
            setAvatar(p, text(c, "avatar", 1024));
        }
        if (inviter != null) {
            a.invitedBy = inviter;
        }
        return UcenterArea.updated(1);
    }

    private Profile me(Call c) throws ApiError {
        return store.profiles.get(c.uid());
    }

    /** The uploaded URL serves every size; no avatar is under review (avatarA, which the edit page shows as such, stays empty). */
    private static void setAvatar(Profile p, String url) {
        p.avatar = p.avatarS = p.avatarM = p.avatarB = p.smallAvatar = url;
        p.defaultAvatar = false;
        p.avatarAuditing = false;
    }

    private static String text(Call c, String name, int max) throws ApiError {
        String v = c.required(name);
        if (v.length() > max) {
            throw ApiError.param(name + " 过长");
        }
        return v;
    }

    private static String nickname(String n) throws ApiError {
        n = n.trim();
        if (n.isEmpty() || n.codePointCount(0, n.length()) > 16) {
            throw ApiError.param("昵称需为1-16个字");
        }
        return n;
    }

    private static String height(String h) throws ApiError {
        Matcher m = HEIGHT.matcher(h.trim());
        if (!m.matches() || Integer.parseInt(m.group(1)) < 100 || Integer.parseInt(m.group(1)) > 250) {
            throw ApiError.param("身高不正确");
        }
        return m.group(1) + "cm";
    }

    /** Accepts yyyy-MM-dd or yyyyMMdd; keeps yyyy-MM-dd. */
    static String birthday(String b) throws ApiError {
        String s = b.trim();
        LocalDate d;
        try {
            d = s.length() == 8 ? LocalDate.parse(s, DateTimeFormatter.BASIC_ISO_DATE) : LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s);
        } catch (DateTimeParseException e) {
            throw ApiError.param("生日格式不正确");
        }
        int age = Period.between(d, LocalDate.now()).getYears();
        if (age < MIN_AGE) {
            throw ApiError.param("未满" + MIN_AGE + "周岁不能使用");
        }
        if (age > MAX_AGE) {
            throw ApiError.param("生日不正确");
        }
        return d.toString();
    }

    static Integer ageOf(String birthday) {
        if (birthday == null) {
            return null;
        }
        try {
            return Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- app config

    /** AppConfigBean{version, data}: data is left out when the app already holds this version. */
    private static Object config(Call c, Object data) {
        String version = versionOf(data);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("version", version);
        m.put("data", version.equals(c.param("version")) ? null : data);
        return m;
    }

    private static String versionOf(Object data) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] d = md.digest(LocalServer.GSON.toJson(data).getBytes(StandardCharsets.UTF_8));
            return Store.hex(d).substring(0, 12);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** BasicConfigBean. The ad, map and IM services are stand-ins here, so they need no keys. */
    private Map<String, Object> basicConfig(Call c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("csjAppId", "");
        m.put("csjUnitId", "");
        m.put("gaodeLBSApiKey", "");
        m.put("realAvatarBannerImage", MediaArea.placeholder(c, store, "real_avatar_banner"));
        m.put("realPersonBannerImage", MediaArea.placeholder(c, store, "real_person_banner"));
        m.put("nosExpireTime", 30);
        return m;
    }

    /** ExperimentConfigBean: posting and topics on, ads off, limits as the bean's defaults. */
    private static Map<String, Object> experimentConfig() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("fbToggle", false);
        m.put("questH5Toggle", false);
        m.put("rnaToggle", false);
        m.put("topicToggle", true);
        m.put("adCloseBtnToggle", true);
        m.put("adIconChatToggle", false);
        m.put("adItemMineToggle", false);
        m.put("cancelDuration", UcenterArea.CANCEL_DAYS);
        m.put("localGenderOptionToggle", true);
        m.put("addPostFollowToggle", true);
        m.put("addPostExploreToggle", true);
        m.put("addPostLocalToggle", true);
        m.put("firstGuideDialogShown", true);
        m.put("secondaryGuideDialogShown", true);
        m.put("secondaryGuideDialogEntryLeft", "profile");
        m.put("secondaryGuideDialogEntryRight", "recharge");
        m.put("secondaryGuideDialogCloseHidden", false);
        m.put("dailySignInAward", new ArrayList<>());
        // the newbie profile quest's reward, shown on the main page's newbie banner and the guide (see UserWallet)
        Map<String, Object> completeProfile = new LinkedHashMap<>();
        completeProfile.put("activity", "16");
        completeProfile.put("rewardDesc", "提升曝光");
        m.put("dailyQuestConfig", java.util.Collections.singletonList(completeProfile));
        m.put("quickReplyMaxIntimacy", 2);
        m.put("mediaMsgMaxIntimacyFemale", 5);
        m.put("mediaMsgMaxIntimacyMale", 2);
        m.put("audioCallMaxIntimacy", 5);
        m.put("videoCallMaxIntimacy", 5);
        m.put("audioCallMinBalance", 100);
        m.put("videoCallMinBalance", 200);
        m.put("femaleAvatarRequired", true);
        m.put("searchMinAge", MIN_AGE);
        m.put("searchMaxAge", 55);
        m.put("withdrawFee", 0);
        return m;
    }

    /** AdministrativeCityBean{province, cities}: provinces with their main cities. */
    static final class Geo {
        private static final String[] TABLE = {
                "北京市:北京",
                "天津市:天津",
                "上海市:上海",
                "重庆市:重庆",
                "河北省:石家庄,唐山,秦皇岛,邯郸,邢台,保定,张家口,承德,沧州,廊坊,衡水",
                "山西省:太原,大同,阳泉,长治,晋城,朔州,晋中,运城,忻州,临汾,吕梁",
                "内蒙古自治区:呼和浩特,包头,乌海,赤峰,通辽,鄂尔多斯,呼伦贝尔,巴彦淖尔,乌兰察布",
                "辽宁省:沈阳,大连,鞍山,抚顺,本溪,丹东,锦州,营口,阜新,辽阳,盘锦,铁岭,朝阳,葫芦岛",
                "吉林省:长春,吉林,四平,辽源,通化,白山,松原,白城,延边",
                "黑龙江省:哈尔滨,齐齐哈尔,鸡西,鹤岗,双鸭山,大庆,伊春,佳木斯,七台河,牡丹江,黑河,绥化",
                "江苏省:南京,无锡,徐州,常州,苏州,南通,连云港,淮安,盐城,扬州,镇江,泰州,宿迁",
                "浙江省:杭州,宁波,温州,嘉兴,湖州,绍兴,金华,衢州,舟山,台州,丽水",
                "安徽省:合肥,芜湖,蚌埠,淮南,马鞍山,淮北,铜陵,安庆,黄山,滁州,阜阳,宿州,六安,亳州,池州,宣城",
                "福建省:福州,厦门,莆田,三明,泉州,漳州,南平,龙岩,宁德",
                "江西省:南昌,景德镇,萍乡,九江,新余,鹰潭,赣州,吉安,宜春,抚州,上饶",
                "山东省:济南,青岛,淄博,枣庄,东营,烟台,潍坊,济宁,泰安,威海,日照,临沂,德州,聊城,滨州,菏泽",
                "河南省:郑州,开封,洛阳,平顶山,安阳,鹤壁,新乡,焦作,濮阳,许昌,漯河,三门峡,南阳,商丘,信阳,周口,驻马店",
                "湖北省:武汉,黄石,十堰,宜昌,襄阳,鄂州,荆门,孝感,荆州,黄冈,咸宁,随州,恩施",
                "湖南省:长沙,株洲,湘潭,衡阳,邵阳,岳阳,常德,张家界,益阳,郴州,永州,怀化,娄底,湘西",
                "广东省:广州,韶关,深圳,珠海,汕头,佛山,江门,湛江,茂名,肇庆,惠州,梅州,汕尾,河源,阳江,清远,东莞,中山,潮州,揭阳,云浮",
                "广西壮族自治区:南宁,柳州,桂林,梧州,北海,防城港,钦州,贵港,玉林,百色,贺州,河池,来宾,崇左",
                "海南省:海口,三亚,三沙,儋州",
                "四川省:成都,自贡,攀枝花,泸州,德阳,绵阳,广元,遂宁,内江,乐山,南充,眉山,宜宾,广安,达州,雅安,巴中,资阳",
                "贵州省:贵阳,六盘水,遵义,安顺,毕节,铜仁",
                "云南省:昆明,曲靖,玉溪,保山,昭通,丽江,普洱,临沧,大理,西双版纳",
                "西藏自治区:拉萨,日喀则,昌都,林芝,山南,那曲",
                "陕西省:西安,铜川,宝鸡,咸阳,渭南,延安,汉中,榆林,安康,商洛",
                "甘肃省:兰州,嘉峪关,金昌,白银,天水,武威,张掖,平凉,酒泉,庆阳,定西,陇南",
                "青海省:西宁,海东",
                "宁夏回族自治区:银川,石嘴山,吴忠,固原,中卫",
                "新疆维吾尔自治区:乌鲁木齐,克拉玛依,吐鲁番,哈密,昌吉,伊犁,阿克苏,喀什",
                "香港特别行政区:香港",
                "澳门特别行政区:澳门",
                "台湾省:台北,高雄,台中,台南"};

        static List<Map<String, Object>> provinces() {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String row : TABLE) {
                String[] parts = row.split(":");
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("province", parts[0]);
                List<String> cities = new ArrayList<>();
                for (String city : parts[1].split(",")) {
                    cities.add(city);
                }
                m.put("cities", cities);
                list.add(m);
            }
            return list;
        }
    }
}
