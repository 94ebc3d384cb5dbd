/*
 * Contract for stored recent searches: an observable Flow of them, plus Completable operations to
 * insert one, delete all, or delete by keyword and scope.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;
import io.reactivex.rxjava3.core.Completable;
import show.grip.data.database.entities.RecentSearchQueryEntity;

public interface RecentSearchDao {
    @NotNull
    Flow observeRecentSearches();

    @NotNull
    Completable deleteAll();

    @NotNull
    Completable deleteByKeyword(@NotNull String keyword, @NotNull String scope);

    @NotNull
    Completable insert(@NotNull RecentSearchQueryEntity storyRecentSearchQueryEntity);
}
