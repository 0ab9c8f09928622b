/*
 * Contract for attaching a view of type V, checking whether it is attached, and detaching it.
 */
package com.fennedex.base.viewmodel;

public interface IMvvmBaseViewModel<V> {

    V getPageView();

    void attachUi(V view);

    boolean isUiAttach();

    void detachUi();
}
