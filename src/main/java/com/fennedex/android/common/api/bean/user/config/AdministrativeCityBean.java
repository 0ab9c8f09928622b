/*
 * One province name with the list of its city names.
 */
package com.fennedex.android.common.api.bean.user.config;

import java.util.List;

import lombok.Data;

/**
 * 省份及其下属城市
 */
@Data
public class AdministrativeCityBean {

    private String province;

    private List<String> cities;
}
