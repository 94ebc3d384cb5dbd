package app.model4;

import org.jetbrains.annotations.NotNull;

/**
 * Binding contract for a card whose click hands the events target to ActionDispatcher.
 */
public interface ContentSourceModel {
    @NotNull
    Object getEvents();
}
