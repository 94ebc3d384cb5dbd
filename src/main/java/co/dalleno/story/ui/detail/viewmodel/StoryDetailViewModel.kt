/*
 * Backs a screen that shows one story followed by a paged list of suggested stories. It turns taps
 * from that list into navigation events, analytics logs and calls into the shared story model. The
 * story id and an optional comment sequence come from the saved state. init starts loading, then
 * collects four flows into one Content state that the screen reads from state. One-off actions
 * travel through eventFlow, and every launch except the first tag save shares an exception handler
 * that swaps the content for an Error state. List index 0 is the opened story (DETAIL) and the
 * rest are suggestions, which is why several list logs subtract one from the position.
 */
package co.dalleno.story.ui.detail.viewmodel

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import app.analytics2.GripLogger
import analytics.LogEvent
import app.feed.argument.ArgumentStore
import timber.log.Timber as Logger
import app.model5.ImageSource
import app.model5.ImageViewerDomain
import app.model5.ReportDomain
import apierror.ApiException
import app.neterror.ErrorMessageConverter
import app.story.StoryViewModel
import app.story.domain.StoryDomain
import app.story.domain.StoryTypeDomain
import app.story.state.StoryEvent
import app.story.state.StoryState
import app.usecase.BlockAndReviewUseCase
import app.usecase.ContentFetchUseCase
import app.usecase.LiveActivatedInfoUseCase
import app.usecase2.SelectedTagsUseCase
import app.user3.MyUserManager
import co.dalleno.story.R
import kotlinx.coroutines.CoroutineExceptionHandler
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
import show.grip.domain.model.Referrer
import show.grip.domain.model.ShareData
import story.model.StoryDetailAndSuggestionListItem
import story.ui.StoryDetailListener

/**
 * Context is used only to read string and drawable resources. savedStateHandler is read once,
 * during construction, for storyId and commentSeq.
 */
