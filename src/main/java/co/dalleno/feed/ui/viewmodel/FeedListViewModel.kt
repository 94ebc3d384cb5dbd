/*
 * Drives a feed list screen for one tab, read from saved state, and turns list callbacks into UI
 * state, one-shot navigation events and analytics logs. The selected filter seq is the hub: each
 * new value starts a load in one collector, while a second collector switches to observing that
 * seq's entries and pushes them into the UI state. Most click and impression logs read the current
 * seq again to tag the event with its label. Actions that need login emit RequireLogin instead. A
 * follow requested while logged out is kept and sent once the user id changes. Failures in
 * coroutines launched with the shared handler become toast events.
 */
package co.dalleno.feed.ui.viewmodel

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.autoplay.AutoPlayOnData
import displayedfeed.SetDisplayedFeed
import app.neterror.ErrorMessageConverter
import feedlist.FeedListListener
import app.feed.entry.FeedEntry
import feedmodel.FeedStory
import feedmodel.FeedTab
import feedmodel.FeedType
import feedui.FeedListEvent
import feedui.FeedListUiState
import feedusecase.FeedUseCases
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import livechat.LiveMessageItem
import livemodel.DisplayedFeed
import livemodel.LiveMessage
import app.analytics2.GripLogger
import analytics.LogEvent
import logmodel.LogParameter
import navargs.ImageItem
import navargs.ImageViewerArgument
import navargs.ReportArgument
import navigation.NavigationArgument
import show.grip.R
import show.grip.domain.model.MessageType
import show.grip.domain.model.PlayType
import show.grip.domain.model.Referrer
import show.grip.domain.model.ShareData
import shortsfeature.ShortsFeature
import storyfeature.StoryFeature
import di.BlockUser
import app.usecase.FollowUser
import app.data.dao.GetContentKeyWithCover
import usecase.GetContentsShareData
import usecase.GetFeedLiveLatestMessages
import usecase.GetFollowingIdList
import usecase.GetLiveId
import usecase.ParseMessage
import usecase.UnfollowUser
import userfeature.UserFeature

