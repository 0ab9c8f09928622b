/*
 * Groups an accid and token with profile fields such as uid, nickname, gender and avatar; every
 * field, including vip and status, is a String.
 */
package com.fennedex.android.common.api.bean.im;

import lombok.Data;

@Data
public class ImAccountInfo {
  private String accid;
  private String token;
  private String uid;
  private String nickname;
  private String gender;
  private String avatar;
  private String vip;
  private String status;
}
