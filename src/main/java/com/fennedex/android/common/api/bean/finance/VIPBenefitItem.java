/*
 * Describes one VIP benefit: title, description, icon, plus a sample scene UI and its text.
 */
package com.fennedex.android.common.api.bean.finance;

import lombok.Data;

@Data
public class VIPBenefitItem {

    private String title;

    private String desc;

    private String icon;
    // 场景UI
    private String sampleUI;
    // 场景描述
    private String sampleDesc;
}
