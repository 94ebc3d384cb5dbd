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
    Jy.b_2 updateAccount(@NotNull String identifier, @NotNull String deviceId, @NotNull String batchId);
    @NotNull
    Uy.l_2 fetchAccountSettings(@NotNull String key);
    @NotNull
    Jy.h_2<AccountInfo> observeAccounts();
}
