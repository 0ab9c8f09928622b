/*
 * Serializable Lombok data holder pairing an account ID with its account name.
 */
package com.fennedex.android.common.api.bean.ucenter;

import java.io.Serializable;

import lombok.Data;

@Data
public class BindAccountBean implements Serializable {
    private String accountId;
    private String accountName;

    /**
     * This explicit constructor replaces the implicit no-argument one, so both fields are set at
     * creation.
     */
    public BindAccountBean(String accountId, String accountName) {
        this.accountId = accountId;
        this.accountName = accountName;
    }
}
