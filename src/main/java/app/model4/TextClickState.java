/*
 * Non-null value and key strings, plus a click handler.
 */
package app.model4;

import org.jetbrains.annotations.NotNull;

public interface TextClickState {

    @NotNull
    String getValue();

    @NotNull
    String getKey();

    void onClick();
}
