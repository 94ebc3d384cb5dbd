/*
 * Contract for cancelling by key and for trying to resume a waiter with a completion.
 */
package app.semaphore;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SemaphoreWaiter {
    void cancel(Object key);

    Object tryResume(Object waiter, @NotNull Continuation<? super Unit> completion);
}
