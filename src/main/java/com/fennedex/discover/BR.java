package com.fennedex.discover;

/**
 * Binding variable ids of the older discover module; 0 is _all, and the other names have ids in
 * alphabetical order from 1 to 4.
 */
public class BR {
  /**
   * _all, id 0, stands for every variable at once in change notifications.
   */
  public static final int _all = 0;

  public static final int card = 1;

  public static final int detail = 2;

  public static final int rcmd = 3;

  public static final int topic = 4;
}
