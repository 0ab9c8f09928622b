// Local backend replacement: the /ucenter area (accounts, sign-in, verification codes, app install and lock state).
package localserver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/** Paths called by UserCenterServiceImpl. */
final class UcenterArea extends Area {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final long CODE_TTL_MS = 5 * 60 * 1000L;
    private static final int CODE_MAX_FAILURES = 5;
    /** Days between applying for cancellation and the account being removed. */
    static final int CANCEL_DAYS = 15;

    UcenterArea(LocalServer server) {
        super(server);
    }

    @Override
    void register(Router r) {
        r.publicPost("/ucenter/account/sendCode", this::sendCode);
        r.publicGet("/ucenter/account/mobileExists", this::mobileExists);
        r.publicPost("/ucenter/account/register", this::register);
        r.publicPost("/ucenter/account/login", this::login);
        r.publicPost("/ucenter/account/mobile/login", this::mobileLoginRegister);
        r.publicPost("/ucenter/account/oneLogin", this::oneLogin);
        r.publicPost("/ucenter/account/wxAuth/login", this::wxLogin);
        r.post("/ucenter/account/wxAuth/bind", this::wxBind);
        r.post("/ucenter/account/alipay/bind", this::alipayBind);
        r.post("/ucenter/account/updateMobile", this::updateMobile);
        r.post("/ucenter/account/updatePasswd", this::updatePasswd);
        r.publicGet("/ucenter/account/getNicknames", c -> Nicknames.generate(Store.RANDOM, 10));
        r.post("/ucenter/account/cancel/applyOrRevoke", this::cancelApplyOrRevoke);
        r.post("/ucenter/account/logout", this::logout);
        r.post("/ucenter/app/heartbeat", this::heartbeat);
        r.get("/ucenter/app/getLockStatus", this::lockStatus);
        r.publicPost("/ucenter/app/install", this::install);
        r.publicPost("/ucenter/app/activate", this::activate);
    }

    // ---------------------------------------------------------------- codes

    private Object sendCode(Call c) throws ApiError {
        String mobile = checkedMobile(c.required("mobile"));
        int len = 6;
        String l = c.param("len");
        if (l != null) {
            try {
                len = Math.max(4, Math.min(8, Integer.parseInt(l.trim())));
            } catch (NumberFormatException e) {
                throw ApiError.param("验证码长度不正确");
            }
        }
        String code = Store.randomCode("0123456789", len);
        store.smsCodes.put(mobile, new Store.SmsCode(code, System.currentTimeMillis() + CODE_TTL_MS));
        server.sendSms(mobile, code);
        return true;
    }

    /** Uses up the code sent to this mobile, or fails with a readable reason. */
    private void verifyCode(String mobile, String code) throws ApiError {
        Store.SmsCode sent = store.smsCodes.get(mobile);
        if (sent == null) {
            throw new ApiError(ApiError.CODE_EXPIRED, "请先获取验证码");
        }
        if (System.currentTimeMillis() > sent.expiresAt) {
            store.smsCodes.remove(mobile);
            throw new ApiError(ApiError.CODE_EXPIRED, "验证码已过期，请重新获取");
        }
        if (!sent.code.equals(code == null ? null : code.trim())) {
            if (++sent.failures >= CODE_MAX_FAILURES) {
                store.smsCodes.remove(mobile);
            }
            throw new ApiError(ApiError.CODE_MISMATCH, "验证码错误");
        }
        store.smsCodes.remove(mobile);
    }

    private static String checkedMobile(String mobile) throws ApiError {
        mobile = mobile.trim();
        if (!MOBILE.matcher(mobile).matches()) {
            throw new ApiError(ApiError.MOBILE_INVALID, "手机号格式不正确");
        }
        return mobile;
    }

    // ---------------------------------------------------------------- sign-in

