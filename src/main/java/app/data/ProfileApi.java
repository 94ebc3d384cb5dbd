/*
 * Declares profile work: Completable fetch, update and save actions, one Single image lookup by
 * key, and Flowable streams for a user id, settings and SearchHome updates.
 */
package app.data;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import app.model7.SearchHome;
import app.model7.SearchQuery;

import org.jetbrains.annotations.NotNull;

public interface ProfileApi {
    @NotNull
    Completable fetchProfile();
    @NotNull
    Single<Object> fetchProfileImage(@NotNull String key);
    /**
     * updateProfile and saveProfile share one signature, taking a SearchQuery and returning
     * Completable, so only the method name picks which one runs.
     */
    @NotNull
    Completable updateProfile(@NotNull SearchQuery profile);
    @NotNull
    Flowable<Object> observeProfile(@NotNull String userId);
    @NotNull
    Completable saveProfile(@NotNull SearchQuery profile);
    @NotNull
    Flowable<SearchHome> observeProfileUpdates();
    @NotNull
    Completable fetchProfileSettings();
    @NotNull
    Flowable<Object> observeProfileSettings();
    @NotNull
    Completable fetchProfileStatus();
    @NotNull
    Completable fetchProfileByKey(@NotNull String key);
    @NotNull
    Flowable<Object> observeProfileByKey(@NotNull String userId);
}
