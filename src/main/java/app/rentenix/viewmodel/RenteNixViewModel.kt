package app.rentenix.viewmodel

import android.app.Application
import android.content.res.Resources
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.analytics2.GripLogger
import app.model7.RenteNix
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import error.message.ThrowableMessageMapper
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
import ui.state.ContentPlayerControlUiState
import ui.state.ProductPreviewUiState
import co.dalleno.common.ui.widget.player.VideoPlayerView

/**
 * View model of a replayed (VOD or clip) content page. Navigation requests go to [Navigator], which
 * RenteNixNavigatorViewModel implements; errors are logged and shown as a toast.
 *
 * Only the members its built callers use stand here so far; RenteNixViewModelFactory passes the
 * full list of use cases and shared view models.
 */
open class RenteNixViewModel(
    application: Application,
    private val throwableMessageMapper: ThrowableMessageMapper,
    private val commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
    private val navigatorViewModel: Navigator,
    private val gripLogger: GripLogger,
    contentKeyAndCover: ContentKeyWithCover,
) : BaseViewModel(application) {

    /** The shown content's id; the page's logs carry it. */
    val contentId: String = contentKeyAndCover.contentId

    /** Clip or VOD; its code is the logs' screen code. */
    val screenType: ContentType = contentKeyAndCover.contentType

    /** While true the page takes back presses itself instead of leaving (RenteNixFragment). */
    val isBackLocked: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Where the page's navigation requests go. RenteNixNavigatorViewModel also overrides
     * openRecommend(RecommendedContentsPlayNavDestFragmentArgs), whose args class is not in the build
     * yet.
     */
    interface Navigator {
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

    // hrni: what RenteNixInflateListener binds and collects once the page's stub is inflated.

    /**
     * The page sections' models (MultiSectionBinding's set*ModelBinding). No class implements their
     * contracts yet, so they stay null and each section binds its defaults.
     */
    val firstModel: EventfulScreenState? = null
    val secondModel: TrackingViewModel? = null
    val thirdModel: InteractionModel? = null
    val fourthModel: ToggleActions? = null
    val fifthModel: MainScreenActions? = null
    val sixthModel: SimpleActions? = null
    val seventhModel: PlaybackScreenState? = null
    val eighthModel: EditModel? = null

    /** The page player's progress, as RenteNixFragment.setUpPlayer passes it on. */
    val playerProgressSubject: BehaviorSubject<VideoPlayerView.PlayerProgress> = BehaviorSubject.create()

    /** What the player controls show (BindingProvider renders it). */
    val playerControlState: StateFlow<ContentPlayerControlUiState> = MutableStateFlow(ContentPlayerControlUiState())

    /** The product card over the controls (ContextBindingProvider renders it). */
    val productPreviewState: StateFlow<ProductPreviewUiState> = MutableStateFlow(ProductPreviewUiState())
}
