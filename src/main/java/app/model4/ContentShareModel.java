package app.model4;

import org.jetbrains.annotations.NotNull;

/**
 * Binding contract for an image card with a title, an optional label and a click target (handed to
 * ActionDispatcher).
 */
public interface ContentShareModel {
    boolean isLabelVisible();

    @NotNull
    Object getClickAction();

    @NotNull
    CharSequence getTitle();

    @NotNull
    String getImageUrl();
}
