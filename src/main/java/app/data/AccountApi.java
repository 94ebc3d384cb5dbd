package app.data;

import Vy.P_2;

import app.model7.AccountInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Every method returns a non-null value, and every String parameter must not be null.
 */
public interface AccountApi {
    @NotNull
    P_2 fetchAccount(@NotNull String email);
    @NotNull
    Uy.l_2 observeAccount(@NotNull String key);
    /**
     * All three strings are required.
     */
    @NotNull
    io.reactivex.rxjava3.core.Completable updateAccount(@NotNull String identifier, @NotNull String deviceId, @NotNull String batchId);
    @NotNull
    Uy.l_2 fetchAccountSettings(@NotNull String key);
    @NotNull
    io.reactivex.rxjava3.core.Flowable<AccountInfo> observeAccounts();
}
