/*
 * Holds only the version string of a configuration namespace.
 */
package com.fennedex.user.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 配置 namespace 的版本
 */
@Data
public class NameSpaceBean implements Serializable {
    private String version;
}
