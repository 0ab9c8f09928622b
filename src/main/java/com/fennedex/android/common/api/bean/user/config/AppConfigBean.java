/*
 * Pairs a config payload with its version string; the type parameter T lets one wrapper carry any
 * config type.
 */
package com.fennedex.android.common.api.bean.user.config;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 带版本号的应用配置：客户端带上已缓存的版本请求，版本不变时沿用缓存的 data
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AppConfigBean<T> {

    private String version;

    private T data;
}
