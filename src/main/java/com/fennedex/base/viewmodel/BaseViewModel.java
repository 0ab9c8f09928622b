/*
 * Common ViewModel base; onCleared only calls the framework version, leaving subclasses an
 * override point.
 */
package com.fennedex.base.viewmodel;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {

    /**
     * ViewModel没有【生命周期】，但可以感知Activity/Fragment的Destroy，进而释放资源
     */
    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
