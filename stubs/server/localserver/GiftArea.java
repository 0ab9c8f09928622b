// Local backend replacement: the /gift area (the gift configuration).
package localserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The gift panel: the gifts on sale (the server's catalogue, each with a placeholder image), the amounts and the caller's coins. */
final class GiftArea extends Area {
    /** id, name, price (coins), effect type ("-1" default, "0" Lottie, "1" SVGA). */
    static final String[][] GIFTS = {
            {"1", "玫瑰", "10", "-1"},
            {"2", "棒棒糖", "20", "-1"},
            {"3", "爱心", "52", "-1"},
            {"4", "香水", "99", "-1"},
            {"5", "钻戒", "520", "-1"},
            {"6", "跑车", "1314", "1"},
    };
    private static final int[] AMOUNTS = {1, 10, 66, 99, 520};

    GiftArea(LocalServer server) {
        super(server);
    }

    @Override
    void register(Router router) {
        router.get("/gift/app/gift/config", this::config);
    }

    /** The price of a gift of the catalogue, or -1. */
    static int price(String giftId) {
        for (String[] g : GIFTS) {
            if (g[0].equals(giftId)) {
                return Integer.parseInt(g[2]);
            }
        }
        return -1;
    }

    private Object config(Call c) throws ApiError {
        Account me = store.accounts.get(c.uid());
        List<Map<String, Object>> items = new ArrayList<>();
        for (String[] g : GIFTS) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", g[0]);
            item.put("name", g[1]);
            item.put("image", MediaArea.placeholder(c, store, "gift" + g[0]));
            item.put("anim", null);
            item.put("animType", g[3]);
            item.put("soundEffects", null);
            item.put("volume", 1.0);
            item.put("price", Integer.parseInt(g[2]));
            items.add(item);
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("name", "礼物");
        group.put("giftConfigItems", items);
        List<Map<String, Object>> groups = new ArrayList<>();
        groups.add(group);
        List<Map<String, Object>> amounts = new ArrayList<>();
        for (int amount : AMOUNTS) {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("name", "x" + amount);
            a.put("amount", amount);
            amounts.add(a);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("coins", me.coins);
        m.put("giftAmountItems", amounts);
        m.put("giftConfig", groups);
        m.put("pageSize", 8);
        return m;
    }
}
