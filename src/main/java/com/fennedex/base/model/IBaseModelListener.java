/*
 * Marker supertype that lets one listener deque hold every kind of model listener.
 */
package com.fennedex.base.model;

public interface IBaseModelListener {
}
