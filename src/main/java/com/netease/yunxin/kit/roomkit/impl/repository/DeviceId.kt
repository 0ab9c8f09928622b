/*
 * Supplies a device id that is created once and then reused across runs. The first read of value
 * loads it from a private preferences file, or generates and saves a new one. Both lazies need
 * ContextRegistry to hold a context before that first read.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.netease.yunxin.kit.roomkit.impl.ContextRegistry
import java.util.UUID

/**
 * 设备id，利用uuid生成，一旦生成不能修改
 */
internal object DeviceId {
  private const val KEY_DEVICE_ID = "KEY_DEVICE_ID"
  private val store: SharedPreferences by lazy {
    ContextRegistry.getContext().getSharedPreferences("roomkit-deviceid", Context.MODE_PRIVATE)
  }

  val value: String by lazy {
    val value = store.getString(KEY_DEVICE_ID, null)
    if (!value.isNullOrEmpty()) {
      return@lazy value
    } else {
      // A random UUID with its dashes stripped, giving 32 hex characters; edit applies the write
      // asynchronously.
      val value = UUID.randomUUID().toString().replace("-", "")
      store.edit {
        putString(KEY_DEVICE_ID, value)
      }
      value
    }
  }
}
