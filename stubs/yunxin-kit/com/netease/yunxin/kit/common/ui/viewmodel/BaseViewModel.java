// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.common.ui.viewmodel;

import androidx.lifecycle.ViewModel;

/** Base of the kit's view models. */
public class BaseViewModel extends ViewModel {
}
