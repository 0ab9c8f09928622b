/*
 * Sorts string identifiers into a succeeded list and a failed list.
 */
package com.fennedex.android.common.api.bean.im;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class BreakTheIceResultBean {
    /**
     * Both lists start empty rather than null, so callers can add or iterate right away.
     */
    private List<String> succeed = new ArrayList<>();
    private List<String> failed = new ArrayList<>();
}
