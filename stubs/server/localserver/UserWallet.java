// Local backend replacement: the /user paths of the Mine page and the wallet (bills, sign-in, tasks, ads, invites, levels, prices).
package localserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Part of the /user area (registered by UserArea); balances and records live in Store#wallet. */
final class UserWallet extends Area {
    private static final String SIGN_IN_LINK = "/user/page/daily/quest?signIn=1";
    private static final String INVITE_URL = "https://m.h5host.example/h5/index.html#/share?code=";
    static final String[] RICH_TITLES = {"平民", "新贵", "富豪", "大亨", "巨贾", "财阀", "首富", "传奇"};
    static final String[] CHARM_TITLES = {"路人", "萌新", "可人", "迷人", "倾城", "女神", "万人迷", "传奇"};
    /** Prices one may ask: coins, label, charm level needed; the first is the price of a user who set none. */
    static final Object[][] TEXT_OPTIONS = {{0, "免费"}, {10, "10金币/条"}, {20, "20金币/条", 2}, {50, "50金币/条", 4}};
    static final Object[][] VOICE_OPTIONS = {{50, "50金币/分钟"}, {100, "100金币/分钟", 2}, {200, "200金币/分钟", 4}};
    static final Object[][] VIDEO_OPTIONS = {{100, "100金币/分钟"}, {200, "200金币/分钟", 2}, {400, "400金币/分钟", 4}};

    UserWallet(LocalServer server) {
        super(server);
    }

    @Override
    void register(Router r) {
        r.get("/user/app/page/mine", this::minePage);
        r.get("/user/user/listBills", this::bills);
        r.get("/user/user/op/signIn/config", this::signInConfig);
        r.post("/user/user/op/signIn/v2", this::signIn);
        r.get("/user/user/op/dailyQuest/v2", this::dailyQuests);
        r.get("/user/user/op/dailyQuest", this::dailyQuestResults);
        r.get("/user/invite/app/config", this::inviteConfig);
        r.get("/user/invite/stat", this::inviteStat);
        r.get("/user/invite/income/list", this::inviteIncomes);
        r.get("/user/invite/user/list", this::invitedUsers);
        r.get("/user/invite/getByCode", this::inviterByCode);
        r.post("/user/invite/bind", this::bindInviter);
        r.get("/user/ad/reward/info", this::adRewardInfo);
        r.post("/user/ad/log", this::adLog);
        r.get("/user/app/page/richCharm/config", this::richCharm);
        r.get("/user/app/page/settings/charge", this::chargeSettings);
        r.post("/user/user/updateTextCharge", c -> updateCharge(c, "textCharge", TEXT_OPTIONS));
        r.post("/user/user/updateVoiceCharge", c -> updateCharge(c, "voiceCharge", VOICE_OPTIONS));
        r.post("/user/user/updateVideoCharge", c -> updateCharge(c, "videoCharge", VIDEO_OPTIONS));
    }

    private Wallet wallet() {
        return store.wallet;
    }

    private static String avatar(Profile p) {
        return p.defaultAvatar ? null : p.avatarM;
    }

    private static String yuan(double points) {
        return BigDecimal.valueOf(points).divide(BigDecimal.valueOf(Wallet.POINTS_PER_YUAN), 2, RoundingMode.DOWN).toPlainString();
    }

    // ---------------------------------------------------------------- mine page

