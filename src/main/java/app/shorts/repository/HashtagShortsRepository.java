/*
 * Hashtag shorts as a paged flow, a list flow from a DAO, and a flow of cursor pairs, plus a
 * suspending list loader.
 */
package app.shorts.repository;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface HashtagShortsRepository {
    @NotNull
    Paging3HashtagShortsFlow pagedHashtagShorts(@NotNull String hashtag);

    @NotNull
    HashtagShortsListFlow hashtagShortsFlowFromDao(@NotNull String hashtag);

    /**
     * Each emission pairs a String with a Long.
     */
    @NotNull
    Flow<Pair<String, Long>> cachedCursorFlow(@NotNull String hashtag);

    Object loadHashtagShortsList(@NotNull String hashtag, @NotNull Continuation<? super Unit> continuation);
}
