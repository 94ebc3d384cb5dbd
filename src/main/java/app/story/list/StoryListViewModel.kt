/*
 * Runs one story list screen by turning repository flows into a StoryState and user actions into
 * one-shot StoryEvents and analytics logs. When created, it logs a page view and loads the first
 * page through StoryViewModel. It then collects the story list, the title data and the signed-in
 * user together, and rebuilds Content on each emission. The StoryListCallbacks overrides either
 * emit navigation or feedback events directly, or launch repository calls in viewModelScope. Every
 * launched coroutine shares one exception handler, so any failing call switches the whole screen
 * to Error and shows a message.
 */
package app.story.list

import app.user3.MyUserManager
import analytics.AnalyticsEvent
import analytics.LogEvent
import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feed.argument.ArgumentStore
import co.dalleno.story.R
import co.dalleno.upload.ui.progress.viewmodel.ShortsUploadProgressViewModel
import co.dalleno.upload.ui.progress.viewmodel.ZendeTecProgressViewModel
import app.convert.BundleValueReader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import app.analytics2.GripLogger
import app.model5.ImageSource
import app.model5.ImageViewerDomain
import app.model5.ReportDomain
import app.neterror.ErrorMessageConverter
import show.grip.domain.model.Referrer
import show.grip.domain.model.ShareData
import app.story.StoryViewModel
import app.story.domain.StoryDomain
import app.story.domain.StoryTitleDomain as StoryTitle
import app.story.domain.StoryType
import app.story2.StoryEvent
import app.story2.StoryState
import app.story2.TitleData
import app.usecase2.SelectedTagsUseCase
import timber.log.Timber
import zendetec.UploadState
import app.usecase.BlockAndReviewUseCase
import app.usecase.ContentFetchUseCase
import app.usecase.LiveActivatedInfoUseCase

/**
 * listType and profileUserId are passed to every repository call, so loads, titles, likes and
 * deletes all stay scoped to the same list; profileUserId is null for lists that do not belong to
 * a profile.
 */