    /** MinePageBean: counts, visitors, VIP, balance, the sign-in row and the cards. */
    private Object minePage(Call c) throws ApiError {
        String me = c.uid();
        Account a = store.accounts.get(me);
        Profile p = store.profiles.get(me);
        Wallet.expireVip(p);
        int fans = 0;
        int friends = 0;
        for (Map.Entry<String, java.util.Set<String>> e : store.follows.entrySet()) {
            if (!e.getKey().equals(me) && e.getValue().contains(me)) {
                fans++;
                if (store.followsOf(me).contains(e.getKey())) {
                    friends++;
                }
            }
        }
        List<Map.Entry<String, Store.Visit>> visitors = new ArrayList<>();
        for (Map.Entry<String, Map<String, Store.Visit>> e : store.visits.entrySet()) {
            Store.Visit v = e.getValue().get(me);
            if (v != null && store.profiles.containsKey(e.getKey())) {
                visitors.add(new java.util.AbstractMap.SimpleEntry<>(e.getKey(), v));
            }
        }
        // oldest first: the page shows the last ones
        visitors.sort(Comparator.comparing(e -> e.getValue().lastTime));
        List<String> visitorAvatars = new ArrayList<>();
        for (Map.Entry<String, Store.Visit> e : visitors) {
            String av = avatar(store.profiles.get(e.getKey()));
            if (av != null) {
                visitorAvatars.add(av);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", me);
        m.put("nick", p.nickname);
        m.put("avatar", avatar(p));
        m.put("friends", friends);
        m.put("follows", store.followsOf(me).size());
        m.put("fans", fans);
        m.put("visitors", visitors.size());
        m.put("visitorAvatars", visitorAvatars);
        m.put("vip", p.vip);
        m.put("vipTitle", p.vip != null ? "我的" : "开通");
        m.put("vipDesc", p.vip != null && p.vipTime != null ? "有效期至" + p.vipTime.substring(0, 10).replace('-', '.') : "尊享VIP专属特权");
        m.put("rechargeTitle", "充值");
        m.put("rechargeDesc", "余额" + a.coins + "金币");
        m.put("grpQuest", "每日任务");
        List<Map<String, Object>> quests = new ArrayList<>();
        quests.add(card("common_icon_coin", "每日任务", "签到领金币", "/user/page/daily/quest"));
        quests.add(card("common_icon_coin", "邀请好友", "邀请得积分", "/user/page/invite"));
        quests.add(card("common_icon_coin", "我的积分", yuan(a.points) + "元", "/user/page/point/info"));
        m.put("quests", quests);
        m.put("keepDays", wallet().periodDays(me));
        m.put("signed", wallet().signedToday(me));
        m.put("signInLink", SIGN_IN_LINK);
        m.put("signInOption", signInWeek(c, me));
        List<Map<String, Object>> others = new ArrayList<>();
        others.add(card("common_icon_coin", "收费设置", "聊天价格", "/user/page/charge/settings"));
        others.add(card("bg_rich_level", "财富等级", "Lv." + Wallet.level(wallet().richValue(me)), "/user/page/rich/charm/level?type=1"));
        others.add(card("bg_charm_level", "魅力等级", "Lv." + Wallet.level(wallet().charmValue(me)), "/user/page/rich/charm/level?type=2"));
        others.add(card("icon_real_auth_pass", "认证中心", "真人与实名", "/user/page/auth"));
        others.add(card("common_icon_edit_black", "填写邀请码", "绑定邀请人", "/user/page/settings/inviteCode"));
        others.add(card("user_page_icon_message", "帮助反馈", "意见建议", "/user/page/feedback"));
        others.add(card("user_icon_settings", "设置", "账号与隐私", "/appUser/page/settings"));
        m.put("others", others);
        return m;
    }

    private static Map<String, Object> card(String res, String content, String desc, String link) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("res", res);
        m.put("content", content);
        m.put("desc", desc);
        m.put("link", link);
        return m;
    }

    /** The seven days of the period around the next day to sign in, as SignInItemBean. */
    private List<Map<String, Object>> signInWeek(Call c, String uid) {
        int done = wallet().periodDays(uid);
        boolean signed = wallet().signedToday(uid);
        int next = done % Wallet.SIGN_IN_PERIOD + 1;
        int first = (next - 1) / 7 * 7 + 1;
        List<Map<String, Object>> items = new ArrayList<>();
        for (int day = first; day < first + 7 && day <= Wallet.SIGN_IN_PERIOD; day++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ic", MediaArea.placeholder(c, store, "sign_in_day" + day));
            m.put("day", day);
            m.put("desc", "+" + Wallet.signInReward(day));
            m.put("hint", day == next ? (signed ? "明天" : "今天") : null);
            items.add(m);
        }
        return items;
    }

    // ---------------------------------------------------------------- bills

    /** SimplePageInfo<UserCurrencyStatementBean> of one currency ("1" coins, "2" points), newest first. */
    private Object bills(Call c) throws ApiError {
        String type = c.required("type");
        if (!Wallet.COIN.equals(type) && !Wallet.POINT.equals(type)) {
            throw ApiError.param("类型不正确");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Wallet.Bill b : wallet().billsOf(c.uid(), type)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("direction", b.direction);
            // outgoing entries carry their minus sign, as the statement prints them
            m.put("delta", Wallet.OUT.equals(b.direction) ? -b.delta : b.delta);
            m.put("balance", b.balance);
            m.put("remark", b.remark);
            m.put("createdTime", UcenterArea.formatTime(b.time));
            rows.add(m);
        }
        return FinanceArea.page(rows, c.param("page"));
    }

    // ---------------------------------------------------------------- sign-in, tasks

    private Map<String, Object> signInState(String uid) {
        boolean signed = wallet().signedToday(uid);
        int days = wallet().periodDays(uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", signed ? "今日已签到" : "每日签到");
        m.put("subtitle", "已连续签到" + days + "天，第" + (days % Wallet.SIGN_IN_PERIOD + 1) + "天可领"
                + Wallet.signInReward(days % Wallet.SIGN_IN_PERIOD + 1) + "金币");
        m.put("keepDays", days);
        m.put("signed", signed);
        m.put("btn", signed ? "我知道了" : "立即签到");
        return m;
    }

    /** SignInConfigBean: the state plus the period, its default reward and its special days. */
    private Object signInConfig(Call c) throws ApiError {
        Map<String, Object> m = signInState(c.uid());
        m.put("defaultIc", MediaArea.placeholder(c, store, "sign_in_default"));
        m.put("defaultReward", Wallet.SIGN_IN_DEFAULT_REWARD);
        m.put("period", Wallet.SIGN_IN_PERIOD);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : Wallet.SIGN_IN_SPECIAL.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("ic", MediaArea.placeholder(c, store, "sign_in_day" + e.getKey()));
            item.put("day", e.getKey());
            item.put("desc", "+" + e.getValue());
            item.put("hint", null);
            items.add(item);
        }
        m.put("items", items);
        return m;
    }

    /** Signs in for today (once a day) and answers SignInBean. */
    private Object signIn(Call c) throws ApiError {
        wallet().signIn(store.accounts.get(c.uid()));
        return signInState(c.uid());
    }

    /** Whether each task the server can tell is done (EActivityType code -> finished). */
    private Map<String, Boolean> questState(String uid) {
        Profile p = store.profiles.get(uid);
        Map<String, Boolean> m = new LinkedHashMap<>();
        m.put("16", !p.defaultAvatar && p.birthday != null && p.height != null && p.occupation != null
                && p.income != null && p.hometownCity != null && p.signature != null);
        m.put("5", "1".equals(p.rp));
        m.put("1", store.followsOf(uid).size() >= 3);
        m.put("7", wallet().signedToday(uid));
        boolean invitedToday = false;
        for (Map.Entry<String, Long> e : wallet().invitedAt.entrySet()) {
            Account invitee = store.accounts.get(e.getKey());
            invitedToday |= invitee != null && uid.equals(invitee.invitedBy)
                    && new java.sql.Date(e.getValue()).toLocalDate().toString().equals(Wallet.today());
        }
        m.put("10", invitedToday);
        return m;
    }

    /** List<DailyQuestResultBean>. */
    private Object dailyQuestResults(Call c) throws ApiError {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Boolean> e : questState(c.uid()).entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("activity", e.getKey());
            m.put("finished", e.getValue());
            list.add(m);
        }
        return list;
    }

