/*
 * Holds the server's pre-cancellation asset check as three pairs, each a met flag with its
 * explanatory text.
 */
package com.fennedex.android.common.api.bean.user.cancel;

import lombok.Data;

/**
 * 注销账号前的资产检查：余额、会员、账号三项，每项是否满足及说明
 */
@Data
public class CancelAssetBean {

    private boolean balanceMeet;

    private String balanceDesc;

    private boolean vipMeet;

    private String vipDesc;

    private boolean accountMeet;

    private String accountDesc;
}
