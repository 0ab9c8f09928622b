/*
 * Marker view contract for the user posts screen, adding nothing to ICommonView.
 */
package com.fennedex.discover.user;

import com.fennedex.android.moments.common.ICommonView;

public interface IUserTrendsView extends ICommonView {
}
