package com.fennedex.user.event;

import com.fennedex.base.base.BaseEvent;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NonNull;

@Data
@EqualsAndHashCode(callSuper = true)
public class AlbumAddEvent extends BaseEvent {

    private String img;

    public AlbumAddEvent(@NonNull String img) {
        // Lombok's @NonNull makes a null img throw a NullPointerException before this event is
        // built.
        super(12007);
        this.img = img;
    }
}
