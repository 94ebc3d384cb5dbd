package app.data.dao;

import org.jetbrains.annotations.NotNull;

import Vy.w_2;
import Uy.j_2;
import show.grip.data.database.entities.RecentSearchQueryEntity;

/**
 * Each mutation returns an object for the caller to run, not an immediate result.
 */
public interface RecentSearchDao {
    @NotNull
    w_2 observeRecentSearches();

    @NotNull
    j_2 deleteAll();

    /**
     * The keyword and scope pair identifies the entries to remove.
     */
    @NotNull
    j_2 deleteByKeyword(@NotNull String keyword, @NotNull String scope);

    @NotNull
    j_2 insert(@NotNull RecentSearchQueryEntity storyRecentSearchQueryEntity);
}
