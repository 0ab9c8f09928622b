// Local backend replacement: the in-memory data shared by all areas (accounts, profiles, tokens, codes, files).
package localserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Everything the server knows, kept in memory for the life of one server. Handlers run under this
 * object's lock (see LocalServer), so the maps need no locking of their own.
 */
final class Store {
    static final SecureRandom RANDOM = new SecureRandom();

    /** uid -> account / profile, in sign-up order. */
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Profile> profiles = new LinkedHashMap<>();
    final Map<String, String> uidByMobile = new HashMap<>();
    final Map<String, String> uidByWxId = new HashMap<>();
    final Map<String, String> uidByInviteCode = new HashMap<>();
    /** X-TOKEN -> uid. */
    final Map<String, String> uidByToken = new HashMap<>();
    /** Verification codes still usable, and the last code sent to each mobile. */
    final Map<String, SmsCode> smsCodes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    /** One-tap sign-in tokens a test has tied to a mobile. */
    final Map<String, String> oneLoginMobiles = new HashMap<>();
    /** uid -> uids this user follows (filled by the relation paths of /user). */
    final Map<String, Set<String>> follows = new HashMap<>();
    /** Install id (IID header) -> what the app reported. */
    final Map<String, Map<String, String>> installs = new LinkedHashMap<>();
    /** Temporary object-store credentials, by access key id. */
    final Map<String, OssCredential> ossCredentials = new HashMap<>();
    /** bucket -> key -> object. */
    final Map<String, Map<String, StoredObject>> buckets = new LinkedHashMap<>();
    /** Coins, points, orders, bills and the rest of the wallet (see Wallet). */
    final Wallet wallet = new Wallet(this);
    /** Moments (see PostArea): posts and comments by id in publish order, topics, post notifications. */
    final Map<String, Post> posts = new LinkedHashMap<>();
    final Map<String, Post.Comment> postComments = new LinkedHashMap<>();
    final Map<String, Post.Topic> topics = new LinkedHashMap<>();
    final List<Post.Notification> postNotifications = new ArrayList<>();
    /** Reports users sent (/audit/report/add/v3). */
    final List<Map<String, String>> reports = new ArrayList<>();
    /** viewer uid -> viewed uid -> visit (user pages opened, /user/app/page/user/config). */
    final Map<String, Map<String, Visit>> visits = new HashMap<>();
    /** uid -> uids this user blocked / muted (/im/user/updateRelation). */
    final Map<String, Set<String>> blocks = new HashMap<>();
    final Map<String, Set<String>> mutes = new HashMap<>();
    /** uid -> peer uid -> intimacy (°C) of the two, the same both ways; raised as they chat (IM area). */
    final Map<String, Map<String, Double>> intimacy = new HashMap<>();
    /** uid -> "yyyy-MM-dd" -> super likes sent that day (/im/msg/sendSuperLike). */
    final Map<String, Map<String, Integer>> superLikes = new HashMap<>();
    /** Page-visit logs the app uploaded (/data/log/app/visit), with the uploader's uid if signed in. */
    final List<Map<String, Object>> pageVisitLogs = new ArrayList<>();

    private long nextUid = 10000001L;

    static final class Visit {
        int times;
        long lastTime;
    }

    static final class SmsCode {
        final String code;
        final long expiresAt;
        int failures;

        SmsCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    static final class OssCredential {
        String accessKeyId;
        String accessKeySecret;
        String securityToken;
        String bucket;
        String accessType;
        String uid;
        /** Epoch seconds. */
        long expiration;
    }

    static final class StoredObject {
        byte[] data;
        String contentType;
        String etag;
        long crc64;
        long lastModified;
        final Map<String, String> meta = new LinkedHashMap<>();
    }

    Account createAccount(String mobile) {
        Account a = new Account();
        a.uid = String.valueOf(nextUid++);
        a.mobile = mobile;
        a.accid = a.uid;
        a.accidToken = randomHex(16);
        a.createTime = System.currentTimeMillis();
        do {
            a.inviteCode = randomCode("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6);
        } while (uidByInviteCode.containsKey(a.inviteCode));
        accounts.put(a.uid, a);
        if (mobile != null) {
            uidByMobile.put(mobile, a.uid);
        }
        uidByInviteCode.put(a.inviteCode, a.uid);

        Profile p = new Profile();
        p.uid = a.uid;
        p.accid = a.accid;
        p.inviteCode = a.inviteCode;
        p.nickname = Nicknames.generate(RANDOM);
        profiles.put(a.uid, p);
        return a;
    }

    /** Drops an account whose cancellation took effect; its mobile and WeChat id become free. */
    void deleteAccount(Account a) {
        accounts.remove(a.uid);
        profiles.remove(a.uid);
        if (a.mobile != null) {
            uidByMobile.remove(a.mobile);
        }
        if (a.wxId != null) {
            uidByWxId.remove(a.wxId);
        }
        uidByInviteCode.remove(a.inviteCode);
        uidByToken.values().removeIf(a.uid::equals);
        follows.remove(a.uid);
        visits.remove(a.uid);
        blocks.remove(a.uid);
        posts.values().removeIf(p -> a.uid.equals(p.uid));
        for (Set<String> s : follows.values()) {
            s.remove(a.uid);
        }
    }

    Account accountByMobile(String mobile) {
        String uid = uidByMobile.get(mobile);
        return uid == null ? null : accounts.get(uid);
    }

    String issueToken(String uid) {
        String token = randomHex(24);
        uidByToken.put(token, uid);
        return token;
    }

    Set<String> followsOf(String uid) {
        return follows.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return hex(b);
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String randomCode(String alphabet, int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    static String sha256(String salt, String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(salt.getBytes(StandardCharsets.UTF_8));
            return hex(md.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
