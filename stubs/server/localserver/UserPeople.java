// Local backend replacement: the /user paths about other people (recommended and nearby lists, user pages, follows, visitors).
package localserver;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

/** Part of the /user area (registered by UserArea): lists and pages built from the accounts and profiles of the store. */
final class UserPeople extends Area {
    private static final int PAGE_SIZE = 20;
    /** A user counts as online while heartbeats (every 30 s from the app) keep coming. */
    private static final long ONLINE_WINDOW = 2 * 60 * 1000L;
    private static final long NEW_USER_WINDOW = 7 * 24 * 3600 * 1000L;
    private static final int PAGE_POSTS = 8;

    private final UserSettings settings;

    UserPeople(LocalServer server, UserSettings settings) {
        super(server);
        this.settings = settings;
    }

    @Override
    void register(Router r) {
        r.get("/user/user/recom/v2", c -> userList(c, false));
        r.get("/user/user/local/v2", c -> userList(c, true));
        r.get("/user/app/page/user/config", this::userPage);
        r.post("/user/relation/follow", c -> follow(c, true));
        r.post("/user/relation/unfollow", c -> follow(c, false));
        r.get("/user/relation/listFollows", c -> relations(c, false, (me, other) -> follows(me, other)));
        r.get("/user/relation/listFans", c -> relations(c, false, (me, other) -> follows(other, me)));
        r.get("/user/relation/listFriends", c -> relations(c, false, (me, other) -> follows(me, other) && follows(other, me)));
        r.get("/user/relation/listIntimacy", c -> relations(c, true, (me, other) -> intimacy(me, other) > 0));
        r.get("/user/user/visit/list", this::visits);
    }

    // ---------------------------------------------------------------- recommended and nearby

    /**
     * SimplePageInfo of UserItemBean: finished profiles other than the caller's, of the gender asked
     * for (the opposite one when none is), in the age range, neither side blocking the other; online
     * users first, then the newest. Nearby keeps those whose last known city is the caller's, which
     * comes from the location headers of this call.
     */
    private Object userList(Call c, boolean local) throws ApiError {
        String me = c.uid();
        Profile mine = store.profiles.get(me);
        int page = intParam(c, "p");
        String gender = c.param("gender");
        if (gender == null && ("1".equals(mine.gender) || "2".equals(mine.gender))) {
            gender = "1".equals(mine.gender) ? "2" : "1";
        }
        Integer minAge = c.param("minAge") == null ? null : intParam(c, "minAge");
        Integer maxAge = c.param("maxAge") == null ? null : intParam(c, "maxAge");
        if (local) {
            String province = header(c, "PROVINCE");
            String city = header(c, "CITY");
            if (city != null) {
                mine.locationProvince = province;
                mine.locationCity = city;
            }
        }
        List<Profile> found = new ArrayList<>();
        for (Profile p : store.profiles.values()) {
            if (p.uid.equals(me) || !("1".equals(p.gender) || "2".equals(p.gender)) || blockedEitherWay(me, p.uid)) {
                continue;
            }
            if (gender != null && !gender.equals(p.gender)) {
                continue;
            }
            Integer age = UserArea.ageOf(p.birthday);
            if ((minAge != null || maxAge != null) && age == null
                    || minAge != null && age < minAge || maxAge != null && age > maxAge) {
                continue;
            }
            if (local && (mine.locationCity == null || !mine.locationCity.equals(p.locationCity))) {
                continue;
            }
            found.add(p);
        }
        found.sort(Comparator.comparing((Profile p) -> !online(p.uid))
                .thenComparing(p -> -store.accounts.get(p.uid).lastHeartbeat)
                .thenComparing(p -> -store.accounts.get(p.uid).createTime));
        List<Object> list = new ArrayList<>();
        for (Profile p : slice(found, page)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", p.uid);
            m.put("nick", p.nickname);
            m.put("avatar", p.defaultAvatar ? null : p.avatarM);
            m.put("gender", p.gender);
            m.put("sign", p.signature);
            m.put("active", active(p.uid));
            m.put("rp", "1".equals(p.rp));
            m.put("rn", settings.isRealNamed(p.uid));
            m.put("vip", p.vip);
            m.put("vipName", vipName(p));
            m.put("profile", summary(p));
            m.put("newUser", newUser(p.uid));
            list.add(m);
        }
        return simplePage(list, page, found.size());
    }

