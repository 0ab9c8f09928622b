// Local backend replacement: the stored public profile, serialized with the field names of the app's UserInfo bean.
package localserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Field names follow UserInfo. Counts, age, coins and the viewer's follow flag are computed when
 * the profile is sent (see UserArea#userInfo).
 */
final class Profile {
    String uid;
    String accid;
    String nickname;
    /** "0" not chosen yet; the app's codes are "1" and "2". */
    String gender = "0";
    String birthday;
    String avatar;
    String avatarS;
    String avatarM;
    String avatarB;
    String avatarA;
    String smallAvatar;
    boolean defaultAvatar = true;
    Boolean avatarAuditing = false;
    String vip;
    String vipTime;
    /** Real-person status code: "0" denied, "1" approved, "2" checking, "3" not started. */
    String rp = "3";
    /** Real-name status code (ERealNameAuthStatus): "0" pending, "1" checking, "2" approved, "3" denied. */
    String rn = "0";
    Boolean realPerson = false;
    String signature;
    String occupation;
    String income;
    String height;
    String hometownP;
    String hometownC;
    String hometownProvince;
    String hometownCity;
    String locationProvince;
    String locationCity;
    String audio;
    String audioA;
    long audioDuration;
    List<String> album = new ArrayList<>();
    String textCharge;
    String voiceCharge;
    String videoCharge;
    String inviteCode;
}
