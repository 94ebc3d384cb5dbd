/*
 * Backs the following feed screen: it turns changes of the stored view mode into feed loads,
 * publishes the loaded rows, navigation events and small UI states as flows, and answers the row
 * callbacks of ContentPresenter. Most taps put a navigation event on navigationFlow and send a
 * click log tagged with the "following" page and referrer. Visibility callbacks go through
 * maybeSendImpressionLog, whose map keeps one impression per id until a refresh or a view-mode
 * switch clears it. The stored view mode drives the screen: the init collectors reload and
 * re-collect whenever it changes, while refresh and paging read its current value. A follow tapped
 * while signed out is parked in pendingPair and replayed by the session collector after sign-in.
 */
package co.dalleno.feed.ui.following.viewmodel

import analytics.LogEvent
import analytics.AnalyticsEvent as LogParameter
import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.autoplay.AutoPlayOnData
import co.dalleno.feed.R
import app.neterror.ErrorMessageConverter
import app.model7.ChatMessage
import app.domain.entry.Category as ContentType
import app.domain.entry.ContentEntryDomain as FeedContent
import app.domain.entry.FeedEntryDomain as FeedEntry
import app.domain.entry.ShortsEntryDomain as Shorts
import app.domain.entry.StoryEntryDomain as Story
import app.domain.entry.FeedViewMode as ViewMode
import app.convert.orZero
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation2.FeedContentPlayModel
import show.grip.domain.model.ContentKeyWithCover
import kotlinx.coroutines.reactive.asFlow
import show.grip.data.database.entities.DisplayedFeedEntity
import app.data.dao.DisplayedFeedDao as SetDisplayedFeedUseCase
import kotlinx.coroutines.rx3.await
import app.feed.event.ContentPresenter
import app.feed.model.FeedAdapterModel
import app.domain.entry.ResourceIds2
import kotlinx.coroutines.flow.combine
import app.analytics2.GripLogger
import app.feed.argument.ArgumentStore as NavigationArgument
import app.model5.ImageSource
import app.model5.ImageViewerDomain as ImageViewerParam
import app.model5.ReportDomain as ReportParamDomain
import app.feed.actions.FeedActions as FeedRepository
import app.data.MemberRepository as UserRepository
import app.shorts.repository.ShortsRepository
import show.grip.domain.model.PlayType
import show.grip.domain.model.Referrer
import show.grip.domain.model.ShareData
import app.navigation2.NavigationIntent as RallaVexEvent
import app.navigation2.FeedListUiState as RallaVexUiState
import app.story.repository.StoryRepository
import app.usecase.UserBlockUseCase as BlockUserUseCase
import app.usecase.FollowUser as FollowUserUseCase
import app.usecase.ContentFetchUseCase as GetContentKeyWithCoverUseCase
import app.usecase.ShareUseCase2 as GetContentsShareDataUseCase
import app.usecase.CoreLiveUseCase as GetFeedLiveLatestMessagesUseCase
import app.data.DeviceApi as GetFollowingIdListUseCase
import app.usecase.LiveActivatedInfoUseCase as GetLiveIdUseCase
import app.usecase.VodJsonUseCase as ParseMessageUseCase
import app.usecase.UserUnfollowUseCase as UnfollowUserUseCase
import app.util.orTrue

/**
 * Takes every collaborator through the constructor; context is used only to read drawables and
 * strings for sharing and toasts.
 */
internal class RallaVexListViewModel(private val context: Context, private val feed: FeedRepository, private val errorMessageConverter: ErrorMessageConverter, private val autoPlayOnData: AutoPlayOnData, private val getLiveId: GetLiveIdUseCase, private val getContentKeyWithCover: GetContentKeyWithCoverUseCase, private val blockUser: BlockUserUseCase, private val getContentsShareData: GetContentsShareDataUseCase, private val shorts: ShortsRepository, private val story: StoryRepository, private val navigationArgument: NavigationArgument, private val user: UserRepository, private val followUser: FollowUserUseCase, private val unfollowUser: UnfollowUserUseCase, private val getFeedLiveLatestMessages: GetFeedLiveLatestMessagesUseCase, private val parseMessage: ParseMessageUseCase, private val gripLogger: GripLogger, private val setDisplayedFeed: SetDisplayedFeedUseCase, private val getFollowingIdList: GetFollowingIdListUseCase) : ViewModel(), ContentPresenter {

    /**
     * Starts as loading; the second init collector clears isLoading and isRefreshing on every list
     * it publishes, and onRefreshed sets isRefreshing back to true until the next list arrives.
     */
    private val feedState = MutableStateFlow(RallaVexUiState(isLoading = true))

    /**
     * Storing the new mode is enough to reload: the init collectors see a distinct value, load and
     * re-collect the feed. Impressions are cleared so rows in the new mode log again.
     */
    override fun onFollowingViewModeSwitchClicked(viewMode: ViewMode) {
        viewModelScope.launch(errorHandler) {
            feed.setFollowingViewMode(viewMode)
            contentImpressions.clear()
            gripLogger.logClick(LogEvent("following", "view_filter", "view_filter", LogParameter(filterMode = viewMode.feedKey)))
        }
    }

    /**
     * Falls back to FEED when the flow completes without a value or its first value is null.
     */
    private suspend fun getCurrentViewMode() = feed.getFollowingViewMode().firstOrNull() ?: ViewMode.FEED

    val feedStateFlow = feedState.asStateFlow()

    /**
     * With one extra buffer slot and DROP_OLDEST, tryEmit never fails. With no collector an event
     * is lost, since there is no replay. When the collector lags, only the newest pending event is
     * kept.
     */
    private val navigationChannel = MutableSharedFlow<RallaVexEvent>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val navigationFlow = navigationChannel.asSharedFlow()

