package com.fennedex.android.common.api.bean.user.setting;

import lombok.Data;

/**
 * 隐私设置
 */
@Data
public class ReqPrivacySetting {
    /**
     * 是否隐藏我的魅力值
     */
    private boolean charmRichValueHidden;
}
