/*
 * Pairs each side, mine and yours, with a summary flow and a pager flow; counts come from
 * observeShortsCount per uid and observeTotalCount overall.
 */
package app.shorts.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

/**
 * Per-user shorts data exposed as flows, while the two loads fetch into the cache by
 * suspending.
 */
public interface CalviRaRepository {
    /**
     * Unlike the your-shorts summary, this one takes no uid.
     */
    @NotNull
    MyShortsSummaryFlow getMyShortsFlow();

    @NotNull
    Flow<Long> observeShortsCount(@NotNull String uid);

    @NotNull
    YourShortsSummaryFlow getYourShortsFlow(@NotNull String uid);

    @NotNull
    MyShortsResultFlow getMyShortsPager(@NotNull String uid);

    @NotNull
    YourShortsResultFlow getYourShortsPager(@NotNull String uid);

    @NotNull
    Flow<Long> observeTotalCount();

    /**
     * Both loads take one String key and yield Unit.
     */
    Object loadMyShorts(@NotNull String str, @NotNull Continuation<? super Unit> continuation);

    Object loadYourShorts(@NotNull String str, @NotNull Continuation<? super Unit> continuation);
}