    /**
     * Set by onUserPageSelected and reset to 0 by onRefreshed once the reload call returns.
     */
    private val selectedTabIndexState = MutableStateFlow(0)

    val selectedTabIndexFlow = selectedTabIndexState.asStateFlow()

    /**
     * Starts muted (false); only onSoundToggleClicked flips it.
     */
    private val soundToggleState = MutableStateFlow(false)

    val soundToggleFlow = soundToggleState.asStateFlow()

    /**
     * -1 means no row is focused; it changes only while autoplay is on, see onFocusViewChanged.
     */
    private val focusedPositionState = MutableStateFlow(-1)

    val focusedPositionFlow = focusedPositionState.asStateFlow()

    /**
     * Emitted after every popular "more" tap, whatever the content type, so the screen can react
     * on return.
     */
    private val refreshEventChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val refreshEventFlow = refreshEventChannel.asSharedFlow()

    private val isRefreshingState = MutableStateFlow(false)

    val isRefreshingFlow = isRefreshingState.asStateFlow()

    /**
     * Every launch in this class passes it, so an exception thrown inside those coroutines is
     * handed to errorMessageConverter instead of the default uncaught-exception path.
     */
    private val errorHandler = CoroutineExceptionHandler { _, throwable -> errorMessageConverter.getErrorMessage(throwable) }

    /**
     * Sets the FEED view mode when no view mode has been stored yet.
     */
    private suspend fun ensureFeedViewMode() {
        // Only the first value is read, so a mode that is already stored is left untouched.
        if (feed.getFollowingViewMode().firstOrNull() != null) return
        // Storing FEED here gives the filterNotNull collectors in init a first value to act on.
        feed.setFollowingViewMode(ViewMode.FEED)
    }

    /**
     * Handles the pair kept in [pendingPair] once the user is logged in.
     */
    private suspend fun consumePendingPair() {
        // While the session reads false the pair stays stored for the next session change.
        if (!user.observeMemberSession().firstOrError().await()) return
        val pair = pendingPair ?: return
        // Null ids become empty strings before the follow call.
        val userId = pair.first ?: ""
        val userName = pair.second ?: ""
        // The follow runs in its own coroutine, so the session collector that called this does not
        // wait for the request.
        viewModelScope.launch(errorHandler) {
            followUser.execute(FollowUserUseCase.Param(userId)).await()
        }
        // The pair is cleared right after the follow is launched, not after it succeeds, so a
        // failed follow is not tried again.
        pendingPair = null
    }

    /**
     * Logs a click under the "following" page in its own coroutine, so callers return before the
     * logger finishes.
     */
    private fun sendUserLog(viewId: String, itemId: String, parameter: LogParameter) {
        viewModelScope.launch(errorHandler) {
            gripLogger.logClick(LogEvent("following", viewId, itemId, parameter))
        }
    }

    private val itemList = ArrayList<Any>()

    // Content id -> whether an impression may still be sent.
    private val contentImpressions = LinkedHashMap<String, Boolean>()

    /**
     * Rebuilt from scratch by the following-id collector in init: each id in the latest list maps
     * to true.
     */
    private val followedUsers = LinkedHashMap<String, Boolean>()

    // User id -> whether an impression may still be sent.
    private val userImpressions = LinkedHashMap<String, Boolean>()

    // Ids kept until the user is logged in.
    private var pendingPair: Pair<String?, String?>? = null

    /**
     * The current paging job; onLastItemVisible starts a new one only when this is null or no
     * longer active.
     */
    private var job: Job? = null

    /**
     * The previous (index, userId) of the user row; both are null until the first selection.
     */
    private var lastSelectedIndex: Pair<Int?, String?> = Pair(null, null)

    /** The image page last seen of each story, by story id. */
    private val storyImageIndexes = LinkedHashMap<String, Int>()

    /**
     * Four independent collectors: view mode drives loading, the loaded feed of that mode fills
     * the list, login changes replay a pending follow, and the following id list keeps
     * followedUsers in sync.
     */
    init {
        // Makes sure a mode is stored, then loads the first page for each distinct mode, passing
        // true as onRefreshed does, while paging passes false.
        viewModelScope.launch(errorHandler) {
            ensureFeedViewMode()
            // catch turns an upstream failure into a message and completes the flow, so this
            // collector stops after its first error.
            feed.getFollowingViewMode()
                .filterNotNull()
                .distinctUntilChanged()
                .onEach { viewMode -> feed.loadFollowingFeed(null, viewMode, true) }
                .catch { errorMessageConverter.getErrorMessage(it) }
                .collect()
        }
        // The list: the following feed of the current view mode with the user's id (R8
        // LoadFollowingFeedContinuation); unknown entries are dropped and rows get no chat
        // manager (its chat item code is not in the build).
        viewModelScope.launch(errorHandler) {
            // flatMapLatest cancels the previous mode's combine when the mode changes, so rows of
            // an old mode cannot overwrite the new list. combine publishes nothing until both the
            // user id and the feed have emitted once; after that a new value from either source
            // republishes the rows.
            @OptIn(ExperimentalCoroutinesApi::class)
            feed.getFollowingViewMode()
                .filterNotNull()
                .distinctUntilChanged()
                .flatMapLatest { viewMode -> combine(user.observeMemberUserId().asFlow(), feed.getFollowingFeed(null, viewMode)) { myUserId, feeds -> myUserId to feeds } }
                .onEach { (myUserId, feeds) ->
                    feedState.update {
                        // Unknown entries are dropped and each remaining one is wrapped with the
                        // FOLLOWING resource ids and the current user id. A feed of content,
                        // unknown and story gives two rows.
                        it.copy(isLoading = false, isRefreshing = false, feeds = feeds.filterNot { entry -> entry is FeedEntry.UnknownEntryDomain }.map { entry -> FeedAdapterModel(entry, ResourceIds2.FOLLOWING, null, myUserId) })
                    }
                }
                .catch { errorMessageConverter.getErrorMessage(it) }
                .collect()
        }
        // drop(1) skips the first session value, so only a later change of the session replays the
        // pending follow.
        viewModelScope.launch(errorHandler) {
            user.observeMemberSession().asFlow()
                .distinctUntilChanged()
                .drop(1)
                .onEach { consumePendingPair() }
                .collect()
        }
        viewModelScope.launch(errorHandler) {
            // Each distinct id list replaces followedUsers as a whole, so ids that were unfollowed
            // drop out.
            getFollowingIdList.deviceSession()
                .distinctUntilChanged()
                .onEach { ids ->
                    followedUsers.clear()
                    ids.forEach { id -> followedUsers[id] = true }
                }
                .collect()
        }
    }

