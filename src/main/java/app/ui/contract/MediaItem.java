package app.ui.contract;

import app.dispatch8.DispatchAdapter;
import app.review.navigation.ReviewActionHandler;
import app.review.navigation.ReviewCallbackHandler;
import org.jetbrains.annotations.NotNull;

/**
 * One media entry in a list or grid; the non-null getters must never return null, even for empty
 * fields.
 */
public interface MediaItem {
    int getItemId();
    @NotNull
    String getItemTitle();

    boolean isItemSelected();

    @NotNull
    ReviewActionHandler getItemThumbnail();

    boolean isItemPlayable();

    boolean isItemLocked();

    boolean isItemNew();

    @NotNull
    String getImageUrl();

    @NotNull
    String getItemSubtitle();

    @NotNull
    ReviewCallbackHandler getItemBadge();

    @NotNull
    DispatchAdapter getItemDuration();

    boolean isItemFavorite();

    /**
     * Position is separate from the id, so an item can move while its id stays fixed.
     */
    int getItemPosition();
}
