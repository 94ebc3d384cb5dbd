/*
 * Tuning values and sentinel symbols for the semaphore code; each Symbol is a distinct object,
 * compared by identity, that marks a cell's state.
 */
package app.semaphore;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.SystemPropsKt;

import org.jetbrains.annotations.NotNull;

public final class SemaphoreConstants {
    /**
     * Both sizes come from JVM system properties, default to 100 and 16, and must lie between 1
     * and Integer.MAX_VALUE.
     */
    public static final int MAX_SPIN_CYCLES = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 1, Integer.MAX_VALUE);
    @NotNull
    public static final Symbol PERMIT = new Symbol("PERMIT");
    @NotNull
    public static final Symbol TAKEN = new Symbol("TAKEN");
    @NotNull
    public static final Symbol BROKEN = new Symbol("BROKEN");
    @NotNull
    public static final Symbol CANCELLED = new Symbol("CANCELLED");
    public static final int SEGMENT_SIZE = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 1, Integer.MAX_VALUE);
}
