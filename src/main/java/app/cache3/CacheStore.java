/*
 * Holds a two-level concurrent map that is keyed first by one string, then by a second string, and
 * ends in CacheEntry values.
 */
package app.cache3;

import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public final class CacheStore {
    @NotNull
    public final ConcurrentHashMap<String, ConcurrentHashMap<String, CacheEntry>> cache = new ConcurrentHashMap<>();
}
