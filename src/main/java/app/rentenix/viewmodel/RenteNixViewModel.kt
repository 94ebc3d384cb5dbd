package app.rentenix.viewmodel

import android.app.Application
import android.content.res.Resources
import analytics.AnalyticsEvent
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.MutableLiveData
import app.booster3.BoosterBannerRepository
import app.main.navigation.ContentActionViewModel
import app.main.navigation.UserActionViewModel
import app.recommended.paging.PagingLoaders
import app.replay.StagedReplayRepository
import app.usecase.CommentListUseCase2
import app.usecase.CompletableUseCase
import app.usecase.ContentRepositoryHolder
import app.usecase.ContentStreamMapper
import app.usecase.ContentViewUseCase
import app.usecase.CouponUseCase
import app.usecase.FetchIconUseCase
import app.usecase.GetCouponUseCase
import app.usecase.GetIconsUseCase
import app.usecase.GetIconsUseCase2
import app.usecase.GetUserId
import app.usecase.GuideRepositoryHolder
import app.usecase.GuideRepositoryHolder2
import app.usecase.GuideRepositoryHolder4
import app.usecase.IncreaseLikeParam
import app.usecase.KeywordUseCase
import app.usecase.LoginStatusUseCase
import app.usecase.ObservableUseCase
import app.usecase.StatisticsSwitchUseCase
import app.usecase.UserNameUseCase
import app.usecase.VideoSettings
import app.usecase.VideoSettingsUseCase
import app.usecase.VodByJsonUseCase
import app.usecase.VodFetchUseCase
import app.usecase.VodJsonUseCase
import app.usecase.VodUseCase2
import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.share.ui.viewmodel.ShareItemSharedViewModel
import show.grip.presentation.comment.CommentTimeTagSharedViewModel
import show.grip.presentation.contentplay.ContentsPlaySharedViewModel
import show.grip.presentation.contentplay.RecommendedContentSharedViewModel
import show.grip.presentation.contentplay.recommend.contentplay.RecommendedContentsPlayNavDestFragmentArgs
import show.grip.presentation.contentprofile.viewmodel.ContentProfileSharedViewModel
import analytics.LogEvent
import app.analytics2.GripLogger
import app.model7.RenteNix
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType
import show.grip.domain.model.MapParam
import show.grip.domain.model.UserPageTabType
import timber.log.Timber
import app.ui.contract.EventfulScreenState
import app.ui.contract.MainScreenActions
import app.ui.contract.PlaybackScreenState
import app.ui.contract.SimpleActions
import app.ui.contract.ToggleActions
import app.ui.contract.TrackingViewModel
import edit.EditModel
import interaction.InteractionModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import android.view.MotionEvent
import ui.state.ContentPlayerControlUiState
import ui.state.ProductPreviewUiState
import co.dalleno.common.ui.widget.player.VideoPlayerView
import app.callbacks6.ProductListAndCartDialogFragmentArgs
import app.ui.contract.ControlViewModel
import app.ui.contract.KeyEventHandler
import show.grip.presentation.contentplay.roulette.LiveRouletteCouponFragment

/**
 * View model of a replayed (VOD or clip) content page. Navigation requests go to [Navigator], which
 * RenteNixNavigatorViewModel implements; errors are logged and shown as a toast.
 *
 * Only the members its callers use stand here so far; the constructor takes what
 * RenteNixViewModelFactory passes, in its order.
 */
