/*
 * Privacy setting: a flag that hides the charm value, plus title and remark text.
 */
package com.fennedex.android.common.api.bean.user.setting;

import lombok.Data;

@Data
public class PrivacySettingBean {
    /**
     * 是否隐藏我的魅力值
     */
    private boolean charmRichValueHidden;
    private String charmRichValueTitle;
    private String remark;
}
