/*
 * Adds chainable success and failure callbacks and a mapping to NEResult, each keyed on isSuccess.
 */
package com.netease.yunxin.kit.roomkit.impl.model

fun <T> NEResult<T>.onSuccess(action: () -> Unit): NEResult<T> {
  if (isSuccess) action()
  return this
}

fun <T> NEResult<T>.onSuccessWithData(action: (T) -> Unit): NEResult<T> {
  // Precondition: a successful result has non-null data, else this throws.
  if (isSuccess) action(data!!)
  return this
}

fun <T> NEResult<T>.onFailure(action: (Int, String) -> Unit): NEResult<T> {
  if (!isSuccess) action(code, msg)
  return this
}

/**
 * On failure, code, msg, requestId and ts are kept and data is null.
 */
@Suppress("UNCHECKED_CAST")
inline fun <R, T> NEResult<T>.map(transform: (T) -> R): NEResult<R> =
    NEResult(
        code = code,
        requestId = requestId,
        msg = msg,
        ts = ts,
        data = if (isSuccess) transform(data as T) else null
    )