    /**
     * Uses the first horizontal shorts row of the current state and logs positions 0 through
     * lastVisiblePosition. Positions past the list, or items without a shorts entry, are skipped.
     * With 2 items and a last visible position of 3, only positions 0 and 1 are logged. Repeated
     * calls log nothing new because the ids are already marked.
     */
    override fun onHorizontalShortsVisibleChanged(lastVisiblePosition: Int) {
        viewModelScope.launch(errorHandler) {
            val shortsList = feedState.value.feeds.map { it.feed }.filterIsInstance<FeedEntry.RallaVexHorizontalShortsEntryDomain>().firstOrNull()
            val items = shortsList?.list
            if (shortsList == null || items.isNullOrEmpty()) return@launch
            if (lastVisiblePosition < 0) return@launch
            for (position: Int in 0..lastVisiblePosition) {
                val shortsItem = items.getOrNull(position)?.shortsEntryDomain ?: continue
                maybeSendImpressionLog(contentId = shortsItem.shortsId, contentType = ContentType.SHORTS, viewId = shortsList.viewId, itemId = "shorts", parameter = LogParameter(index = position, referrer = "following", itemShortsId = shortsItem.shortsId))
            }
        }
    }

    /**
     * Same walk as the shorts row, over the first horizontal story row, keyed by story id.
     */
    override fun onHorizontalStoryVisibleChanged(lastVisiblePosition: Int) {
        viewModelScope.launch(errorHandler) {
            val storyList = feedState.value.feeds.map { it.feed }.filterIsInstance<FeedEntry.RallaVexHorizontalStoryEntryDomain>().firstOrNull()
            val items = storyList?.list
            if (storyList == null || items.isNullOrEmpty()) return@launch
            if (lastVisiblePosition < 0) return@launch
            for (position: Int in 0..lastVisiblePosition) {
                val storyItem = items.getOrNull(position)?.storyEntryDomain ?: continue
                // Stories that carry any tag are logged with the "story.has_tag" tag type; the
                // rest get none.
                val tag = if (storyItem.tags.isNotEmpty()) "story.has_tag" else null
                maybeSendImpressionLog(contentId = storyItem.storyId, contentType = ContentType.STORY, viewId = storyList.viewId, itemId = "story", parameter = LogParameter(index = position, referrer = "following", tagItemType = tag, itemStoryId = storyItem.storyId))
            }
        }
    }

    /**
     * Sends the impression of a content only once until [contentImpressions] is cleared.
     */
    private suspend fun maybeSendImpressionLog(contentId: String, contentType: ContentType?, viewId: String, itemId: String, parameter: LogParameter?) {
        // The id is marked false before anything else, so later calls with the same id skip the
        // body until contentImpressions is cleared by a refresh or a view-mode switch.
        if (contentImpressions[contentId].orTrue()) {
            contentImpressions[contentId] = false
            if (contentType != null) {
                // A null type skips the displayed-feed record but still sends the log; the type's
                // enum name is what gets stored.
                setDisplayedFeed.insertFeeds(DisplayedFeedEntity(contentId, contentType.name))
            }
            sendImpressionLog(viewId, itemId, parameter)
        }
    }

    /**
     * Launches its own coroutine, so the suspend callers do not wait for the logger.
     */
    fun sendImpressionLog(viewId: String, itemId: String, parameter: LogParameter?) {
        viewModelScope.launch(errorHandler) {
            gripLogger.logImpression(LogEvent("following", viewId, itemId, parameter))
        }
    }

    private fun sendClickLog(viewId: String, itemId: String, parameter: LogParameter) {
        viewModelScope.launch(errorHandler) {
            gripLogger.logClick(LogEvent("following", viewId, itemId, parameter))
        }
    }

    /**
     * Each of the three types opens its own popular page; other types open nothing but still
     * trigger the refresh event below.
     */
    override fun onPopularMoreClicked(type: ContentType, id: Long) {
        when (type) {
            ContentType.CONTENT -> navigationChannel.tryEmit(RallaVexEvent.NavigateToPopularContentPage)
            ContentType.SHORTS -> navigationChannel.tryEmit(RallaVexEvent.NavigateToPopularShortsPage(id))
            ContentType.STORY -> navigationChannel.tryEmit(RallaVexEvent.NavigateToWelveNorPage(id))
            else -> Unit
        }
        // emit would only suspend on a full buffer, which DROP_OLDEST never leaves, so this
        // returns quickly.
        viewModelScope.launch(errorHandler) {
            refreshEventChannel.emit(Unit)
        }
    }

