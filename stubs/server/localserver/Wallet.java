// Local backend replacement: the wallet (coins, points, orders, bills, VIP, sign-in, ads, invites) shared by /finance and /user.
package localserver;

import com.google.gson.JsonObject;
import com.netease.nimlib.hub.ImHub;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Every change of a balance goes through credit/debit and leaves a bill; a level that rises is
 * told to the user. Orders are paid only by {@link #markPaid(String)}, which nothing in the HTTP
 * paths calls: the payment stand-ins never pay.
 */
final class Wallet {
    /** The app's own code for "not enough coins" (opens its quick recharge sheet). */
    static final String COINS_SHORT = "1030";
    static final String POINTS_SHORT = "3001";
    static final String NOT_ELIGIBLE = "3002";
    static final String ACCOUNT_UNBOUND = "3003";
    static final String PRODUCT_MISSING = "3004";
    static final String ORDER_MISSING = "10001";
    static final String SIGNED_ALREADY = "3005";
    static final String LEVEL_LOW = "3006";
    static final String INVITE_BOUND = "3007";
    private static final int LEVEL_UP = 4;

    static final String COIN = "1";
    static final String POINT = "2";
    static final String IN = "0";
    static final String OUT = "1";

    /** Payment fields go out DES-encrypted under this key, as PaymentSelectorView decrypts them. */
    private static final String PAY_KEY = "IkBXW0iBR71CNHQm";
    static final int POINTS_PER_YUAN = 100;
    static final int AD_DAILY_LIMIT = 10;
    static final int AD_REWARD_COINS = 10;
    static final int INVITE_REWARD_POINTS = 200;
    static final int SIGN_IN_PERIOD = 30;
    static final int SIGN_IN_DEFAULT_REWARD = 10;
    /** Days of the sign-in period with a bigger reward. */
    static final Map<Integer, Integer> SIGN_IN_SPECIAL = new LinkedHashMap<>();
    /** Rich (coins spent) and charm (points earned) needed for each level, level 0 first. */
    static final int[] LEVELS = {0, 100, 500, 2000, 5000, 10000, 30000, 100000};

    static {
        SIGN_IN_SPECIAL.put(7, 50);
        SIGN_IN_SPECIAL.put(14, 80);
        SIGN_IN_SPECIAL.put(21, 100);
        SIGN_IN_SPECIAL.put(30, 200);
    }

    // ---------------------------------------------------------------- catalog

    static final class RechargeProduct {
        final String id;
        final int coins;
        final int rewardCoins;
        /** In fen. */
        final int price;
        final String banner;

        RechargeProduct(String id, int coins, int rewardCoins, int price, String banner) {
            this.id = id;
            this.coins = coins;
            this.rewardCoins = rewardCoins;
            this.price = price;
            this.banner = banner;
        }
    }

    static final class VipSku {
        final String id;
        final String duration;
        final int days;
        /** In fen. */
        final int price;
        final String tips;

        VipSku(String id, String duration, int days, int price, String tips) {
            this.id = id;
            this.duration = duration;
            this.days = days;
            this.price = price;
            this.tips = tips;
        }
    }

    /** A withdraw (type "0": points to cash) or exchange (type "1": points to coins) product. */
    static final class PointProduct {
        final String id;
        final String type;
        final String value;
        final String desc;
        final double points;
        final int coins;
        /** Requirements: real person approved, real name approved, mobile bound. */
        final boolean rp;
        final boolean rn;
        final boolean mp;

        PointProduct(String id, String type, String value, String desc, double points, int coins, boolean rp, boolean rn, boolean mp) {
            this.id = id;
            this.type = type;
            this.value = value;
            this.desc = desc;
            this.points = points;
            this.coins = coins;
            this.rp = rp;
            this.rn = rn;
            this.mp = mp;
        }
    }

    static final List<RechargeProduct> RECHARGE = Arrays.asList(
            new RechargeProduct("r60", 60, 0, 600, null),
            new RechargeProduct("r300", 300, 30, 3000, "热门"),
            new RechargeProduct("r680", 680, 88, 6800, null),
            new RechargeProduct("r1280", 1280, 200, 12800, null),
            new RechargeProduct("r3280", 3280, 600, 32800, "超值"),
            new RechargeProduct("r6480", 6480, 1500, 64800, null));

    /** The VIP offer of /finance/app/vip/info (FinanceVip.SKUS: id, duration, yuan, months). */
    static final List<VipSku> VIP = new ArrayList<>();

    static {
        for (String[] s : FinanceVip.SKUS) {
            VIP.add(new VipSku(s[0], s[1], Integer.parseInt(s[3]) * 30, Integer.parseInt(s[2]) * 100, null));
        }
    }

    static final List<PointProduct> POINT_PRODUCTS = Arrays.asList(
            new PointProduct("w10", "0", "10元", "新人专享", 1000, 0, false, false, true),
            new PointProduct("w50", "0", "50元", null, 5000, 0, true, false, true),
            new PointProduct("w100", "0", "100元", null, 10000, 0, true, true, true),
            new PointProduct("c100", "1", "100金币", null, 100, 100, false, false, false),
            new PointProduct("c500", "1", "500金币", null, 500, 500, false, false, false),
            new PointProduct("c1000", "1", "1000金币", "多送50金币", 1000, 1050, false, false, false));

    static RechargeProduct rechargeProduct(String id) {
        for (RechargeProduct p : RECHARGE) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    static VipSku vipSku(String id) {
        for (VipSku s : VIP) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    static PointProduct pointProduct(String id) {
        for (PointProduct p : POINT_PRODUCTS) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- data

    static final class Bill {
        String currency;
        String direction;
        double delta;
        double balance;
        String remark;
        long time;
    }

    static final class Order {
        String orderNo;
        String uid;
        /** "0" WeChat, "1" Alipay (EPayType). */
        String payType;
        String skuId;
        /** The entry the order came from (IRechargeEntry.SOURCE code). */
        String source;
        int price;
        int coins;
        int rewardCoins;
        int vipDays;
        /** OrderInfoBean.EOrderStatus code. */
        String status = "102";
        long createTime;
        long deliveryTime;
        final List<Map<String, String>> logs = new ArrayList<>();
    }

    static final class Exchange {
        String productId;
        String accountType;
        double points;
        long time;
    }

    static final class InviteIncome {
        String inviteeUid;
        double points;
        long time;
    }

    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, List<Bill>> bills = new HashMap<>();
    final Map<String, List<Exchange>> exchanges = new HashMap<>();
    final Map<String, List<InviteIncome>> inviteIncomes = new HashMap<>();
    /** Invitee uid -> when the inviter code was bound. */
    final Map<String, Long> invitedAt = new HashMap<>();
    /** uid -> days signed in (yyyy-MM-dd), oldest first. */
    final Map<String, List<String>> signIns = new HashMap<>();
    /** uid -> ad logs the app uploaded (uuid -> last log). */
    final Map<String, Map<String, Map<String, String>>> adLogs = new HashMap<>();
    /** uid -> dates of rewarded ad views. */
    final Map<String, List<String>> adRewards = new HashMap<>();
    private long nextOrder = 1;
    private final Store store;
    /** Notices go out of the store lock (the IM hub calls back into the store while sending). */
    private final ExecutorService notices = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "wallet-notices");
        t.setDaemon(true);
        return t;
    });

    Wallet(Store store) {
        this.store = store;
    }

    // ---------------------------------------------------------------- balances

    void creditCoins(Account a, long n, String remark) {
        a.coins += n;
        bill(a.uid, COIN, IN, n, a.coins, remark);
    }

    void debitCoins(Account a, long n, String remark) throws ApiError {
        if (a.coins < n) {
            throw new ApiError(COINS_SHORT, "金币余额不足");
        }
        int before = level(richValue(a.uid));
        a.coins -= n;
        bill(a.uid, COIN, OUT, n, a.coins, remark);
        levelUp(a, true, before);
    }

    void creditPoints(Account a, double n, String remark) {
        int before = level(charmValue(a.uid));
        a.points += n;
        bill(a.uid, POINT, IN, n, a.points, remark);
        levelUp(a, false, before);
    }

    void debitPoints(Account a, double n, String remark) throws ApiError {
        if (a.points < n) {
            throw new ApiError(POINTS_SHORT, "积分余额不足");
        }
        a.points -= n;
        bill(a.uid, POINT, OUT, n, a.points, remark);
    }

    private void bill(String uid, String currency, String direction, double delta, double balance, String remark) {
        Bill b = new Bill();
        b.currency = currency;
        b.direction = direction;
        b.delta = delta;
        b.balance = balance;
        b.remark = remark;
        b.time = System.currentTimeMillis();
        bills.computeIfAbsent(uid, k -> new ArrayList<>()).add(b);
    }

    /** Bills of one currency, newest first. */
    List<Bill> billsOf(String uid, String currency) {
        List<Bill> out = new ArrayList<>();
        for (Bill b : bills.getOrDefault(uid, Collections.emptyList())) {
            if (b.currency.equals(currency)) {
                out.add(0, b);
            }
        }
        return out;
    }

    double total(String uid, String currency, String direction) {
        double sum = 0;
        for (Bill b : bills.getOrDefault(uid, Collections.emptyList())) {
            if (b.currency.equals(currency) && b.direction.equals(direction)) {
                sum += b.delta;
            }
        }
        return sum;
    }

    /** Rich level grows with the coins spent, charm level with the points earned. */
    int richValue(String uid) {
        return (int) total(uid, COIN, OUT);
    }

    int charmValue(String uid) {
        return (int) total(uid, POINT, IN);
    }

    /**
     * Tells the user over IM when the wealth (rich) or charm level rose above before: a custom
     * notification of type 4 (ECustomNotificationType.LEVEL_UP) with LevelUpContent, sent the way
     * AppRelease sends its upgrade notice, after the store lock is left; an offline user gets it at
     * her next sign-in.
     */
    private void levelUp(Account a, boolean rich, int before) {
        int level = level(rich ? richValue(a.uid) : charmValue(a.uid));
        if (level <= before) {
            return;
        }
        Profile p = store.profiles.get(a.uid);
        JsonObject data = new JsonObject();
        data.addProperty("avatar", p == null || p.defaultAvatar ? null : p.avatarM);
        data.addProperty("text", "恭喜！你的" + (rich ? "财富" : "魅力") + "等级提升了");
        data.addProperty("levelText", "Lv." + level + " " + (rich ? UserWallet.RICH_TITLES : UserWallet.CHARM_TITLES)[level]);
        JsonObject content = new JsonObject();
        content.addProperty("type", LEVEL_UP);
        content.add("data", data);
        CustomNotification n = new CustomNotification();
        n.setSessionId(a.accid);
        n.setSessionType(SessionTypeEnum.P2P);
        n.setContent(content.toString());
        n.setSendToOnlineUserOnly(false);
        notices.execute(() -> ImHub.get().sendCustomNotificationAs(AppRelease.SYSTEM_ACCID, n));
    }

    static int level(int value) {
        int level = 0;
        for (int i = 0; i < LEVELS.length; i++) {
            if (value >= LEVELS[i]) {
                level = i;
            }
        }
        return level;
    }

    // ---------------------------------------------------------------- orders

    Order createOrder(Account a, String payType, String skuId, String source) throws ApiError {
        Order o = new Order();
        RechargeProduct p = rechargeProduct(skuId);
        VipSku v = vipSku(skuId);
        if (p != null) {
            o.price = p.price;
            o.coins = p.coins;
            o.rewardCoins = p.rewardCoins;
        } else if (v != null) {
            o.price = v.price;
            o.vipDays = v.days;
        } else {
            throw new ApiError(PRODUCT_MISSING, "商品不存在");
        }
        o.orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%06d", nextOrder++);
        o.uid = a.uid;
        o.payType = payType;
        o.skuId = skuId;
        o.source = source;
        o.createTime = System.currentTimeMillis();
        orders.put(o.orderNo, o);
        return o;
    }

    /** The payment went through: the coins or the VIP days are delivered once. */
    boolean markPaid(Store store, String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null) {
            return false;
        }
        if (!"102".equals(o.status)) {
            return true;
        }
        Account a = store.accounts.get(o.uid);
        Profile p = store.profiles.get(o.uid);
        if (a == null || p == null) {
            return false;
        }
        if (o.vipDays > 0) {
            long base = Math.max(System.currentTimeMillis(), vipEnd(p));
            p.vip = "v1";
            p.vipTime = UcenterArea.formatTime(base + o.vipDays * 86_400_000L);
        } else {
            creditCoins(a, o.coins + o.rewardCoins, "充值");
        }
        o.status = "104";
        o.deliveryTime = System.currentTimeMillis();
        return true;
    }

    String payLastOrder(Store store, String uid) {
        Order last = null;
        for (Order o : orders.values()) {
            if (o.uid.equals(uid)) {
                last = o;
            }
        }
        return last != null && markPaid(store, last.orderNo) ? last.orderNo : null;
    }

    static long vipEnd(Profile p) {
        if (p.vip == null || p.vipTime == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(p.vipTime).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** A membership that ran out is dropped. */
    static void expireVip(Profile p) {
        if (p.vip != null && vipEnd(p) < System.currentTimeMillis()) {
            p.vip = null;
            p.vipTime = null;
        }
    }

    /** Order fields as the app's payment code decrypts them. */
    static String encrypt(String text) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            byte[] key = Store.hex(sha1.digest(PAY_KEY.getBytes(StandardCharsets.UTF_8))).getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
                    new IvParameterSpec(Arrays.copyOfRange(key, 8, 16)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- sign-in, ads

    static String today() {
        return LocalDate.now(ZoneId.systemDefault()).toString();
    }

    /** Days signed in a row up to today (or up to yesterday when today is not signed yet). */
    int keepDays(String uid) {
        List<String> days = signIns.getOrDefault(uid, Collections.emptyList());
        LocalDate d = LocalDate.now(ZoneId.systemDefault());
        if (!days.contains(d.toString())) {
            d = d.minusDays(1);
        }
        int n = 0;
        while (days.contains(d.toString())) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    /** The signed days shown in the period: the streak starts a new period after its last day. */
    int periodDays(String uid) {
        int streak = keepDays(uid);
        if (signedToday(uid)) {
            return (streak - 1) % SIGN_IN_PERIOD + 1;
        }
        return streak % SIGN_IN_PERIOD;
    }

    boolean signedToday(String uid) {
        return signIns.getOrDefault(uid, Collections.emptyList()).contains(today());
    }

    /** Day n of the period (1-based) gives this many coins. */
    static int signInReward(int day) {
        return SIGN_IN_SPECIAL.getOrDefault(day, SIGN_IN_DEFAULT_REWARD);
    }

    /** Signs in for today and pays the day's reward; the period starts again after its last day. */
    int signIn(Account a) throws ApiError {
        if (signedToday(a.uid)) {
            throw new ApiError(SIGNED_ALREADY, "今天已经签到过了");
        }
        int day = periodDays(a.uid) + 1;
        signIns.computeIfAbsent(a.uid, k -> new ArrayList<>()).add(today());
        creditCoins(a, signInReward(day), "签到奖励");
        return day;
    }

    int rewardedAdsToday(String uid) {
        return Collections.frequency(adRewards.getOrDefault(uid, Collections.emptyList()), today());
    }
}
