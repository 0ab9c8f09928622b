/*
 * Holds the fields sent to complete registration and is built through a Lombok builder; nickname,
 * birthday and gender are required.
 */
package com.fennedex.android.common.api.bean.user;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@Setter
@Builder
public class CompleteRegInfoParams {
    @Getter
    private String avatar;
    @Getter
    @NonNull
    private String nickname;
    @Getter
    @NonNull
    private String birthday;
    @Getter
    @NonNull
    private String gender;
    @Getter
    private String inviteCode;
}