    private suspend fun isCurrentUser(message: ChatMessage) = message.userId == user.observeMemberUserId().firstOrError().await()

    /**
     * Off-air users open the user page at once. On-air users first need a live id, then a content
     * key with cover, both fetched in a coroutine.
     */
    override fun onLiveUserClicked(viewId: String, userId: String, isOnAir: Boolean) {
        if (!isOnAir) {
            navigateToUser(userId)
        } else {
            viewModelScope.launch(errorHandler) {
                // As the list's other live taps do: no live id opens the user's page.
                val liveId = getLiveId.execute(userId).await().liveId ?: return@launch navigateToUser(userId)
                navigationChannel.emit(RallaVexEvent.NavigateToLive(getContentKeyWithCover.execute(liveId).await()))
            }
        }
        // The click log goes out right away with the on/off-air status, whether or not the live
        // lookup later succeeds.
        val liveStatus = if (isOnAir) LogParameter.LiveStatus.ON_AIR else LogParameter.LiveStatus.OFF_AIR
        sendClickLog(viewId = viewId, itemId = "user", parameter = LogParameter(onAir = liveStatus, referrer = "following", itemUserId = userId))
    }

    private fun navigateToUser(userId: String) {
        navigationChannel.tryEmit(RallaVexEvent.NavigateToUserPage(userId))
    }

    /**
     * A user impression is sent once per non-blank user id, sharing userImpressions with the
     * user-card callback.
     */
    override fun onUserPageSelected(index: Int, userId: String, viewId: String) {
        selectedTabIndexState.value = index
        if (!userId.isBlank()) {
            if (userImpressions[userId].orTrue()) {
                userImpressions[userId] = false
                sendImpressionLog(viewId = viewId, itemId = "user", parameter = LogParameter(index = index, referrer = "following", itemUserId = userId))
            }
        }
        // The first selection has no history: lastIndex counts as 0 and lastUserId falls back to
        // the current user.
        val lastIndex = lastSelectedIndex.first.orZero()
        val lastUserId = lastSelectedIndex.second ?: userId
        lastSelectedIndex = Pair(index, userId)
        // Logs a swipe about the page being left. From index 2 of user "u" to index 1 of user "v"
        // it logs RIGHT with index 2 and user "u". A first selection of index 2 logs LEFT with
        // index 0 and the current user.
        if (!lastUserId.isBlank() && lastIndex != index) {
            val direction = if (index > lastIndex) LogParameter.Direction.LEFT else LogParameter.Direction.RIGHT
            val parameter = LogParameter(direction = direction, index = lastIndex, referrer = "following", itemUserId = lastUserId)
            viewModelScope.launch(errorHandler) {
                gripLogger.logSwipe(LogEvent("following", viewId, "user", parameter))
            }
        }
    }

    /**
     * Opens the share dialog and logs with the caller's parameter, forcing the "following"
     * referrer.
     */
    override fun onShareClicked(shareData: ShareData, parameter: LogParameter, viewId: String) {
        navigationChannel.tryEmit(RallaVexEvent.ShowShareDialog(shareData))
        sendClickLog(viewId = viewId, itemId = "share", parameter = parameter.copy(referrer = "following"))
    }

    /**
     * Impressions are cleared before the coroutine starts, so rows seen after the reload log
     * again. isRefreshing is set before the load, and the tab index returns to 0 only after the
     * load call returns.
     */
    override fun onRefreshed() {
        contentImpressions.clear()
        viewModelScope.launch(errorHandler) {
            val viewMode = getCurrentViewMode()
            feedState.update { it.copy(isRefreshing = true) }
            feed.loadFollowingFeed(null, viewMode, true)
            selectedTabIndexState.value = 0
        }
    }

    /**
     * Signed-out taps only store the pair, replacing any earlier pending one; the follow then runs
     * after the session changes. Signed-in taps follow at once.
     */
    override fun onFollowButtonClicked(index: Int, viewId: String, userId: String, userName: String, parameter: LogParameter) {
        viewModelScope.launch(errorHandler) {
            if (!user.observeMemberSession().firstOrError().await()) {
                pendingPair = Pair(userId, userName)
                return@launch
            }
            followUser.execute(FollowUserUseCase.Param(userId)).await()
        }
    }

    /**
     * The like update runs in a coroutine while the click log is launched right away, so the log
     * does not wait for the update to succeed.
     */
    override fun onStoryLikeClicked(position: Int, index: Int, storyId: String, viewId: String, isLiked: Boolean) {
        viewModelScope.launch(errorHandler) {
            feed.updateLikeStory(position, storyId, isLiked)
        }
        sendClickLog(viewId = viewId, itemId = "like", parameter = LogParameter(index = index, selected = isLiked, referrer = "following", itemStoryId = storyId))
    }

    override fun onMoreClicked(viewId: String, scheme: String) {
        navigationChannel.tryEmit(RallaVexEvent.NavigateFromScheme(scheme))
        sendClickLog(viewId, "more", LogParameter(referrer = "following"))
    }

    /**
     * The viewer parameters are kept in navigationArgument and only the returned id travels in the
     * event.
     */
    override fun onImageClicked(index: Int, imageUrls: List<String>) {
        val items = imageUrls.map { url -> ImageSource.RemoteUrl(url) }
        val imageViewerParam = ImageViewerParam(items, index)
        val argumentId = navigationArgument.setImageViewer(imageViewerParam)
        navigationChannel.tryEmit(RallaVexEvent.NavigateToImageViewer(argumentId))
    }

