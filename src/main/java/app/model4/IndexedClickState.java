/*
 * Selectable indexed item with a count, a non-null key and a click handler.
 */
package app.model4;

import org.jetbrains.annotations.NotNull;

public interface IndexedClickState {

    void onClick();

    boolean isSelected();

    int getIndex();

    int getCount();

    @NotNull
    String getKey();
}
