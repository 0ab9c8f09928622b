package com.fennedex.discover.local;

import com.fennedex.discover.common.ICommonView;

/**
 * Marker view for the local tab; it adds nothing to ICommonView.
 */
public interface ILocalView extends ICommonView {

}