    // ---------------------------------------------------------------- user page

    /** UserPageBean of uid as the caller sees it; opening someone else's page counts as a visit. */
    private Object userPage(Call c) throws ApiError {
        String me = c.uid();
        String uid = c.required("uid");
        Profile p = store.profiles.get(uid);
        Account a = store.accounts.get(uid);
        if (p == null || a == null) {
            throw new ApiError(ApiError.USER_MISSING, "用户不存在");
        }
        boolean own = uid.equals(me);
        if (!own) {
            Store.Visit v = store.visits.computeIfAbsent(me, k -> new LinkedHashMap<>()).computeIfAbsent(uid, k -> new Store.Visit());
            v.times++;
            v.lastTime = System.currentTimeMillis();
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", uid);
        m.put("nick", p.nickname);
        m.put("active", active(uid));
        m.put("vip", p.vip);
        m.put("avatar", p.defaultAvatar ? null : p.avatarM);
        m.put("gender", p.gender);
        m.put("audio", p.audio);
        m.put("duration", p.audioDuration);
        List<Object> banner = new ArrayList<>();
        if (!p.defaultAvatar && p.avatarB != null) {
            banner.add(image(p.avatarB));
        }
        for (String url : p.album) {
            banner.add(image(url));
        }
        m.put("banner", banner);
        m.put("rp", p.rp);
        // ERealNameAuthStatus: "2" passed, "0" not yet
        m.put("rn", settings.isRealNamed(uid) ? "2" : "0");
        m.put("mp", a.mobile != null);
        m.put("authTips", own && !("1".equals(p.rp) && a.mobile != null && settings.isRealNamed(uid)) ? "完成认证，提升曝光" : null);
        // 自己的相册与动态：首项为入口，点击进入完整列表
        m.put("albumTitle", "相册");
        List<Object> album = new ArrayList<>();
        if (own) {
            album.add(image(p.album.isEmpty() ? null : p.album.get(0)));
            for (String url : p.album) {
                album.add(image(url));
            }
        }
        m.put("album", album);
        m.put("albumTips", own && p.album.isEmpty() ? "上传照片" : null);
        m.put("postTitle", "动态");
        m.put("posts", posts(me, uid, own));
        m.put("postTips", own ? "发布动态" : null);
        m.put("profiles", tags(p));
        m.put("profileTips", own && (p.height == null || p.occupation == null || p.income == null || p.hometownC == null) ? "完善资料" : null);
        m.put("signTitle", "个性签名");
        m.put("signText", p.signature);
        m.put("signTips", own && p.signature == null ? "介绍一下自己吧" : null);
        m.put("follow", own ? null : follows(me, uid));
        // wealth and charm levels, unless the user hides them from others
        if (own || !settings.isCharmRichHidden(uid)) {
            int rich = store.wallet.richValue(uid);
            int charm = store.wallet.charmValue(uid);
            m.put("richName", UserWallet.RICH_TITLES[Wallet.level(rich)]);
            m.put("richLevel", Wallet.level(rich));
            m.put("richValue", rich);
            m.put("richUrl", MediaArea.placeholder(c, store, "rich_level" + Wallet.level(rich)));
            m.put("charmName", UserWallet.CHARM_TITLES[Wallet.level(charm)]);
            m.put("charmLevel", Wallet.level(charm));
            m.put("charmValue", charm);
            m.put("charmUrl", MediaArea.placeholder(c, store, "charm_level" + Wallet.level(charm)));
        }
        return m;
    }

    /** UserPagePostItemBean of the newest posts; on the own page an entry to the full list comes first. */
    private List<Object> posts(String me, String uid, boolean own) {
        List<Post> posts = new ArrayList<>();
        for (Post post : store.posts.values()) {
            if (uid.equals(post.uid)) {
                posts.add(0, post);
            }
        }
        List<Object> list = new ArrayList<>();
        if (own) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("uid", uid);
            if (!posts.isEmpty()) {
                Post first = posts.get(0);
                entry.put("imgS", first.images.isEmpty() ? null : first.images.get(0));
                entry.put("cover", first.videoCover);
            }
            list.add(entry);
        }
        for (Post post : posts.subList(0, Math.min(PAGE_POSTS, posts.size()))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", post.id);
            m.put("uid", post.uid);
            m.put("likes", post.likedBy.size());
            m.put("like", post.likedBy.contains(me));
            m.put("content", post.text);
            String image = post.images.isEmpty() ? null : post.images.get(0);
            m.put("imgB", image);
            m.put("imgS", image);
            m.put("video", post.video);
            m.put("cover", post.videoCover);
            m.put("time", PostArea.ago(post.createTime));
            list.add(m);
        }
        return list;
    }

