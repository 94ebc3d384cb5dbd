package app.model4;

import android.text.Spanned;

import org.jetbrains.annotations.NotNull;

/**
 * Pairs formatted text with the action it triggers; both are marked non-null. The action is a
 * target for ActionDispatcher (the binding hands it over as it is).
 */
public interface ActionTextItem {

    @NotNull
    Object getAction();

    @NotNull
    Spanned getText();
}
