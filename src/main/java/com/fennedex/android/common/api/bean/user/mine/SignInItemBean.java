/*
 * One sign-in option, held in MinePageBean.signInOption; day stays 0 if unset.
 */
package com.fennedex.android.common.api.bean.user.mine;

import lombok.Data;

/**
 * 功能：签到项Bean
 */
@Data
public class SignInItemBean {
    private String ic;
    private int day;
    private String desc;
    private String hint;
}
