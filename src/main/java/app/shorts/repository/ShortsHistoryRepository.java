package app.shorts.repository;

import app.shorts.cache.ShortsHistoryFlow;
import app.shorts.history.ShortsHistoryData;

import W3.z0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

/**
 * Refreshing and syncing suspend, while clearShortsCache and the two getters return at once.
 */
public interface ShortsHistoryRepository {
    Object refreshShorts(@NotNull String type, @NotNull Continuation<? super Unit> continuation);

    @NotNull
    ShortsHistoryFlow getShortsFlow();

    Object syncShorts(@NotNull Continuation<? super Unit> continuation);

    void clearShortsCache();

    @NotNull
    Flow<z0_2<ShortsHistoryData>> getShortsState();
}
