/*
 * Drives a story list screen built from the following feed and turns user actions on it into
 * one-off UI events and analytics calls. The init block starts loading and collecting the feed,
 * and that collector is the only place that publishes list content to `stateFlow`. Other methods
 * either emit a `StoryEvent` on `eventFlow` for the screen to act on, or call `FeedActions` and
 * then log. Every launched coroutine uses a fresh `StoryListExceptionHandler`, so an uncaught
 * failure in any action sets the whole screen state to `Error` and emits a negative feedback
 * message.
 */
package feed.storylist.viewmodel

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.GripLogger
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.domain.entry.FeedEntryDomain
import app.feed.actions.FeedActions
import app.feed.argument.ArgumentStore
import app.model5.ImageSource
import app.model5.ImageViewerDomain
import app.model5.ReportDomain
import app.neterror.ErrorMessageConverter
import app.story.domain.StoryDomain
import app.story.StoryViewModel
import app.usecase.BlockAndReviewUseCase
import app.usecase.ContentFetchUseCase
import app.usecase.LiveActivatedInfoUseCase
import app.usecase2.SelectedTagsUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import show.grip.R
import show.grip.domain.model.Referrer
import show.grip.domain.model.ShareData
import story.ui2.StoryEvent
import story.ui2.StoryState
import timber.log.Timber

