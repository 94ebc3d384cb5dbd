/*
 * Minimal sequence contract that supplies a non-null Iterator over elements of type T.
 */
package app.sequence;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public interface TypedIterable<T> {
    @NotNull
    Iterator<T> iterator();
}
