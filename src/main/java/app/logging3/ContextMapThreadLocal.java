/*
 * Gives each child thread a shallow copy of its parent's map, so later changes stay per-thread;
 * null stays null.
 */
package app.logging3;

import java.util.HashMap;
import java.util.Map;

public final class ContextMapThreadLocal extends InheritableThreadLocal {
    @Override // java.lang.InheritableThreadLocal
    public final Object childValue(Object parentValue) {
        Map map = (Map) parentValue;
        return map == null ? null : new HashMap(map);
    }
}
