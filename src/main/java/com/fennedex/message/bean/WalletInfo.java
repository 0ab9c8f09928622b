/*
 * Wallet balances kept as strings, with a check of whether the coin balance covers a given cost.
 */
package com.fennedex.message.bean;

import android.text.TextUtils;

public class WalletInfo {
    private String coinValue;
    private String pointValue;
    private String uid;

    public String getCoinValue() {
        return coinValue;
    }

    public void setCoinValue(String coinValue) {
        this.coinValue = coinValue;
    }

    public String getPointValue() {
        return pointValue;
    }

    public void setPointValue(String pointValue) {
        this.pointValue = pointValue;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Empty text returns true; non-empty text with no coinValue returns false. Otherwise the coin
     * balance must be strictly greater: coinValue "10" with text "10" gives false, with "9.5"
     * gives true. Unparseable numbers are caught and give false.
     */
    public boolean isCanSend(String text){
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(coinValue)){
            return TextUtils.isEmpty(text);
        }
        try {
            double coin = Double.parseDouble(coinValue);
            double cost = Double.parseDouble(text);
            return coin > cost;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
}
