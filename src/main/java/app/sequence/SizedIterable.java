/*
 * TypedIterable that adds take(n), which returns another non-null TypedIterable.
 */
package app.sequence;

import org.jetbrains.annotations.NotNull;

public interface SizedIterable<T> extends TypedIterable<T> {
    @NotNull
    TypedIterable<T> take(int n);
}
