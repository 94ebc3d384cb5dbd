package app.data;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.ContentType;
import show.grip.domain.model.MapParam;
import show.grip.domain.model.Referrer;
import show.grip.domain.model.WebDestination;

/**
 * Every method returns a non-null value.
 */
public interface ContentFeedApi {
    @NotNull
    Single<Object> fetchTypedFeed(@NotNull String key, @NotNull ContentType title);
    @NotNull
    Single<Object> fetchHomeFeed();
    @NotNull
    Single<Object> observeHomeFeed();
    @NotNull
    Single<Object> fetchFeedItem(@NotNull String params);
    @NotNull
    Single<Object> fetchFeedHeader();
    @NotNull
    Single<Object> fetchFeedFooter();
    @NotNull
    Single<Object> fetchFeedByOwner(long key, @NotNull String identifier);
    /**
     * ids is a raw List and must not be null; an empty list is not ruled out here.
     */
    @NotNull
    Single<Object> fetchFeedByIds(@NotNull List ids);
    /**
     * Same ids contract as fetchFeedByIds, with a required active flag added.
     */
    @NotNull
    Single<Object> fetchFeedFiltered(@NotNull List ids, boolean active);
    @NotNull
    Single<Object> fetchFeedLatest();
    @NotNull
    Single<Object> fetchFeedWithParams(@NotNull MapParam params);
    @NotNull
    Single<Object> fetchFeedByTag(@NotNull String tag);
    @NotNull
    Single<Object> fetchFeedByCategory(@NotNull String link);
    @NotNull
    Single<Object> fetchFeedPopular();
    @NotNull
    Single<Object> fetchFeedByGenre(@NotNull String viewType);
    @NotNull
    Single<WebDestination> fetchFeedByLanguage(@NotNull String language);
    @NotNull
    Single<String> observeFeedItem(@NotNull String identifier);
    @NotNull
    Single<Object> fetchFeedRanked();
    @NotNull
    Single<Object> fetchFeedSuggested();
    @NotNull
    Single<Object> fetchFeedTrending();
    @NotNull
    Single<Object> fetchFeedByPage(long id);
    @NotNull
    Single<Object> fetchFeedNext();
    @NotNull
    Single<Object> observeFeedSource(@NotNull String key);
    /**
     * query is a raw, non-null Map, so its key and value types are not checked at compile time.
     */
    @NotNull
    Single<Object> fetchFeedByQuery(@NotNull Map query, boolean title);
    /**
     * Both value and referer must be given.
     */
    @NotNull
    Single<Object> fetchFeedWithReferrer(@NotNull String value, @NotNull Referrer referer);
    @NotNull
    public Single<Object> fetchFeedPrevious();
    @NotNull
    public Single<Object> fetchFeedForReferrer(boolean active, @NotNull Referrer referrer);
    /**
     * id may be null, but sectionId must not be.
     */
    @NotNull
    public Single<WebDestination> fetchFeedSection(@NotNull String sectionId, String id);
    @NotNull
    public Single<Object> fetchFeedPage();
    @NotNull
    public Single<Object> fetchFeedRefresh();
    @NotNull
    public Single<Object> fetchFeedAll();
    @NotNull
    public Single<Object> fetchFeedCached();
    @NotNull
    public Single<Object> fetchFeedByParams(@NotNull MapParam params);
    @NotNull
    public Single<Object> fetchFeedEmpty();
    @NotNull
    Single<Object> fetchFeedCount();
    /**
     * id has no annotation, so null is allowed here.
     */
    @NotNull
    Single<Object> fetchFeedOffset(String id);
    @NotNull
    Single<Object> fetchFeedByKey(@NotNull String key);
    @NotNull
    Single<Object> fetchFeedState();
    /**
     * This returns a different type than the other by-key methods in this interface.
     */
    @NotNull
    Single<Object> observeFeedByKey(@NotNull String key);
    @NotNull
    Single<Object> fetchFeedStatus();
    @NotNull
    Single<Object> observeFeedByOwner(long id, @NotNull String key);
    @NotNull
    Single<Object> fetchFeedSnapshot();
    @NotNull
    Single<Object> fetchFeedError();
    @NotNull
    Single<Object> observeFeedByIds(@NotNull List ids);
    @NotNull
    Single<Object> fetchFeedLoading();
    @NotNull
    Single<Object> fetchFeedEmptyState();
    @NotNull
    Single<Object> fetchFeedRetry();
    @NotNull
    Single<Object> fetchFeedSync();
    @NotNull
    public Single<Object> fetchFeedReady();
    @NotNull
    Single<Object> observeFeedWithReferrer(@NotNull String value, @NotNull Referrer referer);
    @NotNull
    Single<Object> fetchFeedBanner();
    @NotNull
    Single<Object> fetchFeedHighlights();
    @NotNull
    Single<Object> fetchFeedSearch(@NotNull String query);
    @NotNull
    Single<WebDestination> observeFeedSearch(@NotNull String query);
    @NotNull
    Single<Object> fetchFeedSpotlight();
    @NotNull
    Single<Object> fetchFeedRecommended();
    /**
     * owner may be null; postId must not be.
     */
    @NotNull
    Single<Object> fetchFeedRelated(@NotNull String postId, String owner);
}
