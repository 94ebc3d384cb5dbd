package app.model4;

import android.text.Spanned;

import listener.adapters.ClickAction;

import org.jetbrains.annotations.NotNull;

/**
 * Pairs formatted text with the action it triggers; both are marked non-null.
 */
public interface ActionTextItem {

    @NotNull
    ClickAction getAction();

    @NotNull
    Spanned getText();
}
