/*
 * Contract for loading an ad for a given entry point within an activity.
 */
package com.fennedex.android.common.business.model.ad;

import android.app.Activity;

import com.fennedex.android.common.ad.enums.EAdEntry;

public interface IAdManager {

    void load(Activity activity, EAdEntry entry);

}
