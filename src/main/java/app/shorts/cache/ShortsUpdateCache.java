/*
 * Keeps an ordered map from string keys to a string-and-long pair, and publishes that same map
 * through a shared flow that replays its latest value to new subscribers.
 */
package app.shorts.cache;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import org.jetbrains.annotations.NotNull;

public final class ShortsUpdateCache {
    @NotNull
    public final LinkedHashMap<String, Pair<String, Long>> items;
    @NotNull
    public final MutableSharedFlow<Map<String, Pair<String, Long>>> updates;

    public ShortsUpdateCache() {
        // With a replay of one and DROP_OLDEST, tryEmit never waits and always succeeds; each
        // later emit replaces the replayed map.
        MutableSharedFlow<Map<String, Pair<String, Long>>> flow = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
        this.updates = flow;
        this.items = new LinkedHashMap<>();
        // Publish the initial map to subscribers.
        flow.tryEmit(this.items);
    }
}
