// Local backend replacement: the private side of a user account (sign-in, IM identity, wallet, state).
package localserver;

/** Never sent to the app as is; UserAccount and UserInfo are built from it. */
final class Account {
    String uid;
    String mobile;
    String passwordSalt;
    String passwordHash;
    /** IM account id and token handed out at sign-in; the accid equals the uid. */
    String accid;
    String accidToken;
    /** Opaque (app-encrypted) WeChat id, when signed up or bound through WeChat. */
    String wxId;
    String alipayAccount;
    String alipayName;
    String inviteCode;
    String invitedBy;
    String source;
    long createTime;
    /** Epoch ms when an applied cancellation takes effect; 0 = none. */
    long cancelEndTime;
    /** Epoch ms until which posting / messaging is muted; 0 = none. */
    long postMuteUntil;
    long msgMuteUntil;
    long lastHeartbeat;
    long coins;
    double points;

    boolean hasPassword() {
        return passwordHash != null;
    }
}
