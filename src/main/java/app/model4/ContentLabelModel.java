package app.model4;

import org.jetbrains.annotations.NotNull;

/**
 * Binding contract for a show item: title, subtitle, artist, description and extra texts, an
 * image, a badge that may be hidden, and the targets of the item and card clicks (handed to
 * ActionDispatcher).
 */
public interface ContentLabelModel {
    CharSequence getTitle();

    CharSequence getSubtitle();

    CharSequence getArtist();

    CharSequence getDescription();

    CharSequence getExtra();

    String getImageUrl();

    boolean isBadgeVisible();

    @NotNull
    Object getClickAction();

    @NotNull
    Object getCardClickAction();
}
