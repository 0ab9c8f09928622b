/*
 * Subclasses supply create(); fetch() runs it lazily and reuses the cached result.
 */
package com.netease.yunxin.kit.roomkit.impl.utils

/**
 * A double check lock impl of [Fetcher].
 */
abstract class CachedFetcher<T> : Fetcher<T> {

  @Volatile
  private var instance: T? = null

  abstract fun create(): T

  override fun fetch(): T {
    if (instance == null) {
      synchronized(this) {
        // Rechecked under the lock so waiting threads skip create().
        if (instance == null) {
          instance = create()
        }
      }
    }
    return instance!!
  }
}