class StoryListViewModel(
    private val context: Context,
    private val story: StoryViewModel,
    private val user: MyUserManager,
    private val errorMessageConverter: ErrorMessageConverter,
    private val navigationArgument: ArgumentStore,
    private val getLiveId: LiveActivatedInfoUseCase,
    private val getContentKeyWithCover: ContentFetchUseCase,
    private val blockUser: BlockAndReviewUseCase,
    private val setDisplayedStories: SelectedTagsUseCase,
    private val gripLogger: GripLogger,
    private val profileUserId: String?,
    initialPendingScrollStoryId: String?,
    private val listType: Int,
    private val shortsUploadProgressViewModel: ShortsUploadProgressViewModel,
    private val zendeTecProgressViewModel: ZendeTecProgressViewModel
) : ViewModel(), StoryListCallbacks {

    /**
     * A null initial id becomes "", which the blank check in applyStoryUpdate treats as no scroll
     * target.
     */
    private var pendingScrollStoryId: String = initialPendingScrollStoryId ?: ""
    private var lastUpdateTime = 0L
    /**
     * Starts at Loading; Loading and Refreshing are the only states in which an empty story list
     * replaces the current state.
     */
    private val uiState = MutableStateFlow<StoryState>(StoryState.Loading)
    val uiStateFlow = uiState.asStateFlow()
    /**
     * With one buffer slot and DROP_OLDEST, tryEmit never fails and emit never suspends; if the
     * collector falls behind, a newer event replaces the older buffered one.
     */
    private val events = MutableSharedFlow<StoryEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val eventFlow: SharedFlow<StoryEvent> = events.asSharedFlow()
    /**
     * Story id to the lastPosition at which it was first reported; updateDisplayedStories uses
     * only membership in this map, and onRetry clears it so stories are reported again after a
     * reload.
     */
    private val expandedStories = mutableMapOf<String, Int>()
    /**
     * Last photo index seen per story id, kept only to work out the swipe direction in
     * onItemOpened.
     */
    private val photoPositions = mutableMapOf<String, Int>()
    /**
     * A null message from the converter becomes "", so the negative feedback event is still
     * emitted.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.tag("StoryListViewModel").e(throwable)
        val message = errorMessageConverter.getErrorMessage(throwable).orEmpty()
        uiState.value = StoryState.Error
        events.tryEmit(StoryEvent.StoryFeedback.Negative(message))
    }

    init {
        // Tracking name and profile id are fixed at construction, so this page view is logged once
        // per ViewModel.
        gripLogger.logGripPageView(
            LogEvent(
                page = getListTrackingName(),
                eventLog = AnalyticsEvent(userId = profileUserId)
            )
        )
        viewModelScope.launch(exceptionHandler) {
            // The state is already Loading here, so this update only matters if something changed
            // it before the coroutine started.
            uiState.update { StoryState.Loading }
            try {
                // The true flag is the same one onRetry passes to reload from the first page;
                // loadMoreStories passes false.
                story.loadStories(listType, profileUserId, true)
            } finally {
                // Launched from finally, so collection starts even when the first load throws; the
                // handler has then already set Error, and a later non-empty list replaces it.
                viewModelScope.launch(exceptionHandler) { fetchStories() }
            }
        }
    }

    private suspend fun fetchStories() {
        val stories = story.getStoryList(listType, profileUserId)
        // combine emits only after each of the three flows has produced a value, then again
        // whenever any one of them changes.
        combine(
            stories,
            story.getStoryTitleData(listType, profileUserId.orEmpty()),
            user.getMyUser()
        ) { storyList, title, myUser ->
            applyStoryUpdate(storyList, myUser?.userId, title)
        }.collect()
    }

    private fun applyStoryUpdate(
        stories: List<StoryDomain>,
        myUserId: String?,
        title: StoryTitle
    ) {
        // An empty list leaves the previous state in place, unless the screen is loading or
        // refreshing, and the pending scroll target is then kept for a later list.
        if (stories.isEmpty() && uiState.value != StoryState.Loading && uiState.value != StoryState.Refreshing) return
        // Example: pending "s2" with stories [s1, s2, s3] gives position 1; pending "s9" gives 0;
        // a blank pending id gives null, meaning no scroll.
        val storyId = pendingScrollStoryId
        // Scroll target: index of the pending story, or the top when it is no longer in the list
        val pos = storyId.takeIf { it.isNotBlank() }?.let { id ->
            stories.indexOfFirst { it.storyId == id }.takeIf { it >= 0 } ?: 0
        }
        // Cleared after the first list shown so later updates do not jump back to the same
        // story.
        pendingScrollStoryId = ""
        // Pins only when the list is the signed-in user's own profile; a null profileUserId never
        // pins.
        val isMyStory = profileUserId != null && profileUserId == myUserId
        val storyType = StoryType.fromValue(listType)

        // Every story by the signed-in user is marked as followed, so the follow action never
        // shows on the user's own stories.
        uiState.update {
            StoryState.Content(
                stories = stories.map { story ->
                    story.copy(user = story.user.copy(isFollow = story.user.isFollow || story.user.userId == myUserId))
                },
                storyType = storyType,
                isPinned = isMyStory,
                titleData = TitleData(
                    titleText = title.title,
                    userName = title.userName,
                    isFollow = title.isFollow,
                ),
                position = pos
            )
        }
    }

    /** Loads the next page of the list; the repository keeps where the last page ended. */
    fun loadMoreStories() {
        // Errors from paging reach the shared handler and replace the whole list with Error.
        viewModelScope.launch(exceptionHandler) {
            story.loadStories(listType, profileUserId, false)
        }
    }

    /**
     * Hands the ids of the stories shown so far (up to [lastPosition]) that were not handed on
     * before to the displayed-stories store; a reload clears the record, so they count again.
     */
    fun updateDisplayedStories(lastPosition: Int) {
        // Does nothing until Content is shown.
        val content = uiState.value as? StoryState.Content ?: return
        // Precondition: lastPosition must be at least -1, because take throws on a negative count.
        // Example: a call with 2 sends the ids at indices 0 to 2, and a later call with 4 sends
        // only the ids at indices 3 and 4, since put returns null only for ids not yet in the map.
        val shown = content.stories.take(lastPosition + 1).map { it.storyId }
            .filter { expandedStories.put(it, lastPosition) == null }
        if (shown.isEmpty()) return
        viewModelScope.launch(exceptionHandler) {
            setDisplayedStories.saveTags(shown)
        }
    }

    /** A finished story upload reloads the list from its first page, so the new story shows. */
    fun onUploadProgressChanged(progress: UploadState) {
        // Upload states other than UploadDone are ignored.
        if (progress is UploadState.UploadDone) onRetry()
    }

    /** Logs a story that stayed on screen for the exposure interval, with its position in the list. */
    fun onItemImpressed(story: StoryDomain, position: Int) {
        // filterMode is set only for stories that carry tags; otherwise it is null.
        gripLogger.logImpression(
            LogEvent(
                page = getListTrackingName(),
                section = "list",
                item = "story",
                eventLog = AnalyticsEvent(
                    index = position,
                    userId = profileUserId,
                    itemStoryId = story.storyId,
                    filterMode = if (story.tags.isNotEmpty()) "story.has_tag" else null,
                ),
            ),
        )
    }

    override fun onLoadFinished() {
        // tryEmit is used because this runs outside a coroutine; the back navigation is emitted
        // before the click is logged.
        events.tryEmit(StoryEvent.StoryNavigation.Back)
        trackEvent(eventSource = "top", eventDetail = "back")
    }

    /**
     * Shared click log for per-story actions, keyed by the action name, with the story's list
     * position and id.
     */
    private fun trackStoryAction(action: String, story: StoryDomain, pos: Int) {
        gripLogger.logClick(
            LogEvent(
                page = getListTrackingName(),
                section = "list",
                item = action,
                eventLog = AnalyticsEvent(index = pos, userId = profileUserId, itemStoryId = story.storyId)
            )
        )
    }


    override fun onRefreshStarted() {
        trackEvent(eventSource = "top", eventDetail = "plus")
        // A failed upload in either progress ViewModel blocks creating a new story and shows the
        // pending-upload error instead.
        val isUploadFailed = shortsUploadProgressViewModel.isUploadFailed() || zendeTecProgressViewModel.isUploadFailed()
        if (!isUploadFailed) {
            events.tryEmit(StoryEvent.StoryNavigation.CreateStoryList)
        } else {
            events.tryEmit(StoryEvent.StoryFeedback.Negative(context.getString(R.string.upload_pending_error)))
        }
    }

    override fun onEmptyState() {
        viewModelScope.launch(exceptionHandler) {
            // A missing user or a user who is not logged in gets the sign-in event, and nothing is
            // followed.
            if (user.getMyUser().first()?.type?.isLoggedIn != true) {
                events.emit(StoryEvent.StoryAction.SignIn); return@launch
            }
            // Follows the profile owner, not a story author, so lists without a profile id stop
            // here.
            val targetId = profileUserId?.takeIf { it.isNotBlank() } ?: return@launch
            // The empty story id marks a follow made from the list itself rather than from one
            // story.
            story.followFromStory("", targetId)
            // The title only supplies the user name for the success message; if the flow ends
            // without a value, no message is shown.
            val title = story.getStoryTitleData(listType, targetId).firstOrNull() ?: return@launch
            events.emit(StoryEvent.StoryFeedback.Positive(text = context.getString(R.string.follow_success, title.userName)))
            trackEvent(eventSource = "top", eventDetail = "follow")
        }
    }

    /**
     * By default the event carries only the profile id; callers pass their own AnalyticsEvent to
     * add index and item ids.
     */
    private fun trackEvent(eventSource: String, eventDetail: String, data: AnalyticsEvent = AnalyticsEvent(userId = profileUserId)) {
        gripLogger.logClick(LogEvent(page = getListTrackingName(), section = eventSource, item = eventDetail, eventLog = data))
    }

    override fun onErrorMessage(userId: String) {
        events.tryEmit(StoryEvent.StoryNavigation.SellerProfile(userId))
    }

    private fun getListTrackingName(): String {
        // The three user-scoped types map to an empty page name, so their analytics and share
        // template type are empty strings.
        return when (StoryType.fromValue(listType)) {
            StoryType.Popular -> "story_popular"
            StoryType.Followee -> "story_following"
            StoryType.RecentlyLoggedIn -> "story_recent"
            StoryType.CurrentUser, StoryType.OtherUser, StoryType.TaggedUser -> ""
        }
    }

    override fun onUrlClicked(storyId: String) {
        viewModelScope.launch(exceptionHandler) {
            // Loading allows applyStoryUpdate to accept an empty list, so deleting the last story
            // shows empty Content instead of keeping the old list.
            uiState.update { StoryState.Loading }
            story.deleteStory(listType, storyId, profileUserId.orEmpty())
            // Emitted only after deleteStory returns; a failure goes to the handler and shows
            // Error instead.
            events.emit(StoryEvent.StoryFeedback.Positive(resId = R.string.story_deleted))
        }
    }

    override fun onTagClicked(reservationId: String) {
        events.tryEmit(StoryEvent.StoryNavigation.ReservationDetail(reservationId))
    }

    override fun onItemSelectionChanged(isSelected: Boolean, itemId: Int, story: StoryDomain, pos: Int) {
        viewModelScope.launch(exceptionHandler) {
            // Login is checked on every call, so liking needs a signed-in user.
            if (user.getMyUser().first()?.type?.isLoggedIn != true) {
                events.emit(StoryEvent.StoryAction.SignIn)
                return@launch
            }
            // Qualified with this@StoryListViewModel because the parameter named story hides the
            // repository field.
            this@StoryListViewModel.story.updateLikeStory(itemId, story.storyId, isSelected)
            // selected records whether the item was turned on or off.
            trackEvent(
                eventSource = "list",
                eventDetail = "like",
                data = AnalyticsEvent(
                    index = pos,
                    selected = isSelected,
                    userId = profileUserId,
                    itemStoryId = story.storyId
                )
            )
        }
    }

    override fun onImageLoaded(story: StoryDomain, position: Int, viewBitmap: Bitmap) {
        // Null when the drawable cannot be loaded; otherwise a bitmap at the drawable's minimum
        // size.
        val fallback = context.getDrawable(R.drawable.icon_no_image)
            ?.let { it.toBitmap(it.minimumWidth, it.minimumHeight, Bitmap.Config.ARGB_8888) }
        // Prefers the story's first image and falls back to the product image; both missing gives
        // an empty image URL below.
        val imageUrl = (story.imageUrls.firstOrNull() ?: story.product?.imageUrl)

        // tryEmit is used because this runs on the caller's thread; the positional null argument
        // fills the slot between storyId and likeCount.
        events.tryEmit(
            StoryEvent.StoryAction.Share(
                ShareData.StoryShareData(
                    url = this.story.getStoryShareUrl(story.storyId),
                    referrer = Referrer.Story(story.storyId),
                    content = ShareData.Content(
                        title = context.getString(R.string.story_share_title, story.user.userName),
                        description = story.description.trim(),
                        imageUrl = imageUrl?.plus("?type=f&w=1000&h=1000").orEmpty()
                    ),
                    itemContent = ShareData.ItemContent(
                        imageUrl = story.user.profileUrl,
                        desc = story.user.userName
                    ),
                    viewBitmap = viewBitmap,
                    backgroundBitmap = fallback,
                    kakaoTemplateType = getListTrackingName(),
                    storyUserId = story.user.userId,
                    storyId = story.storyId,
                    null,
                    likeCount = story.likeCount.toLong(),
                    commentCount = story.commentCount.toLong()
                )
            )
        )
        trackStoryAction("share", story, position)
    }

    override fun onThumbnailLoaded(story: StoryDomain, position: Int, viewBitmap: Bitmap) {
        viewModelScope.launch(exceptionHandler) {
            // The menu choice depends on the list's profile owner, not on the story's author.
            val userId = profileUserId.orEmpty()
            val me = user.getMyUser().first()
            val isCurrentUser = me?.userId == userId
            // Login is checked after the user id comparison, but a user who is not logged in
            // always gets the sign-in event.
            if (me?.type?.isLoggedIn != true) {
                events.emit(StoryEvent.StoryAction.SignIn)
                return@launch
            }
            events.emit(
                if (isCurrentUser) StoryEvent.StoryAction.MyStoryListMenu(
                    story,
                    position,
                    viewBitmap
                )
                else StoryEvent.StoryAction.OtherStoryListMenu(story, position, viewBitmap)
            )
            // Logged only after the menu event, so sign-in redirects are not counted as menu
            // clicks.
            trackStoryAction("more", story, position)
        }
    }

    override fun onItemLiked(story: StoryDomain, pos: Int) {
        viewModelScope.launch(exceptionHandler) {
            if (user.getMyUser().first()?.type?.isLoggedIn != true) {
                events.emit(StoryEvent.StoryAction.SignIn)
                return@launch
            }
            // Follows the story's author, with the story id recorded as the source of the follow.
            this@StoryListViewModel.story.followFromStory(story.storyId, story.user.userId)
            events.emit(
                StoryEvent.StoryFeedback.Positive(
                    text = context.getString(
                        R.string.follow_success,
                        story.user.userName
                    )
                )
            )
            // This log carries the author as itemUserId and omits the profile id.
            trackEvent(
                eventSource = "list",
                eventDetail = "follow",
                data = AnalyticsEvent(index = pos, itemUserId = story.user.userId, itemStoryId = story.storyId)
            )
        }
    }

    override fun onItemOpened(story: StoryDomain, pos: Int) {
        // A story with no recorded photo position is compared against the value
        // BundleValueReader.orZero returns.
        val prev = BundleValueReader.orZero(photoPositions[story.storyId])
        // Re-reporting the same photo index logs nothing and leaves the map unchanged.
        if (pos == prev) return
        photoPositions[story.storyId] = pos
        // Example: a recorded position of 1 and a new pos of 3 logs LEFT, and 3 is stored; a later
        // pos of 2 logs RIGHT.
        gripLogger.logSwipe(
            LogEvent(
                page = getListTrackingName(),
                section = "list",
                item = "photo",
                eventLog = AnalyticsEvent(
                    direction = if (pos > prev) AnalyticsEvent.Direction.LEFT else AnalyticsEvent.Direction.RIGHT,
                    itemStoryId = story.storyId
                )
            )
        )
    }

    /**
     * Opens the comment list for the story and its seller; itemId is logged as the list index.
     */
    override fun onStatusUpdated(itemId: Int, storyId: String, sellerId: String) {
        events.tryEmit(StoryEvent.StoryAction.CommentList(storyId, sellerId))
        trackEvent(
            eventSource = "list",
            eventDetail = "comment",
            data = AnalyticsEvent(index = itemId, userId = sellerId, itemStoryId = storyId)
        )
    }

    override fun onRetry() {
        viewModelScope.launch(exceptionHandler) {
            // Refreshing, like Loading, allows an empty reload to replace the current list.
            uiState.update { StoryState.Refreshing }
            story.loadStories(listType, profileUserId, true)
            // Cleared after the reload returns, so stories reported before the refresh are
            // reported again; if the reload throws, the map is kept.
            expandedStories.clear()
        }
    }

    override fun onItemsLoaded(itemId: Int, imageUrls: List<String>) {
        // The argument store holds the viewer data and returns the value the navigation event
        // carries; itemId selects the first image shown.
        events.tryEmit(
            StoryEvent.StoryNavigation.ImageViewer(
                navigationArgument.setImageViewer(
                    ImageViewerDomain(
                        imageUrls.map { ImageSource.RemoteUrl(it) },
                        selectedIndex = itemId
                    )
                )
            )
        )
    }

    override fun onDescriptionChanged(storyId: String) {
        // Reports the story through a stored report argument, in the same way as the image viewer
        // event.
        events.tryEmit(StoryEvent.StoryAction.Report(navigationArgument.setReportDetail(ReportDomain.StoryReportDomain(storyId))))
    }

    /**
     * Opens the product attached to the story; a story without a product logs a null product id.
     */
    override fun onItemProgress(story: StoryDomain, itemId: Int, pos: Int) {
        events.tryEmit(StoryEvent.StoryAction.Product(story.storyId, itemId))
        trackEvent(
            eventSource = "list",
            eventDetail = "product",
            data = AnalyticsEvent(
                index = pos,
                userId = profileUserId,
                itemProductId = story.product?.productId,
                itemStoryId = story.storyId
            )
        )
    }

    /**
     * Needs a signed-in user; it opens the list of users who liked the story rather than changing
     * the like.
     */
    override fun onItemRemoved(story: StoryDomain, pos: Int) {
        viewModelScope.launch(exceptionHandler) {
            if (user.getMyUser().first()?.type?.isLoggedIn != true) {
                events.emit(StoryEvent.StoryAction.SignIn)
                return@launch
            }
            events.emit(StoryEvent.StoryAction.Like(story.storyId))
            trackEvent(
                eventSource = "list",
                eventDetail = "like_list",
                data = AnalyticsEvent(index = pos, userId = profileUserId, itemStoryId = story.storyId)
            )
        }
    }

    /**
     * The keyword is logged with a story_tag: prefix before the hashtag text.
     */
    override fun onItemTagged(hashtag: String, story: StoryDomain, pos: Int) {
        events.tryEmit(StoryEvent.StoryNavigation.HashtagStoryList(hashtag))
        trackEvent(
            eventSource = "list",
            eventDetail = "tag",
            data = AnalyticsEvent(index = pos, keyword = "story_tag:$hashtag", itemUserId = story.user.userId, itemStoryId = story.storyId)
        )
    }

    /**
     * Only logs the story as expanded; no state changes.
     */
    override fun onItemDeleted(story: StoryDomain, position: Int) {
        trackStoryAction("expand", story, position)
    }

    override fun onItemShared(story: StoryDomain, pos: Int) {
        viewModelScope.launch(exceptionHandler) {
            // Both lookups are awaited in turn, and a failure in either goes to the shared
            // handler, so no navigation is emitted.
            val info = getLiveId.execute(story.user.userId).await()
            val liveId = info.liveId
            // A seller who is live opens the player, otherwise the seller profile
            val navigation = if (liveId == null || liveId.isBlank()) {
                StoryEvent.StoryNavigation.SellerProfile(story.user.userId)
            } else {
                // liveId is known to be non-blank here.
                val data = getContentKeyWithCover.execute(info.liveId.orEmpty()).await()
                StoryEvent.StoryNavigation.ContentPlayer(
                    data,
                    getListTrackingName()
                )
            }
            events.emit(navigation)
            // Logged after navigation is emitted.
            trackStoryAction("user", story, pos)
        }
    }

    override fun onNameChanged(userId: String) {
        viewModelScope.launch(exceptionHandler) {
            // Nothing else happens until the block succeeds; a failure shows Error and leaves the
            // list unchanged.
            blockUser.execute(userId).await()
            // On the recently logged-in list the screen closes; every other list type removes that
            // user's stories in place.
            when (StoryType.fromValue(listType)) {
                StoryType.RecentlyLoggedIn -> events.emit(StoryEvent.StoryNavigation.Back)
                else -> story.deleteStoryByUserId(userId)
            }
        }
    }
}
