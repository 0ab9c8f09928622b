/*
 * Pairs an accid with a token and reports whether both are present.
 */
package com.fennedex.android.common.api.bean.im;

import android.text.TextUtils;

import lombok.Data;

@Data
@Deprecated
public class NimAccount {
  private String accid;
  private String token;

  /**
   * True only when both fields are non-null and non-empty, since TextUtils.isEmpty counts null as
   * empty.
   */
  public boolean isValid() {
    return !TextUtils.isEmpty(accid) && !TextUtils.isEmpty(token);
  }
}
