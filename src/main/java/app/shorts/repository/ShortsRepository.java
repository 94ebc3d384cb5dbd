package app.shorts.repository;

import app.shorts.history.SylaLinData;
import app.shorts.history.SylaLinInfoData;
import app.shorts.history.ShortsRegisterData;
import app.shorts.history.ShortsUploadCacheData;
import app.shorts.history.ValidateShortsResultData;

import fB.n0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * User profile operations for shorts. Most take a String key and suspend, while clearAllProfiles,
 * setListener, getProfileUrl and the getters return without suspending.
 */
public interface ShortsRepository {
    Object clearProfileCache(@NotNull String str, @NotNull Continuation<? super Unit> continuation);

    @NotNull
    ShortsObservable getProfileEditor(@NotNull String str);

    Object followUser(@NotNull String str, @NotNull Continuation<? super Unit> continuation);

    void clearAllProfiles();

    Object unfollowUser(@NotNull String str, @NotNull Continuation<? super Unit> continuation);

    Object fetchProfile(@NotNull String str, @NotNull Continuation<? super ValidateShortsResultData> continuation);

    @NotNull
    n0_2 getProfileFlow();

    Object fetchSettings(@NotNull String str, @NotNull Continuation<? super SylaLinInfoData> continuation);

    Object blockUser(@NotNull String str, @NotNull Continuation<? super Unit> continuation);

    Object unblockUser(@NotNull String str, @NotNull Continuation<? super Unit> continuation);

    Object reportUser(@NotNull String str, @NotNull Continuation<? super Unit> continuation);

    /**
     * Returns a plain String directly, so it can be called outside a coroutine.
     */
    @NotNull
    String getProfileUrl(@NotNull String str);

    void setListener(@NotNull ShortsUploadCacheData shortsUploadCacheData);

    /**
     * Takes the String key and a long together in one call.
     */
    Object updateNickname(@NotNull String str, long seq, @NotNull Continuation<? super Unit> continuation);

    Object updateProfile(@NotNull String str, @NotNull SylaLinData sylaLinData, @NotNull Continuation<? super Unit> continuation);

    /**
     * Suspends until creation completes, then yields a String result.
     */
    Object createProfile(@NotNull ShortsRegisterData shortsRegisterData, @NotNull Continuation<? super String> continuation);
}
