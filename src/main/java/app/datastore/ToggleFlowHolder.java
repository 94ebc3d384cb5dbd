package app.datastore;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import org.jetbrains.annotations.NotNull;

import show.grip.data.cache.entity.BottomCymeNixEntity;

public final class ToggleFlowHolder {

    // Keeps only the latest value; older ones are dropped when the buffer is full.
    @NotNull
    public final MutableSharedFlow<List<BottomCymeNixEntity>> events =
            SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);

    /**
     * events is seeded with an empty list once here, before any caller can reach the holder.
     */
    public ToggleFlowHolder() {
        events.tryEmit(CollectionsKt.emptyList());
    }

}
