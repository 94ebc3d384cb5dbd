package app.data;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.ContentType;
import show.grip.domain.model.MapParam;
import show.grip.domain.model.Referrer;

/**
 * Every method returns a non-null value.
 */
public interface ContentFeedApi {
    @NotNull
    Zy.s_2 fetchTypedFeed(@NotNull String key, @NotNull ContentType title);
    @NotNull
    Zy.s_2 fetchHomeFeed();
    @NotNull
    Zy.r_2 observeHomeFeed();
    @NotNull
    Zy.s_2 fetchFeedItem(@NotNull String params);
    @NotNull
    Zy.s_2 fetchFeedHeader();
    @NotNull
    Zy.s_2 fetchFeedFooter();
    @NotNull
    Zy.s_2 fetchFeedByOwner(long key, @NotNull String identifier);
    /**
     * ids is a raw List and must not be null; an empty list is not ruled out here.
     */
    @NotNull
    Zy.s_2 fetchFeedByIds(@NotNull List ids);
    /**
     * Same ids contract as fetchFeedByIds, with a required active flag added.
     */
    @NotNull
    Zy.s_2 fetchFeedFiltered(@NotNull List ids, boolean active);
    @NotNull
    Zy.s_2 fetchFeedLatest();
    @NotNull
    Zy.s_2 fetchFeedWithParams(@NotNull MapParam params);
    @NotNull
    Zy.s_2 fetchFeedByTag(@NotNull String tag);
    @NotNull
    Zy.s_2 fetchFeedByCategory(@NotNull String link);
    @NotNull
    Zy.s_2 fetchFeedPopular();
    @NotNull
    Zy.s_2 fetchFeedByGenre(@NotNull String viewType);
    @NotNull
    Zy.s_2 fetchFeedByLanguage(@NotNull String language);
    @NotNull
    Zy.r_2 observeFeedItem(@NotNull String identifier);
    @NotNull
    Zy.s_2 fetchFeedRanked();
    @NotNull
    Zy.s_2 fetchFeedSuggested();
    @NotNull
    Zy.s_2 fetchFeedTrending();
    @NotNull
    Zy.s_2 fetchFeedByPage(long id);
    @NotNull
    Zy.s_2 fetchFeedNext();
    @NotNull
    Zy.x_2 observeFeedSource(@NotNull String key);
    /**
     * query is a raw, non-null Map, so its key and value types are not checked at compile time.
     */
    @NotNull
    Zy.s_2 fetchFeedByQuery(@NotNull Map query, boolean title);
    /**
     * Both value and referer must be given.
     */
    @NotNull
    Zy.s_2 fetchFeedWithReferrer(@NotNull String value, @NotNull Referrer referer);
    @NotNull
    public Zy.s_2 fetchFeedPrevious();
    @NotNull
    public Zy.s_2 fetchFeedForReferrer(boolean active, @NotNull Referrer referrer);
    /**
     * id may be null, but sectionId must not be.
     */
    @NotNull
    public Zy.s_2 fetchFeedSection(@NotNull String sectionId, String id);
    @NotNull
    public Zy.s_2 fetchFeedPage();
    @NotNull
    public Zy.s_2 fetchFeedRefresh();
    @NotNull
    public Zy.s_2 fetchFeedAll();
    @NotNull
    public Zy.s_2 fetchFeedCached();
    @NotNull
    public Zy.s_2 fetchFeedByParams(@NotNull MapParam params);
    @NotNull
    public Zy.s_2 fetchFeedEmpty();
    @NotNull
    Zy.s_2 fetchFeedCount();
    /**
     * id has no annotation, so null is allowed here.
     */
    @NotNull
    Zy.s_2 fetchFeedOffset(String id);
    @NotNull
    Zy.s_2 fetchFeedByKey(@NotNull String key);
    @NotNull
    Zy.s_2 fetchFeedState();
    /**
     * This returns a different type than the other by-key methods in this interface.
     */
    @NotNull
    Zy.m_2 observeFeedByKey(@NotNull String key);
    @NotNull
    Zy.s_2 fetchFeedStatus();
    @NotNull
    Zy.s_2 observeFeedByOwner(long id, @NotNull String key);
    @NotNull
    Zy.s_2 fetchFeedSnapshot();
    @NotNull
    Zy.s_2 fetchFeedError();
    @NotNull
    Zy.s_2 observeFeedByIds(@NotNull List ids);
    @NotNull
    Zy.s_2 fetchFeedLoading();
    @NotNull
    Zy.s_2 fetchFeedEmptyState();
    @NotNull
    Zy.s_2 fetchFeedRetry();
    @NotNull
    Zy.s_2 fetchFeedSync();
    @NotNull
    public Zy.s_2 fetchFeedReady();
    @NotNull
    Zy.s_2 observeFeedWithReferrer(@NotNull String value, @NotNull Referrer referer);
    @NotNull
    Zy.s_2 fetchFeedBanner();
    @NotNull
    Zy.s_2 fetchFeedHighlights();
    @NotNull
    Zy.s_2 fetchFeedSearch(@NotNull String query);
    @NotNull
    Zy.s_2 observeFeedSearch(@NotNull String query);
    @NotNull
    Zy.s_2 fetchFeedSpotlight();
    @NotNull
    Zy.s_2 fetchFeedRecommended();
    /**
     * owner may be null; postId must not be.
     */
    @NotNull
    Zy.s_2 fetchFeedRelated(@NotNull String postId, String owner);
}
