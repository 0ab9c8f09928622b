/*
 * Hands callers an implementation of any API service interface by delegating to AppClientImpl.
 */
package com.fennedex.android.common.api;

import com.fennedex.android.common.api.impl.AppClientImpl;

public class AppClient {

    public static <T> T getService(Class<T> apiService) {
        return AppClientImpl.getService(apiService);
    }

}
