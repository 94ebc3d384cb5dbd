/*
 * Profile shorts operations: suspending pin, unpin and page loads keyed by uuid, a suspending
 * paging-flow lookup, and a direct flow of shorts keys.
 */
package app.shorts.repository;

import androidx.paging.PagingData;

import app.shorts.history.ProfileShortsResultData;
import app.shorts.history.ShortsKeyData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface ProfileShortsRepository {
    /**
     * Pin and unpin take the same uuid key and both yield Unit.
     */
    Object unpinShorts(@NotNull String uuid, @NotNull Continuation<? super Unit> continuation);

    Object pinShorts(@NotNull String uuid, @NotNull Continuation<? super Unit> continuation);

    /**
     * Suspends to produce the Flow itself; the pages then arrive through that flow.
     */
    Object getProfileShortsPagingData(@NotNull String stackId, long startKey, @NotNull Continuation<? super Flow<PagingData<ProfileShortsResultData>>> continuation);

    Object loadProfileShortsPage(@NotNull String uuid, long stackId, @NotNull Continuation<? super Unit> continuation);

    /**
     * Takes stackId before userId, the reverse of loadProfileShortsPage.
     */
    @NotNull
    Flow<List<ShortsKeyData>> profileShortsFlow(long stackId, @NotNull String userId);
}
