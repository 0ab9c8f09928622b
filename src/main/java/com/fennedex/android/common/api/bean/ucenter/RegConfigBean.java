/*
 * Registration settings: female and male avatars, a nickname list, and three boolean flags for
 * avatar requirements and dialogs.
 */
package com.fennedex.android.common.api.bean.ucenter;

import java.util.List;

import lombok.Data;

@Data
public class RegConfigBean {
    private String avatarFemale;
    private String avatarMale;
    private List<String> nicknames;
    private boolean femaleAvatarRequired;
    private boolean femaleAvatarDialog;
    private boolean maleAvatarDialog;
}
