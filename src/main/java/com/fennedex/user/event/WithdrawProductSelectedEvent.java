/*
 * Event tagged with the withdraw-product-selected constant that carries the chosen item. The field
 * is final and only a getter is generated, so the item cannot be replaced after construction;
 * equality includes base-event fields.
 */
package com.fennedex.user.event;

import com.fennedex.android.common.api.bean.finance.WithdrawProductItemBean;
import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.base.base.BaseEvent;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode(callSuper = true)
public class WithdrawProductSelectedEvent extends BaseEvent {

    private final WithdrawProductItemBean item;

    public WithdrawProductSelectedEvent(WithdrawProductItemBean item) {
        super(EventConstants.WITHDRAW_PRODUCT_SELECTED);
        this.item = item;
    }
}