class StoryDetailViewModel(
    private val context: Context,
    private val story: StoryViewModel,
    private val user: MyUserManager,
    private val getLiveId: LiveActivatedInfoUseCase,
    private val getContentKeyWithCover: ContentFetchUseCase,
    private val blockUser: BlockAndReviewUseCase,
    private val navigationArgument: ArgumentStore,
    private val errorMessageConverter: ErrorMessageConverter,
    private val setDisplayedStories: SelectedTagsUseCase,
    private val gripLogger: GripLogger,
    savedStateHandler: SavedStateHandle,
) : ViewModel(),
    StoryDetailListener {

    /**
     * Holds epoch milliseconds from System.currentTimeMillis. The starting 0 lets the first
     * onClose pass the one-second check.
     */
    private var lastRefreshTime = 0L // 새로고침 쓰로틀링용

    /**
     * Points at the coroutine collecting loadStoryDetails, so onClose can tell whether a collector
     * is still running before starting another.
     */
    private var loadJob: Job? = null

    /**
     * Starts at Loading. It moves to Content from loadStoryDetails, to Refreshing from onClose and
     * to Error from the exception handler.
     */
    private val uiState = MutableStateFlow<StoryState>(StoryState.Loading)
    val state: StateFlow<StoryState> = uiState.asStateFlow()

    /**
     * Has no replay and one extra buffer slot that drops the oldest value, so tryEmit never fails
     * and emit never suspends. Events sent while nothing collects are lost, and a collector that
     * falls behind a burst sees only the latest.
     */
    private val _events = MutableSharedFlow<StoryEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val eventFlow: SharedFlow<StoryEvent> = _events.asSharedFlow()

    /**
     * This handler serves every launch that passes it, user actions included. A failed like,
     * block, delete or follow therefore replaces the shown story with the Error state rather than only
     * reporting the failure.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Logger.tag("StoryDetailView")
        // Timber's tag applies only to the next log call, so it must stay directly before this e
        // call.
        Logger.e(throwable)
        // When no message is produced, orEmpty gives the Error state an empty string.
        val errorMsg = errorMessageConverter.getErrorMessage(throwable)
        uiState.value = StoryState.Error(errorMsg.orEmpty())

        if (throwable is ApiException) {
            // Only ApiException codes listed in silentErrorCodes also close the screen. Other
            // errors leave the screen in the Error state.
            if (throwable.code in silentErrorCodes) {
                // Uses tryEmit because the handler lambda is not a suspend function.
                _events.tryEmit(StoryEvent.NavigationEvent.Back)
            }
        }
    }

    /**
     * A missing storyId argument becomes the empty string, which is then passed unchanged to every
     * load, save and log call.
     */
    private val storyId: String = savedStateHandler["storyId"] ?: ""
    private val commentSeq: String? = savedStateHandler["commentSeq"]
    /**
     * True only when a non-blank comment sequence was passed. loadStoryDetails clears it after
     * emitting the first CommentList event.
     */
    private var shouldScrollToComment = !commentSeq.isNullOrBlank()

    /**
     * Maps a suggestion's story id to the lastPosition at which onVisibleChanged first handed it
     * on. Only the presence of a key is used, so each id is saved at most once per view model.
     */
    private val itemPositionsCache = mutableMapOf<String, Int>()
    /**
     * Stores the last photo page reported per story id, which onItemLiked reads to pick a swipe
     * direction. Ids never stored count as page 0.
     */
    private val itemPositions = mutableMapOf<String, Int>()

    init {
        // This launch has no exceptionHandler, so a failure here does not move the screen to
        // the Error state.
        viewModelScope.launch {
            // Records the opened story itself as displayed. The suggestion ids are saved later by
            // onVisibleChanged.
            setDisplayedStories.saveTags(listOf(storyId))
        }

        // loadStory and the first suggestions page both finish before collection starts. A failure
        // in either skips loadStoryDetails and leaves loadJob inactive.
        loadJob = viewModelScope.launch(exceptionHandler) {
            uiState.update { StoryState.Loading }

            story.loadStory(storyId)
            // Passes true here and in onClose; onListLastVisible passes false for later pages.
            story.loadStorySuggestions(storyId, true)
            loadStoryDetails()
        }
    }

    /**
     * Suspends in collect for as long as the combined flows run. Each call adds another collector
     * writing the same uiState, which is why onClose checks loadJob before calling it again.
     */
    private suspend fun loadStoryDetails() {
        // combine emits nothing until all four flows have emitted at least once. Until then the
        // state stays at Loading or Refreshing. After that, any single flow change
        // rebuilds the whole Content.
        combine(
            story.getStoryFlow(storyId),
            story.getStorySuggestions(storyId),
            story.getSuggestionsTitleData(storyId),
            user.getMyUser(),
        ) { currentStory, suggestions, suggestionsTitleData, userFeed ->
            // The opened story comes first and the suggestions after it, each with the title of the
            // suggestions; only the opened story carries its reservation.
            val title = suggestionsTitleData.title
            // Example: two suggestions with title "T" give three items. The first is the DETAIL
            // item with an empty suggestionTitle and the story's reservation; the other two are
            // SUGGESTION items with "T" and no reservation.
            uiState.value = StoryState.Content(
                story = listOf(
                    StoryDetailAndSuggestionListItem(
                        story = currentStory.markFollowedUser(userFeed?.userId),
                        storyType = StoryTypeDomain.DETAIL,
                        suggestionTitle = "",
                        reservation = currentStory.reservation,
                    ),
                ) + suggestions.map {
                    StoryDetailAndSuggestionListItem(
                        story = it.markFollowedUser(userFeed?.userId),
                        storyType = StoryTypeDomain.SUGGESTION,
                        suggestionTitle = title,
                        reservation = null,
                    )
                },
                suggestionsTitle = title,
            )
            if (shouldScrollToComment) {
                // A non-numeric comment sequence becomes -1; the comment list opens only on the
                // first content, not each time it is rebuilt.
                shouldScrollToComment = false
                // Takes the id and seller from the loaded story rather than the arguments, so the
                // comment list opens only once the story has arrived.
                _events.tryEmit(
                    StoryEvent.ActionEvent.CommentList(
                        storyId = currentStory.storyId,
                        sellerId = currentStory.user.userId,
                        commentSeq = commentSeq?.toLongOrNull() ?: -1L,
                    ),
                )
            }
        }.collect()
    }

    /** The end of the list was reached: loads the next page of suggestions. */
    fun onListLastVisible() {
        // Only the id and false are passed; any paging position is kept inside story.
        viewModelScope.launch(exceptionHandler) {
            story.loadStorySuggestions(storyId, false)
        }
    }

    /**
     * Hands the ids of the suggestions shown so far (up to [lastPosition]; the opened story at 0
     * is not one) that were not handed on before to the displayed-stories store.
     */
    fun onVisibleChanged(lastPosition: Int) {
        // Does nothing unless the state is Content, so positions reported during Loading,
        // Refreshing or Error are ignored.
        val items = (uiState.value as? StoryState.Content)?.story ?: return
        // Example: lastPosition 3 takes items 0 to 3 and drops the opened story, giving the ids at
        // 1, 2 and 3. put returns null only for an id not yet in the cache, so a later call with 5
        // hands on just the ids at 4 and 5.
        val shown = items.take(lastPosition + 1).drop(1).map { it.story.storyId }
            .filter { itemPositionsCache.put(it, lastPosition) == null }
        if (shown.isEmpty()) return
        // Runs under the exception handler, so a failed save puts the screen in Error, unlike the
        // save in init.
        viewModelScope.launch(exceptionHandler) {
            setDisplayedStories.saveTags(shown)
        }
    }

    /**
     * Logs the page view of the opened story once the screen is selected again at [position],
     * with what the story has (tags, a reservation).
     */
    fun onPageSelectedChanged(position: Int) {
        // Nothing is logged before Content exists. The first item is the DETAIL story built in
        // loadStoryDetails.
        val detail = (uiState.value as? StoryState.Content)?.story?.firstOrNull() ?: return
        val features = mutableListOf<String>()
        if (detail.story.tags.isNotEmpty()) features += "story.has_tag"
        if (detail.reservation != null) features += "has_reservation"
        // Example: a story with tags and a reservation gives filterMode
        // "story.has_tag,has_reservation"; with neither, filterMode is null rather than an empty
        // string.
        gripLogger.logGripPageView(
            LogEvent(
                page = "story",
                eventLog = AnalyticsEvent(
                    index = position,
                    pageStoryId = storyId,
                    filterMode = features.takeIf { it.isNotEmpty() }?.joinToString(separator = ","),
                ),
            ),
        )
    }

    /** Logs an item that stayed on screen for the exposure interval, with its position in the list. */
    fun onItemImpressed(item: StoryDetailAndSuggestionListItem, position: Int) {
        // Logged as an impression with the position as given, not the minus-one index used by
        // several click logs.
        gripLogger.logImpression(
            LogEvent(
                page = "story",
                section = "list",
                item = "story",
                eventLog = AnalyticsEvent(
                    index = position,
                    itemUserId = item.story.user.userId,
                    itemStoryId = item.story.storyId,
                    pageStoryId = storyId,
                ),
            ),
        )
    }

    /**
     * Only the user inside the copy changes. Example: with author "a1", isFollow false and userId
     * "a1", the result has isFollow true; any other id keeps false. A story already marked as
     * followed stays marked.
     */
    private fun StoryDomain.markFollowedUser(userId: String?): StoryDomain {
        return copy(user = user.copy(isFollow = user.isFollow || user.userId == userId))
    }

    /**
     * Uses the id passed in, not this screen's storyId. The Report event carries whatever
     * setReportDetail returns.
     */
    override fun onStoryId(storyId: String) {
        val reportDomain = navigationArgument.setReportDetail(
            ReportDomain.StoryReportDomain(
                storyId = storyId,
            ),
        )
        _events.tryEmit(StoryEvent.ActionEvent.Report(reportDomain))
    }

    override fun onItemLoaded(
        item: StoryDetailAndSuggestionListItem,
        position: Int,
    ) {
        // Logged as a click with section "list" and item "expand", using the raw position.
        trackEvent(
            location = "list",
            action = "expand",
            event = AnalyticsEvent(
                index = position,
                userId = item.story.user.userId,
                itemStoryId = item.story.storyId,
                pageStoryId = storyId,
            ),
        )
    }

    override fun onCommentsLoaded(
        hashtag: String,
        story: StoryDomain,
        position: Int,
    ) {
        // Navigation comes first and the log follows. Neither depends on login.
        _events.tryEmit(StoryEvent.NavigationEvent.HashtagStoryList(hashtag))

        trackEvent(
            location = "body",
            action = "tag",
            event = AnalyticsEvent(
                index = position,
                userId = story.user.userId,
                keyword = "story_tag:${hashtag}",
                itemStoryId = story.storyId,
            ),
        )
    }

    override fun onPageChanged(
        isLiked: Boolean,
        likeCount: Int,
        item: StoryDetailAndSuggestionListItem,
        position: Int,
    ) {
        viewModelScope.launch(exceptionHandler) {
            // first takes the current user value. A null user, or one whose type is not logged in,
            // gets SignIn, and the like update and the log are both skipped.
            val userFeed = user.getMyUser().first()
            if (userFeed?.type?.isLoggedIn != true) {
                _events.emit(StoryEvent.ActionEvent.SignIn)
                return@launch
            }

            // The flag and count are used as passed in; this method neither flips isLiked nor
            // changes likeCount itself.
            story.updateLikeStory(likeCount, item.story.storyId, isLiked)

            when (item.storyType) {
                StoryTypeDomain.DETAIL -> {
                    trackEvent(
                        location = "bottom",
                        action = "like",
                        event = AnalyticsEvent(
                            selected = isLiked,
                            pageStoryId = storyId,
                        ),
                    )
                }

                else -> {
                    // Suggestions start at list position 1, so position - 1 logs their index among
                    // the suggestions. The DETAIL branch logs no index.
                    trackEvent(
                        location = "list",
                        action = "like",
                        event = AnalyticsEvent(
                            index = position - 1,
                            userId = item.story.user.userId,
                            itemStoryId = item.story.storyId,
                            selected = isLiked,
                            pageStoryId = storyId,
                        ),
                    )
                }
            }
        }
    }

    override fun onListUpdated(
        position: Int,
        imageUrls: List<String>,
    ) {
        // position becomes selectedIndex unchanged. Example: three urls with position 1 open the
        // viewer on the second image.
        val viewer = ImageViewerDomain(
            images = imageUrls.map { ImageSource.RemoteUrl(it) },
            selectedIndex = position,
        )
        // The viewer data is stored in navigationArgument, and the event carries only what
        // setImageViewer returns.
        val argDomain = navigationArgument.setImageViewer(viewer)
        _events.tryEmit(StoryEvent.NavigationEvent.ImageViewer(argDomain))
    }

    override fun onItemMoved(
        item: StoryDetailAndSuggestionListItem,
        subPosition: Int,
        position: Int,
    ) {
        // subPosition goes only into the event. position goes only into the suggestion log,
        // unadjusted.
        _events.tryEmit(StoryEvent.ActionEvent.Product(item.story.storyId, subPosition))

        when (item.storyType) {
            StoryTypeDomain.DETAIL -> {
                trackEvent(
                    location = "body",
                    action = "product",
                    event = AnalyticsEvent(
                        pageStoryId = storyId,
                        itemProductId = item.story.product?.productId,
                    ),
                )
            }

            else -> {
                // itemProductId is null when the story has no product.
                trackEvent(
                    location = "list",
                    action = "product",
                    event = AnalyticsEvent(
                        index = position,
                        itemUserId = item.story.user.userId,
                        pageStoryId = storyId,
                        itemProductId = item.story.product?.productId,
                        itemStoryId = item.story.storyId,
                    ),
                )
            }
        }
    }

    /**
     * Shared by all click logs. page is always "story", location becomes section and action
     * becomes item.
     */
    private fun trackEvent(
        location: String,
        action: String,
        event: AnalyticsEvent,
    ) {
        val storyLogEvent = LogEvent(
            page = "story",
            section = location,
            item = action,
            eventLog = event,
        )

        gripLogger.logClick(storyLogEvent)
    }

    override fun onTagClicked(userId: String) {
        _events.tryEmit(StoryEvent.NavigationEvent.SellerProfile(userId = userId))
    }

    override fun onReplyLoaded(
        userId: String,
        storyTypeDomain: StoryTypeDomain,
    ) {
        viewModelScope.launch(exceptionHandler) {
            // await suspends until the Rx call completes and rethrows its error. A failed block
            // therefore skips the step below, and the handler shows Error.
            blockUser.execute(userId).await()

            when (storyTypeDomain) {
                // Blocking the author of the opened story closes the screen. For a suggestion,
                // that user's stories are removed through story and the screen stays open.
                StoryTypeDomain.DETAIL -> {
                    _events.emit(StoryEvent.NavigationEvent.Back)
                }

                else -> {
                    story.deleteStoryByUserId(userId)
                }
            }
        }
    }

    override fun onItemRemoved(item: StoryDetailAndSuggestionListItem, position: Int) {
        // Always opens the comment list with -1, unlike the start-up event, which can carry a
        // parsed sequence.
        _events.tryEmit(
            StoryEvent.ActionEvent.CommentList(
                storyId = item.story.storyId,
                sellerId = item.story.user.userId,
                commentSeq = -1L,
            ),
        )

        when (item.storyType) {
            StoryTypeDomain.DETAIL -> {
                trackEvent(
                    location = "bottom",
                    action = "comment",
                    event = AnalyticsEvent(
                        pageStoryId = item.story.storyId,
                    ),
                )
            }

            else -> {
                trackEvent(
                    location = "list",
                    action = "comment",
                    event = AnalyticsEvent(
                        index = position - 1,
                        userId = item.story.user.userId,
                        pageStoryId = storyId,
                        itemStoryId = item.story.storyId,
                    ),
                )
            }
        }
    }

    override fun onRefresh() {
        // Only emits Back and logs it as section "top", item "back"; no state changes.
        _events.tryEmit(StoryEvent.NavigationEvent.Back)
        trackEvent(
            location = "top",
            action = "back",
            event = AnalyticsEvent(
                pageStoryId = storyId,
            ),
        )
    }

    override fun onItemLiked(item: StoryDetailAndSuggestionListItem, position: Int) {
        // An id with no entry counts as page 0, so a first report of page 0 logs nothing and
        // stores nothing.
        val prevPosition = itemPositions[item.story.storyId] ?: 0
        if (position == prevPosition) {
            return
        }

        // Example: with stored page 2, position 3 logs LEFT, position 1 logs RIGHT and position 2
        // returned early above. The new page is stored only after a direction is chosen.
        val logDirection = if (position > prevPosition) {
            AnalyticsEvent.Direction.LEFT
        } else {
            AnalyticsEvent.Direction.RIGHT
        }
        itemPositions.put(item.story.storyId, position)

        when (item.storyType) {
            StoryTypeDomain.DETAIL -> {
                gripLogger.logSwipe(
                    LogEvent(
                        page = "story",
                        section = "body",
                        item = "photo",
                        eventLog = AnalyticsEvent(
                            direction = logDirection,
                            pageStoryId = storyId,
                        ),
                    ),
                )
            }

            else -> {
                gripLogger.logSwipe(
                    LogEvent(
                        page = "story",
                        section = "list",
                        item = "photo",
                        eventLog = AnalyticsEvent(
                            direction = logDirection,
                            userId = item.story.user.userId,
                            itemStoryId = item.story.storyId,
                            pageStoryId = storyId,
                        ),
                    ),
                )
            }
        }
    }

    override fun onUserClicked(reservationId: String) {
        _events.tryEmit(StoryEvent.NavigationEvent.ReservationDetail(reservationId))
    }

    override fun onItemShared(item: StoryDetailAndSuggestionListItem, position: Int) {
        viewModelScope.launch(exceptionHandler) {
            // Uses the same login gate as onPageChanged; only signed-in users get the Like event.
            val userFeed = user.getMyUser().first()
            if (userFeed?.type?.isLoggedIn != true) {
                _events.emit(StoryEvent.ActionEvent.SignIn)
                return@launch
            }

            // Emits an event carrying the story id and nothing more. No like state is changed
            // here, unlike onPageChanged.
            _events.emit(StoryEvent.ActionEvent.Like(item.story.storyId))

            when (item.storyType) {
                StoryTypeDomain.DETAIL -> {
                    trackEvent(
                        location = "bottom",
                        action = "like_list",
                        event = AnalyticsEvent(
                            pageStoryId = item.story.storyId,
                        ),
                    )
                }

                else -> {
                    trackEvent(
                        location = "list",
                        action = "like_list",
                        event = AnalyticsEvent(
                            index = position - 1,
                            userId = item.story.user.userId,
                            itemStoryId = item.story.storyId,
                            pageStoryId = storyId,
                        ),
                    )
                }
            }
        }
    }

    override fun onReplyPosted(
        storyId: String,
        storyTypeDomain: StoryTypeDomain,
    ) {
        viewModelScope.launch(exceptionHandler) {
            // ordinal depends on the declaration order of StoryTypeDomain, so reordering that enum
            // changes the number deleteStory receives.
            story.deleteStory(storyTypeDomain.ordinal, storyId, "")

            // The message and Back come only after deleteStory returns. A failure skips both, and
            // the handler shows Error.
            val message = context.getString(R.string.story_deleted)
            _events.emit(StoryEvent.MessageEvent.Positive(message))

            if (storyTypeDomain == StoryTypeDomain.DETAIL) {
                _events.emit(StoryEvent.NavigationEvent.Back)
            }
        }
    }

    override fun onClose() {
        // Example: calls at 0 ms and 600 ms start one refresh, and a call at 1,200 ms starts
        // another. The time is stored right after the launch, not when loading ends.
        if (System.currentTimeMillis() - lastRefreshTime > 1000) {
            viewModelScope.launch(exceptionHandler) {
                // Refreshing holds until the combined flows in loadStoryDetails emit again
                // with the new data.
                uiState.update { StoryState.Refreshing }
                story.loadStory(storyId)
                story.loadStorySuggestions(storyId, true)
                // A still-active first collector picks up the reloaded data by itself, so a new
                // one starts only when the previous one has finished or failed. This coroutine
                // then becomes loadJob and collects until cancelled.
                if (loadJob?.isActive != true) {
                    loadJob = coroutineContext[Job]
                    loadStoryDetails()
                }
            }
            lastRefreshTime = System.currentTimeMillis()
        }
    }

    override fun onThumbnailLoaded(
        item: StoryDetailAndSuggestionListItem,
        position: Int,
        viewBitmap: Bitmap,
    ) {
        // When getDrawable returns null, logo is null and the share carries no background bitmap.
        val resource =
            context.getDrawable(R.drawable.icon_grip_symbol)
        // Draws at the drawable's minimum width and height in ARGB_8888.
        val logo = resource?.let {
            it.toBitmap(it.minimumWidth, it.minimumHeight, Bitmap.Config.ARGB_8888)
        }
        // The first story image is preferred, then the product image. With neither, itemImageUrl
        // below is the empty string.
        val imageUrl = item.story.imageUrls.firstOrNull() ?: item.story.product?.imageUrl
        val storyId = item.story.storyId
        val shareUrl = story.getStoryShareUrl(storyId)
        val user = item.story.user

        val contentTitle = context.getString(
            R.string.user_grip_screenshot_title,
            user.userName,
        )
        val itemContentText = item.story.description.trim().toString()
        // The same fixed query text is appended to whichever URL was found.
        val itemImageUrl = imageUrl?.let { "$it?type=f&w=1000&h=1000" } ?: ""
        val content = ShareData.Content(contentTitle, itemContentText, itemImageUrl)
        val itemContent = ShareData.ItemContent(
            user.profileUrl,
            user.userName,
        )
        val referrer = Referrer.Story(storyId = storyId)

        // The share event is built on the calling thread with no login check; only the logs below
        // differ by story type.
        _events.tryEmit(
            StoryEvent.ActionEvent.Share(
                shareData = ShareData.StoryShareData(
                    url = shareUrl,
                    referrer = referrer,
                    content = content,
                    itemContent = itemContent,
                    viewBitmap = viewBitmap,
                    backgroundBitmap = logo,
                    kakaoTemplateType = "story",
                    storyUserId = user.userId,
                    storyId = storyId,
                    filter = null,
                    likeCount = item.story.likeCount.toLong(),
                    commentCount = item.story.commentCount.toLong(),
                ),
            ),
        )

        when (item.storyType) {
            StoryTypeDomain.DETAIL -> {
                trackEvent(
                    location = "bottom",
                    action = "share",
                    event = AnalyticsEvent(
                        pageStoryId = item.story.storyId,
                    ),
                )
            }

            else -> {
                // This suggestion log sets no pageStoryId, while most other list logs do.
                trackEvent(
                    location = "list",
                    action = "share",
                    event = AnalyticsEvent(
                        index = position - 1,
                        userId = item.story.user.userId,
                        itemStoryId = item.story.storyId,
                    ),
                )
            }
        }
    }

    override fun onItemSaved(item: StoryDetailAndSuggestionListItem, position: Int) {
        viewModelScope.launch(exceptionHandler) {
            // Uses the same login gate; signed-out users get SignIn and no follow request is made.
            val userFeed = user.getMyUser().first()
            if (userFeed?.type?.isLoggedIn != true) {
                _events.emit(StoryEvent.ActionEvent.SignIn)
                return@launch
            }
            // The success message and the log run only after followFromStory returns. A failure
            // skips both and the handler shows Error.
            story.followFromStory(
                item.story.storyId,
                item.story.user.userId,
            )
            // The author's user name fills the format argument of R.string.story_saved.
            val successMessage = context.getString(R.string.story_saved, item.story.user.userName)
            _events.emit(StoryEvent.MessageEvent.Positive(successMessage))

            when (item.storyType) {
                StoryTypeDomain.DETAIL -> {
                    trackEvent(
                        location = "header",
                        action = "follow",
                        event = AnalyticsEvent(
                            userId = item.story.user.userId,
                            pageStoryId = storyId,
                        ),
                    )
                }

                else -> {
                    trackEvent(
                        location = "list",
                        action = "follow",
                        event = AnalyticsEvent(
                            index = position - 1,
                            userId = item.story.user.userId,
                            itemStoryId = item.story.storyId,
                            pageStoryId = storyId,
                        ),
                    )
                }
            }
        }
    }

    override fun onItemHidden(
        item: StoryDetailAndSuggestionListItem,
        position: Int,
    ) {
        viewModelScope.launch(exceptionHandler) {
            // await throws on failure, and the handler then puts the screen in the Error state without
            // navigating.
            val liveInfo = getLiveId.execute(item.story.user.userId).await()
            // liveId decides the branch below. Null or blank opens the seller profile; otherwise a
            // second request runs.
            val liveId = liveInfo.liveId
            // Open the live when the user is broadcasting, otherwise the profile
            val event = if (liveId.isNullOrBlank()) {
                StoryEvent.NavigationEvent.SellerProfile(userId = item.story.user.userId)
            } else {
                // Runs only for a non-blank id, so the "" fallback is never reached. This second
                // await can also fail into the Error state.
                val cover = getContentKeyWithCover.execute(liveInfo.liveId ?: "").await()
                StoryEvent.NavigationEvent.ContentPlayer(cover)
            }
            // The logs run after the navigation event, and only when every request above
            // succeeded.
            _events.emit(event)

            when (item.storyType) {
                StoryTypeDomain.DETAIL -> {
                    trackEvent(
                        location = "header",
                        action = "user",
                        event = AnalyticsEvent(
                            userId = item.story.user.userId,
                            pageStoryId = storyId,
                        ),
                    )
                }

                else -> {
                    trackEvent(
                        location = "list",
                        action = "user",
                        event = AnalyticsEvent(
                            index = position - 1,
                            userId = item.story.user.userId,
                            itemStoryId = item.story.storyId,
                            pageStoryId = storyId,
                        ),
                    )
                }
            }
        }
    }

    override fun onCoverLoaded(
        item: StoryDetailAndSuggestionListItem,
        position: Int,
        viewBitmap: Bitmap,
    ) {
        viewModelScope.launch(exceptionHandler) {
            val userFeed = user.getMyUser().first()
            // isMine is worked out before the login check. A null user makes it false, but that
            // case returns with SignIn first.
            val isMine = userFeed?.userId == item.story.user.userId
            if (userFeed?.type?.isLoggedIn != true) {
                _events.emit(StoryEvent.ActionEvent.SignIn)
                return@launch
            }

            // Own stories get MyStoryMenu and others get OtherStoryMenu. Both carry the item, its
            // type, the raw position and the bitmap.
            val event = if (isMine) {
                StoryEvent.ActionEvent.MyStoryMenu(item, item.storyType, position, viewBitmap)
            } else {
                StoryEvent.ActionEvent.OtherStoryMenu(item, item.storyType, position, viewBitmap)
            }
            _events.emit(event)

            when (item.storyType) {
                StoryTypeDomain.DETAIL -> {
                    trackEvent(
                        location = "top",
                        action = "more",
                        event = AnalyticsEvent(
                            pageStoryId = item.story.storyId,
                        ),
                    )
                }

                else -> {
                    trackEvent(
                        location = "list",
                        action = "more",
                        event = AnalyticsEvent(
                            index = position - 1,
                            userId = item.story.user.userId,
                            itemStoryId = item.story.storyId,
                            pageStoryId = storyId,
                        ),
                    )
                }
            }
        }
    }

    /**
     * silentErrorCodes is a Set, so the handler's in check is a lookup and the order of the
     * entries has no effect.
     */
    companion object {
        // API error codes after which the screen is closed
        private val silentErrorCodes = setOf(
            404,
            406,
            410,
            423,
            412,
        )
    }
}
