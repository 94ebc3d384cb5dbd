package app.data;

import Vy.P_2;

import app.model7.SubscriptionEntry;
import app.model7.VerificationResult;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.ReportType;

/**
 * Every method returns a non-null value.
 */
public interface SubscriptionApi {
    @NotNull
    P_2 fetchSubscriptionPlan(long id);
    @NotNull
    Uy.s_2 fetchSubscription(@NotNull String key);
    @NotNull
    Uy.s_2 observeSubscription(@NotNull String value);
    @NotNull
    Zy.s_2 fetchSubscriptionStatus(long key);
    @NotNull
    P_2 observeSubscriptionStatus(long id);
    @NotNull
    Uy.s_2 fetchSubscriptionPrice(@NotNull String query);
    @NotNull
    P_2 observeSubscriptionPrice(long key);
    /**
     * key and startKey may be null; startKey is a boxed Integer.
     */
    @NotNull
    io.reactivex.rxjava3.core.Completable reportSubscription(@NotNull String context, @NotNull ReportType reason, String key, Integer startKey);
    @NotNull
    Zy.s_2 fetchSubscriptionDetail(@NotNull String key);
    @NotNull
    Uy.s_2 observeSubscriptionDetail(@NotNull String key);
    @NotNull
    Wy.k_2 fetchSubscriptionFlag(boolean force);
    @NotNull
    Wy.k_2 updateSubscriptionFlag(@NotNull String identifier, boolean id);
    @NotNull
    public io.reactivex.rxjava3.core.Completable recordSubscription(long id, @NotNull String id2);
    @NotNull
    Wy.k_2 observeSubscriptionFlag(long id, boolean includeDeleted);
    @NotNull
    public io.reactivex.rxjava3.core.Flowable<List<SubscriptionEntry>> observeSubscriptions();
    @NotNull
    Wy.k_2 fetchSubscriptionFlagById(long key, boolean cache);
    @NotNull
    public P_2 subscriptionRepository();
    @NotNull
    Wy.t_2 observeSubscriptionState(@NotNull String context, boolean includeDeleted);
    @NotNull
    public io.reactivex.rxjava3.core.Flowable<Boolean> observeSubscriptionCount();
    /**
     * Every argument is required, and only date can be checked for null because the rest are
     * primitives.
     */
    @NotNull
    io.reactivex.rxjava3.core.Completable cancelSubscription(int rating, @NotNull String date, boolean id, long offset);
    @NotNull
    P_2 fetchSubscriptionTier(@NotNull String identifier);
    /**
     * Returns a plain Object with no non-null mark, so callers must cast it themselves.
     */
    public Object verifySubscription(@NotNull String category, @NotNull String planId, @NotNull vz.d_2<? super VerificationResult> name);
    @NotNull
    Zy.s_2 observeSubscriptionTier(@NotNull String key);
    @NotNull
    Wy.k_2 fetchSubscriptionAvailability(boolean active);
    @NotNull
    Wy.k_2 observeSubscriptionAvailability(long key, boolean force);
    @NotNull
    P_2 fetchSubscriptionTerms(@NotNull String identifier);
    /**
     * force is a required boolean.
     */
    @NotNull
    Uy.i_2 subscriptionState(boolean force);
}
