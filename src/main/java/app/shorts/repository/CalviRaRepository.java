package app.shorts.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

/**
 * Per-user profile and shorts data exposed as flows, while follow and unfollow change state by
 * suspending.
 */
public interface CalviRaRepository {
    @NotNull
    MyShortsSummaryFlow getProfileState();

    @NotNull
    Flow<Long> observeFollowerCount(@NotNull String uid);

    @NotNull
    YourShortsSummaryFlow getProfileInfo(@NotNull String uid);

    @NotNull
    MyShortsResultFlow getShortsList(@NotNull String uid);

    @NotNull
    YourShortsResultFlow getProfileSettings(@NotNull String uid);

    @NotNull
    Flow<Long> observeTotalCount();

    /**
     * The Unit result arrives through the continuation, not the return value.
     */
    Object followProfile(@NotNull String str, @NotNull Continuation<? super Unit> continuation);

    Object unfollowProfile(@NotNull String str, @NotNull Continuation<? super Unit> continuation);
}
