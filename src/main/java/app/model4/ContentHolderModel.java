package app.model4;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes the click target for binding (triggered through ActionDispatcher).
 */
public interface ContentHolderModel {
    @NotNull
    Object getClickFlow();
}
