package app.data;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import show.grip.data.database.entities.CouponCountInfoEntity;


import org.jetbrains.annotations.NotNull;

/**
 * Every method returns a non-null value, and every String parameter must not be null.
 */
public interface AccountApi {
    /**
     * Fetches the coupon count of the content and stores it; observers see it through
     * observeAccount.
     */
    @NotNull
    Completable fetchAccount(@NotNull String contentId);
    /**
     * Emits the stored coupon info of the content, again on each change.
     */
    @NotNull
    Flowable<CouponCountInfoEntity> observeAccount(@NotNull String contentId);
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
