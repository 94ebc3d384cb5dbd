/*
 * Backs one shorts playback page. It loads the shorts detail into a StateFlow, then copies that
 * detail and side data (comment count, follow state, onboarding flag) into a ShortsStateStore that
 * the view renders. It turns clicks and player callbacks into store updates, analytics logs and
 * one-shot ShortsNavigationEvents. The detail StateFlow is the shared source of truth: owner id,
 * ownership and publish state are all read from it, and many actions suspend until it holds a
 * value. Events go through a shared flow with no replay, so the view must be collecting for them
 * to arrive. Longer actions run in viewModelScope, mostly under a handler that logs failures and
 * shows an error toast.
 */
package co.dalleno.shorts.ui.play.viewmodel

import app.user3.MyUserManager
import analytics.AnalyticsEvent
import analytics.LogEvent
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.dalleno.common.ui.widget.player.VideoPlayerView
import app.neterror.ErrorMessageConverter
import shorts3.ShortsNavigationEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.reactive.awaitFirst
import moredialog.ShortsMoreDialogViewEventReceiver
import app.analytics2.GripLogger
import app.analytics.MarketingLogger
import app.feed.argument.ArgumentStore
import app.model5.ReportDomain
import app.shorts2.ShortsController
import app.shorts.domain.ShortsDomain
import show.grip.domain.model.MarketingLog
import show.grip.domain.model.PlayType
import show.grip.domain.model.Referrer
import show.grip.domain.model.ShareData
import registry.FeatureRegistry
import app.shorts.model.ReservationState
import app.shorts.model.ShortsButtonsState
import app.shorts.model.ShortsStateStore
import app.shorts.model.TapState
import timber.log.Timber
import app.usecase.BlockAndReviewUseCase
import app.usecase.BlockListUseCase
import app.usecase.CommentCountFactory
import app.usecase.ContentFetchUseCase
import app.usecase.Content2
import app.usecase.executeUnitAsFlow
import app.usecase.FollowUseCase3
import app.usecase.FollowedUsersUseCase
import app.usecase.GuideAvailabilityLoader
import app.usecase.GuideRepositoryHolder3
import app.usecase.IsBlocked
import app.usecase.LiveActivatedInfoUseCase
import app.usecase.UserBlockUseCase
import app.sign.usecase.SignRequiredFlow
import show.grip.data.database.entities.CommentEntryListInfoEntity
import kotlin.time.Duration.Companion.seconds

