/*
 * Holds an AtomicLong that starts at -1, so a first incrementAndGet yields 0.
 */
package app.ids;

import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.NotNull;

public final class SequenceCounter {
    @NotNull
    public final AtomicLong counter = new AtomicLong(-1);
}
