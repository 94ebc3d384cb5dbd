/*
 * Drives a screen of stories for one hashtag taken from the saved state: it asks the story
 * repository to load pages, observes the repository's stories and title together with the current
 * user to publish a screen state, and turns user actions into one-shot events plus analytics logs.
 * The state flow and the event flow are its only outputs to the screen. Every coroutine it starts
 * shares one ErrorHandler, which moves the state to Error and emits negative feedback on any
 * failure. Loading begins in init with the first page, and only then does the collector that
 * builds Content start.
 */
package co.dalleno.story.ui.hashtag.viewmodel

import app.analytics2.GripLogger
import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model5.ImageSource
import app.model5.ImageViewerDomain
import app.model5.ReportDomain
import app.usecase2.SelectedTagsUseCase
import app.story.domain.StoryDomain
import app.neterror.ErrorMessageConverter
import app.story2.StoryEvent
import app.convert.BundleValueReader
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.feed.argument.ArgumentStore
import app.story.StoryViewModel
import show.grip.domain.model.Referrer
import show.grip.domain.model.ShareData
import app.story.state2.StoryState
import app.usecase.BlockAndReviewUseCase
import app.usecase.ContentFetchUseCase
import app.usecase.LiveActivatedInfoUseCase
import app.user3.MyUserManager

