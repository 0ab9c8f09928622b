/*
 * Provides a builder entry point for NEServerConfig and a GsonBuilder helper for enums that map to
 * integer values.
 */
package com.netease.yunxin.kit.roomkit.api.model

import com.google.gson.GsonBuilder

/**
 * 构造 [NEServerConfig] 对象配置
 * @param config NEServerConfig 构建回调
 *
 * @return 构建之后的 NEServerConfig 实例
 */
fun buildServerConfig(config: NEServerConfig.() -> Unit): NEServerConfig = NEServerConfig().also(config)

internal inline fun <reified T : Enum<T>> GsonBuilder.registerIntValueEnumTypeAdapter(valueSelector: (T) -> Int): GsonBuilder {
  // Builds a map from every constant of T to the Int chosen by valueSelector, then passes it to
  // IntValueEnumTypeAdapter.
  val enumValueMapper = enumValues<T>().associate { id ->
      id to valueSelector(id)
    }
  registerTypeAdapter(T::class.java, IntValueEnumTypeAdapter(enumValueMapper))
  return this
}
