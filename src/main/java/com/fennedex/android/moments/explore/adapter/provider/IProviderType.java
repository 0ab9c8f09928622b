/*
 * View-type codes that link explore feed items to the provider that renders them.
 */
package com.fennedex.android.moments.explore.adapter.provider;

public interface IProviderType {
    public static final int TYPE_TOPIC = 1;
    public static final int TYPE_RECOMMEND = 2;
}
