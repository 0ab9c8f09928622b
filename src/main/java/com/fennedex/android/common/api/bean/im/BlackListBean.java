/*
 * Carries two lists of string identifiers, one blocked and one muted; both are null until set.
 */
package com.fennedex.android.common.api.bean.im;

import java.util.List;

import lombok.Data;

@Data
public class BlackListBean {
    private List<String> blockList;
    private List<String> muteList;
}
