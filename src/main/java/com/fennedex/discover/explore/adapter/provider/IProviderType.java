/*
 * View-type ids shared by the explore providers and ProviderExploreAdapter.getItemType.
 */
package com.fennedex.discover.explore.adapter.provider;

public interface IProviderType {
    int TYPE_TOPIC = 1;
    int TYPE_RECOMMEND = 2;
}
