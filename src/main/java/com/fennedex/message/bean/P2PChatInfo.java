/*
 * Bean of string and integer values whose getters derive two results: the product of textCharge
 * and rewardRatio, and a mipmap resource chosen from animationType.
 */
package com.fennedex.message.bean;

import android.text.TextUtils;

import com.fennedex.base.utils.AppUtils;
import com.fennedex.message.R;

public class P2PChatInfo {
    private String animationType;
    private Integer charmLevel;
    private String icon;
    private String intimacy;
    private String rewardRatio;
    private String textCharge;
    private String videoCharge;
    private String voiceCharge;

    public String getAnimationType() {
        return animationType;
    }

    public void setAnimationType(String animationType) {
        this.animationType = animationType;
    }

    public Integer getCharmLevel() {
        return charmLevel;
    }

    public void setCharmLevel(Integer charmLevel) {
        this.charmLevel = charmLevel;
    }

    /**
     * Returns the stored value passed through AppUtils.formatImgURL rather than the raw field.
     */
    public String getIcon() {
        return AppUtils.formatImgURL(icon);
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIntimacy() {
        return intimacy;
    }

    public void setIntimacy(String intimacy) {
        this.intimacy = intimacy;
    }

    public String getRewardRatio() {
        return rewardRatio;
    }

    public void setRewardRatio(String rewardRatio) {
        this.rewardRatio = rewardRatio;
    }

    public String getTextCharge() {
        return textCharge;
    }

    public void setTextCharge(String textCharge) {
        this.textCharge = textCharge;
    }

    public String getVideoCharge() {
        return videoCharge;
    }

    public void setVideoCharge(String videoCharge) {
        this.videoCharge = videoCharge;
    }

    public String getVoiceCharge() {
        return voiceCharge;
    }

    public void setVoiceCharge(String voiceCharge) {
        this.voiceCharge = voiceCharge;
    }

    /**
     * Multiplies the two strings parsed as doubles, e.g. textCharge "10" and rewardRatio "0.5"
     * give "5.0"; returns null if either is null or empty, and a non-numeric value throws
     * NumberFormatException.
     */
    public String getRewardPoint(){
        if (!TextUtils.isEmpty(textCharge) && !TextUtils.isEmpty(rewardRatio)){
            return Double.toString(Double.parseDouble(textCharge) * Double.parseDouble(rewardRatio));
        }
        return null;
    }

    /**
     * Maps animationType to one of six icons: null, empty, or 4 and below give intimacy_dh_1; 5 to
     * 8 give intimacy_dh_2 to intimacy_dh_5 in order; 9 or above gives intimacy_dh_6. For example
     * "7" returns intimacy_dh_4. A non-integer string throws NumberFormatException.
     */
    public int getDefaultIcon(){
        if (TextUtils.isEmpty(animationType)){
            return R.mipmap.intimacy_dh_1;
        }else{
            int type = Integer.parseInt(animationType);
            if (type <= 4){
                return R.mipmap.intimacy_dh_1;
            }
            if (type <= 5){
                return R.mipmap.intimacy_dh_2;
            }
            if (type <= 6){
                return R.mipmap.intimacy_dh_3;
            }
            if (type <= 7){
                return R.mipmap.intimacy_dh_4;
            }
            if (type <= 8){
                return R.mipmap.intimacy_dh_5;
            }
            if (type >= 9){
                return R.mipmap.intimacy_dh_6;
            }
            return R.mipmap.intimacy_dh_1;
        }
    }
}
