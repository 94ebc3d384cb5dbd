/*
 * Read-only description of a media list item; the @NotNull annotations declare title, thumbnail,
 * image URL, subtitle, badge and duration as not null.
 */
package app.ui.contract;

import org.jetbrains.annotations.NotNull;

public interface MediaItem {
    int getItemId();
    @NotNull
    String getItemTitle();

    boolean isItemSelected();

    @NotNull
    Object getItemThumbnail();

    boolean isItemPlayable();

    boolean isItemLocked();

    boolean isItemNew();

    @NotNull
    String getImageUrl();

    @NotNull
    String getItemSubtitle();

    @NotNull
    Object getItemBadge();

    @NotNull
    Object getItemDuration();

    boolean isItemFavorite();

    int getItemPosition();
}
