/*
 * Each page entry wraps its product in an Item, so callers read list.get(i).getValue(); lastPage
 * is a nullable Boolean.
 */
package com.fennedex.user.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 积分商城配置分页（namespace Commodity），每项的 value 为商品
 */
@Data
public class IntegralStoreListBean implements Serializable {
    private Boolean lastPage;
    private List<Item> list;

    @Data
    public static class Item implements Serializable {
        private IntegralStoreBean value;
    }
}