    /** List<DailyQuestBean>: newbie tasks ("0") first, then the daily ones ("1"). */
    private Object dailyQuests(Call c) throws ApiError {
        Map<String, Boolean> done = questState(c.uid());
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(quest(c, "0", "16", "完善个人资料", "头像、生日、身高、职业、收入、家乡和签名", "提升曝光", done, "/user/page/mine/editInfo"));
        list.add(quest(c, "0", "5", "真人认证", null, "获得真人标识", done, "/user/page/auth/realPerson"));
        list.add(quest(c, "0", "1", "关注3个感兴趣的人", null, "认识更多朋友", done, "/home/user/page/user/search"));
        list.add(quest(c, "1", "7", "每日签到", "连续签到奖励更多", "最高+" + Wallet.signInReward(Wallet.SIGN_IN_PERIOD) + "金币", done, SIGN_IN_LINK));
        list.add(quest(c, "1", "10", "邀请好友", null, "+" + Wallet.INVITE_REWARD_POINTS + "积分/人", done, "/user/page/invite"));
        return list;
    }

    private Map<String, Object> quest(Call c, String type, String scene, String title, String content, String reward,
                                      Map<String, Boolean> done, String link) {
        boolean finished = done.get(scene);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("scene", scene);
        m.put("title", title);
        m.put("content", content);
        m.put("rewardDesc", reward);
        m.put("icon", MediaArea.placeholder(c, store, "quest" + scene));
        m.put("btnText", finished ? "已完成" : "去完成");
        m.put("btnStyle", finished ? "1" : "0");
        m.put("btnLink", finished ? null : link);
        return m;
    }

