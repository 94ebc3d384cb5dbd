package shorts.paging;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

/**
 * Ids start at 1; the LinkedHashMaps keep insertion order and are not synchronized.
 */
public final class CursorStateHolderAlpha {
    @NotNull
    public final LinkedHashMap cursorsByKey = new LinkedHashMap();

    @NotNull
    public final LinkedHashMap pagesByKey = new LinkedHashMap();

    @NotNull
    public final AtomicInteger nextId = new AtomicInteger(1);

    /** Gives a page's server cursor the next local key and records it both ways. */
    @SuppressWarnings("unchecked")
    public final int registerCursor(long cursor) {
        int key = nextId.getAndIncrement();
        cursorsByKey.put(cursor, key);
        pagesByKey.put(key, cursor);
        return key;
    }
}
