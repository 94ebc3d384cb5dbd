/*
 * Collects the feed's use cases behind one facade: each public method forwards its arguments to a
 * single injected use case and returns what that call returns, with no logic of its own. The only
 * change to arguments is that a FeedViewMode is passed on as its feedKey, and a null mode becomes
 * a null key. Every use case is a lateinit field, so the injector must fill them before any method
 * runs, or the first access throws UninitializedPropertyAccessException.
 */
package app.feed.actions

import app.domain.entry.FeedViewMode
import app.feed.usecase.ExceptNotInterestedFeed
import app.feed.usecase.FeedContentsFetcher
import app.feed.usecase.FeedRepositoryHolder
import app.feed.usecase.GetFollowingFeed
import app.feed.usecase.GetFollowingViewMode
import app.feed.usecase.GetRecommendFeed
import app.feed.usecase.LoadFollowingFeed
import app.feed.usecase.LoadRecommendFeed
import app.feed.usecase.SetFollowingViewMode
import app.feed.usecase.UpdateIsFollowed
import app.feed.usecase.UpdateLikeStory
import javax.inject.Inject

class FeedActions {

    /**
     * Set only by field injection; no constructor sets it, so whoever creates FeedActions must run
     * the injector first.
     */
    @Inject
    lateinit var loadFollowingFeed: LoadFollowingFeed

    @Inject
    lateinit var loadRecommendFeed: LoadRecommendFeed

    @Inject
    lateinit var feedUseCase: GetRecommendFeed

    @Inject
    lateinit var getFollowingFeed: GetFollowingFeed

    @Inject
    lateinit var updateLikeStory: UpdateLikeStory

    @Inject
    lateinit var feedLoaderUseCase: FeedContentsFetcher

    @Inject
    lateinit var blockFeed: FeedRepositoryHolder

    @Inject
    lateinit var exceptNotInterestedFeed: ExceptNotInterestedFeed

    @Inject
    lateinit var updateIsFollowed: UpdateIsFollowed

    @Inject
    lateinit var getFollowingViewMode: GetFollowingViewMode

    @Inject
    lateinit var setFollowingViewMode: SetFollowingViewMode

    suspend fun blockUserStories(userName: String) {
        // Invokes the injected FeedRepositoryHolder directly as a function with the user name.
        blockFeed(userName)
    }

    suspend fun markNotInterested(feedKey: String, uuid: String, userName: String) {
        exceptNotInterestedFeed(feedKey, uuid, userName)
    }

    /**
     * Not suspend, so it returns the use case's result directly; a null viewMode passes a null
     * key.
     */
    fun getFollowingFeed(feedKey: String?, viewMode: FeedViewMode?) =
        getFollowingFeed.invoke(feedKey, viewMode?.feedKey)

    fun getFollowingViewMode() = getFollowingViewMode.invoke()

    suspend fun loadFollowingFeed(feedKey: String?, viewMode: FeedViewMode?, isRefresh: Boolean) {
        loadFollowingFeed.invoke(feedKey, viewMode?.feedKey, isRefresh)
    }

    suspend fun loadRecommendFeed(lastItemId: Long?, isRefresh: Boolean) {
        loadRecommendFeed.invoke(lastItemId, isRefresh)
    }

    suspend fun setFollowingViewMode(viewMode: FeedViewMode) {
        setFollowingViewMode.invoke(viewMode.feedKey)
    }

    suspend fun updateIsFollowed(updateLocal: String) {
        updateIsFollowed.invoke(updateLocal)
    }

    suspend fun updateLikeStory(uuid: Int, position: String, refreshNeeded: Boolean) {
        updateLikeStory.invoke(uuid, position, refreshNeeded)
    }
}
