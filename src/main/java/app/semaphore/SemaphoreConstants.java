package app.semaphore;

import hB.D_2;
import hB.E_2;

import org.jetbrains.annotations.NotNull;

public final class SemaphoreConstants {
    public static final int MAX_SPIN_CYCLES = E_2.b("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);
    @NotNull
    public static final D_2 PERMIT = new D_2("PERMIT");
    @NotNull
    public static final D_2 TAKEN = new D_2("TAKEN");
    @NotNull
    public static final D_2 BROKEN = new D_2("BROKEN");
    @NotNull
    public static final D_2 CANCELLED = new D_2("CANCELLED");
    public static final int SEGMENT_SIZE = E_2.b("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
}
