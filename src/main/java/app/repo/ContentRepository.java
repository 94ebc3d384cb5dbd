package app.repo;

import Vy.P_2;

import Zy.n_2;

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
    public P_2 loadDetail(@NotNull String detailId);

    /**
     * Loads the feed.
     *
     * @param feedId Feed ID.
     */
    @NotNull
    public n_2 loadFeed(@NotNull String feedId);
}
