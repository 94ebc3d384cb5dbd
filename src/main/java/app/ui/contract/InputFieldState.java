package app.ui.contract;

import org.jetbrains.annotations.NotNull;

/** Exposes input field state */
public interface InputFieldState {

    /**
     * Reports whether the row can be managed (its action button shows).
     */
    boolean getOwner();

    @NotNull CharSequence getHint();

    @NotNull String getText();

    /**
     * Clears the field's current text.
     */
    void clear();

    @NotNull String getLabel();

}