    /**
     * With autoplay off the focused position keeps its previous value, -1 if it was never set.
     */
    override fun onFocusViewChanged(position: Int) {
        viewModelScope.launch(errorHandler) {
            val isAutoPlayOn = autoPlayOnData.observe().firstOrError().await()
            if (isAutoPlayOn) {
                focusedPositionState.update { position }
            }
        }
    }

    override fun onLikeListClicked(index: Int, storyId: String, viewId: String) {
        navigationChannel.tryEmit(RallaVexEvent.ShowStoryLikeDialog(storyId))
        sendClickLog(viewId, "like_list", LogParameter(index = index, referrer = "following", itemStoryId = storyId))
    }

    override fun onSchemeClicked(scheme: String) {
        navigationChannel.tryEmit(RallaVexEvent.NavigateFromScheme(scheme))
    }

    /**
     * Builds the play model with an UNKNOWN content type, the SHORTS category, the given start
     * index and the "following" referrer.
     */
    private fun navigateToShorts(index: Int, feedId: String, productId: String?, shortsData: Shorts) {
        viewModelScope.launch(errorHandler) {
            navigationChannel.emit(RallaVexEvent.NavigateToShortsPlayerPage(FeedContentPlayModel(ContentKeyWithCover(shortsData.shortsId, show.grip.domain.model.ContentType.UNKNOWN, shortsData.coverUrl), feedId, null, ContentType.SHORTS, index, "following", productId)))
        }
    }

    /**
     * Starts at the tapped position and passes the shorts' active product id, if any.
     */
    override fun onShortsProductClicked(shorts: Shorts, feedId: String, viewId: String, position: Int, index: Int) {
        navigateToShorts(position, feedId, shorts.activatedProduct?.productId, shorts)
        sendClickLog(viewId, "product", LogParameter(index = index, referrer = "following", itemShortsId = shorts.shortsId))
    }

    override fun onProductClicked(playType: PlayType, referrer: Referrer, viewId: String, parameter: LogParameter) {
        navigationChannel.tryEmit(RallaVexEvent.ShowProductDialog(playType, referrer))
        sendClickLog(viewId, "product", parameter.copy(referrer = "following"))
    }

    /**
     * Always starts at index 0 with no product.
     */
    override fun onMoreShortsClicked(index: Int, feedId: String, viewId: String, shorts: Shorts) {
        navigateToShorts(0, feedId, null, shorts)
        sendClickLog(viewId, "more_shorts", LogParameter(index = index, referrer = "following", itemShortsId = shorts.shortsId))
    }

    override fun onShortsClicked(shorts: Shorts, feedId: String, viewId: String, position: Int, index: Int) {
        navigateToShorts(position, feedId, null, shorts)
        sendClickLog(viewId, "shorts", LogParameter(index = index, referrer = "following", itemShortsId = shorts.shortsId))
    }

    override fun onCommentClicked(index: Int, storyId: String, userId: String, viewId: String) {
        navigationChannel.tryEmit(RallaVexEvent.ShowStoryCommentListDialog(storyId, userId))
        sendClickLog(viewId, "comment", LogParameter(index = index, referrer = "following", itemStoryId = storyId))
    }

    /**
     * Logs with feedId in the view-id slot, feedType as the item id, and the id as a story id.
     */
    override fun onFeedClicked(feedId: String, id: String, feedType: String) {
        viewModelScope.launch(errorHandler) {
            gripLogger.logClick(LogEvent("following", feedId, feedType, LogParameter(referrer = "following", itemStoryId = id)))
        }
    }

    /**
     * Same argument-store pattern as the image viewer: only the stored id is sent with the event.
     */
    override fun onReportClicked(reportParamDomain: ReportParamDomain) {
        val argumentId = navigationArgument.setReportDetail(reportParamDomain)
        navigationChannel.tryEmit(RallaVexEvent.ShowReportDialog(argumentId))
    }

    /**
     * Stories are removed from the feed only after the block request succeeds; a failure goes to
     * errorHandler and the stories stay.
     */
    override fun onBlockConfirmClicked(userId: String) {
        viewModelScope.launch(errorHandler) {
            blockUser.execute(userId).await()
            feed.blockUserStories(userId)
        }
    }

    /**
     * The given content type is logged as the tag item type and the content id as a story id.
     */
    override fun onReservationClicked(reservationId: String, viewId: String, isReserved: Boolean, contentId: String?, contentTitle: String?, contentType: String?, index: Int) {
        navigationChannel.tryEmit(RallaVexEvent.NavigateToReservationDetailView(reservationId))
        viewModelScope.launch(errorHandler) {
            gripLogger.logClick(LogEvent("following", viewId, "reservation", LogParameter(index = index, referrer = "following", tagItemType = contentType, itemStoryId = contentId)))
        }
    }

    /**
     * Navigation is emitted before the click log within the same coroutine.
     */
    override fun onContentClicked(content: FeedContent, feedId: String, viewId: String, position: Int, index: Int, tag: String?) {
        viewModelScope.launch(errorHandler) {
            navigationChannel.emit(RallaVexEvent.NavigateToContentPlayerPage(FeedContentPlayModel(ContentKeyWithCover(content.contentId, content.contentType, content.coverUrl), feedId, null, ContentType.CONTENT, position, "following", null)))
            gripLogger.logClick(LogEvent("following", viewId, "content", LogParameter(index = index, referrer = "following", tagItemType = tag)))
        }
    }

    /**
     * The view id is logged as "viewId." followed by the given id, with the current mode's
     * feedKey, or null when no mode is stored.
     */
    override fun onStoryListMoreClicked(storyId: String?, viewId: String) {
        navigationChannel.tryEmit(RallaVexEvent.NavigateToStoryList(storyId))
        viewModelScope.launch(errorHandler) {
            val viewMode = feed.getFollowingViewMode().firstOrNull()
            val parameter = LogParameter(filterMode = viewMode?.feedKey)
            gripLogger.logClick(LogEvent("following", "viewId.$viewId", "more", parameter))
        }
    }

