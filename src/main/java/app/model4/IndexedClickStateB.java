/*
 * Indexed item with a value string, an enabled flag, a non-null key and a click handler.
 */
package app.model4;

import org.jetbrains.annotations.NotNull;

public interface IndexedClickStateB {

    String getValue();

    boolean isEnabled();

    int getIndex();

    void onClick();

    @NotNull
    String getKey();
}
