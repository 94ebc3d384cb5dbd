package app.model4;

import org.jetbrains.annotations.NotNull;

/**
 * Binding contract for an image thumbnail and its click action (a target for ActionDispatcher).
 */
public interface ContentFormatModel {
    String getImageUrl();

    @NotNull
    Object getClickAction();
}
