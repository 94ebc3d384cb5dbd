/*
 * Adds insert and remove operations to a set, each returning a non-null UpdatedSet.
 */
package app.collections;

import java.util.Collection;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import setimpl.UpdatedSet;

public interface EditableSet<E> extends Set, Collection, markers.ReadOnlyMarker {
    @NotNull
    UpdatedSet insert(Object element);

    @NotNull
    UpdatedSet removeItem(Object element);
}
