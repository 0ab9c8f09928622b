/*
 * Holds shared key constants; USER_INFO is the string user_info.
 */
package com.fennedex.common.global;

/**
 * Description:
 * 全局字段定义
 */
public class GlobalKey {
  public static final String USER_INFO = "user_info";

}
