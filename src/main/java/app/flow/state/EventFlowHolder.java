package app.flow.state;

import eB.c_2;

import fB.i_2;
import fB.n0_2;
import fB.r0_2;
import fB.t0_2;

import org.jetbrains.annotations.NotNull;

public final class EventFlowHolder {

    /**
     * No replay, a buffer of one, and the oldest value is dropped on overflow, so emitting never
     * suspends.
     */
    @NotNull public final r0_2 eventFlow = t0_2.b(0, 1, c_2.DROP_OLDEST, 1);

    /**
     * Read-only view of eventFlow for subscribers.
     */
    @NotNull public final n0_2 sharedEventFlow = i_2.a(eventFlow);
}
