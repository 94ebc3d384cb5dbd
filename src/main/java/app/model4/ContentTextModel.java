package app.model4;

import org.jetbrains.annotations.NotNull;

/**
 * Binding contract for a screen item: title, price and date texts, an image with a thumbnail
 * level, whether the subtitle shows, and the click target (handed to ActionDispatcher).
 */
public interface ContentTextModel {
    CharSequence getTitle();

    CharSequence getPrice();

    CharSequence getDate();

    String getImageUrl();

    int getThumbnailLevel();

    boolean isSubtitleVisible();

    @NotNull
    Object getAction();
}
