// Local backend replacement: app releases of the /ucenter area (upgrade info, APK download, the upgrade notice over IM).
package localserver;

import com.google.gson.JsonObject;
import com.netease.nimlib.hub.ImHub;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The newest release an operator published (LocalServer#publishUpgrade): its APK is served for
 * download, /ucenter/app/upgradeInfo describes it, and every account is told with an IM custom
 * notification of type 2008 (ECustomNotificationType.APP_UPGRADE).
 */
final class AppRelease extends Area {
    static final String APK_PREFIX = "/ucenter/app/apk/";
    /** The account system notices come from. */
    static final String SYSTEM_ACCID = "system";
    private static final int APP_UPGRADE = 2008;

    private int vcode;
    private boolean required;
    private String title;
    private String msg;
    private String fileName;
    private byte[] apk;

    AppRelease(LocalServer server) {
        super(server);
    }

    @Override
    void register(Router r) {
        r.get("/ucenter/app/upgradeInfo", c -> info("http://" + c.host()));
        r.prefix(APK_PREFIX, false, this::download);
    }

    /** Keeps the release and notifies every account; returns the download URL. */
    String publish(int vcode, String title, String msg, boolean required, byte[] apk) {
        if (vcode <= this.vcode) {
            throw new IllegalArgumentException("version code must grow: " + vcode);
        }
        this.vcode = vcode;
        this.title = title;
        this.msg = msg;
        this.required = required;
        this.apk = apk.clone();
        this.fileName = "app-" + vcode + ".apk";
        Map<String, Object> info = info(server.getBaseUrl());
        JsonObject content = new JsonObject();
        content.addProperty("type", APP_UPGRADE);
        content.add("data", LocalServer.GSON.toJsonTree(info));
        for (Account a : store.accounts.values()) {
            CustomNotification n = new CustomNotification();
            n.setSessionId(a.accid);
            n.setSessionType(SessionTypeEnum.P2P);
            n.setContent(content.toString());
            ImHub.get().sendCustomNotificationAs(SYSTEM_ACCID, n);
        }
        return (String) info.get("url");
    }

    /** AppUpgradeInfoBean of the newest release, or null when none was published. */
    private Map<String, Object> info(String base) {
        if (apk == null) {
            return null;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("vcode", vcode);
        m.put("url", base + APK_PREFIX + fileName);
        m.put("required", required);
        m.put("title", title);
        m.put("msg", msg);
        m.put("wifiMsg", "当前为WiFi网络，可放心下载");
        return m;
    }

    private Object download(Call c) throws ApiError {
        if (!"GET".equals(c.method()) && !"HEAD".equals(c.method())) {
            throw new ApiError(405, "405", "不支持的请求方法：" + c.method());
        }
        if (apk == null || !c.path().equals(APK_PREFIX + fileName)) {
            throw new ApiError(404, "404", "文件不存在");
        }
        return new Raw(200, apk)
                .header("Content-Type", "application/vnd.android.package-archive")
                .header("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
    }
}
