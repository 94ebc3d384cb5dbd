/*
 * Shorts viewing history: a cached flow, a paging flow, deletion by a type string, a latest-page
 * load and an immediate clear.
 */
package app.shorts.repository;

import app.shorts.cache.ShortsHistoryFlow;
import app.shorts.history.ShortsHistoryData;

import androidx.paging.PagingData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

/**
 * Deleting and loading suspend, while clearHistory and the two getters return at once.
 */
public interface ShortsHistoryRepository {
    Object deleteShortsHistory(@NotNull String type, @NotNull Continuation<? super Unit> continuation);

    @NotNull
    ShortsHistoryFlow getShortsHistoryFlow();

    Object loadShortsHistoryListLatest(@NotNull Continuation<? super Unit> continuation);

    void clearHistory();

    /**
     * Emits PagingData of ShortsHistoryData, separate from the ShortsHistoryFlow returned by
     * getShortsHistoryFlow.
     */
    @NotNull
    Flow<PagingData<ShortsHistoryData>> getShortsHistoryPagingFlow();
}
