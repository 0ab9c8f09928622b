package com.fennedex.home.event;

import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.base.base.BaseEvent;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NonNull;

/**
 * Event carrying the user search filter; type USER_SEARCH is what LocalUserFragment checks before
 * casting to this class.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class UserSearchEvent extends BaseEvent {

    private String mGender;

    private Integer mMinAge;

    private Integer mMaxAge;

    /**
     * Lombok throws on a null gender here; either age may be null.
     */
    public UserSearchEvent(@NonNull final String gender, final Integer minAge, final Integer maxAge) {
        super(EventConstants.USER_SEARCH);
        this.mGender = gender;
        this.mMinAge = minAge;
        this.mMaxAge = maxAge;
    }
}
