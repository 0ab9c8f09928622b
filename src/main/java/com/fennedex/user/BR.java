/*
 * Maps each data-binding variable name to a fixed int id. Binding code uses these ids to set
 * variables and to report which property changed.
 */
package com.fennedex.user;

/**
 * A data binding holder class.
 */

public class BR {
  /**
   * With Android data binding, notifying _all (0) means every bound property changed at once. The
   * named variables use the distinct ids 1 to 26.
   */
  public static final int _all = 0;

  public static final int agreeButtonText = 1;

  public static final int authImage = 2;

  public static final int avatar = 3;

  public static final int bean = 4;

  public static final int birthday = 5;

  public static final int detail = 6;

  public static final int disagreeButtonText = 7;

  public static final int gender = 8;

  public static final int height = 9;

  public static final int hometown = 10;

  public static final int income = 11;

  public static final int mobile = 12;

  public static final int model = 13;

  public static final int nickname = 14;

  public static final int occupation = 15;

  public static final int post = 16;

  public static final int rcmd = 17;

  public static final int signature = 18;

  public static final int statusModel = 19;

  public static final int td = 20;

  public static final int title = 21;

  public static final int topic = 22;

  public static final int uiHandler = 23;

  public static final int viewHolder = 24;

  public static final int vm = 25;

  public static final int viewModel = 26;
}
