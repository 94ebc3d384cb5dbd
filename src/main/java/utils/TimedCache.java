package utils;

import java.util.HashMap;

/**
 * Holds one value that a worker thread drops every refreshInterval milliseconds, so it is
 * looked up again after that.
 */
public final class TimedCache<K, V> {
    public long refreshInterval;
    public HashMap<K, V> entries;

    public synchronized V getValue() {
        return entries.get(null);
    }

    public synchronized void setValue(V value) {
        entries.put(null, value);
    }

    public synchronized void clear() {
        entries.clear();
    }
}
