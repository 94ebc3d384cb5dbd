/*
 * Contract for feed storage in which most methods pick a feed by a type string. Load methods fill
 * feeds, observe methods expose entries as flows, and clear, mark and save change stored state.
 * Methods that take a Continuation and return Object follow Kotlin's compiled suspend form, so a
 * call may return the coroutine suspension marker in place of its result.
 */
package feed.repository;

import java.util.List;

import app.feed.entry.FeedEntry;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface FeedRepository {

    /**
     * Returns Unit directly with no Continuation, so it does not suspend.
     */
    Unit resetFeed(@NotNull String feedType);

    Object clearFeed(@NotNull String feedType, @NotNull Continuation $completion);

    @NotNull
    StoryFlow observeFeedItems(@NotNull String feedType);

    /**
     * userKey may be null, and forceRefresh is passed through to the implementation.
     */
    Object loadFollowingFeed(String userKey, @NotNull String followStatus, boolean forceRefresh, @NotNull Continuation<? super Unit> $completion);

    Object loadRecommendFeed(Long windowStart, boolean forceRefresh, @NotNull Continuation<? super Unit> $completion);

    Object loadContentFeed(String entry, String recommendStatus, boolean forceRefresh, @NotNull Continuation<? super Unit> $completion);

    Object loadFeedPage(int actionType, @NotNull String feedType, @NotNull Continuation<? super Unit> $completion);

    Object markFeedRead(@NotNull String feedType, @NotNull Continuation<? super Unit> $completion);

    Object refreshFeedPage(int actionType, @NotNull String feedType, @NotNull Continuation<? super Unit> $completion);

    @NotNull
    Flow<List<FeedEntry>> createFeedKey(String followStatus, String recommendStatus);

    @NotNull
    ContentEntryFlow getFeedPagingSource(@NotNull String feedType);

    @NotNull
    Flow<List<FeedEntry>> observeFeedState(@NotNull String feedType);

    Object updateFeedEntry(String feedType, Long entry, @NotNull String activityTitle, boolean feedUser, @NotNull Continuation<? super Unit> $completion);

    @NotNull
    Flow<List<FeedEntry>> observeFollowingFeed(Long rowId);

    @NotNull
    Flow<List<FeedEntry>> observeRecommendFeed(Long cache);

    @NotNull
    ShortsFlow observeFeed(@NotNull String feedType);

    /**
     * A StateFlow always holds a current String value that new collectors receive first.
     */
    @NotNull
    StateFlow<String> observeFeedUpdates();

    Object saveFeedPosition(@NotNull String feedGroup, @NotNull String position, @NotNull String sort, @NotNull Continuation<? super Unit> $completion);
}
