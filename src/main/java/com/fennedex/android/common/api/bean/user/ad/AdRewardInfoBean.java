/*
 * Serializable holder of two int counters, ads and limit, with Lombok accessors.
 */
package com.fennedex.android.common.api.bean.user.ad;

import java.io.Serializable;

import lombok.Data;

@Data
public class AdRewardInfoBean implements Serializable {
    private int ads;
    private int limit;
}
