/*
 * Holds settings for one chat: integer charges for text, video and voice, fractional rewardRatio
 * and intimacy, plus charm level, icon and animation type.
 */
package com.fennedex.android.common.api.bean.im;

import lombok.Data;

@Data
public class P2PChatInfo {
  private int textCharge;
  private int videoCharge;
  private int voiceCharge;
  private double rewardRatio;
  private int charmLevel;
  private double intimacy;
  private String icon;
  private int animationType;
}
