/*
 * Defines integer codes that mark data as recycled (-1) or normal (1).
 */
package com.fennedex.base.app;

/**
 * 数据状态
 */
public class AppStatus {
    public final static int STATUS_RECYCLED = -1;   //已回收
    public final static int STATUS_NORMAL   =  1;   //正常
}
