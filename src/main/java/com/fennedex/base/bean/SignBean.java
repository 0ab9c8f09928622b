/*
 * Holds one sign-in entry as a plain mutable bean: each private field has a getter and setter that
 * store and return the value unchanged, with no validation, so unset fields keep Java's defaults
 * of 0, false or null.
 */
package com.fennedex.base.bean;

public class SignBean {
    private int keepDays;
    private int awardValue;
    private int coinValue;
    private String awardType;
    /**
     * The boolean's getter is isSigned rather than getSigned, following the JavaBeans naming that
     * bean-based tools look for.
     */
    private boolean signed;
    private String icon;
    private String subtitle;
    private String signNote;

    public String getSignNote() {
        return signNote;
    }

    public void setSignNote(String signNote) {
        this.signNote = signNote;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getKeepDays() {
        return keepDays;
    }

    public void setKeepDays(int keepDays) {
        this.keepDays = keepDays;
    }

    public int getAwardValue() {
        return awardValue;
    }

    public void setAwardValue(int awardValue) {
        this.awardValue = awardValue;
    }

    public String getAwardType() {
        return awardType;
    }

    public void setAwardType(String awardType) {
        this.awardType = awardType;
    }

    public int getCoinValue() {
        return coinValue;
    }

    public void setCoinValue(int coinValue) {
        this.coinValue = coinValue;
    }

    public boolean isSigned() {
        return signed;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