open class RenteNixViewModel(
    application: Application,
    boosterBannerRepository: BoosterBannerRepository,
    stagedReplayRepository: StagedReplayRepository,
    joinUseCase: CompletableUseCase<String>,
    private val detailUseCase: ObservableUseCase<String, RenteNix>,
    likeUseCase: CompletableUseCase<IncreaseLikeParam>,
    getIconsUseCase: GetIconsUseCase,
    fetchIconUseCase: FetchIconUseCase,
    getIconsUseCase2: GetIconsUseCase2,
    getCouponUseCase: GetCouponUseCase,
    couponUseCase: CouponUseCase,
    userNameUseCase: UserNameUseCase,
    getUserId: GetUserId,
    loginStatusUseCase: LoginStatusUseCase,
    contentViewUseCase: ContentViewUseCase,
    commentCountUseCase: CommentListUseCase2,
    vodJsonUseCase: VodJsonUseCase,
    vodByJsonUseCase: VodByJsonUseCase,
    vodFetchUseCase: VodFetchUseCase,
    vodUseCase2: VodUseCase2,
    videoSettings: VideoSettings,
    videoSettingsUseCase: VideoSettingsUseCase,
    statisticsSwitchUseCase: StatisticsSwitchUseCase,
    private val throwableMessageMapper: ThrowableMessageMapper,
    private val gripLogger: GripLogger,
    keywordUseCase: KeywordUseCase,
    guideRepositoryHolder4: GuideRepositoryHolder4,
    guideRepositoryHolder: GuideRepositoryHolder,
    contentRepositoryHolder: ContentRepositoryHolder,
    guideRepositoryHolder2: GuideRepositoryHolder2,
    pagingLoaders: PagingLoaders,
    contentStreamMapper: ContentStreamMapper,
    userActionViewModel: UserActionViewModel,
    contentActionViewModel: ContentActionViewModel,
    commentTimeTagSharedViewModel: CommentTimeTagSharedViewModel,
    contentsPlaySharedViewModel: ContentsPlaySharedViewModel,
    private val commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
    private val navigatorViewModel: Navigator,
    shareItemSharedViewModel: ShareItemSharedViewModel,
    val recommendedContentSharedViewModel: RecommendedContentSharedViewModel,
    contentProfileSharedViewModel: ContentProfileSharedViewModel,
    lifecycleHandle: LifecycleHandle,
    contentKeyAndCover: ContentKeyWithCover,
    startTime: Int?,
    isShowHighlight: Boolean,
    referrer: PageLogReferrer,
) : BaseViewModel(application) {

    /** The shown content's id; the page's logs carry it. */
    val contentId: String = contentKeyAndCover.contentId

    /** Clip or VOD; its code is the logs' screen code. */
    val screenType: ContentType = contentKeyAndCover.contentType

    /** While true the page takes back presses itself instead of leaving (RenteNixFragment). */
    val isBackLocked: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Where the page's navigation requests go.
     */
    interface Navigator {
        fun openRecommend(args: RecommendedContentsPlayNavDestFragmentArgs)

        fun openContent(content: ContentKeyWithCover)

        fun onBack()

        fun openMap(param: MapParam)

        fun openUserPage(userId: String, initialTab: UserPageTabType)

        fun dismiss()
    }

    /**
     * What taps on the player do: show the interaction layer, the video controls, or the owner's
     * profile.
     */
    enum class InteractionMode {
        INTERACTION,
        VIDEO_CONTROL,
        PROFILE,
    }

    fun getNavigator(): Navigator = navigatorViewModel

    /**
     * Interactions (controls, interaction layer) are offered on content that is not deleted or
     * punished and is either published or shown to its own owner.
     */
    fun isInteractionEnabled(entry: RenteNix, userId: String): Boolean =
        !entry.deleted && !entry.punished && (entry.published || entry.owner.userId == userId)

    /** Logs a click on this content page under the given section and action. */
    fun sendAnalytics(section: String, action: String, event: AnalyticsEvent) {
        gripLogger.logClick(LogEvent("content", section, action, event))
    }

    fun requireResources(): Resources = getApplication<Application>().resources

    fun handleError(throwable: Throwable) {
        Timber.tag("RenteNixViewModel").e(throwable)
        commonBrabeLiaViewModel.showTopPrimaryToast(throwableMessageMapper.toMessage(throwable))
    }

    /** The content's title and seller, as the page's interaction panel shows them. */
    private val titleActions = ContentTitleActions()

    /**
     * Posts a ContentDetailState each time the content's details (re)load; the page then adds its
     * notification and recommendation panels (ClipFragment, VodFragment).
     */
    val renteNixState = MutableLiveData<ContentDetailState>()

    init {
        disposables.add(
            detailUseCase(contentId).subscribe({
                titleActions.setContent(it)
                renteNixState.postValue(ContentDetailState(it))
            }, ::handleError),
        )
        // The content and its products are fetched (off the main thread) into the store that the details above read.
        disposables.add(joinUseCase(contentId).subscribeOn(Schedulers.io()).subscribe({}, ::handleError))
    }

    // What RenteNixInflateListener binds and collects once the page's stub is inflated.

    /**
     * The page sections' models (MultiSectionBinding's set*ModelBinding): the screen state shows the interaction
     * layer and the actions model gives the content's title and seller. The other sections' contracts have no
     * class on these pages yet, so they stay null and those sections bind their defaults.
     */
    val firstModel: EventfulScreenState? = RenteNixPageState()
    val secondModel: TrackingViewModel? = null
    val thirdModel: InteractionModel? = null
    val fourthModel: ToggleActions? = null
    val fifthModel: MainScreenActions? = titleActions
    val sixthModel: SimpleActions? = null
    val seventhModel: PlaybackScreenState? = null
    val eighthModel: EditModel? = null

    /** The page player's progress, as RenteNixFragment.setUpPlayer passes it on. */
    val playerProgressSubject: BehaviorSubject<VideoPlayerView.PlayerProgress> = BehaviorSubject.create()

    /** What the player controls show (BindingProvider renders it). */
    val playerControlState: StateFlow<ContentPlayerControlUiState> = MutableStateFlow(ContentPlayerControlUiState())

    /** The product card over the controls (ContextBindingProvider renders it). */
    val productPreviewState: StateFlow<ProductPreviewUiState> = MutableStateFlow(ProductPreviewUiState())

    // What RenteNixFragment binds (ZoomBinding) and observes.

    /** ZoomBinding's models. No class implements their contracts yet, so they stay null. */
    val itemModel: KeyEventHandler? = null
    val stateModel: ControlViewModel? = null
    val pageModel: EventfulScreenState? = null

    /**
     * The dialogs the page asks for; RenteNixFragment shows each (the first build's observers that
     * cast to RenteNixFragment). What posts them in the first build stands nowhere yet.
     */
    val rouletteCouponEvent = MutableLiveData<Pair<LiveRouletteCouponFragment.Param, Boolean>>()
    val productListEvent = MutableLiveData<ProductListAndCartDialogFragmentArgs>()
    val signInEvent = MutableLiveData<Unit>()

    // The player controls' receivers (RenteNixFragment.controlViewInitiator, LazyInitializer case 1).

    private val controlReceiver = ContentPlayerControlViewEventReceiverImpl()

    /** Receives the player controls' view events. */
    val controlState: ContentPlayerControlViewEventReceiver
        get() = controlReceiver

    /** Receives the time the timeline list picked. */
    val controlEvents: TimelineSelectionListener
        get() = controlReceiver

    /**
     * The controls' events as they change [playerControlState]. This view model holds no player yet, so play, pause,
     * speed, the timeline list and sizes change nothing here.
     */
    inner class ContentPlayerControlViewEventReceiverImpl : ContentPlayerControlViewEventReceiver, TimelineSelectionListener {
        private val state: MutableStateFlow<ContentPlayerControlUiState>
            get() = playerControlState as MutableStateFlow<ContentPlayerControlUiState>

        override fun onTouchEvent(event: MotionEvent) {}

        override fun onPlayClicked() {}

        override fun onPauseClicked() {}

        override fun onPlaybackSpeedClicked() {}

        override fun onTimelinePartClicked() {}

        /** A tap on the timeline tooltip closes it. */
        override fun onTooltipClicked() {
            state.update { it.copy(timelineListToolTipVisible = false) }
        }

        override fun onSizeChanged(width: Int, height: Int) {}

        override fun onSeekBarWidthChanged(width: Int) {}

        /** A drag keeps its position in the controls' state; progress the player sets is already there. */
        override fun onProgressChanged(progress: Int, fromUser: Boolean) {
            if (fromUser) state.update { it.copy(progress = progress) }
        }

        override fun onStartTrackingTouch() {}

        override fun onStopTrackingTouch() {}

        override fun onTimelineSelected(timeMs: Long, info: String) {}
    }
}
