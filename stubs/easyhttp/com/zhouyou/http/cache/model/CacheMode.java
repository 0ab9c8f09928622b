// Stands in for the app's EasyHttp fork: the cache modes a request can be sent with.
package com.zhouyou.http.cache.model;

/**
 * How a request uses the response cache kept under its cache key.
 */
public enum CacheMode {
    /** Always the network; nothing is read or written. */
    NO_CACHE,
    /** The network first; on a network failure the cached response is delivered instead. */
    FIRST_REMOTE,
    /** The cached response when there is one, else the network. */
    FIRST_CACHE,
    /** The cached response first when there is one, then the network response if it differs. */
    CACHE_AND_REMOTE_DISTINCT
}
