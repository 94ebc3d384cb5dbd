/*
 * Placeholder continuation shared through the COMPLETED singleton. getContext and resumeWith both
 * throw IllegalStateException, so any attempt to use it as a live continuation fails at once.
 * toString returns the same message.
 */
package coroutines;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class CompletedContinuation implements Continuation<Object> {
    @NotNull
    public static final CompletedContinuation COMPLETED = new CompletedContinuation();

    @Override
    @NotNull
    public final CoroutineContext getContext() {
        // Even reading the context fails, so callers must not treat COMPLETED as a running
        // coroutine.
        throw new IllegalStateException("This continuation is already complete".toString());
    }

    @Override
    public final void resumeWith(@NotNull Object value) {
        throw new IllegalStateException("This continuation is already complete".toString());
    }

    @Override
    @NotNull
    public final String toString() {
        return "This continuation is already complete";
    }
}
