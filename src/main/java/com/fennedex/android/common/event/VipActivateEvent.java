/*
 * Event under the USER_VIP_ACTIVATE code holding one success flag, read through Lombok's generated
 * isSuccess.
 */
package com.fennedex.android.common.event;

import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.base.base.BaseEvent;

import lombok.Data;

@Data
public class VipActivateEvent extends BaseEvent {
    private boolean success;

    public VipActivateEvent(boolean suc) {
        super(EventConstants.USER_VIP_ACTIVATE);
        success = suc;
    }
}
