/*
 * Template result holding the scene type, the permissions and the role configs keyed by name.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal data class RoomTemplateResult(
    val sceneType: String,
    private val roleConfigs: Map<String, RoomRole>,
    val permissions: Permissions
) {

  @Suppress("MemberVisibilityCanBePrivate")
  val roles: Set<RoomRole>
    get() {
      // init name with key
      roleConfigs.forEach { entry -> entry.value.name = entry.key }
      return roleConfigs.values.toSet()
    }
}
