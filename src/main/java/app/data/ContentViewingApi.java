/*
 * Records and reads viewing data: recordViewing and the fetch and observeViewingSession methods
 * return Completable, which only signals completion or failure, while viewingRepository and
 * observeViewingHistory stream values as Flowables.
 */
package app.data;

import app.model7.ContentQnAEntry;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.ContentQnA;
import show.grip.domain.model.ContentViewingType;

public interface ContentViewingApi {
    /**
     * All seven parameters are required; five are String, so passing them in the wrong order still
     * compiles.
     */
    @NotNull
    public Completable recordViewing(@NotNull String identifier, long category, @NotNull String date, @NotNull String name, @NotNull String id, @NotNull String episodeTitle, long count);
    @NotNull
    Flowable<List<ContentQnA>> viewingRepository(@NotNull String key);
    /**
     * category and id2 are both long, so swapping them compiles without error.
     */
    @NotNull
    Completable fetchViewingSession(long category, @NotNull String key, @NotNull String date, @NotNull String id, long id2);
    @NotNull
    Completable observeViewingSession(@NotNull String key);
    @NotNull
    Flowable<ContentQnAEntry> observeViewingHistory(@NotNull String key, @NotNull ContentViewingType id);
    @NotNull
    Completable fetchViewingHistory(long category, long category2, @NotNull String id);
}
