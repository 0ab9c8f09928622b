/*
 * View contract for the local posts screen, adding nothing to ICommonView.
 */
package com.fennedex.discover.local;

import com.fennedex.android.moments.common.ICommonView;

public interface ILocalView extends ICommonView {

}
