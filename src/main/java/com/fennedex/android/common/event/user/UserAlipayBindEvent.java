/*
 * Event tagged with the USER_ALIPAY_BIND constant that carries one bound account bean; Lombok adds
 * accessors, and equality also compares the base event's fields.
 */
package com.fennedex.android.common.event.user;

import com.fennedex.android.common.api.bean.ucenter.BindAccountBean;
import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.base.base.BaseEvent;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NonNull;

@Data
@EqualsAndHashCode(callSuper = true)
public class UserAlipayBindEvent extends BaseEvent {
    private BindAccountBean account;

    public UserAlipayBindEvent(@NonNull BindAccountBean account) {
        super(EventConstants.USER_ALIPAY_BIND);
        this.account = account;
    }
}
