package app.model4;

import org.jetbrains.annotations.NotNull;

/**
 * Binding contract for an avatar with a text, an icon and a frame that may be hidden; the item and
 * icon clicks give the targets handed to ActionDispatcher.
 */
public interface ContentToggleModel {
    String getImageUrl();

    CharSequence getText();

    boolean isIconVisible();

    boolean isFrameVisible();

    @NotNull
    Object onClick();

    @NotNull
    Object onIconClick();
}