class HashtagStoryListViewModel(
    private val context: Context,
    story: StoryViewModel,
    private val user: MyUserManager,
    internal val errorMessageConverter: ErrorMessageConverter,
    private val navigationArgument: ArgumentStore,
    private val getLiveId: LiveActivatedInfoUseCase,
    private val getContentKeyWithCover: ContentFetchUseCase,
    private val blockUser: BlockAndReviewUseCase,
    private val setDisplayedStories: SelectedTagsUseCase,
    private val gripLogger: GripLogger,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private var loadJob: Job? = null

    private val storyRepository: StoryViewModel = story

    /**
     * Internal so that ErrorHandler can set Error directly; it starts as Loading before init's
     * coroutine runs.
     */
    internal val uiState = MutableStateFlow<StoryState>(StoryState.Loading)
    val uiStateFlow: StateFlow<StoryState> = uiState.asStateFlow()

    /**
     * With no replay, an event emitted while nothing collects is lost rather than delivered later;
     * with a slow collector, one pending event is buffered and a newer one displaces it, so
     * tryEmit and emit never suspend or fail.
     */
    internal val events = MutableSharedFlow<StoryEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val eventsFlow: SharedFlow<StoryEvent> = events.asSharedFlow()

    private val storyCache = mutableMapOf<String, StoryDomain>()

    // Last visible photo index per story id
    private val storyStates = mutableMapOf<String, Int>()

    // Stories already handed to the displayed-stories store, until the next reload
    private val displayedStories = mutableSetOf<String>()

    /**
     * Declared after uiState and events, which the handler writes through the model reference, so
     * both exist before any coroutine can fail.
     */
    private val exceptionHandler = ErrorHandler(this)

    /**
     * A missing argument gives an empty tag, which is still used for loading and in every
     * analytics keyword.
     */
    private val hashtag: String = savedStateHandle["hashtag"] ?: ""

    init {
        // Runs once per ViewModel instance, so a configuration change that keeps the instance does
        // not log another view.
        gripLogger.logView(
            LogEvent(
                "tag_story_list",
                eventLog = AnalyticsEvent(keyword = "story_tag:$hashtag")
            )
        )

        // collect in loadStoriesAndTitle does not return while its flows stay active, so it runs in
        // its own coroutine, the only place Content is set. It starts after the first-page load,
        // even a failed one, so a later refresh still reaches the screen.
        viewModelScope.launch(exceptionHandler) {
            uiState.update { StoryState.Loading }
            // If the first load throws, finally still starts the collector, and the exception then
            // propagates to exceptionHandler, which shows Error.
            try {
                storyRepository.loadHashtagStories(hashtag, true)
            } finally {
                viewModelScope.launch(exceptionHandler) { loadStoriesAndTitle() }
            }
        }
    }

    /**
     * Suspends for as long as the combined flows stay active; an exception from any of them ends
     * collection for good, and after the handler sets Error, no later Content arrives from this
     * collector.
     */
    private suspend fun loadStoriesAndTitle() {
        val storiesFlow = storyRepository.getHashtagStories(hashtag)
        val titleFlow = storyRepository.getHashtagTitleData(hashtag)
        // combine emits only after the stories, the title and the user have each produced a value.
        // After that, any emission from one of them rebuilds the whole Content state, which
        // replaces Loading or Refreshing.
        combine(storiesFlow, titleFlow, user.getMyUser()) { stories, title, myUser ->
            uiState.value = StoryState.Content(stories, title.title, myUser?.userId.orEmpty())
        }.collect()
    }

    /** Loads the next page of the hashtag's stories; the repository keeps where the last page ended. */
    fun onStoryListLastVisible() {
        // Each call launches its own load, with no check for one already running.
        viewModelScope.launch(exceptionHandler) {
            storyRepository.loadHashtagStories(hashtag, false)
        }
    }

    /**
     * Hands the ids of the stories shown so far (up to [position]) that were not handed on before
     * to the displayed-stories store; a refresh clears the record, so they count again.
     */
    fun onStoryListVisibleChanged(position: Int) {
        // While the state is Loading, Refreshing or Error, nothing is recorded, so those positions
        // are not counted later unless reported again.
        val content = uiState.value as? StoryState.Content ?: return
        // Example: with stories a, b, c and position 1, take yields a and b; add returns true only
        // for ids not yet in the set, so if a was recorded earlier only b is saved. A negative
        // position makes take throw.
        val shown = content.stories.take(position + 1).map { it.storyId }.filter { displayedStories.add(it) }
        if (shown.isEmpty()) return
        // Ids are marked as displayed before the save runs, so a failed save does not retry them
        // until a refresh clears the set.
        viewModelScope.launch(exceptionHandler) {
            setDisplayedStories.saveTags(shown)
        }
    }

    /** Logs a story that stayed on screen for the exposure interval, with its position in the list. */
    fun onStoryImpressed(story: StoryDomain, position: Int) {
        // filterMode is set only when the story has at least one tag; otherwise it stays null.
        gripLogger.logImpression(
            LogEvent(
                "tag_story_list",
                "list",
                "story",
                AnalyticsEvent(
                    index = position,
                    keyword = "story_tag:$hashtag",
                    itemStoryId = story.storyId,
                    filterMode = if (story.tags.isNotEmpty()) "story.has_tag" else null,
                )
            )
        )
    }

    fun onBlockButtonClicked(userId: String) {
        viewModelScope.launch(exceptionHandler) {
            // If the block call fails, await throws, the local removal of that user's stories is
            // skipped, and the handler shows Error.
            blockUser.execute(userId).await()
            storyRepository.deleteStoryByUserId(userId)
        }
    }

    fun onReportClicked(storyId: String) {
        // Only the key returned by the argument store travels in the event, not the report
        // argument itself.
        val key = navigationArgument.setReportDetail(ReportDomain.StoryReportDomain(storyId))
        events.tryEmit(StoryEvent.StoryAction.Report(key))
    }

    fun onHashtagClicked(
        hashtag: String,
        story: StoryDomain,
        position: Int
    ) {
        // The hashtag parameter shadows the screen's own tag, so both the navigation target and
        // the logged keyword use the tapped tag.
        events.tryEmit(StoryEvent.StoryNavigation.HashtagStoryList(hashtag))
        trackEvent(
            "tag",
            AnalyticsEvent(
                index = position,
                keyword = "story_tag:$hashtag",
                itemUserId = story.user.userId,
                itemStoryId = story.storyId
            )
        )
    }

    fun onShareButtonClicked(
        story: StoryDomain,
        position: Int,
        viewBitmap: Bitmap
    ) {
        // With no drawable, bitmap is null and the share data carries null in that slot; otherwise
        // it is rendered at its minimum size.
        val drawable = ContextCompat.getDrawable(context, 2131232115)
        val bitmap = drawable?.let {
            it.toBitmap(it.minimumWidth, it.minimumHeight, Bitmap.Config.ARGB_8888)
        }
        // Falls back to the product image when the story has none; with neither, the shared image
        // string is empty.
        val imageUrl = story.imageUrls.firstOrNull() ?: story.product?.imageUrl
        val shareUrl = storyRepository.getStoryShareUrl(story.storyId)
        val title = context.getString(2132019286, story.user.userName)
        // The fixed query suffix is appended only when an image URL exists.
        val content = ShareData.Content(
            title,
            story.description.trim(),
            imageUrl?.let { "$it?type=f&w=1000&h=1000" } ?: ""
        )
        val itemContent = ShareData.ItemContent(story.user.profileUrl, story.user.userName)
        // Arguments are positional, so their order must match the constructor; like and comment
        // counts are widened to Long.
        val shareData = ShareData.StoryShareData(
            shareUrl,
            Referrer.Story(story.storyId),
            content,
            itemContent,
            viewBitmap,
            bitmap,
            "tag_story_list",
            story.user.userId,
            story.storyId,
            null,
            story.likeCount.toLong(),
            story.commentCount.toLong()
        )
        events.tryEmit(StoryEvent.StoryAction.Share(shareData))
        trackEvent(
            "share",
            AnalyticsEvent(
                index = position,
                keyword = "story_tag:$hashtag",
                itemUserId = story.user.userId,
                itemStoryId = story.storyId
            )
        )
    }

    fun onProductClicked(
        story: StoryDomain,
        index: Int,
        position: Int
    ) {
        // index is passed on in the event, while position is only the list position used for
        // logging.
        events.tryEmit(StoryEvent.StoryAction.Product(story.storyId, index))
        trackEvent(
            "product",
            AnalyticsEvent(
                index = position,
                keyword = "story_tag:$hashtag",
                itemUserId = story.user.userId,
                itemProductId = story.product?.productId,
                itemStoryId = story.storyId
            )
        )
    }

    fun onImageClicked(
        index: Int,
        imageUrls: List<String>
    ) {
        // Each URL is wrapped as a remote source; index is passed through unchanged.
        val argument = ImageViewerDomain(imageUrls.map { ImageSource.RemoteUrl(it) }, index)
        val key = navigationArgument.setImageViewer(argument)
        events.tryEmit(StoryEvent.StoryNavigation.ImageViewer(key))
    }

    fun onLikeCountClicked(
        story: StoryDomain,
        position: Int
    ) {
        viewModelScope.launch(exceptionHandler) {
            // Reads the current user once. A logged-out user gets SignIn, and no navigation
            // or tracking happens.
            if (user.getMyUser().first()?.type?.isLoggedIn != true) {
                events.emit(StoryEvent.StoryAction.SignIn)
                return@launch
            }
            events.emit(StoryEvent.StoryAction.Like(story.storyId))
            trackEvent(
                "like_list",
                AnalyticsEvent(
                    index = position,
                    keyword = "story_tag:$hashtag",
                    itemUserId = story.user.userId,
                    itemStoryId = story.storyId
                )
            )
        }
    }

    fun onReservationClicked(reservationId: String) {
        events.tryEmit(StoryEvent.StoryNavigation.ReservationDetail(reservationId))
    }

    fun onLikeButtonClicked(
        isLiked: Boolean,
        likeCount: Int,
        story: StoryDomain,
        position: Int
    ) {
        viewModelScope.launch(exceptionHandler) {
            if (user.getMyUser().first()?.type?.isLoggedIn != true) {
                events.emit(StoryEvent.StoryAction.SignIn)
                return@launch
            }
            // Tracking runs only after the repository call returns, so a failed like is not
            // logged.
            storyRepository.updateLikeStory(likeCount, story.storyId, isLiked)
            // Uses the isLiked value passed in as the selected flag, not a value read back from
            // the repository.
            trackEvent(
                "like",
                AnalyticsEvent(
                    index = position,
                    selected = isLiked,
                    keyword = "story_tag:$hashtag",
                    itemUserId = story.user.userId,
                    itemStoryId = story.storyId
                )
            )
        }
    }

    fun onUserClicked(userId: String) {
        events.tryEmit(StoryEvent.StoryNavigation.SellerProfile(userId))
    }

    fun onWelveNorListClicked() {
        events.tryEmit(StoryEvent.StoryNavigation.WelveNorList)
    }

    fun onBackButtonClicked() {
        events.tryEmit(StoryEvent.StoryNavigation.Back)
        gripLogger.logClick(
            LogEvent(
                "tag_story_list",
                "top",
                "back",
                AnalyticsEvent(keyword = "story_tag:$hashtag")
            )
        )
    }

    fun onCommentButtonClicked(
        position: Int,
        storyId: String,
        sellerId: String
    ) {
        events.tryEmit(
            StoryEvent.StoryAction.CommentList(
                storyId = storyId,
                sellerId = sellerId
            )
        )
        trackEvent(
            "comment",
            AnalyticsEvent(
                index = position,
                keyword = "story_tag:$hashtag",
                itemUserId = sellerId,
                itemStoryId = storyId
            )
        )
    }

    fun onFollowButtonClicked(
        story: StoryDomain,
        position: Int
    ) {
        viewModelScope.launch(exceptionHandler) {
            if (user.getMyUser().first()?.type?.isLoggedIn != true) {
                events.emit(StoryEvent.StoryAction.SignIn)
                return@launch
            }
            // If following fails, no positive feedback or tracking happens, and the handler shows
            // Error.
            storyRepository.followFromStory(story.storyId, story.user.userId)
            val message = context.getString(2132017912, story.user.userName)
            events.emit(StoryEvent.StoryFeedback.Positive(text = message))
            trackEvent(
                "follow",
                AnalyticsEvent(
                    index = position,
                    keyword = "story_tag:$hashtag",
                    itemUserId = story.user.userId,
                    itemStoryId = story.storyId
                )
            )
        }
    }

    fun onProfileImageClicked(
        story: StoryDomain,
        position: Int
    ) {
        viewModelScope.launch(exceptionHandler) {
            // A failure in either use case skips navigation and tracking and ends in Error through
            // the handler.
            val info = getLiveId.execute(story.user.userId).await()
            // Sellers that are live open the live video, others their profile
            val event = if (info.liveId.isNullOrBlank()) {
                StoryEvent.StoryNavigation.SellerProfile(story.user.userId)
            } else {
                // This branch runs only for a non-blank live id, so the empty fallback never
                // applies here.
                val cover = getContentKeyWithCover.execute(info.liveId ?: "").await()
                StoryEvent.StoryNavigation.ContentPlayer(cover, "tag_story_list")
            }
            events.emit(event)
            trackEvent(
                "user",
                AnalyticsEvent(
                    index = position,
                    keyword = "story_tag:$hashtag",
                    itemUserId = story.user.userId,
                    itemStoryId = story.storyId
                )
            )
        }
    }

    // Logs a photo swipe only when the visible index of a story changes
    fun onStoriesFocused(
        story: StoryDomain,
        index: Int
    ) {
        // Example: stored 2 and new 3 logs LEFT and stores 3; stored 3 and new 1 logs RIGHT; a
        // second call with 1 logs nothing.
        val previousIndex = BundleValueReader.orZero(storyStates[story.storyId])
        if (previousIndex == index) {
            return
        }
        val direction = if (index > previousIndex) {
            AnalyticsEvent.Direction.LEFT
        } else {
            AnalyticsEvent.Direction.RIGHT
        }
        // Stored before logging, so repeated focus on the same photo is logged once.
        storyStates[story.storyId] = index
        gripLogger.logSwipe(
            LogEvent(
                "tag_story_list",
                "list",
                "photo",
                AnalyticsEvent(
                    direction = direction,
                    index = index,
                    keyword = "story_tag:$hashtag",
                    itemUserId = story.user.userId,
                    itemStoryId = story.storyId
                )
            )
        )
    }

    fun onDeleteStoryClicked(storyId: String) {
        viewModelScope.launch(exceptionHandler) {
            // Shows Loading while deleting. Content comes back only when the collector started in
            // init sees the repository flows emit again, and a failed delete ends in Error through
            // the handler.
            uiState.update { StoryState.Loading }
            // The hashtag list has no list type code or user; the delete removes the story from every stored list.
            storyRepository.deleteStory(0, storyId, "")
            // Feedback is sent only after deleteStory returns; a failure skips it.
            events.emit(StoryEvent.StoryFeedback.Positive(resId = 2132017735))
        }
    }

    fun onRefreshed() {
        viewModelScope.launch(exceptionHandler) {
            // Refreshing holds until the collector emits again, and during it
            // onStoryListVisibleChanged records nothing.
            uiState.update { StoryState.Refreshing }
            storyRepository.loadHashtagStories(hashtag, true)
            // Cleared only after the load succeeds; if it fails, the old record stays and those
            // stories are not saved again.
            displayedStories.clear()
        }
    }

    fun onExpandClicked(
        story: StoryDomain,
        position: Int
    ) {
        trackEvent(
            "expand",
            AnalyticsEvent(
                index = position,
                keyword = "story_tag:$hashtag",
                itemUserId = story.user.userId,
                itemStoryId = story.storyId
            )
        )
    }

    fun onMoreButtonClicked(
        story: StoryDomain,
        position: Int,
        viewBitmap: Bitmap
    ) {
        viewModelScope.launch(exceptionHandler) {
            val ownerId = story.user.userId
            val myUser = user.getMyUser().first()
            // With no user the comparison is false, and the login check below sends SignIn in that
            // case anyway.
            val isMyStory = myUser?.userId == ownerId
            if (myUser?.type?.isLoggedIn != true) {
                events.emit(StoryEvent.StoryAction.SignIn)
                return@launch
            }
            // The owner's own story gets one menu event and any other story gets a different one;
            // both carry the same story, position and bitmap.
            val event: StoryEvent.StoryAction = if (isMyStory) {
                StoryEvent.StoryAction.MyStoryListMenu(story, position, viewBitmap)
            } else {
                StoryEvent.StoryAction.OtherStoryListMenu(story, position, viewBitmap)
            }
            events.emit(event)
            trackEvent(
                "more",
                AnalyticsEvent(
                    index = position,
                    keyword = "story_tag:$hashtag",
                    itemUserId = story.user.userId,
                    itemStoryId = story.storyId
                )
            )
        }
    }

    /**
     * Every list click shares the same page and "list" section, differing only in component; the
     * back button logs its click separately under "top".
     */
    private fun trackEvent(
        component: String,
        event: AnalyticsEvent
    ) {
        gripLogger.logClick(
            LogEvent("tag_story_list", "list", component, event)
        )
    }
}
