/*
 * Fetches one list of shorts keys for the given cursor by suspending.
 */
package app.shorts.repository;

import app.shorts.history.ShortsKeyListData;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ShortsPageRepository {
    Object getShortsKeyList(long cursor, @NotNull Continuation<? super ShortsKeyListData> continuation);
}
