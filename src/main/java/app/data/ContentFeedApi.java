/*
 * Declares a wide set of feed lookups, each returning a Single, so a caller gets exactly one value
 * or one error per subscription. Most resolve to a WebDestination; some return Object or String,
 * so callers must cast or branch on those results. Every method is marked @NotNull; parameters
 * without that mark, such as id in fetchFeedSection and fetchFeedOffset and owner in
 * fetchFeedRelated, carry no non-null promise.
 */
package app.data;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.ContentType;
import show.grip.domain.model.MapParam;
import show.grip.domain.model.Referrer;
import show.grip.domain.model.WebDestination;

public interface ContentFeedApi {
    @NotNull
    Single<WebDestination> fetchTypedFeed(@NotNull String key, @NotNull ContentType title);
    @NotNull
    Single<WebDestination> fetchHomeFeed();
    /**
     * Despite the observe prefix, this returns a Single, so it yields one WebDestination and ends
     * rather than streaming updates; it has the same signature as fetchHomeFeed.
     */
    @NotNull
    Single<WebDestination> observeHomeFeed();
    @NotNull
    Single<WebDestination> fetchFeedItem(@NotNull String params);
    @NotNull
    Single<WebDestination> fetchFeedHeader();
    @NotNull
    Single<WebDestination> fetchFeedFooter();
    /**
     * Takes a long key first and a String identifier second; observeFeedByOwner takes the same
     * types in the same order but yields an Object.
     */
    @NotNull
    Single<WebDestination> fetchFeedByOwner(long key, @NotNull String identifier);
    /**
     * ids must not be null; an empty list is not ruled out here.
     */
    @NotNull
    Single<WebDestination> fetchFeedByIds(@NotNull List<String> ids);
    /**
     * Takes the same id list as fetchFeedByIds plus a boolean active flag.
     */
    @NotNull
    Single<WebDestination> fetchFeedFiltered(@NotNull List<String> ids, boolean active);
    @NotNull
    Single<WebDestination> fetchFeedLatest();
    /**
     * Takes a MapParam, as fetchFeedByParams does; both yield a WebDestination.
     */
    @NotNull
    Single<WebDestination> fetchFeedWithParams(@NotNull MapParam params);
    @NotNull
    Single<WebDestination> fetchFeedByTag(@NotNull String tag);
    @NotNull
    Single<WebDestination> fetchFeedByCategory(@NotNull String link);
    @NotNull
    Single<WebDestination> fetchFeedPopular();
    @NotNull
    Single<WebDestination> fetchFeedByGenre(@NotNull String viewType);
    @NotNull
    Single<WebDestination> fetchFeedByLanguage(@NotNull String language);
    /**
     * Yields a plain String rather than a WebDestination, and as a Single it emits only once.
     */
    @NotNull
    Single<String> observeFeedItem(@NotNull String identifier);
    @NotNull
    Single<WebDestination> fetchFeedUnavailable();
    @NotNull
    Single<WebDestination> fetchFeedSuggested();
    @NotNull
    Single<WebDestination> fetchFeedTrending();
    @NotNull
    Single<Object> fetchFeedByPage(long id);
    @NotNull
    Single<WebDestination> fetchFeedNext();
    /**
     * Yields an untyped Object, so callers must cast the result.
     */
    @NotNull
    Single<Object> observeFeedSource(@NotNull String key);
    /**
     * Takes two required arguments, a String value and a Referrer; observeFeedWithReferrer has the
     * same parameters but yields an Object.
     */
    @NotNull
    Single<WebDestination> fetchFeedWithReferrer(@NotNull String value, @NotNull Referrer referer);
    @NotNull
    public Single<WebDestination> fetchFeedPrevious();
    /**
     * The Referrer comes second here, after a boolean, unlike fetchFeedWithReferrer where it
     * follows a String.
     */
    @NotNull
    public Single<WebDestination> fetchFeedForReferrer(boolean active, @NotNull Referrer referrer);
    @NotNull
    public Single<WebDestination> fetchFeedSection(@NotNull String sectionId, String id);
    @NotNull
    public Single<WebDestination> fetchFeedPage();
    @NotNull
    public Single<WebDestination> fetchFeedRefresh();
    @NotNull
    public Single<WebDestination> fetchFeedAll();
    @NotNull
    public Single<WebDestination> fetchFeedCached();
    @NotNull
    public Single<WebDestination> fetchFeedByParams(@NotNull MapParam params);
    @NotNull
    public Single<WebDestination> fetchFeedEmpty();
    @NotNull
    Single<WebDestination> fetchFeedCount();
    @NotNull
    Single<WebDestination> fetchFeedOffset(String id);
    @NotNull
    Single<WebDestination> fetchFeedByKey(@NotNull String key);
    @NotNull
    Single<WebDestination> fetchFeedState();
    /**
     * Returns a Single like fetchFeedByKey, with the same String parameter and result type.
     */
    @NotNull
    Single<WebDestination> observeFeedByKey(@NotNull String key);
    @NotNull
    Single<WebDestination> fetchFeedStatus();
    /**
     * Yields an untyped Object as a Single; its parameters match fetchFeedByOwner in type and
     * order.
     */
    @NotNull
    Single<Object> observeFeedByOwner(long id, @NotNull String key);
    @NotNull
    Single<WebDestination> fetchFeedSnapshot();
    @NotNull
    Single<WebDestination> fetchFeedError();
    /**
     * Takes the same id list as fetchFeedByIds and yields a WebDestination once.
     */
    @NotNull
    Single<WebDestination> observeFeedByIds(@NotNull List<String> ids);
    @NotNull
    Single<WebDestination> fetchFeedLoading();
    @NotNull
    Single<WebDestination> fetchFeedEmptyState();
    @NotNull
    Single<WebDestination> fetchFeedRetry();
    @NotNull
    Single<WebDestination> fetchFeedSync();
    @NotNull
    public Single<Object> fetchFeedReady();
    /**
     * Same parameters as fetchFeedWithReferrer, but the result is an untyped Object.
     */
    @NotNull
    Single<Object> observeFeedWithReferrer(@NotNull String value, @NotNull Referrer referer);
    @NotNull
    Single<WebDestination> fetchFeedBanner();
    @NotNull
    Single<WebDestination> fetchFeedHighlights();
    /**
     * fetchFeedSearch yields an Object while observeFeedSearch below yields a WebDestination for
     * the same query type.
     */
    @NotNull
    Single<Object> fetchFeedSearch(@NotNull String query);
    @NotNull
    Single<WebDestination> observeFeedSearch(@NotNull String query);
    @NotNull
    Single<WebDestination> fetchFeedSpotlight();
    @NotNull
    Single<WebDestination> fetchFeedRecommended();
    @NotNull
    Single<Object> fetchFeedRelated(@NotNull String postId, String owner);
    /**
     * queryParams is a Map of String keys to String values and must not be null; mute is a plain
     * boolean.
     */
    @NotNull
    Single<WebDestination> fetchFieldWithInfoByYearCode(@NotNull Map<String, String> queryParams, boolean mute);
}