    // ---------------------------------------------------------------- follows

    private Object follow(Call c, boolean on) throws ApiError {
        String me = c.uid();
        String uid = c.required("uid");
        if (!store.profiles.containsKey(uid)) {
            throw new ApiError(ApiError.USER_MISSING, "用户不存在");
        }
        if (uid.equals(me)) {
            throw new ApiError(ApiError.NOT_ALLOWED, "不能关注自己");
        }
        Set<String> following = store.followsOf(me);
        boolean changed = on ? following.add(uid) : following.remove(uid);
        return UcenterArea.updated(changed ? 1 : 0);
    }

    /** PageInfo of ContactBean: the users the relation holds for, the closest or the latest follow first. */
    private Object relations(Call c, boolean byIntimacy, BiFunction<String, String, Boolean> holds) throws ApiError {
        String me = c.uid();
        int page = intParam(c, "pageIndex");
        List<String> uids = new ArrayList<>(store.profiles.keySet());
        java.util.Collections.reverse(uids);
        List<String> found = new ArrayList<>();
        for (String uid : uids) {
            if (!uid.equals(me) && holds.apply(me, uid)) {
                found.add(uid);
            }
        }
        // 亲密按亲密度，其余按关注先后
        found.sort(byIntimacy ? Comparator.comparing(uid -> -intimacy(me, uid)) : Comparator.comparing(uid -> -followOrder(me, uid)));
        List<Object> list = new ArrayList<>();
        for (String uid : slice(found, page)) {
            Profile p = store.profiles.get(uid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", uid);
            m.put("nickname", p.nickname);
            m.put("avatar", p.defaultAvatar ? null : p.avatarS);
            m.put("gender", p.gender);
            m.put("realPerson", "1".equals(p.rp));
            m.put("realName", settings.isRealNamed(uid));
            m.put("age", UserArea.ageOf(p.birthday));
            m.put("vipName", vipName(p));
            m.put("signature", p.signature);
            m.put("follow", follows(me, uid));
            m.put("friend", follows(me, uid) && follows(uid, me));
            m.put("intimacy", intimacy(me, uid));
            list.add(m);
        }
        int pages = (found.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pageNum", page);
        m.put("pageSize", PAGE_SIZE);
        m.put("size", list.size());
        m.put("total", found.size());
        m.put("pages", pages);
        m.put("list", list);
        m.put("isFirstPage", page == 1);
        m.put("isLastPage", page >= pages);
        m.put("hasNextPage", page < pages);
        return m;
    }

    /** Position of the later of the two follows between the users, for "latest first". */
    private int followOrder(String me, String uid) {
        int order = -1;
        int i = 0;
        for (String u : store.followsOf(me)) {
            if (u.equals(uid)) {
                order = i;
            }
            i++;
        }
        i = 0;
        for (String u : store.followsOf(uid)) {
            if (u.equals(me)) {
                order = Math.max(order, i);
            }
            i++;
        }
        return order;
    }

    // ---------------------------------------------------------------- visitors

    /** SimplePageInfo of VisitorInfoBean: type 0 who opened my page, otherwise whose pages I opened; latest first. */
    private Object visits(Call c) throws ApiError {
        String me = c.uid();
        int page = intParam(c, "pageIndex");
        boolean whoViewedMe = "0".equals(c.param("type"));
        List<Map.Entry<String, Store.Visit>> found = new ArrayList<>();
        if (whoViewedMe) {
            for (Map.Entry<String, Map<String, Store.Visit>> e : store.visits.entrySet()) {
                Store.Visit v = e.getValue().get(me);
                if (v != null && store.profiles.containsKey(e.getKey())) {
                    found.add(new java.util.AbstractMap.SimpleEntry<>(e.getKey(), v));
                }
            }
        } else {
            for (Map.Entry<String, Store.Visit> e : store.visits.getOrDefault(me, new LinkedHashMap<>()).entrySet()) {
                if (store.profiles.containsKey(e.getKey())) {
                    found.add(e);
                }
            }
        }
        found.sort(Comparator.comparing(e -> -e.getValue().lastTime));
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Store.Visit> e : slice(found, page)) {
            Profile p = store.profiles.get(e.getKey());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", p.uid);
            m.put("visitTime", PostArea.ago(e.getValue().lastTime));
            m.put("visitTimes", e.getValue().times);
            m.put("nickname", p.nickname);
            m.put("avatar", p.defaultAvatar ? null : p.avatarS);
            m.put("gender", p.gender);
            m.put("age", UserArea.ageOf(p.birthday));
            m.put("rp", "1".equals(p.rp));
            m.put("vip", p.vip);
            m.put("vipName", vipName(p));
            m.put("profile", summary(p));
            m.put("newUser", newUser(p.uid));
            m.put("active", active(p.uid));
            list.add(m);
        }
        return simplePage(list, page, found.size());
    }

    // ---------------------------------------------------------------- helpers

    boolean follows(String uid, String other) {
        return store.followsOf(uid).contains(other);
    }

    double intimacy(String uid, String other) {
        return store.intimacy.getOrDefault(uid, new LinkedHashMap<>()).getOrDefault(other, 0d);
    }

    boolean blockedEitherWay(String uid, String other) {
        return store.blocks.getOrDefault(uid, java.util.Collections.emptySet()).contains(other)
                || store.blocks.getOrDefault(other, java.util.Collections.emptySet()).contains(uid);
    }

    private boolean online(String uid) {
        return System.currentTimeMillis() - store.accounts.get(uid).lastHeartbeat < ONLINE_WINDOW;
    }

    private String active(String uid) {
        return online(uid) ? "在线" : null;
    }

    private boolean newUser(String uid) {
        return System.currentTimeMillis() - store.accounts.get(uid).createTime < NEW_USER_WINDOW;
    }

    static String vipName(Profile p) {
        return p.vip == null || p.vip.isEmpty() ? null : "VIP会员";
    }

    /** "25岁 | 165cm | 教师": age, height and occupation where known. */
    private static String summary(Profile p) {
        List<String> parts = new ArrayList<>();
        Integer age = UserArea.ageOf(p.birthday);
        if (age != null) {
            parts.add(age + "岁");
        }
        if (p.height != null) {
            parts.add(p.height);
        }
        if (p.occupation != null) {
            parts.add(p.occupation);
        }
        return String.join(" | ", parts);
    }

    private static List<String> tags(Profile p) {
        List<String> tags = new ArrayList<>();
        Integer age = UserArea.ageOf(p.birthday);
        if (age != null) {
            tags.add(age + "岁");
        }
        for (String s : new String[]{p.height, p.occupation, p.income, p.hometownC}) {
            if (s != null) {
                tags.add(s);
            }
        }
        return tags;
    }

    private static Map<String, Object> image(String url) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("url", url);
        return m;
    }

    private static <T> List<T> slice(List<T> all, int page) {
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private static Map<String, Object> simplePage(List<Object> list, int page, int total) {
        int pages = (total + PAGE_SIZE - 1) / PAGE_SIZE;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("size", list.size());
        m.put("pageIndex", page);
        m.put("pages", pages);
        m.put("hasNextPage", page < pages);
        m.put("list", list);
        return m;
    }

    private static int intParam(Call c, String name) throws ApiError {
        String v = c.param(name);
        if (v == null) {
            return 1;
        }
        try {
            return Math.max(1, Integer.parseInt(v.trim()));
        } catch (NumberFormatException e) {
            throw ApiError.param(name + " 不正确");
        }
    }

    /** A location header, which the app sends URL-encoded. */
    private static String header(Call c, String name) {
        String v = c.header(name);
        if (v == null || v.isEmpty()) {
            return null;
        }
        try {
            return URLDecoder.decode(v, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return v;
        }
    }
}