/**
 * Implements FeedListListener so the list can call back into it; savedStateHandle is read only
 * once, to pick the tab.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class FeedListViewModel(
    val context: Context,
    val feed: FeedUseCases,
    val errorMessageConverter: ErrorMessageConverter,
    val autoPlayOnData: AutoPlayOnData,
    val getLiveId: GetLiveId,
    val getContentKeyWithCover: GetContentKeyWithCover,
    val blockUser: BlockUser,
    val getContentsShareData: GetContentsShareData,
    val shorts: ShortsFeature,
    val story: StoryFeature,
    val navigationArgument: NavigationArgument,
    val user: UserFeature,
    val followUser: FollowUser,
    val unfollowUser: UnfollowUser,
    val getFeedLiveLatestMessages: GetFeedLiveLatestMessages,
    val parseMessage: ParseMessage,
    val gripLogger: GripLogger,
    val setDisplayedFeed: SetDisplayedFeed,
    val getFollowingIdList: GetFollowingIdList,
    savedStateHandle: SavedStateHandle
) : ViewModel(), FeedListListener {

    /**
     * While non-null, restoreSelectedFilter tries to select this seq from the filter list, and
     * clears it after one attempt.
     */
    var pendingFilterSeq: Long? = null
    /**
     * User id and name saved by onFollowClicked when logged out; followPendingUser consumes it and
     * sets it back to null.
     */
    var pendingFollow: Pair<String?, String?>? = null
    var liveMessageJob: Job? = null

    val _uiState = MutableStateFlow(FeedListUiState())
    val uiState: StateFlow<FeedListUiState> = _uiState.asStateFlow()
    /**
     * Holds one extra item and drops the oldest on overflow, so tryEmit never fails and a slow
     * collector sees only the newest undelivered event. With no replay, an event emitted while
     * nothing collects is lost.
     */
    val _event = MutableSharedFlow<FeedListEvent>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val event: SharedFlow<FeedListEvent> = _event.asSharedFlow()
    /**
     * Being a StateFlow, emitting 0 while it already holds 0 gives collectors no new value.
     */
    val _scrollToPosition = MutableStateFlow(0)
    val scrollToPosition: StateFlow<Int> = _scrollToPosition.asStateFlow()
    /**
     * A missing "tabType" key passes an empty string to FeedTab.from.
     */
    val tab: FeedTab = FeedTab.from(savedStateHandle.get<String>("tabType").orEmpty())
    /**
     * Replay 1 with DROP_OLDEST means each tryEmit succeeds and replaces the held seq. Late
     * collectors and firstOrNull therefore get the latest seq.
     */
    val selectedFilterSeq = MutableSharedFlow<Long>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val _isMuted = MutableStateFlow(false)
    val isMuted: StateFlow<Boolean> = _isMuted.asStateFlow()
    /**
     * -1 means nothing is focused yet; this changes only while autoplay is on.
     */
    val _focusedPosition = MutableStateFlow(-1)
    val focusedPosition: StateFlow<Int> = _focusedPosition.asStateFlow()
    val _pausePlayer = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val pausePlayer: SharedFlow<Unit> = _pausePlayer.asSharedFlow()
    val _showEmptyView = MutableStateFlow(false)
    val showEmptyView: StateFlow<Boolean> = _showEmptyView.asStateFlow()
    /**
     * Applies only to coroutines launched with it. Those launched without it, such as openShorts
     * and the log senders, do not turn errors into toasts.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        _event.tryEmit(FeedListEvent.ShowToast(errorMessageConverter.getErrorMessage(throwable)))
    }
    /**
     * Replaced in full on each distinct list from getFollowingIdList.
     */
    val followingIds = ArrayList<String>()
    /**
     * Keyed by view id; onRefreshed clears it so items log their impressions again.
     */
    val impressionFlags = LinkedHashMap<String, Boolean>()
    /**
     * Last visible image index per story id; a missing entry counts as 0.
     */
    val storyImageIndexes = LinkedHashMap<String, Int>()
    val latestMessages = LinkedHashMap<String, Any>()
    var focusedLive: Pair<Int?, String?> = Pair(null, null)

    init {
        // Seeds seq 0 before the collectors start; because replay is 1, they still receive it even
        // though they subscribe afterwards.
        selectedFilterSeq.tryEmit(0L)

        // Starts a load for each selected seq. CancellationException is rethrown so scope
        // cancellation still ends collection. Other errors only reset the loading flags and show a
        // toast, which keeps this collector alive for later seqs; an uncaught error would end it.
        viewModelScope.launch(exceptionHandler) {
            selectedFilterSeq
                .onEach { seq ->
                    try {
                        loadFeed(seq, false)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        _uiState.update { it.copy(isLoading = false, isRefreshing = false) }
                        _event.tryEmit(FeedListEvent.ShowToast(errorMessageConverter.getErrorMessage(e)))
                    }
                }
                .collect()
        }

        // Sets isLoading, then observes entries for the seq. flatMapLatest cancels the previous
        // seq's observation, so entries for an old filter cannot overwrite the new ones. Each
        // emission clears both loading flags.
        viewModelScope.launch(exceptionHandler) {
            selectedFilterSeq
                .onEach { _uiState.update { it.copy(isLoading = true) } }
                .flatMapLatest { seq -> feed.observeFeed(tab, seq) }
                .onEach { entries ->
                    _uiState.update { it.copy(isLoading = false, isRefreshing = false, entries = entries) }
                }
                .collect()
        }

        // drop(1) skips the id present at subscription, and distinctUntilChanged ignores repeats.
        // Only a later change of user id, such as a login, tries the pending follow.
        viewModelScope.launch(exceptionHandler) {
            user.observeUser()
                .map { it.id }
                .distinctUntilChanged()
                .drop(1)
                .onEach { followPendingUser() }
                .collect()
        }

        // Always watches the FOLLOWING tab at seq 0, whatever this screen's tab. It is used only
        // to restore a pending filter once the filter list arrives, and is launched without the
        // exception handler.
        feed.observeFeed(FeedTab.FOLLOWING, 0L)
            .onEach { restoreSelectedFilter(it) }
            .launchIn(viewModelScope)

        viewModelScope.launch(exceptionHandler) {
            getFollowingIdList()
                .distinctUntilChanged()
                .onEach { ids ->
                    followingIds.clear()
                    followingIds.addAll(ids)
                }
                .collect()
        }
    }

    /**
     * Forces the message type to NORMAL on a copy and marks it as mine by comparing sender ids.
     * Its click reports a content click with index 0.
     */
    suspend fun createLiveMessageItem(content: FeedEntry.Content, index: Int, message: LiveMessage): LiveMessageItem {
        val normalMessage = message.copy(type = MessageType.NORMAL)
        val isMine = isMyMessage(message)
        return LiveMessageItem(context, normalMessage, isMine) { onContentClicked(content, index, 0) }
    }

    suspend fun getSelectedFilterSeq(): Long {
        // Because of replay 1 this returns the held seq; 0 is used only if nothing was replayed.
        return selectedFilterSeq.firstOrNull() ?: 0L
    }

    // The recommend tab always allows it while no filter is selected.
    suspend fun canExceptNotInterested(flag: Boolean): Boolean {
        val seq = selectedFilterSeq.firstOrNull() ?: 0L
        // Example: RECOMMEND with seq 0 returns true even if flag is false, while RECOMMEND with
        // seq 5, or any FOLLOWING seq, returns flag unchanged.
        if (tab == FeedTab.RECOMMEND && seq == 0L) {
            return true
        }
        return flag
    }

    /**
     * The refresh flag is passed through unchanged; onRefreshed passes true and the filter
     * collector passes false.
     */
    suspend fun loadFeed(seq: Long, refresh: Boolean) {
        when (tab) {
            FeedTab.RECOMMEND -> feed.loadRecommendFeed(seq, refresh)
            FeedTab.FOLLOWING -> feed.loadFollowingFeed(seq, refresh)
        }
    }

    // Follows the user remembered while logged out, once the user has logged in.
    suspend fun followPendingUser() {
        // Reads the current user once. If still logged out, the pending follow stays for a later
        // id change.
        if (!user.observeUser().first().loginStatus.isLoggedIn()) {
            return
        }
        val pending = pendingFollow ?: return
        // A null id or name becomes an empty string.
        val userId = pending.first ?: ""
        val userName = pending.second ?: ""
        // requestFollow launches and returns at once, so the pending follow is cleared before the
        // request finishes. A failure shows a toast and does not restore it.
        requestFollow(userId, userName)
        pendingFollow = null
    }

    // Sends the impression log only once per key until the flags are reset.
    suspend fun onFeedItemImpressed(
        key: String,
        type: FeedType?,
        viewId: String,
        itemId: String,
        parameter: LogParameter?
    ) {
        // The log is sent only when the key has not been flagged yet. The flag is set to true
        // before logging, so a second call for the same key does not log again.
        if (impressionFlags[key] != true) {
            impressionFlags[key] = true
            // Only typed items are recorded as displayed; shorts and content impressions pass
            // null.
            if (type != null) {
                setDisplayedFeed(DisplayedFeed(key, type.value))
            }
            sendImpressionLog(viewId, itemId, parameter)
        }
    }

    /**
     * Fire-and-forget: waits for the Rx result inside its own coroutine, and errors become a
     * toast.
     */
    private fun requestFollow(userId: String, userName: String) {
        viewModelScope.launch(exceptionHandler) {
            followUser.execute(userId, userName).await()
        }
    }

    /**
     * Resolves the live id for the user first; OpenLive is emitted only if that succeeds.
     */
    private fun openLive(userId: String) {
        viewModelScope.launch(exceptionHandler) {
            val liveId = getLiveId.execute(userId).await()
            _event.emit(FeedListEvent.OpenLive(liveId))
        }
    }

    /**
     * Saves the shorts id and start index as a navigation argument, and passes only the returned
     * id in the event.
     */
    private fun openShorts(entry: FeedEntry.Shorts, index: Int) {
        viewModelScope.launch {
            val argumentId = shorts.saveArgument(entry.shorts.id, index)
            _event.emit(FeedListEvent.OpenShorts(argumentId))
        }
    }

    override fun onFeedMoreClicked(type: FeedType, seq: Long) {
        // Routes by the enum's ordinal: 0 and 1 open the feed list, 2 stories, 3 shorts. Any other
        // ordinal emits nothing, and reordering FeedType changes the routing. The player is paused
        // in every case.
        when (type.ordinal) {
            0, 1 -> _event.tryEmit(FeedListEvent.OpenFeedMore)
            2 -> _event.tryEmit(FeedListEvent.OpenStoryMore(seq))
            3 -> _event.tryEmit(FeedListEvent.OpenShortsMore(seq))
        }

        viewModelScope.launch {
            _pausePlayer.emit(Unit)
        }
    }

    // Selects the filter that was pending once the filter list has arrived.
    fun restoreSelectedFilter(entries: List<FeedEntry>) {
        // Does nothing while no filter is pending, or until an emission contains a Filters entry.
        pendingFilterSeq ?: return
        val filters = entries.filterIsInstance<FeedEntry.Filters>().firstOrNull() ?: return
        // A pending seq missing from the list falls back to 0. Example: pending 7 with filters 3
        // and 5 selects 0.
        val filter = filters.filters.firstOrNull { it.seq == pendingFilterSeq }
        selectedFilterSeq.tryEmit(filter?.seq ?: 0L)
        pendingFilterSeq = null
    }

    /**
     * Impression logs always use the "following" category. When a parameter is given,
     * contentCategory is set from the tab and filterSeq from the current seq; a null parameter
     * stays null.
     */
    fun sendImpressionLog(viewId: String, itemId: String, parameter: LogParameter?) {
        viewModelScope.launch {
            val seq = getSelectedFilterSeq()
            gripLogger.logImpression(
                LogEvent(
                    "following", "viewId.$viewId", itemId,
                    parameter?.copy(contentCategory = tab.logValue(), filterSeq = filterSeqLabel(seq))
                )
            )
        }
    }

    /**
     * Reads the autoplay setting once per call. When autoplay is off, the focused position is left
     * as is.
     */
    override fun onFocusViewChanged(position: Int) {
        viewModelScope.launch(exceptionHandler) {
            val autoPlay = autoPlayOnData.observe().firstOrError().await()
            if (autoPlay) {
                _focusedPosition.update { position }
            }
        }
    }

    /**
     * Only filterSeq is overwritten here; callers set contentCategory themselves, and a null
     * parameter is sent as null.
     */
    fun sendItemClickLog(viewId: String, itemId: String, parameter: LogParameter?) {
        viewModelScope.launch {
            val seq = getSelectedFilterSeq()
            gripLogger.logClick(
                LogEvent(
                    "following", "viewId.$viewId", itemId,
                    parameter?.copy(filterSeq = filterSeqLabel(seq))
                )
            )
        }
    }

    override fun onShortsReplayClicked(position: Int, viewId: String, shortsId: String) {
        sendItemClickLog(viewId, "replay", LogParameter(position = position, contentCategory = tab.logValue(),
            shortsId = shortsId))
    }

    /**
     * Sent at once, with the parameter unchanged and no seq lookup.
     */
    fun sendSwipeLog(viewId: String, itemId: String, parameter: LogParameter?) {
        gripLogger.logSwipe(LogEvent("following", "viewId.$viewId", itemId, parameter))
    }

    /**
     * Keyed by the row's view id, so a shorts row logs once until the next refresh.
     */
    override fun onShortsShown(position: Int, shortsEntry: FeedEntry.Shorts) {
        viewModelScope.launch {
            onFeedItemImpressed(shortsEntry.viewId, null, shortsEntry.viewId, "shorts",
                LogParameter(position = position, shortsId = shortsEntry.shorts.id))
        }
    }

    override fun onContentClicked(content: FeedEntry.Content, position: Int, index: Int) {
        viewModelScope.launch {
            sendItemClickLog(content.viewId, "content", LogParameter(position = position, index = index,
                contentCategory = tab.logValue()))
        }
    }

    override fun onProductClicked(playType: PlayType, referrer: Referrer, viewId: String, parameter: LogParameter) {
        _event.tryEmit(FeedListEvent.OpenProduct(playType, referrer))
        sendItemClickLog(viewId, "product", parameter.copy(contentCategory = tab.logValue()))
    }

    /**
     * Blocks the user first; the user's feed is removed locally only if that call succeeds.
     */
    override fun onBlockConfirmClicked(userId: String) {
        viewModelScope.launch(exceptionHandler) {
            blockUser.execute(userId).await()
            feed.blockFeed(userId)
        }
    }

    override fun onShareClicked(shareData: ShareData, parameter: LogParameter, viewId: String) {
        _event.tryEmit(FeedListEvent.Share(shareData))
        sendItemClickLog(viewId, "share", parameter.copy(contentCategory = tab.logValue()))
    }

    /**
     * The toast is shown only after the exclusion succeeds.
     */
    override fun onExceptNotInterestedFeed(feedId: String, id: String, feedType: String) {
        viewModelScope.launch(exceptionHandler) {
            feed.exceptNotInterestedFeed(feedId, id, feedType)
            val message = context.getString(R.string.feedNotInterestedToast)
            _event.emit(FeedListEvent.ShowToast(message))
        }
    }

    override fun onUserClicked(viewId: String, userId: String, parameter: LogParameter) {
        _event.tryEmit(FeedListEvent.OpenProfile(userId))
        sendItemClickLog(viewId, "user", parameter.copy(contentCategory = tab.logValue()))
    }

    override fun onStoryExpanded(position: Int, story: FeedStory, viewId: String) {
        sendItemClickLog(viewId, "expand", LogParameter(position = position, contentCategory = tab.logValue(),
            storyId = story.id))
    }

    override fun onLikeListClicked(position: Int, storyId: String, viewId: String) {
        _event.tryEmit(FeedListEvent.OpenLikeList(storyId))
        sendItemClickLog(viewId, "like_list", LogParameter(position = position, contentCategory = tab.logValue(),
            storyId = storyId))
    }

    override fun onCommentClicked(position: Int, storyId: String, userId: String, viewId: String) {
        _event.tryEmit(FeedListEvent.OpenComment(storyId, userId))
        sendItemClickLog(viewId, "comment", LogParameter(position = position, contentCategory = tab.logValue(),
            storyId = storyId))
    }

    override fun onFollowClicked(viewId: String, userId: String, userName: String, position: Int,
                                 parameter: LogParameter?) {
        // When logged in, follows and logs the click. Otherwise it asks for login and keeps the
        // user so the follow runs after the user id changes.
        viewModelScope.launch(exceptionHandler) {
            if (user.observeUser().first().loginStatus.isLoggedIn()) {
                requestFollow(userId, userName)
                sendItemClickLog(viewId, "follow",
                    parameter?.copy(position = position, contentCategory = tab.logValue()))
                return@launch
            }
            _event.emit(FeedListEvent.RequireLogin)
            // Remembered so the follow can be done after login.
            pendingFollow = Pair(userId, userName)
        }
    }

    /**
     * The image list and start position are stored with navigationArgument, and only the returned
     * id travels in the event.
     */
    override fun onImageClicked(position: Int, imageUrls: List<String>) {
        val items = imageUrls.map { ImageItem.Url(it) }
        val argumentId = navigationArgument.putImageViewer(ImageViewerArgument(items, position))
        _event.tryEmit(FeedListEvent.OpenImageViewer(argumentId))
    }

    /**
     * An on-air user opens the live, otherwise the profile; the click is logged either way.
     */
    override fun onContentUserClicked(viewId: String, userId: String, isOnAir: Boolean, parameter: LogParameter) {
        if (!isOnAir) {
            _event.tryEmit(FeedListEvent.OpenProfile(userId))
        } else {
            openLive(userId)
        }
        sendItemClickLog(viewId, "user", parameter.copy(contentCategory = tab.logValue()))
    }

    override fun onHashtagClicked(hashtag: String, viewId: String, story: FeedStory, position: Int) {
        _event.tryEmit(FeedListEvent.OpenHashtag(hashtag))
        val storyId = story.id
        viewModelScope.launch {
            sendItemClickLog(viewId, "hashtag", LogParameter(position = position, contentCategory = tab.logValue(),
                storyId = storyId))
        }
    }

    override fun onContentShown(position: Int, contentEntry: FeedEntry.Content) {
        viewModelScope.launch(exceptionHandler) {
            onFeedItemImpressed(contentEntry.viewId, null, contentEntry.viewId, "content",
                LogParameter(position = position))
        }
    }

    override fun onFollowingUserClicked(viewId: String, userId: String, isOnAir: Boolean) {
        if (!isOnAir) {
            _event.tryEmit(FeedListEvent.OpenProfile(userId))
        } else {
            openLive(userId)
        }
        val liveStatus = if (isOnAir) LogParameter.LiveStatus.ON_AIR else LogParameter.LiveStatus.OFF_AIR
        sendItemClickLog(viewId, "user", LogParameter(liveStatus = liveStatus, contentCategory = tab.logValue(),
            userId = userId))
    }

    override fun onSoundToggleClicked(viewId: String, parameter: LogParameter) {
        _isMuted.update { !it }
        sendItemClickLog(viewId, "sound.toggle", parameter.copy(contentCategory = tab.logValue()))
    }

    override fun onStoryImageVisibleChanged(viewId: String, story: FeedStory, imageIndex: Int, index: Int) {
        viewModelScope.launch {
            // Example: previous 0 and now 2 logs LEFT; previous 2 and now 1 logs RIGHT; an equal
            // index neither logs nor updates the map.
            val previousIndex = storyImageIndexes[story.id] ?: 0
            if (previousIndex == imageIndex) {
                return@launch
            }
            val direction = if (imageIndex > previousIndex) {
                LogParameter.SwipeDirection.LEFT
            } else {
                LogParameter.SwipeDirection.RIGHT
            }
            val seq = getSelectedFilterSeq()
            // Stored before logging, so the next change is compared with this index.
            storyImageIndexes[story.id] = imageIndex
            sendSwipeLog(viewId, "photo", LogParameter(swipeDirection = direction, index = index,
                contentCategory = tab.logValue(), filterSeq = filterSeqLabel(seq), storyId = story.id))
        }
    }

    override fun onReportClicked(reportArgument: ReportArgument) {
        val argumentId = navigationArgument.putReport(reportArgument)
        _event.tryEmit(FeedListEvent.OpenReport(argumentId))
    }

    override fun onMoreShortsClicked(shortsEntry: FeedEntry.Shorts, position: Int) {
        // Always opens the shorts at index 0, whatever position was tapped.
        openShorts(shortsEntry, 0)
        sendItemClickLog(shortsEntry.viewId, "more_shorts", LogParameter(position = position,
            contentCategory = tab.logValue(), shortsId = shortsEntry.shorts.id))
    }

    override fun onLikeClicked(likeCount: Int, position: Int, storyId: String, viewId: String, isLike: Boolean) {
        // The like update runs on its own; the click log, with likeStatus 1 or 0, is sent without
        // waiting for its result.
        viewModelScope.launch(exceptionHandler) {
            story.setLike(storyId, isLike, likeCount)
        }
        sendItemClickLog(viewId, "like", LogParameter(position = position, likeStatus = if (isLike) 1 else 0,
            contentCategory = tab.logValue(), storyId = storyId))
    }

    override fun onMoreClicked(viewId: String, scheme: String) {
        _event.tryEmit(FeedListEvent.OpenScheme(scheme))
        sendItemClickLog(viewId, "more", LogParameter(contentCategory = tab.logValue()))
    }

    override fun onRefreshed() {
        // Clears impression flags so visible items log again. isRefreshing is cleared by the
        // observing collector when new entries arrive. Scrolling to the top happens only after
        // loadFeed returns normally.
        impressionFlags.clear()
        viewModelScope.launch(exceptionHandler) {
            _uiState.update { it.copy(isRefreshing = true) }
            val seq = getSelectedFilterSeq()
            loadFeed(seq, true)
            _scrollToPosition.emit(0)
        }
    }

    override fun onStoryMoreButtonClicked(storyEntry: FeedEntry.Story, position: Int, shareBitmap: Bitmap) {
        viewModelScope.launch(exceptionHandler) {
            if (!user.observeUser().first().loginStatus.isLoggedIn()) {
                _event.emit(FeedListEvent.RequireLogin)
                return@launch
            }
            val story = storyEntry.story
            // The background is drawn at the drawable's minimum size; if the drawable is null, the
            // background is null.
            val drawable = ContextCompat.getDrawable(context, R.drawable.img_share_instagram_bg_1080)
            val background = drawable?.toBitmap(drawable.minimumWidth, drawable.minimumHeight,
                Bitmap.Config.ARGB_8888)
            val shareData = createStoryShareData(story, shareBitmap, background)
            val reportArgument = ReportArgument.Story(story.id)
            val parameter = LogParameter(index = position, storyId = story.id)
            val userId = story.user.id
            val viewId = storyEntry.viewId
            // For RECOMMEND with no filter selected this is true; otherwise it is the entry's own
            // flag.
            val canExcept = canExceptNotInterested(storyEntry.canExceptNotInterested)
            _event.emit(
                FeedListEvent.ShowStoryMenu(userId, shareData, true, reportArgument, parameter, viewId, canExcept,
                    storyEntry.feedId, story.id, "STORY")
            )
            sendItemClickLog(storyEntry.viewId, "more", LogParameter(position = position,
                contentCategory = tab.logValue(), storyId = story.id))
        }
    }

    /**
     * Uses the first image, or else the thumbnail. With neither, the content image URL is an empty
     * string instead of a URL carrying the sizing suffix.
     */
    fun createStoryShareData(story: FeedStory, shareBitmap: Bitmap?, backgroundBitmap: Bitmap?): ShareData.StoryShareData {
        val imageUrl = story.imageUrls.firstOrNull() ?: story.thumbnail?.url
        val link = this.story.getShareLink(story.id)
        val storyUser = story.user
        val title = context.getString(R.string.shareRecommendedStoryTitle, storyUser.nickname)
        var description = story.content.trim().toString()
        // Blank or whitespace-only content falls back to a message built from the nickname.
        if (description.isBlank()) {
            description = context.getString(R.string.shareRecommendedStorySub, storyUser.nickname)
        }
        val content = ShareData.Content(title, description, imageUrl?.plus("?type=f&w=1000&h=1000").orEmpty())
        val itemContent = ShareData.ItemContent(storyUser.profileImageUrl, storyUser.nickname)
        val referrer = Referrer.Story(story.id)
        return ShareData.StoryShareData(link, referrer, content, itemContent, shareBitmap, backgroundBitmap,
            "following", storyUser.id, story.id)
    }

    override fun onStoryShareClicked(story: FeedStory, viewId: String, position: Int, shareBitmap: Bitmap) {
        val drawable = ContextCompat.getDrawable(context, R.drawable.img_share_instagram_bg_1080)
        val shareData = createStoryShareData(story, shareBitmap,
            drawable?.toBitmap(drawable.minimumWidth, drawable.minimumHeight, Bitmap.Config.ARGB_8888))
        _event.tryEmit(FeedListEvent.Share(shareData))
        sendItemClickLog(viewId, "share", LogParameter(position = position, contentCategory = tab.logValue(),
            storyId = story.id))
    }

    override fun onShortsClicked(shortsEntry: FeedEntry.Shorts, index: Int, position: Int) {
        viewModelScope.launch {
            // openShorts launches its own coroutine, so the log does not wait for the navigation
            // event.
            openShorts(shortsEntry, index)
            val seq = getSelectedFilterSeq()
            sendItemClickLog(shortsEntry.viewId, "shorts", LogParameter(index = position,
                contentCategory = tab.logValue(), filterSeq = filterSeqLabel(seq), shortsId = shortsEntry.shorts.id))
        }
    }

    suspend fun isMyMessage(message: LiveMessage): Boolean {
        val senderId = message.userId
        // Compares against the current user's id, read once per call.
        return senderId == user.observeUser().first().id
    }

    companion object {
        @JvmStatic
        fun filterSeqLabel(seq: Long): String {
            // Example: seq 12 gives "feed_filter_seq:12".
            return "feed_filter_seq:$seq"
        }

        @JvmStatic
        fun sendViewLog(viewModel: FeedListViewModel, viewId: String, itemId: String, parameter: LogParameter?) {
            viewModel.gripLogger.logView(LogEvent("following", "viewId.$viewId", itemId, parameter))
        }
    }
}
