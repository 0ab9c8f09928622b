/*
 * Mutable event carrying a single notification-display setting.
 */
package com.fennedex.android.common.event.im;

import com.fennedex.base.base.BaseEvent;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class UpdateStatusBarNotificationConfigEvent extends BaseEvent {
    /**
     * Boxed Boolean, so it stays null until set.
     */
    private Boolean hideContent;
}
