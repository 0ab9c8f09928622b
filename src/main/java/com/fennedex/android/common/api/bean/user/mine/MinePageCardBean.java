/*
 * One card entry, shared by MinePageBean's quests and others lists.
 */
package com.fennedex.android.common.api.bean.user.mine;

import lombok.Data;

/**
 * 功能：我的Bean
 */
@Data
public class MinePageCardBean {
    private String res;
    private String content;
    private String desc;
    private String link;
}
