/*
 * Event tagged with the album-delete constant that carries one id string; Lombok generates
 * accessors and an equality check that includes base-event fields.
 */
package com.fennedex.user.event;

import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.base.base.BaseEvent;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NonNull;

@Data
@EqualsAndHashCode(callSuper = true)
public class AlbumDelEvent extends BaseEvent {

    private String mId;

    /**
     * The id is kept in mId, so Lombok names its accessors after mId.
     */
    public AlbumDelEvent(@NonNull String id) {
        super(EventConstants.USER_ALBUM_DEL);
        this.mId = id;
    }
}
