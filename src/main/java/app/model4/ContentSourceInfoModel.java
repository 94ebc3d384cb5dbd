package app.model4;

import org.jetbrains.annotations.NotNull;

/**
 * Binding contract for an image and the target its click is handed to (through ActionDispatcher).
 */
public interface ContentSourceInfoModel {
    @NotNull
    Object getAction();

    @NotNull
    String getImageUrl();
}
