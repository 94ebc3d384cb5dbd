package app.shorts.cache;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import org.jetbrains.annotations.NotNull;

public final class ShortsCountCache {
    @NotNull
    public final LinkedHashMap<Integer, String> items;
    @NotNull
    public final MutableSharedFlow<Map<Integer, String>> updates;

    public ShortsCountCache() {
        // Replay of 1 with DROP_OLDEST keeps only the newest emission, so a slow collector never
        // blocks an emitter.
        MutableSharedFlow<Map<Integer, String>> flow = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
        this.updates = flow;
        this.items = new LinkedHashMap<>();
        // Publish the initial map to subscribers.
        flow.tryEmit(this.items);
    }

    /** Keeps a tag's title (the latest page's wins) and publishes the map again. */
    public final void updateTitle(int tagId, @NotNull String title) {
        items.put(tagId, title);
        updates.tryEmit(items);
    }
}
