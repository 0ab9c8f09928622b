/*
 * Carries a payment order's SKU, payment id and type, price, coin amounts, status and delivery
 * time as a serializable Lombok @Data bean, with a nested enum that maps numeric code strings to
 * order states from prepay creation through payment, delivery, refund and completion.
 */
package com.fennedex.android.common.api.bean.finance;

import java.io.Serializable;

import lombok.Data;
import lombok.Getter;

@Data
public class OrderInfoBean implements Serializable {

    private String skuId;
    private String payId;
    private String payType;
    private int price;
    private String coins;
    private String valueCoins;
    private String rewardCoins;
    private String status;
    private String deliveryTime;

    public enum EOrderStatus {

        UNKNOWN("0", "未知状态"),
        CREATE_OUT_TRADE_FAILED("101", "请求外部支付平台创建预支付订单失败"),
        WAIT_BUYER_PAY("102", "等待买家付款"),
        BUYER_PAID_SUCCESS("103", "买家已付款，待发货"),
        TRADE_SUCCESS("104", "交易成功，已收款且已发货"),
        TRADE_CLOSED("105", "未付款交易超时关闭"),
        TRADE_REFUND("106", "支付完成后全额退款，待退货"),
        TRADE_FINISH("107", "订单已完结（已完成交易不可退款或已完成全部退款流程）");

        @Getter
        private String code;

        @Getter
        private String remark;

        EOrderStatus(String code, String remark) {
            this.code = code;
            this.remark = remark;
        }

        /**
         * Scans values in order and returns the first whose code equals the argument, so "104"
         * gives TRADE_SUCCESS while "999" or null falls through to UNKNOWN.
         */
        public static EOrderStatus parseCode(String code) {
            for (EOrderStatus ps : values()) {
                if (ps.getCode().equals(code)) {
                    return ps;
                }
            }
            return UNKNOWN;
        }

    }

}
