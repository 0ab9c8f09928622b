/*
 * Receives logout notifications from LogoutObservable, which calls it from an executor task.
 */
package com.fennedex.android.common.business.model.user;

public interface LogoutObserver {

    void logout();
}
