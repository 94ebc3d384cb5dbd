package app.datastore;

import fB.r0_2;
import fB.t0_2;

import org.jetbrains.annotations.NotNull;

import sz.H_2;

public final class RefreshFlowHolder {

    // Keeps only the latest value; older ones are dropped when the buffer is full.
    @NotNull
    public final r0_2 events =
            t0_2.b(1, 0, eB.c_2.DROP_OLDEST, 2);

    /**
     * events is seeded with H_2.a once here, before any caller can reach the holder.
     */
    public RefreshFlowHolder() {
        events.b(H_2.a);
    }

}