    /**
     * Same log as the story-list "more" tap; only the destination differs.
     */
    override fun onShortsListMoreClicked(viewId: String) {
        navigationChannel.tryEmit(RallaVexEvent.NavigateToShortsList)
        viewModelScope.launch(errorHandler) {
            val viewMode = feed.getFollowingViewMode().firstOrNull()
            val parameter = LogParameter(filterMode = viewMode?.feedKey)
            gripLogger.logClick(LogEvent("following", "viewId.$viewId", "more", parameter))
        }
    }

    /**
     * Flips the mute state on every tap and logs with the caller's parameter under the "following"
     * referrer.
     */
    override fun onSoundToggleClicked(viewId: String, parameter: LogParameter) {
        soundToggleState.update { !it }
        sendClickLog(viewId, "sound.toggle", parameter.copy(referrer = "following"))
    }

    /**
     * The brand drawable is drawn into a bitmap at its minimum size; a missing drawable leaves the
     * brand bitmap null.
     */
    override fun onStoryShareClicked(story: Story, viewId: String, index: Int, shareBitmap: Bitmap) {
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_brand)
        val shareData = createStoryShareData(story, shareBitmap, if (drawable == null) null else drawable.toBitmap(drawable.minimumWidth, drawable.minimumHeight, Bitmap.Config.ARGB_8888))
        navigationChannel.tryEmit(RallaVexEvent.ShowShareDialog(shareData))
        sendClickLog(viewId = viewId, itemId = "share", parameter = LogParameter(index = index, referrer = "following", itemStoryId = story.storyId))
    }

    /**
     * Uses the first story image, else the product image. If an image exists, a sizing query is
     * appended, so "a.jpg" becomes "a.jpg?type=f&w=1000&h=1000"; with no image the URL is empty.
     */
    private fun createStoryShareData(story: Story, shareBitmap: Bitmap?, brandBitmap: Bitmap?): ShareData.StoryShareData {
        val imageUrl = story.images.firstOrNull() ?: story.product?.imageUrl
        val shareUrl = this.story.getStoryShareUrl(story.storyId)
        val creator = story.user
        val title = context.getString(R.string.removed_feed_share_title, creator.userName)
        val content = ShareData.Content(title, story.description.trim().toString(), imageUrl?.plus("?type=f&w=1000&h=1000").orEmpty())
        val itemContent = ShareData.ItemContent(creator.profileUrl, creator.userName)
        val referrer = Referrer.Story(story.storyId)
        // Like and comment counts are widened to Long, and the page name "following" is passed
        // along with the creator and story ids.
        return ShareData.StoryShareData(shareUrl, referrer, content, itemContent, shareBitmap, brandBitmap, "following", creator.userId, story.storyId, null, story.likeCount.toLong(), story.commentCount.toLong())
    }

    /**
     * Navigates to the hashtag's story list and logs the hashtag as the keyword.
     */
    override fun onHashtagClicked(hashtag: String, viewId: String, story: Story, index: Int) {
        navigationChannel.tryEmit(RallaVexEvent.NavigateToHashtagStoryList(hashtag))
        val storyId = story.storyId
        viewModelScope.launch(errorHandler) {
            gripLogger.logClick(LogEvent("following", viewId, "hashtag", LogParameter(index = index, keyword = hashtag, referrer = "following", itemStoryId = storyId)))
        }
    }

    override fun onStoryImageVisibleChanged(viewId: String, story: Story, index: Int, position: Int) {
        // A story with no recorded page counts as page 0; the same page again logs nothing.
        val currentIndex = storyImageIndexes[story.storyId].orZero()
        if (currentIndex == index) return
        // From a recorded page 0, index 2 logs LEFT and stores 2; going back to 1 logs RIGHT. The
        // row position, not the page, is what gets logged as index.
        val direction = if (index > currentIndex) LogParameter.Direction.LEFT else LogParameter.Direction.RIGHT
        storyImageIndexes[story.storyId] = index
        viewModelScope.launch(errorHandler) {
            gripLogger.logSwipe(LogEvent("following", viewId, "photo", LogParameter(direction = direction, index = position, referrer = "following", itemStoryId = story.storyId)))
        }
    }

    override fun onExpandClicked(viewId: String, story: Story, index: Int) {
        sendClickLog(viewId, "expand", LogParameter(index = index, referrer = "following", itemStoryId = story.storyId))
    }

    override fun onUserInfoClicked(viewId: String, userId: String) {
        navigateToUser(userId)
        sendClickLog(viewId, "user.info", LogParameter(referrer = "following", itemUserId = userId))
    }

    override fun onShortsEntryVisible(index: Int, shortsEntry: FeedEntry.FeedShortsEntryDomain) {
        viewModelScope.launch(errorHandler) {
            // The shorts id serves as the content id for deduplication and the entry id as the view id.
            maybeSendImpressionLog(shortsEntry.feed.shortsId, ContentType.SHORTS, shortsEntry.viewId, "shorts", LogParameter(index = index, referrer = "following"))
        }
    }

    /**
     * The share key uses the contentId argument with the entry's content type, not the entry's own
     * id.
     */
    override fun onContentShareClicked(contentId: Long, index: Int, feed: FeedEntry.FeedContentEntryDomain) {
        viewModelScope.launch(errorHandler) {
            val content = feed.feed
            val shareData = getContentsShareData.share(GetContentsShareDataUseCase.Param(show.grip.domain.model.ContentKey(contentId.toString(), content.contentType), content.title, content.coverUrl, content.user.profileUrl, content.user.userName, content.viewCount)).await()
            navigationChannel.emit(RallaVexEvent.ShowShareDialog(shareData))
            gripLogger.logClick(LogEvent("following", feed.viewId, "share", LogParameter(index = index, referrer = "following")))
        }
    }

    override fun onStoryEntryShareClicked(storyEntry: FeedEntry.FeedStoryEntryDomain, index: Int, shareBitmap: Bitmap) {
        // The story row's More button: the more dialog (share, report, block) for the story.
        viewModelScope.launch(errorHandler) {
            // Signed-out users only get the sign-in dialog.
            if (!user.observeMemberSession().firstOrError().await()) {
                navigationChannel.emit(RallaVexEvent.ShowSignInDialog)
                return@launch
            }
            val story = storyEntry.feed
            // Unlike onStoryShareClicked, no brand bitmap is attached here.
            val shareData = createStoryShareData(story, shareBitmap, null)
            val parameter = LogParameter(index = index, referrer = "following", itemStoryId = story.storyId)
            // The third argument is true for stories here and false for shorts in
            // onShortsMoreClicked; the report parameter and type string also differ by kind.
            navigationChannel.emit(RallaVexEvent.ShowMoreDialog(story.user.userId, shareData, true, ReportParamDomain.StoryReportDomain(story.storyId), parameter, storyEntry.viewId, storyEntry.isRecommend, storyEntry.feedId, story.storyId, "STORY"))
            gripLogger.logClick(LogEvent("following", storyEntry.viewId, "more", parameter))
        }
    }

    override fun onShortsMoreClicked(index: Int, shortsEntry: FeedEntry.FeedShortsEntryDomain) {
        viewModelScope.launch(errorHandler) {
            // Signed-out users only get the sign-in dialog.
            if (!user.observeMemberSession().firstOrError().await()) {
                navigationChannel.emit(RallaVexEvent.ShowSignInDialog)
                return@launch
            }
            val shorts = shortsEntry.feed
            // The view count is narrowed to Int for the share request.
            val shareData = getContentsShareData.share(GetContentsShareDataUseCase.Param(show.grip.domain.model.ContentKey(shorts.shortsId, show.grip.domain.model.ContentType.UNKNOWN), shorts.description, shorts.coverUrl, shorts.owner.profileUrl, shorts.owner.userName, shorts.viewCount.toInt())).await()
            val parameter = LogParameter(index = index, referrer = "following", itemShortsId = shorts.shortsId)
            navigationChannel.emit(RallaVexEvent.ShowMoreDialog(shorts.owner.userId, shareData, false, ReportParamDomain.ShortsReportDomain(shorts.shortsId), parameter, shortsEntry.viewId, shortsEntry.isRecommend, shortsEntry.feedId, shorts.shortsId, "SHORTS"))
            sendClickLog(shortsEntry.viewId, "more", parameter)
        }
    }

    /**
     * As with content, the share key uses the contentId argument, here with an UNKNOWN content
     * type.
     */
    override fun onShortsShareClicked(contentId: Long, index: Int, feed: FeedEntry.FeedShortsEntryDomain) {
        viewModelScope.launch(errorHandler) {
            val shorts = feed.feed
            val shareData = getContentsShareData.share(GetContentsShareDataUseCase.Param(show.grip.domain.model.ContentKey(contentId.toString(), show.grip.domain.model.ContentType.UNKNOWN), shorts.description, shorts.coverUrl, shorts.owner.profileUrl, shorts.owner.userName, shorts.viewCount.toInt())).await()
            navigationChannel.emit(RallaVexEvent.ShowShareDialog(shareData))
            gripLogger.logClick(LogEvent("following", feed.viewId, "share", LogParameter(index = index, referrer = "following")))
        }
    }

    override fun onContentEntryVisible(index: Int, contentEntry: FeedEntry.FeedContentEntryDomain) {
        viewModelScope.launch(errorHandler) {
            // Content entries are always recorded as CONTENT whatever their actual kind.
            maybeSendImpressionLog(contentEntry.feed.contentId, ContentType.CONTENT, contentEntry.viewId, "live", LogParameter(index = index, referrer = "following"))
        }
    }

    override fun onUserClicked(viewId: String, userId: String, parameter: LogParameter) {
        navigateToUser(userId)
        sendClickLog(viewId, "user", parameter.copy(referrer = "following"))
    }

    /**
     * Same live lookup as onLiveUserClicked, but the caller's parameter is logged with the
     * "following" referrer.
     */
    override fun onProfileClicked(viewId: String, userId: String, isOnAir: Boolean, parameter: LogParameter) {
        if (!isOnAir) {
            navigateToUser(userId)
        } else {
            viewModelScope.launch(errorHandler) {
                // As the list's other live taps do: no live id opens the user's page.
                val liveId = getLiveId.execute(userId).await().liveId ?: return@launch navigateToUser(userId)
                navigationChannel.emit(RallaVexEvent.NavigateToLive(getContentKeyWithCover.execute(liveId).await()))
            }
        }
        sendClickLog(viewId, "user", parameter.copy(referrer = "following"))
    }

    /**
     * Opens the story list positioned on this story, then logs the click in the same coroutine.
     */
    override fun onStoryClicked(viewId: String, story: Story, position: Int, index: Int) {
        viewModelScope.launch(errorHandler) {
            navigationChannel.emit(RallaVexEvent.NavigateToStoryList(story.storyId))
            gripLogger.logClick(LogEvent("following", viewId, "story", LogParameter(index = index, referrer = "following", itemStoryId = story.storyId)))
        }
    }

    override fun onReplayClicked(index: Int, viewId: String, shortsId: String) {
        sendClickLog(viewId, "replay", LogParameter(index = index, referrer = "following", itemShortsId = shortsId))
    }

    /** The gripper row's current page; with the following ids it tells whether that page's user is followed. */
    val valnoLioPosition = MutableStateFlow(0)

    /**
     * Recomputes when the position, the feed state or the id list changes, and emits nothing until
     * each has emitted once. A missing gripper row or an out-of-range position yields a null user
     * id.
     */
    val isValnoLioFollowed = combine(valnoLioPosition, feedState, getFollowingIdList.deviceSession()) { position, state, ids ->
        val gripper = state.feeds.map { it.feed }.filterIsInstance<FeedEntry.FeedValnoLioEntryDomain>().firstOrNull()
        gripper?.list?.getOrNull(position)?.userId in ids
    }

    /** The next page of the following feed; a page already loading is not asked for again. */
    fun onLastItemVisible() {
        // At most one page load runs at a time; a finished or cancelled job lets the next call
        // start.
        if (job?.isActive == true) return
        job = viewModelScope.launch(errorHandler) {
            // Passes false where the first-page loads pass true.
            feed.loadFollowingFeed(null, getCurrentViewMode(), false)
        }
    }

    /** Impressions of the feed rows from the top down to the last visible one. */
    fun onVisibleItemPositionChanged(lastVisibleItemPosition: Int) {
        // The rows are read once before the launch, so the pass logs the list as it was at the
        // call.
        val feeds = feedState.value.feeds
        if (feeds.isEmpty() || lastVisibleItemPosition < 0) return
        viewModelScope.launch(errorHandler) {
            for (position in 0..lastVisibleItemPosition) {
                // The loop stops at the first missing row: with 3 rows and a last visible position
                // of 5, rows 0 to 2 are logged. Content rows log "content" here, while
                // onContentEntryVisible logs "live".
                when (val entry = feeds.getOrNull(position)?.feed ?: break) {
                    is FeedEntry.FeedContentEntryDomain -> maybeSendImpressionLog(entry.feed.contentId, ContentType.CONTENT, entry.viewId, "content", LogParameter(index = position, referrer = "following", itemContentId = entry.feed.contentId, itemContentType = entry.feed.contentType.code.toString()))
                    is FeedEntry.FeedShortsEntryDomain -> maybeSendImpressionLog(entry.feed.shortsId, ContentType.SHORTS, entry.viewId, "shorts", LogParameter(index = position, referrer = "following", itemShortsId = entry.feed.shortsId))
                    is FeedEntry.FeedStoryEntryDomain -> maybeSendImpressionLog(entry.feed.storyId, ContentType.STORY, entry.viewId, "story", LogParameter(index = position, referrer = "following", itemStoryId = entry.feed.storyId))
                    is FeedEntry.FeedGridContentEntryDomain -> maybeSendImpressionLog(entry.feed.contentId, ContentType.CONTENT, entry.viewId, "content", LogParameter(index = position, referrer = "following", itemContentId = entry.feed.contentId, itemContentType = entry.feed.contentType.code.toString()))
                    else -> Unit
                }
            }
        }
    }

    /** A feed row that stayed in view for the list's impression interval. */
    fun onFollowingItemClick(item: FeedAdapterModel, position: Int) {
        // Only content and shorts rows are forwarded to their visibility handlers; other kinds are
        // ignored.
        when (val entry = item.feed) {
            is FeedEntry.FeedContentEntryDomain -> onContentEntryVisible(position, entry)
            is FeedEntry.FeedShortsEntryDomain -> onShortsEntryVisible(position, entry)
            else -> Unit
        }
    }

    /** A followed user's card shown in the user row; each user is logged once. */
    fun onFollowingItemClick(viewId: String, itemId: String, parameter: LogParameter) {
        // Cards without a user id log nothing; the shared userImpressions map means a user already
        // logged by onUserPageSelected is not logged again.
        val userId = parameter.itemUserId ?: return
        if (userImpressions[userId].orTrue()) {
            userImpressions[userId] = false
            sendImpressionLog(viewId, itemId, parameter.copy(referrer = "following"))
        }
    }

    /**
     * The menu's copy item reuses the share path with the dialog's stored data.
     */
    override fun onStoryMenuItemCopyClick(event: RallaVexEvent.ShowMoreDialog) {
        onShareClicked(event.shareData, event.parameter, event.viewId)
    }

    override fun onStoryMenuItemReportClick(event: RallaVexEvent.ShowMoreDialog) {
        // Opens the report dialog, then logs "report" with the dialog's parameter.
        onReportClicked(event.reportParamDomain)
        sendClickLog(event.viewId, "report", event.parameter.copy(referrer = "following"))
    }

    override fun onStoryMenuItemBlockClick(event: RallaVexEvent.ShowMoreDialog) {
        // Calls the block path directly, so the block request starts as soon as this item is
        // chosen.
        onBlockConfirmClicked(event.userId)
        sendClickLog(event.viewId, "block", event.parameter.copy(referrer = "following"))
    }

    /**
     * The toast appears only after markNotInterested returns without throwing; a failure goes to
     * errorHandler and shows nothing.
     */
    override fun onStoryMenuItemDeleteClick(event: RallaVexEvent.ShowMoreDialog) {
        viewModelScope.launch(errorHandler) {
            feed.markNotInterested(event.feedId, event.id, event.feedType)
            navigationChannel.emit(RallaVexEvent.ShowPositiveToast(context.getString(R.string.text_exception_notInterested_feed)))
        }
    }
}