class ShortsViewModel(
    internal val context: Context,
    internal val shorts: ShortsController,
    private val user: MyUserManager,
    private val sign: FeatureRegistry,
    getCommentCountFactory: CommentCountFactory,
    val getLiveId: LiveActivatedInfoUseCase,
    val getContentKeyWithCover: ContentFetchUseCase,
    val isFollowing: FollowedUsersUseCase,
    val followUser: FollowUseCase3,
    val loadBlockings: BlockListUseCase,
    val isBlocking: IsBlocked,
    val blockUser: BlockAndReviewUseCase,
    val unblockUser: UserBlockUseCase,
    isContentsPlayerOpened: Content2,
    internal val needShowSwipeOnboardingGuide: GuideRepositoryHolder3,
    internal val setShowSwipeOnboardingGuide: GuideAvailabilityLoader,
    private val navigationArgument: ArgumentStore,
    internal val logger: GripLogger,
    internal val marketingLogger: MarketingLogger,
    private val errorMessageConverter: ErrorMessageConverter,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel(), ShortsMoreDialogViewEventReceiver {
    /**
     * Read once from the navigation arguments, with an empty-string fallback. Every load, log and
     * event on this page uses this id.
     */
    internal val shortsId: String = savedStateHandle["shortsId"] ?: ""
    /**
     * Only used as the share preview's cover image.
     */
    private val coverUrl: String = savedStateHandle["coverUrl"] ?: ""

    /**
     * This handler is attached to most launches below. The lambda reads eventChannel only when a
     * coroutine fails, which happens after all properties are set, so declaring it before
     * eventChannel is fine.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.tag("ShortsViewModel").e(throwable)
        // A throwable with no converted message still produces a toast, with an empty text.
        val message = errorMessageConverter.getErrorMessage(throwable).orEmpty()
        eventChannel.tryEmit(ShortsNavigationEvent.ShowErrorToast(message))
    }

    /**
     * The value is null until the first detail arrives. WhileSubscribed keeps the upstream alive 5
     * seconds after the last collector leaves. The init block collects this flow for the whole
     * ViewModel life, so that timeout only matters once the scope is cleared.
     */
    val shortsDetailState: StateFlow<ShortsDomain?> = shorts.getShorts(shortsId)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds), null)

    /**
     * Holds the separate UI sub-states (feed, profile, description, video, player, progress,
     * reservation, expand, page index) that the view observes. Every update below is a copy or
     * replace applied through it.
     */
    val uiStateHolder = ShortsStateStore()

    /**
     * With no replay, an event emitted while no one collects is lost. With collectors, up to two
     * extra events are buffered and then the oldest is dropped, so tryEmit never suspends and
     * always returns true.
     */
    internal val eventChannel = MutableSharedFlow<ShortsNavigationEvent>(
        extraBufferCapacity = 2,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val eventFlow = eventChannel.asSharedFlow()

    /**
     * Stays null until the first onResume. It is copied into the video state as resumedAt on each
     * play-state callback that is not skipped.
     */
    internal var lastActionTimeMillis: Long? = null

    init {
        viewModelScope.launch(exceptionHandler) {
            shorts.loadShorts(shortsId)
        }
        viewModelScope.launch(exceptionHandler) {
            // Waits for the owner id from the detail before loading the block list. The init block
            // later reads blocking state through isBlocking in onMoreButtonClicked.
            loadBlockings(getOwnerId()).await()
        }
        viewModelScope.launch(exceptionHandler) {
            // Ownership is only known once the detail is present, so the feed state is rebuilt
            // after that. The like, count and coupon fields are kept from the current state.
            val isMyShorts = isOwnShorts()
            uiStateHolder.updateFeed {
                ShortsButtonsState(isMyShorts, this.isLiked, this.likeCount, this.commentCount, this.couponCount, this.isCouponVisible)
            }
        }
        // This collection keeps shortsDetailState subscribed, so the upstream load stays active
        // while the ViewModel lives. Each non-null detail is pushed into the store.
        shortsDetailState.filterNotNull()
            .onEach { detail -> uiStateHolder.setDetail(detail) }
            .launchIn(viewModelScope)
        // The follow button shows on others' shorts while their owner is not followed.
        viewModelScope.launch(exceptionHandler) {
            // Own shorts and shorts without a known owner never query the follow state, so the
            // profile keeps its default follow visibility.
            val ownerId = getOwnerId() ?: return@launch
            if (isOwnShorts()) return@launch
            // A null follow result counts as not following. For example, null gives
            // isFollowVisible = true, true gives false, and false gives true.
            isFollowing.execute(ownerId).asFlow()
                .collect { following -> uiStateHolder.updateProfile { copy(isFollowVisible = following != true) } }
        }
        // Each emission carries the comment count for this shorts. Only that count replaces the
        // feed's commentCount; the other feed fields are copied from the current state.
        val commentCountUseCase = getCommentCountFactory.create(PlayType.Shorts(shortsId))
        commentCountUseCase.execute(Unit).asFlow()
            .onEach { info ->
                val count = (info as CommentEntryListInfoEntity).commentCount
                uiStateHolder.updateFeed { ShortsButtonsState(isMyShorts, isLiked, likeCount, count, couponCount, isCouponVisible) }
            }
            .launchIn(viewModelScope)
        viewModelScope.launch { }
        // Only true values stop playback. A false value leaves isPlayWhenReady as it was, and
        // onResume or a tap turns it back on.
        isContentsPlayerOpened.executeUnitAsFlow().asFlow()
            .filter { it }
            .onEach { uiStateHolder.updatePlayer { copy(isPlayWhenReady = false) } }
            .launchIn(viewModelScope)

        viewModelScope.launch(exceptionHandler) {
            // The overlay is only ever switched on here. onSwipeGuideClicked hides it and records
            // that it was shown.
            if (needShowSwipeOnboardingGuide.execute()) {
                uiStateHolder.updateVideo { copy(isOnBoardingOverlayVisible = true) }
            }
        }
    }

    fun onMoreButtonClicked() {
        // Own shorts wait for a loaded detail to pass its published flag. Others' shorts need the
        // owner id and that owner's current block state, so the dialog can offer block or unblock.
        viewModelScope.launch(exceptionHandler) {
            val isMyShorts = isOwnShorts()
            if (isMyShorts) {
                val isPublished = shortsDetailState.filterNotNull().first().isPublished
                eventChannel.tryEmit(
                    ShortsNavigationEvent.ShowMoreDialogWhenMyShorts(
                        shortsId,
                        isPublished,
                    )
                )
                return@launch
            }
            val ownerId = getOwnerId() ?: return@launch
            val isBlocked = isBlocking.execute(ownerId).awaitFirst()
            eventChannel.tryEmit(ShortsNavigationEvent.ShowMoreDialogWhenOthersShorts(ownerId, isBlocked))
        }
        // Logged at once on the click, before the coroutine has decided which dialog to show.
        logger.logClick(LogEvent("shorts", "top", "more", AnalyticsEvent(pageShortsId = shortsId)))
    }

    fun onCouponButtonClicked() {
        eventChannel.tryEmit(ShortsNavigationEvent.ShowCouponDialog(shortsId))
        logger.logClick(LogEvent("shorts", "body", "coupon", AnalyticsEvent(pageShortsId = shortsId)))
    }

    fun onLikeButtonClicked() {
        // The like state is read before launching, so the logged status and the toggle direction
        // always agree. For example, isLiked = true leads to an unlike and status "0".
        val isLiked = uiStateHolder.feedState.value.isLiked
        viewModelScope.launch(exceptionHandler) {
            LikeCoroutine(this@ShortsViewModel, isLiked).run()
        }
        logger.logClick(
            LogEvent(
                "shorts",
                "body",
                "like",
                AnalyticsEvent(status = if (isLiked) "0" else "1", pageShortsId = shortsId)
            )
        )
    }

    fun onSharedButtonClicked() {
        viewModelScope.launch(exceptionHandler) {
            // firstOrNull on a StateFlow returns the current value without waiting. If the detail
            // is still null, no share dialog appears, but the click below is still logged.
            val currentDetail = shortsDetailState.firstOrNull() ?: return@launch
            val owner = currentDetail.owner

            val marketingLog = MarketingLog.Shorts(
                MarketingLog.Shorts.Action.SHARE,
                mapOf(
                    MarketingLog.Shorts.Key.ID to shortsId,
                    MarketingLog.Shorts.Key.SELLER_USER_ID to (getOwnerId() ?: ""),
                )
            )
            // Builds the share payload from the shared URL, this page as referrer, the description
            // with the navigation cover, the owner's image and name, the SHARE marketing log and
            // the view count.
            val shareData = ShareData.ShortsShareData(
                shorts.getShortsSharedUrl(shortsId),
                Referrer.Shorts(shortsId),
                ShareData.Content(
                    currentDetail.description,
                    coverUrl,
                ),
                ShareData.ItemContent(
                    owner.imageUrl,
                    owner.name,
                ),
                marketingLog,
                currentDetail.viewCount,
            )

            eventChannel.tryEmit(ShortsNavigationEvent.ShowShareDialog(shareData))
        }
        logger.logClick(LogEvent("shorts", "body", "share", AnalyticsEvent(pageShortsId = shortsId)))
    }

    fun onCommentButtonClicked() {
        viewModelScope.launch {
            // The comment dialog needs the owner id, so the dialog waits for the detail. Nothing
            // is shown if the owner id is null.
            val ownerId = getOwnerId() ?: return@launch

            eventChannel.tryEmit(
                ShortsNavigationEvent.ShowCommentDialog(
                    shortsId,
                    ownerId
                )
            )
        }
        logger.logClick(LogEvent("shorts", "body", "comment", AnalyticsEvent(pageShortsId = shortsId)))
    }

    fun onHashtagClicked(position: Int) {
        // The position must be a valid index into the current hashtags list, or this throws before
        // anything is logged.
        val hashtag = uiStateHolder.descriptionState.value.hashtags[position]

        // For example, the hashtag "sale" is logged as "shorts_tag:sale".
        val tagKeyword = "shorts_tag:$hashtag"

        logger.logClick(
            LogEvent(
                "shorts",
                "body",
                "tag",
                AnalyticsEvent(index = position, keyword = tagKeyword, pageShortsId = shortsId)
            )
        )

        eventChannel.tryEmit(ShortsNavigationEvent.NavigateToHashtagShortsList(hashtag))
    }

    fun onBackButtonClicked() {
        logger.logClick(LogEvent("shorts", "top", "back", AnalyticsEvent(pageShortsId = shortsId)))
        eventChannel.tryEmit(ShortsNavigationEvent.NavigateUp)
    }

    /**
     * Uses the id and flag passed in by the more dialog, not this page's own fields.
     */
    override fun onChangeVisibilityButtonClicked(shortsId: String, isPublished: Boolean) {
        viewModelScope.launch(exceptionHandler) {
            ChangeVisibilityCoroutine(this@ShortsViewModel, shortsId, isPublished).run()
        }
    }

    override fun onMoreReportClicked() {
        // The report detail is stored in the argument store, and only the returned key travels in
        // the event, for the dialog to look up.
        val argumentKey = navigationArgument.setReportDetail(ReportDomain.ShortsReportDomain(shortsId))

        eventChannel.tryEmit(ShortsNavigationEvent.ShowUserReportDialog(argumentKey))
    }

    fun onDescriptionClicked() {
        logger.logClick(LogEvent("shorts", "body", "description", AnalyticsEvent(pageShortsId = shortsId)))
        uiStateHolder.updateDescription { copy(isDescriptionExpanded = !isDescriptionExpanded) }
    }

    fun onPlayerProgress(progress: VideoPlayerView.PlayerProgress) {
        uiStateHolder.updateProgress {
            copy(
                currentPosition = progress.position,
                duration = progress.duration,
            )
        }
    }

    /**
     * The error flag is cleared again by onPlayerPlayState on the next play-state callback that is
     * not skipped.
     */
    fun onPlayerError(error: Throwable) {
        Timber.tag("ShortsViewModel").e(error)
        uiStateHolder.updateVideo { copy(isError = true) }
    }

    override fun onBlockConfirmClicked(userId: String) {
        viewModelScope.launch(exceptionHandler) {
            // NavigateUp is only emitted after blocking succeeds. A failure goes to the handler's
            // toast and the page stays open.
            blockUser.execute(userId).await()
            eventChannel.tryEmit(ShortsNavigationEvent.NavigateUp)
        }
    }

    override fun cancelBlocking(userId: String) {
        viewModelScope.launch(exceptionHandler) {
            // The unblock runs without any follow-up event or state change here.
            unblockUser(userId).await()
        }
    }

    fun onReservationClicked() {
        // The detail's reservation decides the action. A Reservation state opens the reservation
        // detail, an empty state opens the linked video, and other states do nothing.
        val currentState = uiStateHolder.reservationState.value
        when (currentState) {
            is ReservationState.Reservation -> {
                // Runs outside any coroutine, so a Reservation state without a loaded reservation
                // id throws to the caller.
                val reservationId =
                    requireNotNull(shortsDetailState.value?.reservation?.reservationId)
                eventChannel.tryEmit(
                    ShortsNavigationEvent.NavigateToReservationDetail(
                        reservationId
                    )
                )
                logger.logClick(
                    LogEvent(
                        "shorts",
                        "bottom",
                        "schedule",
                        AnalyticsEvent(reservationId = reservationId, pageShortsId = shortsId)
                    )
                )
            }

            ReservationState.EmptyReservationState -> {
                viewModelScope.launch(exceptionHandler) {
                    // Throws inside the coroutine when no content id is present, which ends in the
                    // handler's error toast.
                    val videoId = requireNotNull(shortsDetailState.value?.reservation?.contentId)
                    val contentKeyWithCover =
                        getContentKeyWithCover.execute(videoId).await()
                    eventChannel.tryEmit(ShortsNavigationEvent.NavigateToVod(contentKeyWithCover))
                    logger.logClick(
                        LogEvent(
                            "shorts",
                            "bottom",
                            "content",
                            AnalyticsEvent(contentId = videoId, pageShortsId = shortsId)
                        )
                    )
                }
            }

            else -> Unit
        }
    }

    fun onFollowButtonClicked() {
        logger.logClick(LogEvent("shorts", "body", "follow", AnalyticsEvent(pageShortsId = shortsId)))
        viewModelScope.launch(exceptionHandler) {
            // The first non-null sign-in-required value decides the next step. If sign-in is
            // required, a login dialog is shown instead of following.
            if (SignRequiredFlow(sign.isSignRequired.dao.getStateFlow().filterNotNull()).first()) {
                eventChannel.tryEmit(ShortsNavigationEvent.ShowLoginDialog)
                return@launch
            }
            val userId = getOwnerId() ?: return@launch
            // runCatching keeps a failed follow away from the exception handler. A failure ends
            // quietly, with no toast of either kind.
            val result = runCatching {
                followUser.execute(FollowUseCase3.Param(userId, Referrer.Shorts(shortsId))).await()
            }
            if (result.isFailure) return@launch
            val detail = shortsDetailState.filterNotNull().firstOrNull()
            // The owner's name is the format argument. It is null if no detail has arrived.
            val message = context.getString(2132017912, detail?.owner?.name)
            eventChannel.tryEmit(ShortsNavigationEvent.ShowTopToast(message))
        }
    }

    fun onCompleted() {
        eventChannel.tryEmit(ShortsNavigationEvent.NavigateUp)
    }

    fun onProfileClicked(userId: String) {
        eventChannel.tryEmit(ShortsNavigationEvent.InitializeProfile(userId))
    }

    fun onPlayerPlayState(playState: VideoPlayerView.PlayerState) {
        // Once the video has loaded, any state other than PLAYING or PAUSE returns early. Before
        // loading, every state passes and refreshes resumedAt and the error flag.
        val isLoaded = uiStateHolder.videoState.value.isLoaded
        val isStopped =
            playState != VideoPlayerView.PlayerState.PLAYING && playState != VideoPlayerView.PlayerState.PAUSE
        if (isLoaded && isStopped) {
            return
        }
        // For example, the first PLAYING sets isLoaded, hides the cover and clears isError. A
        // later stopped-type state is then ignored.
        if (playState == VideoPlayerView.PlayerState.PLAYING) {
            // The first frame is up: the cover gives way to the video.
            uiStateHolder.updateVideo { copy(isLoaded = true) }
            uiStateHolder.updatePlayer { copy(isCoverImageVisible = false) }
        }
        uiStateHolder.updateVideo { copy(resumedAt = lastActionTimeMillis) }
        uiStateHolder.updateVideo { copy(isError = false) }
    }

    fun onProductClicked() {
        viewModelScope.launch {
        }
        eventChannel.tryEmit(ShortsNavigationEvent.ShowProductDialog(shortsId))
    }

    fun onUserClicked() {
        // The audio flag is read once and used both as the logged live status and to pick the
        // route below.
        val audioEnabled = uiStateHolder.playerState.value.isAudioEnabled
        // This is launched because getOwnerId suspends until the detail is present, so the log can
        // come after the navigation event.
        viewModelScope.launch {
            logger.logClick(
                LogEvent(
                    "shorts",
                    "body",
                    "user",
                    AnalyticsEvent(
                        onAir = if (audioEnabled) AnalyticsEvent.LiveStatus.ON_AIR else AnalyticsEvent.LiveStatus.OFF_AIR,
                        pageShortsId = shortsId,
                        userId = getOwnerId(),
                    )
                )
            )
        }
        // With audio off, the store panel opens without any live lookup.
        if (!audioEnabled) {
            eventChannel.tryEmit(ShortsNavigationEvent.OpenStorePanel)
            return
        }

        viewModelScope.launch(exceptionHandler) {
            val ownerId = getOwnerId() ?: ""
            // No live for the owner means the store panel opens instead of a live page.
            val liveId = getLiveId.execute(ownerId).await().liveId
            if (liveId == null) {
                eventChannel.tryEmit(ShortsNavigationEvent.OpenStorePanel)
                return@launch
            }
            val contentKeyWithCover = getContentKeyWithCover.execute(liveId).await()
            // Playback is stopped before navigating to the live page so the two videos do not play
            // together.
            uiStateHolder.updatePlayer { copy(isPlayWhenReady = false) }
            eventChannel.tryEmit(ShortsNavigationEvent.NavigateToLive(contentKeyWithCover))
        }
    }

    fun onPageSelected(position: Int) {
        uiStateHolder.setPageIndex(position)
    }

    /** Back press: the page closes its store panel if open, else leaves (as the fragment's back callback asks). */
    fun onBackPressed() {
        eventChannel.tryEmit(ShortsNavigationEvent.CloseStorePanelOrNavigateUp)
    }

    /**
     * A new view gets the owner's profile page in its store panel once the owner is known; the
     * event waits for the view's collector, since the flow keeps no events for later collectors.
     */
    fun onViewCreated() {
        viewModelScope.launch(exceptionHandler) {
            val ownerId = getOwnerId() ?: return@launch
            eventChannel.subscriptionCount.first { it > 0 }
            eventChannel.emit(ShortsNavigationEvent.InitializeProfile(ownerId))
        }
    }

    /** The pager shows this page ([visible]) or another one. */
    fun onMenuVisibilityChanged(visible: Boolean) {
        uiStateHolder.updatePlayer { copy(isSelectedAndVisibleOnPager = visible) }
    }

    /** The store panel slid in (R8 `SlidingPanelOpenListener` passes whether it was dragged): playback holds while it is open. */
    fun onPanelOpened(didChange: Boolean) {
        if (didChange) {
            viewModelScope.launch { }
        }
        // Runs outside viewModelScope so it is not cancelled when the ViewModel is cleared
        MainScope().launch(exceptionHandler) {
        }
        // The player is marked as store-opened whatever didChange is. onPanelClosed clears the
        // flag.
        uiStateHolder.updatePlayer { copy(isStoreOpened = true) }
    }

    fun onPanelClosed() {
        uiStateHolder.updatePlayer { copy(isStoreOpened = false) }
    }

    /** The description's laid-out width, which the collapsed hashtag row is fitted to. */
    fun onDescriptionWidthChanged(width: Int) {
        uiStateHolder.updateDescription { copy(descriptionWidth = width) }
    }

    /** The hashtag list's "more" item (R8 `ShortsFunctionRef` 0): the description opens with every tag. */
    fun onHashtagMoreItemClicked() {
        uiStateHolder.updateDescription { copy(isDescriptionExpanded = true) }
    }

    /** A tap on the swipe guide dismisses it for good. */
    fun onSwipeGuideClicked() {
        // The overlay is hidden at once, even if recording the guide as shown later fails.
        uiStateHolder.updateVideo { copy(isOnBoardingOverlayVisible = false) }
        viewModelScope.launch(exceptionHandler) {
            setShowSwipeOnboardingGuide.execute(Unit).await()
        }
    }

    /** The more menu's block item: the block is confirmed first. */
    override fun blockUser(userId: String) {
        eventChannel.tryEmit(ShortsNavigationEvent.ShowUserBlockDialog(userId))
    }

    fun onPause() {
        uiStateHolder.updatePlayer { copy(isPlayWhenReady = false) }
    }

    fun onResume() {
        // The time is stamped before play resumes, so the next play-state callback carries this
        // resume time as resumedAt.
        lastActionTimeMillis = System.currentTimeMillis()
        uiStateHolder.updatePlayer { copy(isPlayWhenReady = true) }
    }

    fun onSingleTapped() {
        // A tap on an expanded description only collapses it
        if (uiStateHolder.descriptionState.value.isDescriptionExpanded) {
            uiStateHolder.updateDescription { copy(isDescriptionExpanded = false) }
            return
        }
        // The action is chosen from the state before the toggle. For example, PAUSE gives "play"
        // and NONE, and NONE gives "pause" and PAUSE.
        val action =
            if (uiStateHolder.expandState.value == TapState.PAUSE) "play" else "pause"

        logger.logClick(LogEvent("shorts", "body", action, AnalyticsEvent(pageShortsId = shortsId)))
        uiStateHolder.updateExpand {
            if (this == TapState.PAUSE) TapState.NONE else TapState.PAUSE
        }
        // The controller is shown on every play or pause tap. It is not shown when the tap only
        // collapses the description.
        uiStateHolder.updateVideo { copy(isControllerVisible = true) }
        // The tap plays or pauses the video, as logged.
        uiStateHolder.updatePlayer { copy(isPlayWhenReady = action == "play") }
    }

    override fun onDeleteButtonClicked(shortsId: String) {
        viewModelScope.launch(exceptionHandler) {
            // The page is left only after the delete succeeds. A failure shows the error toast and
            // stays on the page.
            shorts.deleteShorts(shortsId)
            eventChannel.tryEmit(ShortsNavigationEvent.NavigateUp)
        }
    }

    fun onDescriptionDismissed() {
        uiStateHolder.updateDescription { copy(isDescriptionExpanded = false) }
    }

    fun onDoubleTapped() {
        val feed = uiStateHolder.feedState.value
        // Own shorts ignore double taps completely, with no log and no animation.
        if (feed.isMyShorts) {
            return
        }
        logger.logDoubleClick(LogEvent("shorts", "body", null, AnalyticsEvent(pageShortsId = shortsId)))
        eventChannel.tryEmit(ShortsNavigationEvent.ShowLikeAnimation)
        // A double tap only ever adds a like and never removes one. It calls the controller
        // directly, so unlike LikeCoroutine it sends no marketing event.
        if (!feed.isLiked) {
            viewModelScope.launch(exceptionHandler) {
                shorts.likeShorts(shortsId)
            }
        }
    }

    internal suspend fun isOwnShorts(): Boolean {
        val ownerId = getOwnerId()
        val userId = getMyUserId()

        // A null owner id never equals the user id string, so it counts as not own.
        return (ownerId == userId)
    }

    /**
     * Takes the user flow's first value. If there is no user or no id, the result falls back to an
     * empty string.
     */
    suspend fun getMyUserId(): String = user.getMyUser().firstOrNull()?.userId ?: ""

    /**
     * Suspends until a non-null detail is present, because the StateFlow never completes, and then
     * reads its owner's user id.
     */
    internal suspend fun getOwnerId(): String? = shortsDetailState.filterNotNull().firstOrNull()?.owner?.userId
}
