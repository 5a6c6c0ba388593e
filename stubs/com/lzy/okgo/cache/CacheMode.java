// Stand-in for OkGo's cache modes (com.lzy.okgo), which no registry serves.
package com.lzy.okgo.cache;

/**
 * Only NO_CACHE here; the library also has cache-reading modes.
 */
public enum CacheMode {
    NO_CACHE
}
