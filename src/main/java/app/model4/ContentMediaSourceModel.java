package app.model4;

import org.jetbrains.annotations.NotNull;

import app.dispatch8.ListenerDispatcher;

/**
 * Binding contract for an image with a listener dispatcher.
 */
public interface ContentMediaSourceModel {
    @NotNull
    ListenerDispatcher getDispatcher();

    @NotNull
    String getImageUrl();
}
