/*
 * One ledger entry, with its description, time and change amount all kept as strings.
 */
package com.fennedex.user.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 积分 / 金币流水
 */
@Data
public class IntegralBean implements Serializable {
    private String description;
    private String createdTime;
    private String delta;
}
