package com.netease.yunxin.kit.roomkit.api

import java.util.Locale

/**
 * 多语言配置
 *
 */
enum class NERoomLanguage(val locale: Locale) {
  /** 跟随系统配置 */
  AUTOMATIC(Locale("*")),
  /** 中文 */
  CHINESE(Locale.SIMPLIFIED_CHINESE),
  /** 英文 */
  ENGLISH(Locale.US),
  /**
   * 日语
   */
  JAPANESE(Locale.JAPAN),
}
