/*
 * Serializable user identity for calls, created through its builder because the all-args
 * constructor is package-private. Equality and hashing look only at uid, so two models with the
 * same uid but a different nick or avatar count as equal.
 */
package com.fennedex.android.rtc.yunxincallkit.model;

import android.text.TextUtils;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public final class UserModel implements Serializable {
    private String uid;
    private String accid;
    private String avatar;
    private String nick;

    @Override
    public String toString() {
        return "UserModel(uid=" + getUid() +
                ", accid=" + getAccid() +
                ", avatar=" + getAvatar() +
                ", nick=" + getNick() +
                ")";
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserModel userModel = (UserModel) o;

        // TextUtils.equals treats two null uids as equal, so models that both lack a uid match
        // each other.
        return TextUtils.equals(uid, userModel.uid);
    }

    // Consistent with equals, which compares uid only
    @Override
    public int hashCode() {
        return uid == null ? 0 : uid.hashCode();
    }
}
