/*
 * Holds app version plus caller and callee identity for a call, built through the Lombok builder,
 * with toString returning the whole object serialized as JSON.
 */
package com.fennedex.android.rtc.yunxincallkit.model;

import com.fennedex.android.kit.common.utils.GsonUtils;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
@AllArgsConstructor
public class CustomCallParamExtraInfo {
    private String appVersion;
    private int appVCode;
    private String callerUid;
    private String callerUserName;
    private String callerUserAvatar;
    private String calledUid;
    private String calledUserName;
    private String calledUserAvatar;

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
