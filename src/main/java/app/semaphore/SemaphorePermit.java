package app.semaphore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface SemaphorePermit {
    void release();

    /**
     * Suspends until a permit is free; returns Unit, or the suspended marker while waiting.
     */
    Object await(@NotNull Continuation<? super Unit> request);
}
