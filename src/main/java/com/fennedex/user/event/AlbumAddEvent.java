/*
 * Event tagged with the album-add constant that carries one image string; Lombok generates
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
public class AlbumAddEvent extends BaseEvent {

    private String img;

    public AlbumAddEvent(@NonNull String img) {
        super(EventConstants.USER_ALBUM_ADD);
        this.img = img;
    }
}
