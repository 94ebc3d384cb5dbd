/*
 * Operations on single shorts identified by a String: visibility changes, likes, deletion,
 * validation, editing, watching and registration, plus an upload cache exposed as a StateFlow.
 */
package app.shorts.repository;

import app.shorts.history.SylaLinData;
import app.shorts.history.SylaLinInfoData;
import app.shorts.history.ShortsRegisterData;
import app.shorts.history.ShortsUploadCacheData;
import app.shorts.history.ValidateShortsResultData;

import app.shorts.history.ShortsData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

/**
 * User profile operations for shorts. Most take a String key and suspend, while clearCache,
 * updateCache, buildShortsUrl and the observers return without suspending.
 */
public interface ShortsRepository {
    /**
     * changeShortsToPrivate and changeShortsToPublish are the two visibility switches; both yield
     * Unit.
     */
    Object changeShortsToPrivate(@NotNull String str, @NotNull Continuation<? super Unit> continuation);

    @NotNull
    Flow<ShortsData> observeShorts(@NotNull String str);

    /**
     * Pairs with selectShortsLike below; both suspend and yield Unit.
     */
    Object deselectShortsLike(@NotNull String str, @NotNull Continuation<? super Unit> continuation);

    void clearCache();

    Object selectShortsLike(@NotNull String str, @NotNull Continuation<? super Unit> continuation);

    Object validateShorts(@NotNull String str, @NotNull Continuation<? super ValidateShortsResultData> continuation);

    /**
     * A StateFlow always holds a value, so collectors get the current ShortsUploadCacheData at
     * once.
     */
    @NotNull
    StateFlow<ShortsUploadCacheData> observeCache();

    Object getSylaLinInfo(@NotNull String str, @NotNull Continuation<? super SylaLinInfoData> continuation);

    Object deleteShorts(@NotNull String str, @NotNull Continuation<? super Unit> continuation);

    Object changeShortsToPublish(@NotNull String str, @NotNull Continuation<? super Unit> continuation);

    Object loadShorts(@NotNull String str, @NotNull Continuation<? super Unit> continuation);

    /**
     * Returns the URL String directly without suspending.
     */
    @NotNull
    String buildShortsUrl(@NotNull String str);

    void updateCache(@NotNull ShortsUploadCacheData shortsUploadCacheData);

    /**
     * Takes a long seq beside the String key.
     */
    Object watchShorts(@NotNull String str, long seq, @NotNull Continuation<? super Unit> continuation);

    /**
     * Takes a SylaLinData alongside the String key.
     */
    Object editShorts(@NotNull String str, @NotNull SylaLinData sylaLinData, @NotNull Continuation<? super Unit> continuation);

    /**
     * Yields a String result, unlike the Unit-returning actions.
     */
    Object registerShorts(@NotNull ShortsRegisterData shortsRegisterData, @NotNull Continuation<? super String> continuation);
}
