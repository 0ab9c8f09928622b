/*
 * Lifecycle of a location source: init, then start and stop, then destroy.
 */
package com.fennedex.android.common.thirdparty.lbs;

public interface LocationService {

    void init();

    void start();

    void stop();

    void destroy();

}
