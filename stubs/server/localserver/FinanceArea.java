// Local backend replacement: the /finance area (recharge, VIP, orders and withdrawals (billing answers unpaid)).
package localserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Paths called by FinanceServiceImpl and the exchange records of UserServiceImpl. Orders are created
 * unpaid and stay so: no path here pays one (see Wallet#markPaid).
 */
final class FinanceArea extends Area {
    private static final String QA_LINK = "https://m.h5host.example/h5/index.html#/help";

    FinanceArea(LocalServer server) {
        super(server);
    }

    @Override
    void register(Router r) {
        r.get("/finance/app/recharge/info", this::rechargeInfo);
        r.get("/finance/app/quick/recharge/info", this::quickRechargeInfo);
        new FinanceVip(server).register(r);
        r.post("/finance/order/wxPay/create/app", this::createWxOrder);
        r.post("/finance/order/alipay/create/app", this::createAlipayOrder);
        r.get("/finance/order/query", this::queryOrder);
        r.post("/finance/order/log/upload", this::uploadLog);
        r.get("/finance/app/mine/point", this::minePoint);
        r.get("/finance/app/withdraw/product", this::withdrawProducts);
        r.get("/finance/app/withdraw/config", this::withdrawConfig);
        r.get("/finance/app/point/product/info", this::pointProductInfo);
        r.post("/finance/v2/finance/withdraw", this::withdraw);
        r.get("/finance/finance/withdraw/getExchangeRecords", this::exchangeRecords);
    }

    private Wallet wallet() {
        return store.wallet;
    }

    private Account me(Call c) throws ApiError {
        return store.accounts.get(c.uid());
    }

    // ---------------------------------------------------------------- recharge

    private List<Map<String, Object>> rechargeItems() {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Wallet.RechargeProduct p : Wallet.RECHARGE) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.id);
            m.put("banner", p.banner);
            m.put("coins", String.valueOf(p.coins));
            m.put("promotion", p.rewardCoins > 0 ? "多送" + p.rewardCoins + "金币" : null);
            m.put("price", p.price);
            items.add(m);
        }
        return items;
    }

    /** RechargeInfoBean; WeChat and Alipay both offered, Alipay chosen first, result shown as a page. */
    private Object rechargeInfo(Call c) throws ApiError {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("coins", me(c).coins);
        m.put("items", rechargeItems());
        m.put("wxPay", 1);
        m.put("aliPay", 1);
        m.put("payType", "1");
        m.put("tips", "充值即表示同意《充值服务协议》，金币仅限本应用内使用");
        m.put("btn", "立即充值");
        m.put("method", "0");
        return m;
    }

    /** QuickRechargeInfoBean: the result shows as a dialog; closing offers tasks or an ad. */
    private Object quickRechargeInfo(Call c) throws ApiError {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("coins", me(c).coins);
        m.put("items", rechargeItems());
        m.put("wxPay", 1);
        m.put("aliPay", 1);
        m.put("payType", "1");
        m.put("btn", "立即充值");
        m.put("method", "1");
        m.put("secShown", true);
        m.put("secEntryLeft", "activity");
        m.put("secEntryRight", "ad");
        m.put("secCloseHidden", false);
        return m;
    }

    private static String yuan(int fen) {
        return BigDecimal.valueOf(fen).divide(BigDecimal.valueOf(100), 2, RoundingMode.UNNECESSARY).stripTrailingZeros().toPlainString();
    }

    // ---------------------------------------------------------------- orders

    /** extOrderId carries the product (or VIP sku) the app chose, productId the entry it came from. */
    private Wallet.Order createOrder(Call c, String payType) throws ApiError {
        return wallet().createOrder(me(c), payType, c.required("extOrderId"), c.param("productId"));
    }

    /** WxPayOrderBean: every field DES-encrypted. */
    private Object createWxOrder(Call c) throws ApiError {
        Wallet.Order o = createOrder(c, "0");
        String prepayId = "wx" + Store.randomHex(14);
        String nonce = Store.randomHex(16);
        String timeStamp = String.valueOf(o.createTime / 1000);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("payId", Wallet.encrypt(o.orderNo));
        m.put("appId", Wallet.encrypt("wxlocal0000000000"));
        m.put("partnerId", Wallet.encrypt("1900000000"));
        m.put("prepayId", Wallet.encrypt(prepayId));
        m.put("packageValue", Wallet.encrypt("Sign=WXPay"));
        m.put("nonceStr", Wallet.encrypt(nonce));
        m.put("timeStamp", Wallet.encrypt(timeStamp));
        // Unlike WeChat Pay, where the app sign is made with the merchant key over appid,
        // partnerid, prepayid, package, noncestr and timestamp, this sign is Store.sha256 over the
        // nonce and the order number, prepay id and timestamp. The appId and partnerId above are
        // also fixed values, not a registered app and merchant.
        m.put("sign", Wallet.encrypt(Store.sha256(nonce, o.orderNo + prepayId + timeStamp).toUpperCase()));
        return m;
    }

    /** AlipayOrderBean{id, order}: the order number and the order string, both DES-encrypted. */
    private Object createAlipayOrder(Call c) throws ApiError {
        Wallet.Order o = createOrder(c, "1");
        String biz = "{\"out_trade_no\":\"" + o.orderNo + "\",\"total_amount\":\"" + yuan(o.price)
                + "\",\"subject\":\"" + o.skuId + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        String order = "app_id=2021000000000000&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&sign_type=RSA2&timestamp=" + UcenterArea.formatTime(o.createTime) + "&version=1.0";
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", Wallet.encrypt(o.orderNo));
        // Unlike a real Alipay app-pay order string, biz_content is not URL-encoded here, and sign
        // is a Store.sha256 value rather than the RSA-SHA256 signature that sign_type=RSA2
        // declares. Alipay would therefore not accept this string.
        m.put("order", Wallet.encrypt(order + "&sign=" + Store.sha256(o.orderNo, order)));
        return m;
    }

    /** OrderInfoBean of one of the caller's orders. */
    private Object queryOrder(Call c) throws ApiError {
        String no = c.param("mallOrderNo");
        Wallet.Order o = no == null ? null : wallet().orders.get(no);
        if (o == null || !o.uid.equals(c.uid())) {
            throw new ApiError(Wallet.ORDER_MISSING, "订单不存在");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("skuId", o.skuId);
        m.put("payId", o.orderNo);
        m.put("payType", o.payType);
        m.put("price", o.price);
        m.put("coins", String.valueOf(o.coins + o.rewardCoins));
        m.put("valueCoins", String.valueOf(o.coins));
        m.put("rewardCoins", String.valueOf(o.rewardCoins));
        m.put("status", o.status);
        m.put("deliveryTime", o.deliveryTime > 0 ? UcenterArea.formatTime(o.deliveryTime) : null);
        return m;
    }

    /** RechargeLogBean of a payment that did not go through; its id is the encrypted order number. */
    private Object uploadLog(Call c) throws ApiError {
        String id = c.required("id");
        for (Wallet.Order o : wallet().orders.values()) {
            if (o.uid.equals(c.uid()) && Wallet.encrypt(o.orderNo).equals(id)) {
                Map<String, String> log = new LinkedHashMap<>();
                for (String k : new String[]{"type", "source", "position", "code", "msg"}) {
                    log.put(k, c.param(k));
                }
                o.logs.add(log);
                return true;
            }
        }
        throw new ApiError(Wallet.ORDER_MISSING, "订单不存在");
    }

    // ---------------------------------------------------------------- points

    /** MinePointConfigBean: the balance in yuan, and the caller's real person / real name / mobile state. */
    private Object minePoint(Call c) throws ApiError {
        Account a = me(c);
        Profile p = store.profiles.get(a.uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("balance", BigDecimal.valueOf(a.points).divide(BigDecimal.valueOf(Wallet.POINTS_PER_YUAN), 2, RoundingMode.DOWN).toPlainString());
        m.put("points", a.points);
        m.put("rp", p.rp);
        m.put("rn", p.rn);
        m.put("mp", a.mobile != null);
        m.put("qaLink", QA_LINK);
        m.put("invitePeriod", 7);
        return m;
    }

    private Map<String, Object> product(Call c, Wallet.PointProduct p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("ic", MediaArea.placeholder(c, store, "point_product" + p.id));
        m.put("value", p.value);
        m.put("desc", p.desc);
        m.put("points", p.points);
        m.put("rp", p.rp);
        m.put("rn", p.rn);
        m.put("mp", p.mp);
        return m;
    }

    /** List<WithdrawProductItemBean> of one type: "0" points to cash, "1" points to coins. */
    private Object withdrawProducts(Call c) throws ApiError {
        String type = c.required("type");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Wallet.PointProduct p : Wallet.POINT_PRODUCTS) {
            if (p.type.equals(type)) {
                list.add(product(c, p));
            }
        }
        return list;
    }

    private static Wallet.PointProduct pointProduct(String id) throws ApiError {
        Wallet.PointProduct p = id == null ? null : Wallet.pointProduct(id);
        if (p == null) {
            throw new ApiError(Wallet.PRODUCT_MISSING, "商品不存在");
        }
        return p;
    }

    /** WithdrawConfigBean of one cash product (the app sends its id as accountType), with the caller's accounts. */
    private Object withdrawConfig(Call c) throws ApiError {
        Wallet.PointProduct p = pointProduct(c.param("accountType"));
        Account a = me(c);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ic", MediaArea.placeholder(c, store, "point_product" + p.id));
        m.put("value", p.value);
        m.put("points", p.points);
        m.put("aliPay", 1);
        m.put("wxPay", 1);
        m.put("aliSelection", 1);
        m.put("wxSelection", 0);
        m.put("aliAccount", a.alipayAccount == null ? null : account(a.alipayAccount, a.alipayName));
        m.put("wxAccount", a.wxId == null ? null : account(a.wxId, store.profiles.get(a.uid).nickname));
        m.put("aliRebind", 1);
        m.put("wxRebind", 0);
        m.put("tips", "提现申请提交后，工作人员会在3个工作日内处理");
        return m;
    }

    private static Map<String, Object> account(String id, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("accountId", id);
        m.put("accountName", name);
        return m;
    }

    /** PointProductDetailBean. */
    private Object pointProductInfo(Call c) throws ApiError {
        Wallet.PointProduct p = pointProduct(c.param("pointProductId"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", p.type);
        m.put("ic", MediaArea.placeholder(c, store, "point_product" + p.id));
        m.put("value", p.value);
        m.put("points", p.points);
        m.put("desc", p.desc != null ? p.desc : "使用" + (int) p.points + "积分兑换" + p.value);
        return m;
    }

    /**
     * accountType "0" Alipay or "1" WeChat takes a cash product, "3" (internal) a coin product; price
     * is the product id. The product's requirements (real person, real name, mobile) and the bound
     * account are checked before the points are taken.
     */
    private Object withdraw(Call c) throws ApiError {
        String accountType = c.required("accountType");
        Wallet.PointProduct p = pointProduct(c.param("price"));
        Account a = me(c);
        Profile profile = store.profiles.get(a.uid);
        boolean internal = "3".equals(accountType);
        if (!("0".equals(accountType) || "1".equals(accountType) || internal) || internal != "1".equals(p.type)) {
            throw ApiError.param("提现方式不正确");
        }
        if (p.rp && !"1".equals(profile.rp)) {
            throw new ApiError(Wallet.NOT_ELIGIBLE, "请先完成真人认证");
        }
        if (p.rn && !"2".equals(profile.rn)) {
            throw new ApiError(Wallet.NOT_ELIGIBLE, "请先完成实名认证");
        }
        if (p.mp && a.mobile == null) {
            throw new ApiError(Wallet.NOT_ELIGIBLE, "请先绑定手机号");
        }
        if ("0".equals(accountType) && a.alipayAccount == null) {
            throw new ApiError(Wallet.ACCOUNT_UNBOUND, "请先设置支付宝账号");
        }
        if ("1".equals(accountType) && a.wxId == null) {
            throw new ApiError(Wallet.ACCOUNT_UNBOUND, "请先绑定微信账号");
        }
        wallet().debitPoints(a, p.points, internal ? "兑换" + p.value : "提现" + p.value);
        if (internal) {
            wallet().creditCoins(a, p.coins, "积分兑换");
        }
        Wallet.Exchange e = new Wallet.Exchange();
        e.productId = p.id;
        e.accountType = accountType;
        e.points = p.points;
        e.time = System.currentTimeMillis();
        wallet().exchanges.computeIfAbsent(a.uid, k -> new ArrayList<>()).add(0, e);
        return true;
    }

    /** SimplePageInfo<PointExchangeRecordBean>, newest first. */
    private Object exchangeRecords(Call c) throws ApiError {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Wallet.Exchange e : wallet().exchanges.getOrDefault(c.uid(), new ArrayList<>())) {
            Wallet.PointProduct p = Wallet.pointProduct(e.productId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ic", MediaArea.placeholder(c, store, "point_product" + p.id));
            m.put("name", p.value);
            m.put("point", "-" + BigDecimal.valueOf(e.points).stripTrailingZeros().toPlainString());
            m.put("time", UcenterArea.formatTime(e.time));
            rows.add(m);
        }
        return page(rows, c.param("p"));
    }

    /** SimplePageInfo{size, pageIndex, pages, hasNextPage, list} of 20 rows from a 1-based page number. */
    static Map<String, Object> page(List<?> rows, String pageParam) throws ApiError {
        int page;
        try {
            page = pageParam == null ? 1 : Math.max(1, Integer.parseInt(pageParam.trim()));
        } catch (NumberFormatException e) {
            throw ApiError.param("页码不正确");
        }
        int size = 20;
        int pages = (rows.size() + size - 1) / size;
        int from = Math.min(rows.size(), (page - 1) * size);
        List<?> list = rows.subList(from, Math.min(rows.size(), from + size));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("size", list.size());
        m.put("pageIndex", page);
        m.put("pages", pages);
        m.put("hasNextPage", page < pages);
        m.put("list", new ArrayList<>(list));
        return m;
    }
}
