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
import app.convert.orZero
import hashtag.story.coroutine.HashtagStoryListener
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
import app.story.repository.StoryRepository
import show.grip.domain.model.Referrer
import show.grip.domain.model.ShareData
import app.story.state2.StoryState
import app.usecase.BlockAndReviewUseCase
import app.usecase.ContentFetchUseCase
import app.usecase.LiveActivatedInfoUseCase
import app.user3.MyUserManager

class HashtagStoryListViewModel(
    private val context: Context,
    story: StoryRepository,
    private val user: MyUserManager,
    internal val errorMessageConverter: ErrorMessageConverter,
    private val navigationArgument: ArgumentStore,
    private val getLiveId: LiveActivatedInfoUseCase,
    private val getContentKeyWithCover: ContentFetchUseCase,
    private val blockUser: BlockAndReviewUseCase,
    private val setDisplayedStories: SelectedTagsUseCase,
    private val gripLogger: GripLogger,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), HashtagStoryListener {

    private var loadJob: Job? = null

    private val storyRepository: StoryRepository = story

    /**
     * Internal so that ErrorHandler can switch it to Error.
     */
    internal val uiState = MutableStateFlow<StoryState>(StoryState.Loading)
    val uiStateFlow: StateFlow<StoryState> = uiState.asStateFlow()

    /**
     * With no replay, events emitted while nothing collects are lost. The one-slot buffer with
     * DROP_OLDEST lets tryEmit always succeed without suspending, so a newer event can replace an
     * older one not yet collected.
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

    /**
     * Passed to every launch below, so a failing call sets Error and shows a message instead of
     * escaping the scope.
     */
    private val exceptionHandler = ErrorHandler(this)

    /**
     * Read once at creation. A missing argument gives an empty tag, and that value is used for
     * loading and for every page name.
     */
    private val hashtag: String = savedStateHandle["hashtag"] ?: ""

    init {
        // A view event is logged once per view model, not once per screen display.
        gripLogger.logView(
            LogEvent(
                "tag_story_list",
                property = AnalyticsEvent(page = "story_tag:$hashtag")
            )
        )

        // collect in loadStoriesAndTitle does not return while its flows stay active. That makes
        // this coroutine the only place Success is set, so the first-page load has to come before
        // it.
        viewModelScope.launch(exceptionHandler) {
            uiState.update { StoryState.Loading }
            storyRepository.loadStories(hashtag, isFirstPage = true)
            loadStoriesAndTitle()
        }
    }

    private suspend fun loadStoriesAndTitle() {
        val storiesFlow = storyRepository.getHashtagStories(hashtag)
        val titleFlow = storyRepository.getHashtagStoryTitle(hashtag)
        // combine emits only after the stories, the title and the user have each produced a value.
        // After that, any emission from one of them rebuilds the whole Success state, which
        // replaces Loading or Refreshing.
        combine(storiesFlow, titleFlow, user.myUser) { stories, title, myUser ->
            uiState.value = StoryState.Success(title, stories, myUser)
        }.collect()
    }

    override fun onBlockButtonClicked(userId: String) {
        viewModelScope.launch(exceptionHandler) {
            // The local stories of this user are removed only after the block call completes. If
            // it fails, the handler runs and the list is left unchanged.
            blockUser.block(userId).await()
            storyRepository.deleteStoryByUserId(userId)
        }
    }

    override fun onReportClicked(storyId: String) {
        val key = navigationArgument.putReport(ReportDomain.Story(storyId))
        events.tryEmit(StoryEvent.StoryAction.Report(key))
    }

    override fun onHashtagClicked(
        hashtag: String,
        story: StoryDomain,
        position: Int
    ) {
        events.tryEmit(StoryEvent.StoryNavigation.HashtagStoryList(hashtag))
        trackEvent(
            "tag",
            AnalyticsEvent(
                position = position,
                page = "story_tag:$hashtag",
                storyOwnerId = story.user.userId,
                storyId = story.storyId
            )
        )
    }

    override fun onShareButtonClicked(
        story: StoryDomain,
        position: Int,
        viewBitmap: Bitmap
    ) {
        val drawable = ContextCompat.getDrawable(context, 2131232115)
        // bitmap is null when the drawable cannot be loaded, and it is passed on as null.
        val bitmap = drawable?.let {
            it.toBitmap(it.minimumWidth, it.minimumHeight, Bitmap.Config.ARGB_8888)
        }
        // Falls back to the product image when the story has no photos. With neither, the share
        // content gets an empty image string.
        val imageUrl = story.imageUrls.firstOrNull() ?: story.product?.imageUrl
        val shareUrl = storyRepository.getShareUrl(story.storyId)
        val title = context.getString(2132019286, story.user.name)
        val content = ShareData.Content(
            title,
            story.content.trim(),
            imageUrl?.let { "$it?type=f&w=1000&h=1000" } ?: ""
        )
        val itemContent = ShareData.ItemContent(story.user.profileImageUrl, story.user.name)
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
            story.likeCount,
            story.commentCount
        )
        events.tryEmit(StoryEvent.StoryAction.Share(shareData))
        trackEvent(
            "share",
            AnalyticsEvent(
                position = position,
                page = "story_tag:$hashtag",
                storyOwnerId = story.user.userId,
                storyId = story.storyId
            )
        )
    }

    override fun onProductClicked(
        story: StoryDomain,
        index: Int,
        position: Int
    ) {
        events.tryEmit(StoryEvent.StoryAction.Product(story.storyId, index))
        trackEvent(
            "product",
            AnalyticsEvent(
                position = position,
                page = "story_tag:$hashtag",
                storyOwnerId = story.user.userId,
                productId = story.product?.productId,
                storyId = story.storyId
            )
        )
    }

    override fun onImageClicked(
        index: Int,
        imageUrls: List<String>
    ) {
        val argument = ImageViewerDomain(imageUrls.map { ImageSource.Url(it) }, index)
        val key = navigationArgument.putImageViewer(argument)
        events.tryEmit(StoryEvent.StoryNavigation.ImageViewer(key))
    }

    override fun onLikeCountClicked(
        story: StoryDomain,
        position: Int
    ) {
        viewModelScope.launch(exceptionHandler) {
            // Reads the current user once. A logged-out user gets LoginRequired, and no navigation
            // or tracking happens.
            if (!user.myUser.first().authState.isLoggedIn()) {
                events.emit(StoryEvent.StoryAction.LoginRequired)
                return@launch
            }
            events.emit(StoryEvent.StoryAction.LikeList(story.storyId))
            trackEvent(
                "like_list",
                AnalyticsEvent(
                    position = position,
                    page = "story_tag:$hashtag",
                    storyOwnerId = story.user.userId,
                    storyId = story.storyId
                )
            )
        }
    }

    override fun onReservationClicked(reservationId: String) {
        events.tryEmit(StoryEvent.StoryNavigation.Reservation(reservationId))
    }

    override fun onLikeButtonClicked(
        isLiked: Boolean,
        likeCount: Int,
        story: StoryDomain,
        position: Int
    ) {
        viewModelScope.launch(exceptionHandler) {
            if (!user.myUser.first().authState.isLoggedIn()) {
                events.emit(StoryEvent.StoryAction.LoginRequired)
                return@launch
            }
            // Tracking runs only after the repository call returns, so a failed like is not
            // logged. likeStatus is 1 when isLiked is true and 0 otherwise.
            storyRepository.likeStory(likeCount, story.storyId, isLiked)
            trackEvent(
                "like",
                AnalyticsEvent(
                    position = position,
                    likeStatus = if (isLiked) 1 else 0,
                    page = "story_tag:$hashtag",
                    storyOwnerId = story.user.userId,
                    storyId = story.storyId
                )
            )
        }
    }

    override fun onUserClicked(userId: String) {
        events.tryEmit(StoryEvent.StoryNavigation.UserProfile(userId))
    }

    override fun onWelveNorListClicked() {
        events.tryEmit(StoryEvent.StoryNavigation.NavigateToWelveNorList)
    }

    override fun onBackButtonClicked() {
        events.tryEmit(StoryEvent.StoryNavigation.Back)
        gripLogger.log(
            LogEvent(
                "tag_story_list",
                "top",
                "back",
                AnalyticsEvent(page = "story_tag:$hashtag")
            )
        )
    }

    override fun onCommentButtonClicked(
        position: Int,
        storyId: String,
        sellerId: String
    ) {
        events.tryEmit(
            StoryEvent.StoryAction.GoToComment(
                storyId = storyId,
                sellerId = sellerId
            )
        )
        trackEvent(
            "comment",
            AnalyticsEvent(
                position = position,
                page = "story_tag:$hashtag",
                storyOwnerId = sellerId,
                storyId = storyId
            )
        )
    }

    override fun onFollowButtonClicked(
        story: StoryDomain,
        position: Int
    ) {
        viewModelScope.launch(exceptionHandler) {
            if (!user.myUser.first().authState.isLoggedIn()) {
                events.emit(StoryEvent.StoryAction.LoginRequired)
                return@launch
            }
            // The confirmation message and tracking follow only a successful follow call.
            storyRepository.followUser(story.user.userId, story.storyId)
            val message = context.getString(2132017912, story.user.name)
            events.emit(StoryEvent.StoryFeedback.Positive(message, 1, null))
            trackEvent(
                "follow",
                AnalyticsEvent(
                    position = position,
                    page = "story_tag:$hashtag",
                    storyOwnerId = story.user.userId,
                    storyId = story.storyId
                )
            )
        }
    }

    override fun onProfileImageClicked(
        story: StoryDomain,
        position: Int
    ) {
        viewModelScope.launch(exceptionHandler) {
            val info = getLiveId.execute(story.user.userId).await()
            // Sellers that are live open the live video, others their profile
            val event = if (info.liveId.isNullOrBlank()) {
                StoryEvent.StoryNavigation.UserProfile(story.user.userId)
            } else {
                // Reached only when liveId is neither null nor blank. If fetching the cover fails,
                // no navigation is emitted and nothing is tracked.
                val cover = getContentKeyWithCover.fetchContent(info.liveId ?: "").await()
                StoryEvent.StoryNavigation.LiveVideo("tag_story_list", cover)
            }
            events.emit(event)
            trackEvent(
                "user",
                AnalyticsEvent(
                    position = position,
                    page = "story_tag:$hashtag",
                    storyOwnerId = story.user.userId,
                    storyId = story.storyId
                )
            )
        }
    }

    // Logs a photo swipe only when the visible index of a story changes
    override fun onStoriesFocused(
        story: StoryDomain,
        index: Int
    ) {
        // A story seen for the first time counts as being at index 0, so focusing its first photo
        // logs nothing. For example, 0 to 2 logs LEFT and stores 2, then 2 to 1 logs RIGHT.
        val previousIndex = storyStates[story.storyId].orZero()
        if (previousIndex == index) {
            return
        }
        val direction = if (index > previousIndex) {
            AnalyticsEvent.Direction.LEFT
        } else {
            AnalyticsEvent.Direction.RIGHT
        }
        storyStates[story.storyId] = index
        gripLogger.logSwipe(
            LogEvent(
                "tag_story_list",
                "list",
                "photo",
                AnalyticsEvent(
                    swipeDirection = direction,
                    position = index,
                    page = "story_tag:$hashtag",
                    storyOwnerId = story.user.userId,
                    storyId = story.storyId
                )
            )
        )
    }

    override fun onDeleteStoryClicked(storyId: String) {
        viewModelScope.launch(exceptionHandler) {
            // Shows Loading while deleting. Success comes back only when the collector started in
            // init sees the repository flows emit again, and a failed delete ends in Error through
            // the handler.
            uiState.update { StoryState.Loading }
            storyRepository.deleteStory(storyId)
            events.emit(StoryEvent.StoryFeedback.Positive(null, 2, 2132017735))
        }
    }

    override fun onRefreshed() {
        viewModelScope.launch(exceptionHandler) {
            // Only reloads the first page. The new stories reach the screen through the collector
            // started in init, not through this coroutine.
            uiState.update { StoryState.Refreshing }
            storyRepository.loadStories(hashtag, isFirstPage = true)
        }
    }

    override fun onExpandClicked(
        story: StoryDomain,
        position: Int
    ) {
        trackEvent(
            "expand",
            AnalyticsEvent(
                position = position,
                page = "story_tag:$hashtag",
                storyOwnerId = story.user.userId,
                storyId = story.storyId
            )
        )
    }

    override fun onMoreButtonClicked(
        story: StoryDomain,
        position: Int,
        viewBitmap: Bitmap
    ) {
        viewModelScope.launch(exceptionHandler) {
            val ownerId = story.user.userId
            val myUser = user.myUser.first()
            // Decides which menu opens by comparing the current user's id with the story owner's
            // id.
            val isMyStory = myUser.userId == ownerId
            // The login check comes before the menu choice, so a logged-out user never sees either
            // menu, even for their own story.
            if (!myUser.authState.isLoggedIn()) {
                events.emit(StoryEvent.StoryAction.LoginRequired)
                return@launch
            }
            val event: StoryEvent.StoryAction = if (isMyStory) {
                StoryEvent.StoryAction.MyStoryMenu(story, position, viewBitmap)
            } else {
                StoryEvent.StoryAction.OtherStoryMenu(story, position, viewBitmap)
            }
            events.emit(event)
            trackEvent(
                "more",
                AnalyticsEvent(
                    position = position,
                    page = "story_tag:$hashtag",
                    storyOwnerId = story.user.userId,
                    storyId = story.storyId
                )
            )
        }
    }

    /**
     * Every list interaction is logged with the "tag_story_list" screen and the "list" section,
     * and only the component name changes.
     */
    private fun trackEvent(
        component: String,
        event: AnalyticsEvent
    ) {
        gripLogger.log(
            LogEvent("tag_story_list", "list", component, event)
        )
    }
}
