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
import shorts.ui.ShortsActionListener
import shorts.ui.ShortsPlayerListener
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
import state.PlayerStatus
import state.ShortsReservationState
import app.shorts.model.ShortsStateStore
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
import usecase.asObservable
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
) : ViewModel(), ShortsPlayerListener, ShortsActionListener {
    /**
     * A missing argument falls back to an empty id, which is still passed to every load and log
     * below.
     */
    internal val shortsId: String = savedStateHandle["shortsId"] ?: ""
    private val coverUrl: String = savedStateHandle["coverUrl"] ?: ""

    /**
     * Failures in launches that take this handler end as an error toast instead of crashing;
     * launches without it get no toast.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.tag("ShortsViewModel").e(throwable)
        val message = errorMessageConverter.getErrorMessage(throwable).orEmpty()
        // Uses tryEmit, so if the buffer is full the oldest queued event is dropped rather than
        // suspending inside the handler.
        eventChannel.tryEmit(ShortsNavigationEvent.ShowErrorToast(message))
    }

    /**
     * Stays null until the first detail arrives; collection stops 5 seconds after the last
     * subscriber leaves, so a quick configuration change keeps the upstream alive.
     */
    val shortsDetailState: StateFlow<ShortsDomain?> = shorts.getShorts(shortsId)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds), null)

    val uiStateHolder = ShortsStateStore()

    /**
     * tryEmit never fails here: with two slots and DROP_OLDEST, a third pending event pushes out
     * the oldest one. Events emitted with no collector are not replayed.
     */
    internal val eventChannel = MutableSharedFlow<ShortsNavigationEvent>(
        extraBufferCapacity = 2,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val eventFlow = eventChannel.asSharedFlow()

    /**
     * Null until the first onResumed, so resumedAt can be written as null.
     */
    internal var lastActionTimeMillis: Long? = null

    init {
        viewModelScope.launch(exceptionHandler) {
            shorts.loadShorts(shortsId)
        }
        // getOwnerId waits for the first non-null detail, so this load only runs once the shorts
        // detail has arrived.
        viewModelScope.launch(exceptionHandler) {
            loadBlockings(getOwnerId()).await()
        }
        viewModelScope.launch(exceptionHandler) {
            // Compares the owner with the signed-in user; both sides wait on flows, so this may
            // land after the detail is shown.
            val isMyShorts = isOwnShorts()
            uiStateHolder.updateFeed { it.copy(isMyShorts = isMyShorts) }
        }
        shortsDetailState.filterNotNull()
            .onEach { detail -> uiStateHolder.setDetail(detail) }
            .launchIn(viewModelScope)
        val commentCountUseCase = getCommentCountFactory.create(PlayType.Shorts(shortsId))
        commentCountUseCase.asObservable().asFlow()
            .onEach { count -> uiStateHolder.updateFeed { it.copy(commentCount = count) } }
            .launchIn(viewModelScope)
        viewModelScope.launch { }
        isContentsPlayerOpened.executeUnitAsFlow().asFlow()
            .filter { it }
            .onEach { uiStateHolder.updateVideo { it.copy(isPlaying = false) } }
            .launchIn(viewModelScope)

        viewModelScope.launch(exceptionHandler) {
            if (needShowSwipeOnboardingGuide.execute()) {
                uiStateHolder.updateVideo { it.copy(isOnBoardingOverlayVisible = true) }
            }
        }
    }

    override fun onMoreButtonClicked() {
        viewModelScope.launch(exceptionHandler) {
            val isMyShorts = isOwnShorts()
            if (isMyShorts) {
                // Suspends until a detail exists, so the dialog gets a real publish flag and not a
                // default.
                val isPublished = shortsDetailState.filterNotNull().first().isPublished
                eventChannel.tryEmit(
                    ShortsNavigationEvent.ShowMoreDialogWhenMyShorts(
                        shortsId,
                        isPublished,
                    )
                )
                return@launch
            }
            // Without a loaded owner no dialog is shown, but the analytics event below is still
            // logged.
            val ownerId = getOwnerId() ?: return@launch
            val isBlocked = isBlocking.execute(ownerId).awaitFirst()
            eventChannel.tryEmit(ShortsNavigationEvent.ShowMoreDialogWhenOthersShorts(ownerId, isBlocked))
        }
        // Logged at once, before the coroutine above decides which dialog, if any, to show.
        logger.logClick(LogEvent("shorts", "top", "more", AnalyticsEvent(pageShortsId = shortsId)))
    }

    override fun onSeekEnded() {
        eventChannel.tryEmit(ShortsNavigationEvent.ShowCouponDialog(shortsId))
        logger.logClick(LogEvent("shorts", "body", "coupon", AnalyticsEvent(pageShortsId = shortsId)))
    }

    override fun onLikeButtonClicked() {
        // Read before launching so the toggle and the logged likeStatus agree even if the state
        // changes meanwhile; likeStatus 1 means a like is being added, 0 a removal.
        val isLiked = uiStateHolder.feed.value.isLiked
        viewModelScope.launch(exceptionHandler) {
            LikeCoroutine(this@ShortsViewModel, isLiked).run()
        }
        logger.log(
            AnalyticsEvent(
                "shorts",
                "body",
                "like",
                AnalyticsParams(likeStatus = if (isLiked) 0 else 1, shortsId = shortsId)
            )
        )
    }

    override fun onSharedButtonClicked() {
        viewModelScope.launch {
            // Takes the current value, which may still be null; in that case no dialog is shown.
            val currentDetail = shortsDetailState.firstOrNull() ?: return@launch
            val owner = currentDetail.owner

            val marketingLog = MarketingLog.Shorts(
                MarketingLog.Shorts.Action.SHARE,
                mapOf(
                    MarketingLog.Shorts.Key.ID to shortsId,
                    MarketingLog.Shorts.Key.SELLER_USER_ID to (getOwnerId() ?: ""),
                )
            )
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
                currentDetail.activatedProduct,
            )

            eventChannel.tryEmit(ShortsNavigationEvent.ShowShareDialog(shareData))
        }
        logger.logClick(LogEvent("shorts", "body", "share", AnalyticsEvent(pageShortsId = shortsId)))
    }

    override fun onCommentButtonClicked() {
        viewModelScope.launch {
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

    override fun onProgressChanged(position: Int) {
        // Throws if position is outside the hashtag list; callers have to pass an index of a tag
        // that is shown.
        val hashtag = uiStateHolder.description.value.hashtags[position]

        val tagKeyword = "shorts_tag:$hashtag"

        logger.log(
            AnalyticsEvent(
                "shorts",
                "body",
                "tag",
                AnalyticsParams(position = position, tag = tagKeyword, shortsId = shortsId)
            )
        )

        eventChannel.tryEmit(ShortsNavigationEvent.NavigateToHashtagShortsList(hashtag))
    }

    override fun onRetry() {
        logger.logClick(LogEvent("shorts", "top", "back", AnalyticsEvent(pageShortsId = shortsId)))
        eventChannel.tryEmit(ShortsNavigationEvent.NavigateUp)
    }

    override fun onChangeVisibilityButtonClicked(shortsId: String, isPublished: Boolean) {
        viewModelScope.launch(exceptionHandler) {
            ChangeVisibilityCoroutine(this@ShortsViewModel, shortsId, isPublished).run()
        }
    }

    override fun onBackPressed() {
        val argumentKey = navigationArgument.setReportDetail(ReportDomain.ShortsReportDomain(shortsId))

        eventChannel.tryEmit(ShortsNavigationEvent.ShowUserReportDialog(argumentKey))
    }

    override fun onBuffering() {
        logger.logClick(LogEvent("shorts", "body", "description", AnalyticsEvent(pageShortsId = shortsId)))
        uiStateHolder.updateDescription { it.copy(isExpanded = !it.isExpanded) }
    }

    override fun addErrorListener(progress: VideoPlayerView.PlayerProgress) {
        uiStateHolder.updateProgress {
            it.copy(
                currentPosition = progress.position,
                duration = progress.duration,
                bufferedPosition = progress.bufferedPosition
            )
        }
    }

    override fun addStateListener(errorState: VideoPlayerView.PlaybackState) {
        if (errorState is VideoPlayerView.PlaybackState.Error) {
            Timber.tag("ShortsViewModel").e(errorState.error)
            uiStateHolder.updateVideo { it.copy(isError = true) }
        }
    }

    override fun onBlockConfirmClicked(userId: String) {
        viewModelScope.launch(exceptionHandler) {
            blockUser.execute(userId).await()
            eventChannel.tryEmit(ShortsNavigationEvent.NavigateUp)
        }
    }

    override fun onMoreUnblockClicked(userId: String) {
        viewModelScope.launch(exceptionHandler) {
            unblockUser(userId).await()
        }
    }

    override fun onReservationClicked() {
        val currentState = uiStateHolder.reservation.value
        when (currentState) {
            is ShortsReservationState.Reservation2 -> {
                // Throws if the detail or its reservation id is missing while the state says a
                // reservation exists.
                val reservationId =
                    requireNotNull(shortsDetailState.value?.reservation?.reservationId)
                eventChannel.tryEmit(
                    ShortsNavigationEvent.NavigateToReservationDetail(
                        reservationId
                    )
                )
                logger.log(
                    AnalyticsEvent(
                        "shorts",
                        "bottom",
                        "schedule",
                        AnalyticsParams(scheduleId = reservationId, shortsId = shortsId)
                    )
                )
            }

            ShortsReservationState.EmptyReservationState -> {
                viewModelScope.launch(exceptionHandler) {
                    // Runs inside the handler, so a missing video id shows an error toast instead
                    // of crashing.
                    val videoId = requireNotNull(shortsDetailState.value?.reservation?.videoId)
                    val contentKeyWithCover =
                        getContentKeyWithCover.execute(videoId).await()
                    eventChannel.tryEmit(ShortsNavigationEvent.NavigateToVod(contentKeyWithCover))
                    logger.log(
                        AnalyticsEvent(
                            "shorts",
                            "bottom",
                            "content",
                            AnalyticsParams(contentId = videoId, shortsId = shortsId)
                        )
                    )
                }
            }

            else -> Unit
        }
    }

    override fun onFollowButtonClicked() {
        logger.logClick(LogEvent("shorts", "body", "follow", AnalyticsEvent(pageShortsId = shortsId)))
        viewModelScope.launch(exceptionHandler) {
            // Only the first value is read, so a later sign-in does not retry this tap.
            if (SignRequiredFlow(sign.isSignRequired.dao.getStateFlow().filterNotNull()).first()) {
                eventChannel.tryEmit(ShortsNavigationEvent.ShowLoginDialog)
                return@launch
            }
            val userId = getOwnerId() ?: return@launch
            // A failed follow ends quietly, with no toast, because the failure is caught here and
            // never reaches the handler.
            val result = runCatching {
                followUser.execute(FollowUseCase3.Param(userId, Referrer.Shorts(shortsId))).await()
            }
            if (result.isFailure) return@launch
            // The name may be null if no detail arrived; it is formatted into the message as is.
            val detail = shortsDetailState.filterNotNull().firstOrNull()
            val message = context.getString(2132017912, detail?.owner?.name)
            eventChannel.tryEmit(ShortsNavigationEvent.ShowTopToast(message))
        }
    }

    override fun onCompleted() {
        eventChannel.tryEmit(ShortsNavigationEvent.NavigateUp)
    }

    override fun onProfileClicked(userId: String) {
        eventChannel.tryEmit(ShortsNavigationEvent.NavigateToUserProfile(userId))
    }

    override fun onPlayStateChanged(playState: VideoPlayerView.PlayState) {
        val isLoaded = uiStateHolder.video.value.isLoaded
        // Any state other than PLAYING or PAUSE counts as stopped, so once the video is loaded a
        // stop changes nothing.
        val isStopped =
            playState != VideoPlayerView.PlayState.PLAYING && playState != VideoPlayerView.PlayState.PAUSE
        if (isLoaded && isStopped) {
            return
        }
        // Records the time of the last resume so the UI can tell when playback restarted.
        uiStateHolder.updateVideo { it.copy(resumedAt = lastActionTimeMillis) }
        uiStateHolder.updateVideo { it.copy(isError = false) }
    }

    override fun onVideoSizeChanged() {
        viewModelScope.launch {
        }
        eventChannel.tryEmit(ShortsNavigationEvent.NavigateToShorts(shortsId))
    }

    override fun onUserClicked() {
        // The audio flag chooses between the live and store paths, and the same value decides the
        // logged liveStatus.
        val audioEnabled = uiStateHolder.player.value.isAudioEnabled
        viewModelScope.launch {
            logger.log(
                AnalyticsEvent(
                    "shorts",
                    "body",
                    "user",
                    AnalyticsParams(
                        liveStatus = if (audioEnabled) AnalyticsParams.LiveStatus.ON_AIR else AnalyticsParams.LiveStatus.OFF_AIR,
                        shortsId = shortsId,
                        sellerId = getOwnerId(),
                    )
                )
            )
        }
        if (!audioEnabled) {
            eventChannel.tryEmit(ShortsNavigationEvent.OpenStorePanel)
            return
        }

        viewModelScope.launch {
            // With no owner an empty id is still sent to the live lookup.
            val ownerId = getOwnerId() ?: ""
            val liveId = getLiveId.execute(ownerId).await().liveId
            // With no active live, this falls back to the store panel, just as when audio is off.
            if (liveId == null) {
                eventChannel.tryEmit(ShortsNavigationEvent.OpenStorePanel)
                return@launch
            }
            val contentKeyWithCover = getContentKeyWithCover.execute(liveId).await()
            // Playback is paused before leaving for the live screen so the shorts player stops.
            uiStateHolder.updateVideo { it.copy(isPlaying = false) }
            eventChannel.tryEmit(ShortsNavigationEvent.NavigateToLive(contentKeyWithCover))
        }
    }

    override fun onPageSelected(position: Int) {
        uiStateHolder.updateDescription { it.copy(currentPage = position) }
    }

    override fun setLooping(didChange: Boolean) {
        if (didChange) {
            viewModelScope.launch { }
        }
        // Runs outside viewModelScope so it is not cancelled when the ViewModel is cleared
        MainScope().launch(exceptionHandler) {
        }
        uiStateHolder.updateVideo { it.copy(isPlaying = false) }
    }

    override fun onResumed() {
        lastActionTimeMillis = System.currentTimeMillis()
        uiStateHolder.updateVideo { it.copy(isPlaying = true) }
    }

    override fun onReleased() {
        // A tap on an expanded description only collapses it
        if (uiStateHolder.description.value.isExpanded) {
            uiStateHolder.updateDescription { it.copy(isExpanded = false) }
            return
        }
        // The logged action names what the tap does: from PAUSE it plays, from any other status it
        // pauses.
        val action =
            if (uiStateHolder.playerState.value == PlayerStatus.PAUSE) "play" else "pause"

        logger.logClick(LogEvent("shorts", "body", action, AnalyticsEvent(pageShortsId = shortsId)))
        uiStateHolder.updatePlayerStatus {
            if (it == PlayerStatus.PAUSE) PlayerStatus.PLAYING else PlayerStatus.PAUSE
        }
        uiStateHolder.updateVideo { it.copy(isControllerVisible = true) }
    }

    override fun onDeleteButtonClicked(shortsId: String) {
        viewModelScope.launch(exceptionHandler) {
            shorts.deleteShorts(shortsId)
            eventChannel.tryEmit(ShortsNavigationEvent.NavigateUp)
        }
    }

    override fun onDescriptionDismissed() {
        uiStateHolder.updateDescription { it.copy(isExpanded = false) }
    }

    override fun onDoubleTap() {
        val feed = uiStateHolder.feed.value
        // Double tap does nothing on the user's own shorts: no like and no animation.
        if (feed.isMyShorts) {
            return
        }
        logger.logDoubleClick(LogEvent("shorts", "body", null, AnalyticsEvent(pageShortsId = shortsId)))
        eventChannel.tryEmit(ShortsNavigationEvent.ShowLikeAnimation)
        // The animation always plays, but a like is only sent when not already liked, so a double
        // tap never unlikes.
        if (!feed.isLiked) {
            viewModelScope.launch(exceptionHandler) {
                shorts.likeShorts(shortsId)
            }
        }
    }

    internal suspend fun isOwnShorts(): Boolean {
        val ownerId = getOwnerId()
        val userId = getMyUserId()

        // If no detail or user is available the ids are null and empty, which never match, so the
        // shorts counts as not owned.
        return (ownerId == userId)
    }

    /**
     * Signed-out or unloaded users give an empty id.
     */
    suspend fun getMyUserId(): String = user.getMyUser().firstOrNull()?.userId ?: ""

    /**
     * Suspends until the first non-null detail; it only gives null when the flow ends without one.
     */
    internal suspend fun getOwnerId(): String? = shortsDetailState.filterNotNull().firstOrNull()?.owner?.userId
}
