/*
 * Base for collectors that receive values through suspending calls: emit takes one value and
 * emitAll takes every value of an iterator, each with a continuation.
 */
package app.sequence;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public abstract class SuspendCollector<T> {
    public abstract Object emitAll(@NotNull Iterator<? extends T> iterator, @NotNull Continuation<? super Unit> continuation);

    public abstract void emit(Object value, @NotNull Continuation continuation);
}
