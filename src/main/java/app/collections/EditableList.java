/*
 * Extends the read-only list contract with editing operations that each return a non-null
 * EditableList instead of void, so every edit hands a list back to the caller; toBuilder offers a
 * separate BaseMapper for building.
 */
package app.collections;

import listimpl.BaseMapper;
import listimpl.Order;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public interface EditableList<E> extends ReadOnlyList<E>, Collection, markers.ReadOnlyMarker {
    @NotNull
    EditableList<E> insert(int index, E element);

    @NotNull
    EditableList<E> append(E element);

    @NotNull
    EditableList<E> appendAll(@NotNull Collection<? extends E> elements);

    @NotNull
    BaseMapper toBuilder();

    @NotNull
    EditableList<E> removeAt(int index);

    @NotNull
    EditableList withOrder(@NotNull Order order);

    @NotNull
    EditableList<E> removeItem(E element);

    @NotNull
    EditableList<E> removeAllItems(@NotNull Collection<? extends E> elements);

    @NotNull
    EditableList<E> replace(int index, E element);
}
