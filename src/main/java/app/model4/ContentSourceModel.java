package app.model4;

import org.jetbrains.annotations.NotNull;

import app.media.ContentSource;

/**
 * Exposes the media source to bind.
 */
public interface ContentSourceModel {
    @NotNull
    ContentSource getSource();
}
