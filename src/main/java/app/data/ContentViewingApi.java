package app.data;

import Vy.P_2;

import app.model7.ContentViewing;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.ContentViewingType;

/**
 * Every method returns a non-null value.
 */
public interface ContentViewingApi {
    /**
     * All seven arguments are required; the String parameters are each marked non-null.
     */
    @NotNull
    public io.reactivex.rxjava3.core.Completable recordViewing(@NotNull String identifier, long category, @NotNull String date, @NotNull String name, @NotNull String id, @NotNull String episodeTitle, long count);
    @NotNull
    P_2 viewingRepository(@NotNull String key);
    @NotNull
    Uy.a_2 fetchViewingSession(long category, @NotNull String key, @NotNull String date, @NotNull String id, long id2);
    @NotNull
    Uy.l_2 observeViewingSession(@NotNull String key);
    /**
     * Both key and id must not be null.
     */
    @NotNull
    io.reactivex.rxjava3.core.Flowable<ContentViewing> observeViewingHistory(@NotNull String key, @NotNull ContentViewingType id);
    @NotNull
    Uy.a_2 fetchViewingHistory(long category, long category2, @NotNull String id);
}
