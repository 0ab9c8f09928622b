/*
 * Lazily builds and caches one instance per registered class. Register stores a creator,
 * getOrCreate builds the instance on first request and reuses it afterwards, and unregister
 * discards both.
 */
package com.netease.yunxin.kit.roomkit.impl.utils

internal class Factory<T : Any?> {
    private val registry = mutableMapOf<Class<out T>, Fetcher<out T>>()
    private val cache = mutableMapOf<Class<out T>, T>()

    fun <S : T> register(clazz: Class<S>, creator: () -> S) {
        registry[clazz] = object : Fetcher<S> {
            override fun fetch(): S {
                return creator()
            }
        }
    }

    fun <S : T> register(clazz: Class<S>, fetcher: Fetcher<S>) {
        registry[clazz] = fetcher
    }

    fun <S : T> unregister(clazz: Class<S>): S? {
        registry.remove(clazz)
        // Returns the cached instance if one was ever built, otherwise null.
        return cache.remove(clazz) as? S
    }

    fun <S : T> getOrCreate(clazz: Class<out T>): S {
        if (!cache.containsKey(clazz)) {
            require(registry.containsKey(clazz)) { "No match factory for type: $clazz" }
            // The fetcher runs only once per class; registering a new creator later does not
            // replace an instance that is already cached.
            cache[clazz] = registry[clazz]!!.fetch()
        }
        return cache[clazz] as S
    }

    fun forEachInstance(action: (T) -> Unit) {
        cache.values.forEach(action)
    }
}
