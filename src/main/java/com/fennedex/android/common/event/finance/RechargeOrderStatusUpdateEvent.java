/*
 * Event under the RECHARGE_ORDER_STATUS_UPDATED code carrying one OrderInfoBean. The field is
 * final and Lombok generates only a getter, so the order info is fixed at construction. Because
 * callSuper is true, equality combines BaseEvent's equals with orderInfo.
 */
package com.fennedex.android.common.event.finance;

import com.fennedex.android.common.api.bean.finance.OrderInfoBean;
import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.base.base.BaseEvent;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * description： 充值订单状态更新事件
 */
@Getter
@EqualsAndHashCode(callSuper = true)
public class RechargeOrderStatusUpdateEvent extends BaseEvent {
    private final OrderInfoBean orderInfo;

    public RechargeOrderStatusUpdateEvent(OrderInfoBean orderInfo) {
        super(EventConstants.RECHARGE_ORDER_STATUS_UPDATED);
        this.orderInfo = orderInfo;
    }
}
