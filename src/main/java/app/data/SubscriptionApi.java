package app.data;

import show.grip.domain.model.ContentKeyWithCover;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;


import java.util.List;
import app.model7.ContentAndUserEntry;
import app.usecase.PagingData;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.ReportType;

/**
 * Every method returns a non-null value.
 */
public interface SubscriptionApi {
    @NotNull
    Flowable<Object> fetchSubscriptionPlan(long id);
    @NotNull
    Completable fetchSubscription(@NotNull String key);
    @NotNull
    Completable observeSubscription(@NotNull String value);
    @NotNull
    Single<Object> fetchSubscriptionStatus(long key);
    @NotNull
    Flowable<List<Object>> observeSubscriptionStatus(long id);
    @NotNull
    Completable fetchSubscriptionPrice(@NotNull String query);
    @NotNull
    Flowable<List<Object>> observeSubscriptionPrice(long key);
    /**
     * key and startKey may be null; startKey is a boxed Integer.
     */
    @NotNull
    Completable reportSubscription(@NotNull String context, @NotNull ReportType reason, String key, Integer startKey);
    @NotNull
    Single<Object> fetchSubscriptionDetail(@NotNull String key);
    @NotNull
    Completable observeSubscriptionDetail(@NotNull String key);
    @NotNull
    Completable fetchSubscriptionFlag(boolean force);
    @NotNull
    Completable updateSubscriptionFlag(@NotNull String identifier, boolean id);
    @NotNull
    public Completable recordSubscription(long id, @NotNull String id2);
    @NotNull
    Completable observeSubscriptionFlag(long id, boolean includeDeleted);
    @NotNull
    /** The signed-in user's own contents as loaded so far. */
    public Flowable<List<ContentAndUserEntry>> observeSubscriptions();
    @NotNull
    Completable fetchSubscriptionFlagById(long key, boolean cache);
    @NotNull
    public Flowable<Object> subscriptionRepository();
    @NotNull
    /**
     * Loads a page of the content search for the query (from the start when reload is true) and
     * gives the ids of the contents it found.
     */
    Single<List<String>> observeSubscriptionState(@NotNull String context, boolean includeDeleted);
    @NotNull
    public Flowable<Boolean> observeSubscriptionCount();
    /**
     * Every argument is required, and only date can be checked for null because the rest are
     * primitives.
     */
    @NotNull
    Completable cancelSubscription(int rating, @NotNull String date, boolean id, long offset);
    @NotNull
    /** The content search results loaded so far for the query. */
    Flowable<PagingData<ContentAndUserEntry>> fetchSubscriptionTier(@NotNull String identifier);
    /**
     * Returns a plain Object with no non-null mark, so callers must cast it themselves.
     */
    public Object verifySubscription(@NotNull String category, @NotNull String planId, @NotNull kotlin.coroutines.Continuation<? super Object> name);
    @NotNull
    Single<ContentKeyWithCover> observeSubscriptionTier(@NotNull String key);
    @NotNull
    Completable fetchSubscriptionAvailability(boolean active);
    @NotNull
    Completable observeSubscriptionAvailability(long key, boolean force);
    @NotNull
    /** The user's contents (identifier is the user id) as loaded so far. */
    Flowable<List<ContentAndUserEntry>> fetchSubscriptionTerms(@NotNull String identifier);
    /**
     * force is a required boolean.
     */
    @NotNull
    Completable subscriptionState(boolean force);
}
