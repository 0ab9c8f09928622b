// Local backend replacement: /finance/app/vip/info, the VIP offer and the caller's VIP state (buying goes through the order paths, which answer unpaid).
package localserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Part of the /finance area (registered by FinanceArea). */
final class FinanceVip extends Area {
    /** VIP products: id, duration shown, price in yuan, months. */
    static final String[][] SKUS = {
            {"vip_1m", "1个月", "30", "1"},
            {"vip_3m", "3个月", "78", "3"},
            {"vip_12m", "12个月", "268", "12"}};

    /** What VIP unlocks in this app, as the VIP pages list it (VIPBenefitItem): title, desc, sample desc. */
    private static final String[][] BENEFITS = {
            {"谁看过我", "查看所有访客，不错过每一个缘分", "访客列表中可以看到每一位来访者"},
            {"超喜欢", "每天5次超喜欢，让她第一眼看到你", "超喜欢会置顶展示在对方的消息中"},
            {"会员标识", "专属会员标识与红色昵称", "昵称旁显示会员标识，昵称变为红色"}};

    FinanceVip(LocalServer server) {
        super(server);
    }

    @Override
    void register(Router r) {
        r.get("/finance/app/vip/info", this::vipInfo);
    }

    /** VIPInfoBean of the caller. */
    private Object vipInfo(Call c) throws ApiError {
        Profile p = store.profiles.get(c.uid());
        boolean vip = p.vip != null && !p.vip.isEmpty();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("avatar", p.defaultAvatar ? null : p.avatarS);
        m.put("nick", p.nickname);
        m.put("vip", p.vip);
        m.put("vipName", vip ? UserPeople.vipName(p) : "免费会员");
        m.put("vipExpireTime", vip ? p.vipTime : null);
        m.put("vipIcon", MediaArea.placeholder(c, store, "vip"));
        m.put("benefitTitle", "会员特权");
        List<Map<String, Object>> benefits = new ArrayList<>();
        for (String[] b : BENEFITS) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("title", b[0]);
            item.put("desc", b[1]);
            item.put("icon", MediaArea.placeholder(c, store, "vip_icon" + benefits.size()));
            item.put("sampleUI", MediaArea.placeholder(c, store, "vip_sample" + benefits.size()));
            item.put("sampleDesc", b[2]);
            benefits.add(item);
        }
        m.put("benefits", LocalServer.GSON.toJson(benefits));
        m.put("btnText", vip ? "续费会员" : "开通会员");
        List<Map<String, Object>> skus = new ArrayList<>();
        for (String[] s : SKUS) {
            Map<String, Object> sku = new LinkedHashMap<>();
            sku.put("id", s[0]);
            sku.put("duration", s[1]);
            sku.put("price", s[2]);
            String avgPrice = String.format("%.1f", Double.parseDouble(s[2]) / Integer.parseInt(s[3]));
            sku.put("avgPrice", avgPrice);
            sku.put("tips", Integer.parseInt(s[3]) > 1 ? "约" + avgPrice + "元/月" : null);
            skus.add(sku);
        }
        m.put("skus", skus);
        m.put("agreement", "开通即表示同意《会员服务协议》");
        m.put("wxPay", 1);
        m.put("aliPay", 1);
        m.put("payType", "0");
        return m;
    }
}
