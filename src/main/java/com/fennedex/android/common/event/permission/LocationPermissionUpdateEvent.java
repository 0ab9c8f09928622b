/*
 * Defines a field-free event whose type is the location permission constant. With callSuper =
 * false and no fields, Lombok's equals treats any two instances as equal.
 */
package com.fennedex.android.common.event.permission;

import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.base.base.BaseEvent;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class LocationPermissionUpdateEvent extends BaseEvent {

    /**
     * Posted when the location permission changes, code 15001; location based lists reload.
     */
    public LocationPermissionUpdateEvent() {
        super(EventConstants.LOCATION_PERMISSION_UPDATED);
    }
}
