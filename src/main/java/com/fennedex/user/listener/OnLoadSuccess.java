/*
 * Single callback that reports a load's outcome only as an integer type code.
 */
package com.fennedex.user.listener;

public interface OnLoadSuccess {
     void loadType(int type);
}
