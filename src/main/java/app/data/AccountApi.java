package app.data;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;


import org.jetbrains.annotations.NotNull;

/**
 * Every method returns a non-null value, and every String parameter must not be null.
 */
public interface AccountApi {
    @NotNull
    Completable fetchAccount(@NotNull String email);
    @NotNull
    Completable observeAccount(@NotNull String key);
    /**
     * All three strings are required.
     */
    @NotNull
    Completable updateAccount(@NotNull String identifier, @NotNull String deviceId, @NotNull String batchId);
    @NotNull
    Completable fetchAccountSettings(@NotNull String key);
    @NotNull
    Flowable<Object> observeAccounts();
}
