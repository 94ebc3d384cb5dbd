package shorts.paging;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

/**
 * Ids start at 1; the maps keep insertion order and are not synchronized.
 */
public final class CursorStateHolderGamma {
    @NotNull
    public final LinkedHashMap cursorsByKey = new LinkedHashMap();

    @NotNull
    public final LinkedHashMap pagesByKey = new LinkedHashMap();

    @NotNull
    public final AtomicInteger nextId = new AtomicInteger(1);

    /**
     * Gives a page's server cursor the next local key and records it both ways; page keys carry
     * the stack id ("stackId\\_key$"), as ProfileShortsRemoteMediator writes them.
     */
    @SuppressWarnings("unchecked")
    public final int registerCursor(long cursor, long stackId) {
        int key = nextId.getAndIncrement();
        cursorsByKey.put(cursor, key);
        pagesByKey.put(stackId + "\\_" + key + "$", cursor);
        return key;
    }
}
