/*
 * Selectable item with a caption, an enabled flag, an index, a count and a click handler.
 */
package app.model4;

import org.jetbrains.annotations.NotNull;

public interface CountState {

    @NotNull
    CharSequence getCaption();

    boolean isEnabled();

    void onClick();

    boolean isSelected();

    int getIndex();

    int getCount();
}
