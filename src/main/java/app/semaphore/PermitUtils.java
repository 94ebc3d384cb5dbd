/*
 * Supplies a shared NO_OWNER sentinel symbol and a factory that returns a new MutexImpl that
 * starts unlocked.
 */
package app.semaphore;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.sync.MutexImpl;

import org.jetbrains.annotations.NotNull;

public final class PermitUtils {
    @NotNull
    public static final Symbol NO_OWNER = new Symbol("NO_OWNER");

    public static MutexImpl createPermit() {
        return new MutexImpl(false);
    }
}
