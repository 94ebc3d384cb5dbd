/*
 * Groups a HashMap of PlaybackEntity items keyed by Long with an AtomicLong counter that starts at
 * zero.
 */
package cache;

import app.model6.PlaybackEntity;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.NotNull;

public final class ItemCache {
    @NotNull
    public final HashMap<Long, PlaybackEntity> items = new HashMap();
    @NotNull
    public final AtomicLong nextId = new AtomicLong(0L);
}