@Suppress("LongParameterList")
class FeedStoryListViewModel(
    private val context: Context,
    internal val feed: FeedActions,
    private val story: StoryViewModel,
    private val errorMessageConverter: ErrorMessageConverter,
    private val navigationArgument: ArgumentStore,
    private val getLiveId: LiveActivatedInfoUseCase,
    private val getContentKeyWithCover: ContentFetchUseCase,
    private val blockUser: BlockAndReviewUseCase,
    private val setDisplayedStories: SelectedTagsUseCase,
    private val gripLogger: GripLogger,
    targetStoryId: String?,
) : ViewModel() {

    private var lastRefreshTime = 0L

    private var targetStoryId = targetStoryId ?: ""

    /**
     * Starts as `Loading`. It then moves between `Refreshing`, `Content` and `Error`, and only the
     * feed collector in init sets `Content`.
     */
    private val state = MutableStateFlow<StoryState>(StoryState.Loading)
    val stateFlow = state.asStateFlow()

    /**
     * With no replay, one extra slot and `DROP_OLDEST`, `tryEmit` never fails and `emit` never
     * suspends. If the collector is slow, an older unconsumed event is dropped for the newest one.
     * If nothing is collecting, the event is lost.
     */
    private val events = MutableSharedFlow<StoryEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val eventFlow = events.asSharedFlow()

    private val storyCache = mutableMapOf<String, Int>()
    /**
     * Maps a story id to the last image position seen for that story, which `onItemLiked` uses to
     * decide the swipe direction.
     */
    private val storyPositions = mutableMapOf<String, Int>()

    /**
     * The view is logged once per ViewModel instance, before any data loads.
     */
    init {
        gripLogger.logView(LogEvent("story_following"))
        viewModelScope.launch(StoryListExceptionHandler()) {
            val resource = "STORY"
            val hashtag = null
            val forceLoad = true
            // The collect below suspends for the life of `viewModelScope`, so later reloads, such
            // as those from `onRefreshed`, reach the screen through this same collector.
            feed.loadFollowingFeed(resource, hashtag, forceLoad)
            feed.getFollowingFeed(resource, hashtag).collect { feeds: List<FeedEntryDomain> ->
                val storyEntries = feeds.filterIsInstance<FeedEntryDomain.FeedStoryEntryDomain>()
                // Start at the requested story once, falling back to the first entry
                val startPosition = if (this@FeedStoryListViewModel.targetStoryId.isNotBlank()) {
                    val targetIndex = storyEntries.indexOfFirst {
                        it.feed.storyId == this@FeedStoryListViewModel.targetStoryId
                    }
                    targetIndex.coerceAtLeast(0)
                } else null
                this@FeedStoryListViewModel.targetStoryId = ""
                state.value = StoryState.Content(storyEntries, startPosition)
            }
        }
    }

    /**
     * Publishes `Refreshing` and forces a reload; the screen returns to `Content` only when the
     * init collector receives the new list.
     */
    fun onRefreshed() {
        viewModelScope.launch(StoryListExceptionHandler()) {
            state.value = StoryState.Refreshing
            feed.loadFollowingFeed("STORY", null, true)
            storyCache.clear()
        }
    }

    /**
     * The feed drops this user's stories only after the block call completes; if it throws, the
     * handler sets `Error` and nothing is removed.
     */
    fun onBlockButtonClicked(userId: String) {
        viewModelScope.launch(StoryListExceptionHandler()) {
            blockUser.execute(userId).await()
            feed.blockUserStories(userId)
        }
    }

    /**
     * The report detail is stored in `navigationArgument` first, and the event carries what that
     * call returns.
     */
    fun onTextClicked(storyId: String) {
        events.tryEmit(
            StoryEvent.Interaction.Report(
                navigationArgument.setReportDetail(
                    ReportDomain.StoryReportDomain(storyId)
                )
            )
        )
    }

    /**
     * Builds the share payload from the story and the captured view bitmap, then logs a "share"
     * click.
     */
    fun onItemThumbnailLoaded(story: StoryDomain, index: Int, viewBitmap: Bitmap) {
        // The placeholder is rendered at its minimum size as the background bitmap; if the
        // drawable cannot be loaded, `cover` is null.
        val drawable = ContextCompat.getDrawable(context, R.drawable.icon_no_image)
        val cover = drawable?.toBitmap(
            width = drawable.minimumWidth,
            height = drawable.minimumHeight,
            config = Bitmap.Config.ARGB_8888
        )
        // Prefers the story's first image and falls back to the product image. With neither, the
        // share image URL becomes an empty string, and otherwise size parameters are appended, as
        // in "a.jpg?type=f&w=1000&h=1000".
        val imageUrl = story.imageUrls.firstOrNull() ?: story.product?.imageUrl

        events.tryEmit(
            StoryEvent.Interaction.Share(
                ShareData.StoryShareData(
                    url = this.story.getStoryShareUrl(story.storyId),
                    referrer = Referrer.Story(story.storyId),
                    content = ShareData.Content(
                        title = context.getString(
                            R.string.story_share_title,
                            story.user.userName
                        ),
                        description = story.description.trim(),
                        imageUrl = imageUrl?.plus("?type=f&w=1000&h=1000") ?: ""
                    ),
                    itemContent = ShareData.ItemContent(
                        story.user.profileUrl,
                        story.user.userName
                    ),
                    viewBitmap = viewBitmap,
                    backgroundBitmap = cover,
                    kakaoTemplateType = "story_following",
                    storyUserId = story.user.userId,
                    storyId = story.storyId,
                    null,
                    likeCount = story.likeCount.toLong(),
                    commentCount = story.commentCount.toLong(),
                )
            )
        )
        logStoryAction("share", story, index)
    }

    /**
     * Logs a swipe, not a like. An unseen story counts as starting at position 0, so moving to 2
     * logs LEFT and stores 2, and moving back to 1 logs RIGHT. A repeated position returns before
     * anything is logged or stored.
     */
    fun onItemLiked(story: StoryDomain, position: Int) {
        val entryPosition = storyPositions[story.storyId] ?: 0
        if (position == entryPosition) return
        val direction =
            if (position > entryPosition) AnalyticsEvent.Direction.LEFT
            else AnalyticsEvent.Direction.RIGHT
        storyPositions[story.storyId] = position
        gripLogger.logSwipe(
            LogEvent(
                "story_following",
                "list",
                "photo",
                AnalyticsEvent(
                    itemStoryId = story.storyId,
                    direction = direction
                )
            )
        )
    }

    /**
     * Only logs an "expand" click; it emits no event.
     */
    fun onItemDownloaded(story: StoryDomain, position: Int) {
        logStoryAction("expand", story, position)
    }

    /**
     * Opens the story list for the hashtag and logs it with a "story_tag:" keyword.
     */
    fun onItemNamed(hashtag: String, story: StoryDomain, position: Int) {
        events.tryEmit(StoryEvent.Navigation.HashtagStoryList(hashtag))
        logEvent(
            resource = "list",
            showLabel = "tag",
            event = AnalyticsEvent(
                itemUserId = story.user.userId,
                keyword = "story_tag:$hashtag",
                index = position,
                itemStoryId = story.storyId
            )
        )
    }

    fun onTagClicked(userId: String) {
        events.tryEmit(StoryEvent.Navigation.SellerProfile(userId))
    }

    /**
     * The menu event and its "more" log run in a coroutine, after this call returns.
     */
    fun onMoreButtonClicked(story: StoryDomain, position: Int, viewBitmap: Bitmap) {
        viewModelScope.launch(StoryListExceptionHandler()) {
            events.emit(
                StoryEvent.Interaction.StoryListMenu(
                    story,
                    position,
                    viewBitmap
                )
            )
            logStoryAction("more", story, position)
        }
    }

    /**
     * Wraps each URL as a remote image source, stores it in `navigationArgument`, and opens the
     * viewer at `index`.
     */
    fun onItemsUpdated(index: Int, imageUrls: List<String>) {
        events.tryEmit(
            StoryEvent.Navigation.ImageViewer(
                navigationArgument.setImageViewer(
                    ImageViewerDomain(
                        images = imageUrls.map { ImageSource.RemoteUrl(it) },
                        index
                    )
                )
            )
        )
    }

    /**
     * The like is logged only after `updateLikeStory` returns; a failure skips the log and goes to
     * the handler.
     */
    fun onLikeButtonClicked(isLiked: Boolean, feedPosition: Int, story: StoryDomain, index: Int) {
        viewModelScope.launch(StoryListExceptionHandler()) {
            feed.updateLikeStory(feedPosition, story.storyId, isLiked)
            logEvent(
                resource = "list",
                showLabel = "like",
                event = AnalyticsEvent(
                    itemStoryId = story.storyId,
                    index = index,
                    selected = isLiked
                )
            )
        }
    }

    fun onLikeCountClicked(story: StoryDomain, index: Int) {
        viewModelScope.launch(StoryListExceptionHandler()) {
            events.emit(StoryEvent.Interaction.Like(story.storyId))
            logEvent(
                resource = "list",
                showLabel = "like_list",
                event = AnalyticsEvent(
                    itemStoryId = story.storyId,
                    index = index
                )
            )
        }
    }

    fun onProfileImageClicked(story: StoryDomain, index: Int) {
        viewModelScope.launch(StoryListExceptionHandler()) {
            // Both lookups are awaited in order, so the event is emitted only after they finish.
            // If either one throws, no navigation happens and no "user" click is logged.
            val liveInfo = getLiveId.execute(story.user.userId).await()
            // A seller who is live opens the player, otherwise the profile
            events.emit(
                if (liveInfo.liveId.isNullOrBlank()) {
                    StoryEvent.Navigation.SellerProfile(story.user.userId)
                } else {
                    StoryEvent.Navigation.ContentPlayer(
                        getContentKeyWithCover.execute(liveInfo.liveId ?: "").await()
                    )
                }
            )
            logStoryAction("user", story, index)
        }
    }

    /**
     * Opens the comment list for the story and logs it with the seller id.
     */
    fun onFieldChanged(index: Int, storyId: String, sellerId: String) {
        events.tryEmit(
            StoryEvent.Interaction.CommentList(
                storyId,
                sellerId
            )
        )
        logEvent(
            resource = "list",
            showLabel = "comment",
            event = AnalyticsEvent(
                itemStoryId = storyId,
                index = index,
                itemUserId = sellerId
            )
        )
    }

    /**
     * Emits a back navigation and logs "back" under the "top" resource with an empty analytics
     * event.
     */
    fun onRefresh() {
        events.tryEmit(StoryEvent.Navigation.Back)
        logEvent(
            resource = "top",
            showLabel = "back",
            event = AnalyticsEvent()
        )
    }

    /** Loads the next page of the following feed's stories when the list is scrolled to its end. */
    fun loadMore() {
        viewModelScope.launch(StoryListExceptionHandler()) {
            onStoryListLastVisible()
        }
    }

    /**
     * Emits the product interaction and logs a "product" click. `feedPosition` is passed on as
     * `productCount`, and `progressTimeMillis` as the logged index.
     */
    fun onItemProgressChanged(
        story: StoryDomain,
        feedPosition: Int,
        progressTimeMillis: Int,
    ) {
        events.tryEmit(
            StoryEvent.Interaction.Product(
                storyId = story.storyId,
                productCount = feedPosition
            )
        )
        logEvent(
            resource = "list",
            showLabel = "product",
            event = AnalyticsEvent(
                itemProductId = story.product?.productId,
                itemStoryId = story.storyId,
                index = progressTimeMillis
            )
        )
    }

    /**
     * Shorthand for clicks on the "list" resource whose event carries only the index and the story
     * id.
     */
    private fun logStoryAction(
        showLabel: String,
        story: StoryDomain,
        index: Int,
    ) {
        gripLogger.logClick(
            LogEvent(
                "story_following",
                "list",
                showLabel,
                AnalyticsEvent(
                    index = index,
                    itemStoryId = story.storyId
                )
            )
        )
    }

    /**
     * Like `logStoryAction`, but the caller picks the resource and the full analytics event.
     */
    private fun logEvent(
        resource: String,
        showLabel: String,
        event: AnalyticsEvent,
    ) {
        gripLogger.logClick(
            LogEvent("story_following", resource, showLabel, event)
        )
    }

    /**
     * Each launch gets its own instance. As an inner class it can set `state` and emit on `events`
     * when a launched coroutine fails with an uncaught exception; cancellations never reach it.
     */
    private inner class StoryListExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(coroutineContext: CoroutineContext, exception: Throwable) {
            // `Timber.tag` applies only to the next log call on this thread, which is the error
            // log below.
            Timber.tag("StoryListViewModel")
            Timber.e(exception)
            // The converted message falls back to an empty string when the converter returns null.
            val throwable = errorMessageConverter.getErrorMessage(exception).orEmpty()
            // Any failed action, even a like or a block, replaces the list with the `Error` state.
            state.value = StoryState.Error
            events.tryEmit(
                StoryEvent.Feedback.Negative(throwable)
            )
        }
    }
}
