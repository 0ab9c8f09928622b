/*
 * One page of ledger entries; lastPage is a Boolean object and is null when unset.
 */
package com.fennedex.user.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 积分 / 金币流水分页
 */
@Data
public class IntegralListBean implements Serializable {
    private Boolean lastPage;
    private List<IntegralBean> list;
}