    private Object mobileExists(Call c) throws ApiError {
        String mobile = c.required("mobile").trim();
        Account a = store.accountByMobile(mobile);
        if (a != null && cancelTookEffect(a)) {
            store.deleteAccount(a);
            a = null;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("exist", a != null);
        m.put("valid", MOBILE.matcher(mobile).matches());
        m.put("pwdSet", a != null && a.hasPassword());
        return m;
    }

    private Object register(Call c) throws ApiError {
        String mobile = checkedMobile(c.required("mobile"));
        String code = c.required("code");
        Account existing = store.accountByMobile(mobile);
        if (existing != null && !cancelTookEffect(existing)) {
            throw new ApiError(ApiError.MOBILE_TAKEN, "该手机号已注册，请直接登录");
        }
        String inviter = inviterOf(c.param("inviteCode"));
        verifyCode(mobile, code);
        if (existing != null) {
            store.deleteAccount(existing);
        }
        Account a = store.createAccount(mobile);
        a.invitedBy = inviter;
        a.source = c.param("source");
        return signIn(a);
    }

    /** loginMethod "1": authKey is a verification code; "0": authKey is the password. */
    private Object login(Call c) throws ApiError {
        String mobile = checkedMobile(c.required("mobile"));
        String authKey = c.required("authKey");
        String method = c.param("loginMethod") == null ? "0" : c.param("loginMethod").trim();
        if (!"0".equals(method) && !"1".equals(method)) {
            throw ApiError.param("不支持的登录方式");
        }
        Account a = liveAccount(store.accountByMobile(mobile));
        if (a == null) {
            throw new ApiError(ApiError.ACCOUNT_MISSING, "该手机号尚未注册");
        }
        if ("1".equals(method)) {
            verifyCode(mobile, authKey);
        } else {
            if (!a.hasPassword()) {
                throw new ApiError(ApiError.PASSWORD_UNSET, "密码尚未设置");
            }
            if (!Store.sha256(a.passwordSalt, authKey).equals(a.passwordHash)) {
                throw new ApiError(ApiError.PASSWORD_WRONG, "密码错误");
            }
        }
        return signIn(a);
    }

    /** Signs in with a code, creating the account on first use. */
    private Object mobileLoginRegister(Call c) throws ApiError {
        String mobile = checkedMobile(c.required("mobile"));
        verifyCode(mobile, c.required("code"));
        Account a = liveAccount(store.accountByMobile(mobile));
        return signIn(a != null ? a : store.createAccount(mobile));
    }

    /**
     * One-tap sign-in: the operator check is replaced by the token itself, which must be tied to a
     * mobile (LocalServer#bindOneLoginToken) or be the mobile number.
     */
    private Object oneLogin(Call c) throws ApiError {
        c.required("id");
        String token = c.required("token");
        String mobile = store.oneLoginMobiles.get(token);
        if (mobile == null && MOBILE.matcher(token).matches()) {
            mobile = token;
        }
        if (mobile == null) {
            throw new ApiError(ApiError.ONE_LOGIN_FAILED, "一键登录失败，请使用其他方式登录");
        }
        Account a = liveAccount(store.accountByMobile(mobile));
        return signIn(a != null ? a : store.createAccount(mobile));
    }

    /** id and token arrive app-encrypted; the encrypted id is kept as an opaque WeChat identity. */
    private Object wxLogin(Call c) throws ApiError {
        String wxId = c.required("id");
        c.required("token");
        String uid = store.uidByWxId.get(wxId);
        Account a = liveAccount(uid == null ? null : store.accounts.get(uid));
        if (a == null) {
            a = store.createAccount(null);
            a.wxId = wxId;
            store.uidByWxId.put(wxId, a.uid);
        }
        return signIn(a);
    }

    private Object wxBind(Call c) throws ApiError {
        Account a = store.accounts.get(c.uid());
        String wxId = c.required("id");
        c.required("token");
        String owner = store.uidByWxId.get(wxId);
        if (owner != null && !owner.equals(a.uid)) {
            throw new ApiError(ApiError.WX_BOUND, "该微信已绑定其他账号");
        }
        if (a.wxId != null) {
            store.uidByWxId.remove(a.wxId);
        }
        a.wxId = wxId;
        store.uidByWxId.put(wxId, a.uid);
        return bindAccount(wxId, store.profiles.get(a.uid).nickname);
    }

    private Object alipayBind(Call c) throws ApiError {
        Account a = store.accounts.get(c.uid());
        String account = c.required("account");
        String name = c.required("name");
        if (account.length() > 64 || name.length() > 32) {
            throw ApiError.param("账号或姓名过长");
        }
        a.alipayAccount = account;
        a.alipayName = name;
        return bindAccount(account, name);
    }

    private static Map<String, Object> bindAccount(String id, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("accountId", id);
        m.put("accountName", name);
        return m;
    }

    private Object updateMobile(Call c) throws ApiError {
        Account a = store.accounts.get(c.uid());
        String mobile = checkedMobile(c.required("mobile"));
        String code = c.required("code");
        Account other = liveAccount(store.accountByMobile(mobile));
        if (other != null && !other.uid.equals(a.uid)) {
            throw new ApiError(ApiError.MOBILE_TAKEN, "该手机号已被其他账号使用");
        }
        verifyCode(mobile, code);
        if (a.mobile != null) {
            store.uidByMobile.remove(a.mobile);
        }
        a.mobile = mobile;
        store.uidByMobile.put(mobile, a.uid);
        return updated(1);
    }

    /** newPassword alone sets the password; with oldPassword the old one must match. */
    private Object updatePasswd(Call c) throws ApiError {
        Account a = store.accounts.get(c.uid());
        String newPassword = c.required("newPassword");
        String oldPassword = c.param("oldPassword");
        if (newPassword.length() < 6 || newPassword.length() > 20) {
            throw ApiError.param("密码长度需为6-20位");
        }
        if (oldPassword != null) {
            if (!a.hasPassword()) {
                throw new ApiError(ApiError.PASSWORD_UNSET, "密码尚未设置");
            }
            if (!Store.sha256(a.passwordSalt, oldPassword).equals(a.passwordHash)) {
                throw new ApiError(ApiError.PASSWORD_WRONG, "原密码错误");
            }
        }
        a.passwordSalt = Store.randomHex(8);
        a.passwordHash = Store.sha256(a.passwordSalt, newPassword);
        return updated(1);
    }

    /** type (EAccountCancelType code): APPLY "0" starts the cool-off, REVOKE "1" ends it. */
    private Object cancelApplyOrRevoke(Call c) throws ApiError {
        Account a = store.accounts.get(c.uid());
        String type = c.required("type").toUpperCase();
        if ("0".equals(type) || "APPLY".equals(type)) {
            if (a.cancelEndTime == 0) {
                a.cancelEndTime = System.currentTimeMillis() + CANCEL_DAYS * 24L * 3600 * 1000;
            }
        } else if ("1".equals(type) || "REVOKE".equals(type)) {
            a.cancelEndTime = 0;
        } else {
            throw ApiError.param("未知的注销操作：" + type);
        }
        return null;
    }

    private Object logout(Call c) throws ApiError {
        c.uid();
        store.uidByToken.remove(c.header("X-TOKEN"));
        return true;
    }

    // ---------------------------------------------------------------- app

    private Object heartbeat(Call c) throws ApiError {
        store.accounts.get(c.uid()).lastHeartbeat = System.currentTimeMillis();
        return true;
    }

    private Object lockStatus(Call c) throws ApiError {
        Account a = store.accounts.get(c.uid());
        long now = System.currentTimeMillis();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("postMuteTime", a.postMuteUntil > now ? formatTime(a.postMuteUntil) : null);
        m.put("msgMuteTime", a.msgMuteUntil > now ? formatTime(a.msgMuteUntil) : null);
        return m;
    }

    /** Records what the app reports on a new install, keyed by its install id (IID header): the headers are the install, the body the one before it. */
    private Object install(Call c) throws ApiError {
        String iid = c.header("IID");
        if (iid == null || iid.isEmpty()) {
            throw ApiError.param("缺少安装标识");
        }
        Map<String, String> info = store.installs.computeIfAbsent(iid, k -> new LinkedHashMap<>());
        info.put("channel", c.header("CHANNEL"));
        info.put("version", c.header("VERSION"));
        info.put("vcode", c.header("VCODE"));
        info.put("lastChannel", c.param("channel"));
        info.put("lastVersion", c.param("version"));
        info.put("lastVcode", c.param("vcode"));
        for (String h : new String[]{"CLIENT", "BRAND", "MANUFACTURER", "MODEL", "SYSTEM", "SDK"}) {
            info.put(h.toLowerCase(), c.header(h));
        }
        info.put("installTime", formatTime(System.currentTimeMillis()));
        return true;
    }

    /** True the first time an install id is activated. */
    private Object activate(Call c) throws ApiError {
        String iid = c.header("IID");
        if (iid == null || iid.isEmpty()) {
            throw ApiError.param("缺少安装标识");
        }
        Map<String, String> info = store.installs.computeIfAbsent(iid, k -> new LinkedHashMap<>());
        return info.putIfAbsent("activateTime", formatTime(System.currentTimeMillis())) == null;
    }

    // ---------------------------------------------------------------- helpers

    /** UserAccount: a fresh token plus the IM identity; cancelDurationEndTime while a cancellation is pending. */
    private Object signIn(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", a.uid);
        m.put("token", store.issueToken(a.uid));
        m.put("accid", a.accid);
        m.put("accidToken", a.accidToken);
        m.put("cancelDurationEndTime", a.cancelEndTime > 0 ? formatTime(a.cancelEndTime) : null);
        return m;
    }

    /** The account, or null when it is absent or its cancellation took effect (it is then removed). */
    private Account liveAccount(Account a) {
        if (a != null && cancelTookEffect(a)) {
            store.deleteAccount(a);
            return null;
        }
        return a;
    }

    private static boolean cancelTookEffect(Account a) {
        return a.cancelEndTime > 0 && System.currentTimeMillis() >= a.cancelEndTime;
    }

    private String inviterOf(String inviteCode) throws ApiError {
        if (inviteCode == null || inviteCode.trim().isEmpty()) {
            return null;
        }
        String uid = store.uidByInviteCode.get(inviteCode.trim().toUpperCase());
        if (uid == null) {
            throw new ApiError(ApiError.INVITE_CODE_INVALID, "邀请码无效");
        }
        return uid;
    }

    static Map<String, Object> updated(int n) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("updated", n);
        return m;
    }

    static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
