/*
 * View contract for the followed-users feed, with no methods beyond ICommonView.
 */
package com.fennedex.discover.attention;

import com.fennedex.android.moments.common.ICommonView;

public interface IAttentionView extends ICommonView {
}
