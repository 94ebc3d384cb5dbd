package app.repo;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

/**
 * Repository for loading feed and detail content.
 */
public interface ContentRepository {

    /**
     * Loads content details.
     *
     * @param detailId Detail ID.
     */
    @NotNull
    public Flowable loadDetail(@NotNull String detailId);

    /**
     * Loads the feed.
     *
     * @param feedId Feed ID.
     */
    @NotNull
    public Completable loadFeed(@NotNull String feedId);
}
