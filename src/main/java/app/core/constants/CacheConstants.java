/*
 * Holds one public int constant, DEFAULT_VALUE, equal to zero, readable without an instance.
 */
package app.core.constants;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheConstants {

    public static final int DEFAULT_VALUE = 0;

    static {
        new ConcurrentHashMap<>();
    }
}
