package app.shorts.cache;

import fB.r0_2;
import fB.t0_2;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps items in insertion order and replays the latest state to new subscribers.
 */
public final class ShortsUpdateCache {
    @NotNull
    public final LinkedHashMap items;
    @NotNull
    public final r0_2 updates;

    public ShortsUpdateCache() {
        // Replay of 1 with DROP_OLDEST keeps only the newest emission, so a slow collector never
        // blocks an emitter.
        r0_2 flow = t0_2.b(1, 0, eB.c_2.DROP_OLDEST, 2);
        this.updates = flow;
        this.items = new LinkedHashMap<>();
        // Publish the initial map to subscribers.
        flow.b(this.items);
    }
}