    // ---------------------------------------------------------------- invites

    /** InviteConfigInfo: the caller's code and link, share channels, rewards, posters and rules. */
    private Object inviteConfig(Call c) throws ApiError {
        Account a = store.accounts.get(c.uid());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("url", INVITE_URL + a.inviteCode);
        m.put("code", a.inviteCode);
        List<Map<String, Object>> types = new ArrayList<>();
        for (String type : new String[]{"WEIXIN", "WEIXIN_PYQ", "COPY", "SAVE"}) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("type", type);
            t.put("icon", MediaArea.placeholder(c, store, "share_" + type));
            t.put("title", "来和我一起交朋友吧");
            t.put("desc", "用我的邀请码" + a.inviteCode + "注册，认识更多有趣的人");
            types.add(t);
        }
        m.put("types", types);
        List<Map<String, Object>> rewards = new ArrayList<>();
        for (String[] r : new String[][]{{"好友注册", "+" + yuan(Wallet.INVITE_REWARD_POINTS) + "元", "user_icon_follow"}, {"好友认证", "提升额度", "icon_real_auth_pass"}, {"好友充值", "持续分成", "common_icon_coin"}}) {
            Map<String, Object> rw = new LinkedHashMap<>();
            rw.put("res", r[2]);
            rw.put("txt", r[0]);
            rw.put("reward", r[1]);
            rewards.add(rw);
        }
        m.put("rewards", rewards);
        List<String> posters = new ArrayList<>();
        posters.add(MediaArea.placeholder(c, store, "poster1"));
        posters.add(MediaArea.placeholder(c, store, "poster2"));
        m.put("posters", posters);
        m.put("ruleTitle", "邀请规则");
        m.put("ruleContent", "好友填写你的邀请码后，你可获得" + Wallet.INVITE_REWARD_POINTS + "积分（" + yuan(Wallet.INVITE_REWARD_POINTS) + "元）。");
        m.put("ruleDesc", "每位好友只能填写一次邀请码。");
        return m;
    }

    private List<Account> invitees(String uid) {
        List<Account> list = new ArrayList<>();
        for (Account a : store.accounts.values()) {
            if (uid.equals(a.invitedBy)) {
                list.add(a);
            }
        }
        list.sort(Comparator.comparing(a -> -invitedAt(a)));
        return list;
    }

    private long invitedAt(Account a) {
        return wallet().invitedAt.getOrDefault(a.uid, a.createTime);
    }

    private static boolean isToday(long time) {
        return new java.sql.Date(time).toLocalDate().toString().equals(Wallet.today());
    }

    /** InviteStatInfo: today's and all the income (in yuan) and invited users. */
    private Object inviteStat(Call c) throws ApiError {
        String me = c.uid();
        double day = 0;
        double total = 0;
        for (Wallet.InviteIncome i : wallet().inviteIncomes.getOrDefault(me, new ArrayList<>())) {
            total += i.points;
            if (isToday(i.time)) {
                day += i.points;
            }
        }
        List<Account> users = invitees(me);
        int dayUsers = 0;
        for (Account a : users) {
            if (isToday(invitedAt(a))) {
                dayUsers++;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("dayIncome", yuan(day) + "元");
        m.put("dayIncomeDesc", "今日奖励现金");
        m.put("totalIncome", yuan(total) + "元");
        m.put("totalIncomeDesc", "总奖励现金");
        m.put("dayUsers", dayUsers + "人");
        m.put("dayUsersDesc", "今日邀请人数");
        m.put("totalUsers", users.size() + "人");
        m.put("totalUsersDesc", "总邀请人数");
        return m;
    }

    /** SimplePageInfo<InviteIncomeInfo>, newest first. */
    private Object inviteIncomes(Call c) throws ApiError {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Wallet.InviteIncome i : wallet().inviteIncomes.getOrDefault(c.uid(), new ArrayList<>())) {
            Profile p = store.profiles.get(i.inviteeUid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("desc", "邀请" + (p == null ? "好友" : p.nickname) + "注册");
            m.put("reward", "+" + yuan(i.points) + "元");
            m.put("time", UcenterArea.formatTime(i.time));
            rows.add(0, m);
        }
        return FinanceArea.page(rows, c.param("p"));
    }

    private Map<String, Object> inviteUser(Account a) {
        Profile p = store.profiles.get(a.uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", a.uid);
        m.put("gender", p.gender);
        m.put("code", a.inviteCode);
        m.put("nick", p.nickname);
        m.put("avatar", avatar(p));
        return m;
    }

    /** SimplePageInfo<InviteUserInfo> of the users who gave the caller's code, newest first. */
    private Object invitedUsers(Call c) throws ApiError {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Account a : invitees(c.uid())) {
            Map<String, Object> m = inviteUser(a);
            m.put("time", UcenterArea.formatTime(invitedAt(a)));
            rows.add(m);
        }
        return FinanceArea.page(rows, c.param("p"));
    }

    private Account inviterOf(Call c) throws ApiError {
        String code = c.required("code").toUpperCase();
        String uid = store.uidByInviteCode.get(code);
        if (uid == null || store.accounts.get(uid) == null) {
            throw new ApiError(ApiError.INVITE_CODE_INVALID, "邀请码不存在");
        }
        if (uid.equals(c.uid())) {
            throw new ApiError(ApiError.INVITE_CODE_INVALID, "不能填写自己的邀请码");
        }
        return store.accounts.get(uid);
    }

    /** InviteUserInfoBean of the owner of a code. */
    private Object inviterByCode(Call c) throws ApiError {
        return inviteUser(inviterOf(c));
    }

    /** Binds the caller to the owner of the code, once; the inviter earns the invite reward. */
    private Object bindInviter(Call c) throws ApiError {
        Account inviter = inviterOf(c);
        Account me = store.accounts.get(c.uid());
        if (me.invitedBy != null) {
            throw new ApiError(Wallet.INVITE_BOUND, "已经填写过邀请码");
        }
        if (me.uid.equals(inviter.invitedBy)) {
            throw new ApiError(ApiError.INVITE_CODE_INVALID, "不能填写你邀请的好友的邀请码");
        }
        me.invitedBy = inviter.uid;
        long now = System.currentTimeMillis();
        wallet().invitedAt.put(me.uid, now);
        wallet().creditPoints(inviter, Wallet.INVITE_REWARD_POINTS, "邀请好友奖励");
        Wallet.InviteIncome income = new Wallet.InviteIncome();
        income.inviteeUid = me.uid;
        income.points = Wallet.INVITE_REWARD_POINTS;
        income.time = now;
        wallet().inviteIncomes.computeIfAbsent(inviter.uid, k -> new ArrayList<>()).add(income);
        return true;
    }

    // ---------------------------------------------------------------- ads

    /** AdRewardInfoBean: rewarded views today and the daily limit. */
    private Object adRewardInfo(Call c) throws ApiError {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ads", wallet().rewardedAdsToday(c.uid()));
        m.put("limit", Wallet.AD_DAILY_LIMIT);
        return m;
    }

    /** AdLogBean (JSON): kept by uuid; a verified reward pays coins once per view, up to the daily limit. */
    private Object adLog(Call c) throws ApiError {
        String uid = c.uid();
        String uuid = c.required("uuid");
        Map<String, Map<String, String>> logs = wallet().adLogs.computeIfAbsent(uid, k -> new LinkedHashMap<>());
        Map<String, String> before = logs.get(uuid);
        boolean paid = before != null && "true".equals(before.get("rewarded"));
        Map<String, String> log = new LinkedHashMap<>();
        for (String k : new String[]{"entry", "time", "errorCode", "errorMessage", "show", "click", "videoComplete",
                "videoError", "skipVideo", "rewardVerify", "preEcpm", "adnName", "adnRitId", "biddingType", "extra"}) {
            log.put(k, c.param(k));
        }
        if (!paid && "true".equals(c.param("rewardVerify")) && wallet().rewardedAdsToday(uid) < Wallet.AD_DAILY_LIMIT) {
            wallet().creditCoins(store.accounts.get(uid), Wallet.AD_REWARD_COINS, "观看视频奖励");
            wallet().adRewards.computeIfAbsent(uid, k -> new ArrayList<>()).add(Wallet.today());
            paid = true;
        }
        log.put("rewarded", String.valueOf(paid));
        logs.put(uuid, log);
        return true;
    }

    // ---------------------------------------------------------------- levels

    /** RichCharmLevelBean of type "1" (rich: coins spent) or "2" (charm: points earned). */
    private Object richCharm(Call c) throws ApiError {
        String type = c.required("type");
        boolean rich = "1".equals(type);
        if (!rich && !"2".equals(type)) {
            throw ApiError.param("类型不正确");
        }
        String uid = c.uid();
        Profile p = store.profiles.get(uid);
        int value = rich ? wallet().richValue(uid) : wallet().charmValue(uid);
        int level = Wallet.level(value);
        boolean top = level == Wallet.LEVELS.length - 1;
        String[] titles = rich ? RICH_TITLES : CHARM_TITLES;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("avatar", avatar(p));
        m.put("title", titles[level]);
        m.put("level", level);
        m.put("value", value);
        m.put("levelUpDesc", top ? "已达到最高等级" : "距离Lv." + (level + 1) + "还差" + (Wallet.LEVELS[level + 1] - value) + (rich ? "财富值" : "魅力值"));
        m.put("currentLevel", "Lv." + level);
        m.put("nextLevel", top ? null : "Lv." + (level + 1));
        m.put("progress", top ? 100 : (value - Wallet.LEVELS[level]) * 100 / (Wallet.LEVELS[level + 1] - Wallet.LEVELS[level]));
        m.put("desc", rich ? "每消费1金币增加1财富值" : "每获得1积分增加1魅力值");
        List<Map<String, Object>> items = new ArrayList<>();
        if (rich) {
            items.add(levelItem(c, "Lv.1 专属等级标识"));
            items.add(levelItem(c, "Lv.3 聊天气泡"));
            items.add(levelItem(c, "Lv.5 进场特效"));
        } else {
            items.add(levelItem(c, "Lv.2 可提高收费价格"));
            items.add(levelItem(c, "Lv.4 可设置最高价格"));
            items.add(levelItem(c, "Lv.5 推荐位优先展示"));
        }
        m.put("items", items);
        return m;
    }

    private Map<String, Object> levelItem(Call c, String title) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", title);
        m.put("icon", MediaArea.placeholder(c, store, "level_item"));
        return m;
    }

    // ---------------------------------------------------------------- prices

    private static int optionLevel(Object[] option) {
        return option.length > 2 ? (Integer) option[2] : 0;
    }

    private static List<Map<String, Object>> options(Object[][] options) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] o : options) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("coins", o[0]);
            m.put("text", o[1]);
            m.put("charmLevel", optionLevel(o));
            list.add(m);
        }
        return list;
    }

    /** The price set, or the options' default (also what /im/account/getChatInfo and the message check use). */
    static int price(String value, Object[][] options) {
        try {
            return value == null ? (Integer) options[0][0] : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return (Integer) options[0][0];
        }
    }

    /** ChargeSettingsBean: the caller's prices, the options and the charm level they need. */
    private Object chargeSettings(Call c) throws ApiError {
        String uid = c.uid();
        Profile p = store.profiles.get(uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("textOptions", options(TEXT_OPTIONS));
        m.put("voiceOptions", options(VOICE_OPTIONS));
        m.put("videoOptions", options(VIDEO_OPTIONS));
        m.put("charmLevel", Wallet.level(wallet().charmValue(uid)));
        m.put("textCharge", price(p.textCharge, TEXT_OPTIONS));
        m.put("voiceCharge", price(p.voiceCharge, VOICE_OPTIONS));
        m.put("videoCharge", price(p.videoCharge, VIDEO_OPTIONS));
        m.put("remark", "魅力等级越高，可设置的价格越高；收到的金币按比例转为积分");
        return m;
    }

    /** Sets one price to one of its options, if the caller's charm level allows it. */
    private Object updateCharge(Call c, String name, Object[][] options) throws ApiError {
        int value;
        try {
            value = Integer.parseInt(c.required(name));
        } catch (NumberFormatException e) {
            throw ApiError.param("价格不正确");
        }
        for (Object[] o : options) {
            if ((Integer) o[0] == value) {
                if (Wallet.level(wallet().charmValue(c.uid())) < optionLevel(o)) {
                    throw new ApiError(Wallet.LEVEL_LOW, "魅力等级达到Lv." + optionLevel(o) + "才能设置该价格");
                }
                Profile p = store.profiles.get(c.uid());
                String v = String.valueOf(value);
                if ("textCharge".equals(name)) {
                    p.textCharge = v;
                } else if ("voiceCharge".equals(name)) {
                    p.voiceCharge = v;
                } else {
                    p.videoCharge = v;
                }
                return UcenterArea.updated(1);
            }
        }
        throw ApiError.param("价格不正确");
    }
}
