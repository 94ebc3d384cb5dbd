/*
 * Shared singleton sequence with no elements. iterator returns the empty iterator, and take with
 * any count returns this same instance.
 */
package app.sequence;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.EmptyIterator;

public final class EmptyIterable implements TypedIterable, SizedIterable {
    @NotNull
    public static final EmptyIterable INSTANCE = new EmptyIterable();

    /**
     * n is never read, so even a negative count returns INSTANCE.
     */
    @Override
    public final TypedIterable take(int n) {
        return INSTANCE;
    }

    @Override
    @NotNull
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
