package app.ui.contract;

import org.jetbrains.annotations.NotNull;

/** Exposes input field state */
public interface InputFieldState {

    /**
     * Reports whether the field accepts input.
     */
    boolean isEnabled();

    @NotNull CharSequence getHint();

    @NotNull String getText();

    /**
     * Clears the field's current text.
     */
    void clear();

    @NotNull String getLabel();

}
