/*
 * Declares the single service call that returns the gift configuration as a LazyRequest.
 */
package com.fennedex.android.common.api.gift;

import com.fennedex.android.common.api.LazyRequest;
import com.fennedex.android.common.api.bean.gift.AppConfigBean;

public interface GiftService {

    LazyRequest<AppConfigBean> getGiftConfig();
}
