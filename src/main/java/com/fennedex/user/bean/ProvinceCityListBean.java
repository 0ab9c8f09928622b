/*
 * The list entries are untyped Objects, so callers must cast or convert each one.
 */
package com.fennedex.user.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 省市配置（namespace Province）
 */
@Data
public class ProvinceCityListBean implements Serializable {
    private List<Object> list;
}
