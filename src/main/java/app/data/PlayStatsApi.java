package app.data;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;


import app.model7.BidirectionalList;
import app.model7.CommentEntry;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.PlayType;
import show.grip.domain.model.ReportType;

/**
 * Every method returns a non-null value, and every PlayType parameter must not be null.
 */
public interface PlayStatsApi {
    @NotNull
    Completable observePlayCount(@NotNull PlayType type, long key);
    @NotNull
    Single<Object> fetchPlayStats(long category, @NotNull String value, @NotNull PlayType type);
    @NotNull
    Single<Long> observePlayStats(long category, @NotNull String value, @NotNull PlayType type);
    /**
     * The elements are meant to be an ItemPage of PageItem; neither class is in the tree yet, so the
     * stream is typed Object.
     */
    @NotNull
    Flowable<BidirectionalList<CommentEntry>> observePlayHistory(@NotNull PlayType key);
    @NotNull
    Single<Long> fetchPlayHistory(@NotNull PlayType key);
    @NotNull
    Single<Object> fetchPlayHistoryItem(long category, @NotNull String value, @NotNull PlayType type);
    @NotNull
    Completable fetchPlayCount(@NotNull PlayType key, long key2);
    @NotNull
    Single<Object> fetchPlayState(@NotNull PlayType key);
    @NotNull
    Flowable<Object> playStatsRepository(@NotNull PlayType key);
    @NotNull
    Single<Long> updatePlayStats(long category, @NotNull String value, @NotNull PlayType type);
    /**
     * title may be null; type, category and reason must all be given.
     */
    @NotNull
    Completable submitPlayReport(@NotNull PlayType type, long category, @NotNull ReportType reason, String title);
    /**
     * fetchPlayProgress and observePlayProgress take the same arguments and return the same type.
     */
    @NotNull
    Completable fetchPlayProgress(@NotNull PlayType key, long key2);
    @NotNull
    Completable observePlayProgress(@NotNull PlayType key, long key2);
    @NotNull
    Completable fetchPlayTotal(@NotNull PlayType key, long key2);
}
