/*
 * Label with non-null text, a visibility flag and a click handler.
 */
package app.model4;

import org.jetbrains.annotations.NotNull;

public interface ClickableLabel {

    @NotNull
    CharSequence getText();

    void onClick();

    boolean isVisibleState();
}
