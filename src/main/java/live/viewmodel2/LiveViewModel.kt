package live.viewmodel2

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import co.dalleno.common.ui.widget.player.VideoPlayerView
import interaction.LiveInteraction
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import live.player.LiveContentPlayerControlUiState
import app.domain.Live
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.dispatch8.GameAndChatInputDialogFragmentArgs
import app.coupon.ui.UsableCouponDialogFragmentArgs
import app.viewmodel2.BaseViewModel
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType
import show.grip.domain.model.MapParam
import show.grip.domain.model.UserPageTabType
import show.grip.domain.model.Game
import show.grip.domain.model.GameResult
import show.grip.presentation.contentplay.recommend.contentplay.RecommendedContentsPlayNavDestFragmentArgs
import show.grip.presentation.game.GameCommand
import analytics.AnalyticsEvent
import analytics.LogEvent
import analytics.LogParams
import androidx.lifecycle.MediatorLiveData
import androidx.media3.common.Metadata
import app.analytics2.GripLogger
import app.usecase.GameCommandUseCase
import app.usecase.CompletableUseCase
import io.reactivex.rxjava3.schedulers.Schedulers
import app.ui.contract.ControlViewModel
import app.ui.contract.ScreenStateSource
import app.ui.contract.ThemeSource
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.functions.Consumer
import app.ui.contract.ActionState
import app.ui.contract.ActivityState
import app.ui.contract.ChatScreenState2
import app.ui.contract.DetailState
import app.ui.contract.FooterState
import app.ui.contract.LabelHolder
import app.ui.contract.NavigationState
import app.ui.contract.ProgressSource
import app.ui.contract.ShareState
import app.ui.contract.TrackingViewModel
import edit.EditModel
import interaction.InteractionModel
import app.discover.handlers.ChatItemViewModel
import app.model7.ChatMessage
import app.usecase.ObservableUseCase
import co.dalleno.chat.ui.adapter.ChatAdapter
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.addTo
import app.convert.getOrNull
import app.util.BooleanUtils

/**
 * View model of the live page. Navigation requests go to [Navigator], which LiveNavigatorViewModel
 * implements. Only the members its built callers use stand here so far; LiveViewModelFactory and
 * LiveViewModelProvider pass the full list of use cases and shared view models.
 */
@SuppressLint("CheckResult")
class LiveViewModel(
    application: Application,
    val navigator: Navigator,
    private val contentKeyWithCover: ContentKeyWithCover,
    private val gripLogger: GripLogger,
    /** Sends the viewer's game commands of this live (dispatch5.BlockCommandLambda). */
    val gameCommandUseCase: GameCommandUseCase,
    /** Enters the live (its entry request, stored with its owner, coupons and products: LiveProductUnlinkUseCase). */
    val joinLiveUseCase: CompletableUseCase<String>,
    /** The stored live of this page (GetLive: the entry's row, with its title and owner). */
    private val getLive: ObservableUseCase<String, Any>,
    /** The signed-in user's id (GetUserId); the chat marks the user's own messages with it. */
    private val getAuthUserId: ObservableUseCase<Unit, String>,
    /** The live's chat from its Firestore: each batch of new messages, in order (LiveChatViewModel's getLiveChatMessages). */
    private val getLiveChatMessages: (String) -> Flowable<List<ChatMessage>>,
    /** The live's activated product from its Firestore (LiveChatViewModel's getLiveActivatedProduct). */
    private val getLiveActivatedProduct: (String) -> Flowable<java.util.Optional<app.model7.ActivatedProduct>>,
    /** Fetches the live's coupon (LiveActionHandler kind 0). */
    val getCouponUseCase: app.usecase.GetCouponUseCase,
) : BaseViewModel(application) {

    /**
     * Where the page's navigation requests go.
     */
    interface Navigator {
        fun openRecommend(args: RecommendedContentsPlayNavDestFragmentArgs)

        fun openPage(phoneNumber: String?)

        fun openUserPage(userId: String, initialTab: UserPageTabType)

        fun openMap(param: MapParam)

        fun reset()

        fun dismiss()
    }

    /** Which player shows the broadcast: the live player, or the supplementary (time machine) one. */
    enum class PlayerType {
        LIVE,
        SUPPLEMENTARY,
    }

    /** The live shown on this page; its id also keys coupons and boosters of the broadcast. */
    val contentId: String
        get() = contentKeyWithCover.contentId

    val contentType: ContentType
        get() = contentKeyWithCover.contentType

    /** Opens the usable-coupon dialog of this live. */
    internal val usableCouponEvent = MutableLiveData<UsableCouponDialogFragmentArgs>()

    /**
     * Game commands that wait for the viewer's confirmation (GameCommand.ConfirmCommand): the
     * command handler posts them here through GamePostTask instead of sending them at once.
     */
    @JvmField
    val gameCommandLiveData: LiveData<GameCommand> = MutableLiveData()

    private val errorHandler = MutableStateFlow<Throwable?>(null)

    val errorData: StateFlow<Throwable?>
        get() = errorHandler

    /** The errors of [errorData] as the page observes them (LiveFragment.onErrorEvent). */
    val onErrorEvent: LiveData<Throwable> = errorData.filterNotNull().asLiveData()

    /** Arguments of the game-and-chat input dialog the page opens (LiveActionHandler posts them). */
    val dialogArgs = livedata.SingleLiveEvent<GameAndChatInputDialogFragmentArgs>()

    /** The chat input offered once a game is over; opened like [dialogArgs]. */
    val showAfterGameChatDialog = MutableLiveData<GameAndChatInputDialogFragmentArgs>()

    /** A tap on the page's chat input posts the input dialog's arguments to [dialogArgs] (LiveActionHandler kind 1). */
    val chatInputClick = android.view.View.OnClickListener { LiveActionHandler(this, 1).invoke(it) }

    /** True while the player's video controller is open; back closes it first (LiveFragment). */
    val isExpanded: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /** Asks the page to open the player's video controller. */
    val openVideoController = MutableLiveData<Unit>()

    /** A game of this live changed; the page hands it to the game channel (GameSharedViewModel). */
    val notifyGameUpdate = MutableLiveData<Game>()

    /** A game of this live finished with this result; handed on like [notifyGameUpdate]. */
    val notifyGameFinish = MutableLiveData<GameResult>()

    /** Address of a video the page opens outside the player (LiveFragment.showKBSVideo). */
    val showKBSVideo = MutableLiveData<String>()

    /*
     * Live events the page shows as their message: the show* ones in a dialog, the notify* ones as
     * a toast (LiveFragment's handlers of the same names).
     */
    val onStartPlugInGame = MutableLiveData<String>()
    val showTwoChoice = MutableLiveData<String>()
    val translation = MutableLiveData<String>()
    val showOxAnswerSelection = MutableLiveData<String>()
    val notifyCorrectAnswer = MutableLiveData<String>()
    val notifyAIVideoQuestion = MutableLiveData<String>()
    val notifyAICorrectAnswer = MutableLiveData<String>()
    val notifyAIWrongAnswer = MutableLiveData<String>()
    val notifyWrongAnswer = MutableLiveData<String>()
    val notifyArenaThanks = MutableLiveData<String>()
    val notifyShowUserAnswerPreview = MutableLiveData<String>()
    val notifyShowAIAnswerPreview = MutableLiveData<String>()
    val notifyReroll = MutableLiveData<String>()
    val notifyWriteClap = MutableLiveData<String>()
    val notifyCaption = MutableLiveData<String>()
    val notifyReservePlayTimer = MutableLiveData<String>()
    val notifyGamePaused = MutableLiveData<String>()
    val notifyGameRestart = MutableLiveData<String>()
    val notifyProduceContent = MutableLiveData<String>()
    val notifyGameUrlChanged = MutableLiveData<String>()
    val eventFilter = MutableLiveData<String>()
    val videoLiveGameDrawAnswerEvent = MutableLiveData<String>()
    val notifyMessage = MutableLiveData<String>()
    val notifyProgress = MutableLiveData<String>()
    val arenaResultVoted = MutableLiveData<String>()
    val arenaPopularAnswers = MutableLiveData<String>()
    val arenaLoserAnswer = MutableLiveData<String>()

    /** The URLs the page's player plays now; LiveFragment passes each change of the player's list. */
    val videoUrls = MutableStateFlow<List<String>>(emptyList())

    fun onVideoUrlChanged(urls: List<String>) {
        videoUrls.value = urls
    }

    internal fun handleError(throwable: Throwable) {
        // Only the latest error is kept. Two errors in a row overwrite each other, and an error
        // equal to the current value is not emitted again.
        errorHandler.value = throwable
    }

    private fun disposeOnCleared(disposable: io.reactivex.disposables.Disposable) {
        disposables.add(io.reactivex.rxjava3.disposables.Disposable.fromAction { disposable.dispose() })
    }

    inner class TextInputBindingModel(text: Observable<String>, onText: (String) -> Unit) {
        init {
            // Empty input is never forwarded
            text.filter(String::isNotEmpty)
                .subscribeBy(onError = ::handleError, onNext = onText)
                .let(::disposeOnCleared)
        }
    }

    inner class VisibilityBindingModel(shown: Observable<Boolean>, hidden: Observable<Boolean>) {
        /**
         * Stays false while hidden is true, whatever shown says. Emits only after both sources
         * have emitted.
         */
        val isVisible: Observable<Boolean> =
            Observables.combineLatest(shown, hidden) { isShown, isHidden -> isShown && !isHidden }
    }

    /**
     * Nothing is emitted until both flows have produced a value. A progress value whose mediaId
     * differs from the latest live's contentId is dropped.
     */
    inner class LiveContentPlayerControlViewEventReceiverImpl(
        progress: Flow<VideoPlayerView.PlayerProgress>,
        live: Flow<Live>
    ) : ControlEventReceiver {
        // Only progress that belongs to the content currently shown is passed on
        val playerProgress: Flow<VideoPlayerView.PlayerProgress> =
            combine(progress, live.map { it.contentId }) { playerProgress, contentId ->
                playerProgress to (playerProgress.mediaId == contentId)
            }
                .filter { it.second }
                .map { it.first }

        @JvmField
        val viewModel: LiveViewModel = this@LiveViewModel

        /** A drag keeps its position in the controls' state; progress the code sets is already there. */
        override fun onProgressChanged(progress: Int, fromUser: Boolean) {
            if (fromUser) controlUiState.update { it.copy(progress = progress) }
        }

        override fun onPlayClicked() {
            videoControlModel.play.accept(Unit)
        }

        override fun onPauseClicked() {
            videoControlModel.pause.accept(Unit)
        }

        /** Back to the live edge: the controls show live again, at the end of the bar. */
        override fun onGoLiveClicked() {
            controlUiState.update { it.copy(isLive = true, progress = it.maxProgress) }
        }
    }

    inner class EnabledStateBindingModel(enabled: Observable<Boolean>, locked: Observable<Boolean>) {
        /**
         * A lock overrides enabled. With enabled true and locked true, the result is false.
         */
        val isEnabled: Observable<Boolean> =
            Observables.combineLatest(enabled, locked) { isEnabled, isLocked -> isEnabled && !isLocked }
    }

    inner class LiveInteractionBindingModel(
        interaction: StateFlow<LiveInteraction?>,
        shown: Completable,
        hidden: Completable,
        clicked: Completable,
        closed: Completable,
        expired: Completable
    ) {
        /**
         * Emits false for null, while text and background keep their last values.
         */
        val isVisible: Flow<Boolean> = interaction.map { it != null }

        private val currentInteraction: Flow<LiveInteraction> = interaction.filterNotNull()

        val text: Flow<String> = currentInteraction.map { it.text }

        // Half-transparent background in the interaction's color
        val background: Flow<ColorDrawable> = currentInteraction.map {
            // Alpha 127 is about half of the 0..255 range. parseColor throws
            // IllegalArgumentException on a string it cannot parse, and that is not routed to
            // handleError.
            ColorDrawable(Color.parseColor(it.backgroundColor)).apply { alpha = 127 }
        }

        init {
            // The Completables are subscribed eagerly, once per model instance. Only their
            // failures are observed, and completion is ignored.
            disposeOnCleared(shown.subscribeBy(onError = ::handleError))
            disposeOnCleared(hidden.subscribeBy(onError = ::handleError))
            disposeOnCleared(clicked.subscribeBy(onError = ::handleError))
            disposeOnCleared(closed.subscribeBy(onError = ::handleError))
            disposeOnCleared(expired.subscribeBy(onError = ::handleError))
        }
    }

    // The page's player models, player controller and log, as LiveFragment reads them.

    /** The page's screen state (MediaViewBinding.mediaModel); back posts its close event while the controller is open. */
    val mediaModel = LiveMediaModel()

    /** The zoom view's model (MediaViewBinding.playerModel). */
    val livePlayerModel = LivePlayerModel()

    /** The player's controls (MediaViewBinding.controlModel, passed on to the content player's binding). */
    val videoControlModel = LiveVideoControlModel()

    /** Commands to the page's player: back stops it, and the player closes, before the page logs (LiveFragment). */
    val playerController = PlayerController()

    /** Logs a click of the live page, with the content id and content type code the caller gives. */
    fun sendLog(section: String, action: String, params: LogParams) {
        gripLogger.logClick(LogEvent("content", section, action, AnalyticsEvent(contentId = params.contentId, screenCode = params.contentType)))
    }

    inner class PlayerController {
        fun stop() {
            videoControlModel.pause.accept(Unit)
            navigator.dismiss()
        }
    }

    /** Nothing on the live page posts the streams but the close event yet; the interaction layer shows from the start. */
    inner class LiveMediaModel : ScreenStateSource {
        val closeEvent = MediatorLiveData<Unit>()
        private val refreshEvent = MediatorLiveData<Unit>()
        private val stubShown = MutableLiveData(true)
        private val empty = MutableLiveData<Any>()
        private val requests: Relay<Any> = PublishRelay.create()

        override fun refreshEvents() = refreshEvent
        override fun closeEvents() = closeEvent
        override fun loadingVisible(): LiveData<*> = empty
        override fun pageIndex(): LiveData<*> = empty
        override fun headerState(): LiveData<*> = empty
        override fun progress(): MutableLiveData<*> = empty
        override fun errorMessage(): LiveData<*> = onErrorEvent
        override fun firstComposition(): LiveData<*> = empty
        override fun navigationRequests(): Relay<*> = requests
        override fun viewModelCallback(): Any = this@LiveViewModel
        override fun dialogRequests(): Relay<*> = requests
        override fun selectedTab(): LiveData<*> = empty
        override fun reviewActionHandler(): Any = this@LiveViewModel
        override fun cardList(): MutableLiveData<*> = empty
        override fun bottomSheetState(): LiveData<*> = empty
        override fun toastMessages(): Relay<*> = requests
        override fun stubVisible(): LiveData<Boolean> = stubShown
        override fun titleText(): LiveData<CharSequence> = title
        override fun allChatVisible(): LiveData<Boolean> = allChatShown
    }

    /** The live's title, as its stored row gives it. */
    private val title = MutableLiveData<CharSequence>()

    /** The all-chat view shows the live's chat from the start; its action button closes it. */
    private val allChatShown = MutableLiveData(true)

    /**
     * The all-chat view's state (ListItemBinding2's presenter): the live's chat items in order, the button's action
     * (closing the view) and whether the list goes back to its top, which nothing asks yet.
     */
    inner class LiveAllChatModel : NavigationState {
        val chatItems = MutableLiveData<List<ChatAdapter.ChatItem>>(emptyList())
        private val backToTop = MutableLiveData(false)
        private val close: () -> Unit = { allChatShown.value = false }

        override fun getNavTitle(): LiveData<List<ChatAdapter.ChatItem>> = chatItems
        override fun getNavDestination(): Any = close
        override fun getNavBack(): LiveData<Boolean> = backToTop
    }

    /** The zoom view keeps no focus; touches of the overlay and keys of the zoom view are not consumed. */
    inner class LivePlayerModel : ThemeSource {
        private val focused = MutableLiveData(false)
        private val notConsumed: () -> Boolean = { false }

        override fun themeProvider(): Any = this@LiveViewModel
        override fun themeChanged(): LiveData<*> = focused
        override fun callbackAdapter(): Any = this@LiveViewModel
        override fun focusRequested(): LiveData<Boolean> = focused
        override fun touchAction(): Any = notConsumed
        override fun keyAction(): Any = notConsumed
    }

    /** The player's command relays and states; of them the page sends only the pause of [PlayerController.stop] yet. */
    inner class LiveVideoControlModel : ControlViewModel {
        val play: Relay<Any> = PublishRelay.create()
        val pause: Relay<Any> = PublishRelay.create()
        private val seek: Relay<Any> = PublishRelay.create()
        private val replay: Relay<Any> = PublishRelay.create()
        private val state = MutableLiveData<Any>()
        private val playback = MediatorLiveData<VideoPlayerView.PlayerState>()
        private val captions = MutableLiveData<List<String>>(emptyList())
        private val volume = MutableLiveData(1f)

        override fun metadataEvents() = Consumer<Metadata> { }
        override fun playFlow(): Relay<*> = play
        override fun pauseFlow(): Relay<*> = pause
        override fun captionsLiveData(): LiveData<List<String>> = captions
        override fun controlsState(): LiveData<*> = state
        override fun durationLiveData(): MutableLiveData<*> = state
        override fun positionState(): LiveData<*> = state
        override fun seekFlow(): Relay<*> = seek
        override fun bufferingLiveData(): MutableLiveData<*> = state
        override fun volumeLiveData(): LiveData<Float> = volume
        override fun fullscreenState(): LiveData<*> = state
        override fun playbackState() = playback
        override fun qualityLiveData(): MutableLiveData<*> = state
        override fun replayFlow(): Relay<*> = replay
    }

    // The live controls' state and their event receiver (LiveInflateListener, NoticePresenter).

    /** The live player controls' state; the page's collectors write it, LiveFragment shows it in the controls bar. */
    @JvmField
    val controlUiState = MutableStateFlow(LiveContentPlayerControlUiState())

    /** The player's progress on this page; nothing posts it yet. */
    val playerProgressFlow = MutableSharedFlow<VideoPlayerView.PlayerProgress>()

    /** The live this page shows once loaded; nothing loads it yet. */
    val liveFlow = MutableStateFlow<Live?>(null)

    /** Receives the live controls' events (NoticePresenter). */
    val controlEventReceiver = LiveContentPlayerControlViewEventReceiverImpl(playerProgressFlow, liveFlow.filterNotNull())

    // What ReportSender's live chat report (kind 0) reads.

    /** Chat messages to hide on this page once reported (ReportSender kind 0); nothing reads it yet. */
    val hiddenMessageRelay: Relay<app.model7.ChatMessage> = PublishRelay.create()

    /**
     * Run after a chat report (ReportSender kind 0): a CompletableUseCase<Unit> of the factory, which one the code
     * does not say; nothing constructs kind 0 or sets this yet.
     */
    lateinit var afterReportUseCase: app.usecase.CompletableUseCase<Unit>

    // The page binding's 13 models, as LiveInflateListener hands them to PageBinding.

    /**
     * The live page's screen state is the one [mediaModel] holds: PageBinding types it with the same
     * contract MediaViewBinding binds; it also gives the title and whether the all-chat view shows. The
     * all-chat view's state is [stepModel]. No class implements the other contracts yet, so they stay
     * null and each section of the page binds its defaults (as RenteNixViewModel's section models).
     */
    val tabModel: ScreenStateSource get() = mediaModel
    val footerModel: ShareState? = null
    val headerModel: TrackingViewModel? = null
    val stepModel = LiveAllChatModel()
    val menuModel: FooterState? = null
    val bannerModel: ChatScreenState2? = null
    val dialogModel: InteractionModel? = null
    val listModel: EditModel? = null
    val sheetModel: ActionState? = null
    val rowModel: ProgressSource? = null
    val cardModel: LabelHolder? = null
    val panelModel: DetailState? = null
    val optionModel: ActivityState? = null

    /**
     * The live's activated product (LiveChatViewModel's selectedProduct, which R8's ActionDispatcher case 4 sets):
     * the code carries it this far; no state or binding of the page reads it, so the footer's ActivatedProductView
     * does not show it.
     */
    val selectedProduct: BehaviorSubject<java.util.Optional<app.model7.ActivatedProduct>> = BehaviorSubject.create()

    init {
        // The live is entered off the main thread, as the VOD page fetches its VOD: the page's readers of the
        // stored live get its row once the entry is stored.
        disposables.add(joinLiveUseCase(contentId).subscribeOn(Schedulers.io()).subscribe({}, ::handleError))
        // The title follows the stored row, so a changed title shows too.
        getLive(contentId)
            .subscribeOn(Schedulers.io())
            .subscribe({ live -> title.postValue((live as app.model7.Live).title) }, ::handleError)
            .addTo(disposables)
        observeLiveChat()
        getLiveActivatedProduct(contentId)
            .subscribeOn(Schedulers.io())
            .subscribe(::selectActivatedProduct, ::handleError)
            .addTo(disposables)
    }

    /**
     * The body of ActionDispatcher case 4: while the current product is a store-first-purchase one, it stays in
     * place and the new one is skipped; a missing product or type counts as not store-first-purchase.
     */
    private fun selectActivatedProduct(product: java.util.Optional<app.model7.ActivatedProduct>) {
        val storeFirstPurchase: Boolean? = selectedProduct.value?.getOrNull()?.type?.isStoreFirstPurchase()
        if (!BooleanUtils.orFalse(storeFirstPurchase)) {
            selectedProduct.onNext(product)
        }
    }

    /**
     * The live's chat: each batch of its messages becomes chat items (the user's own marked so), added after the
     * ones before; once more than 1000 are kept, the oldest go down to the latest 500 before a batch is added.
     */
    private fun observeLiveChat() {
        val context = getApplication<Application>()
        getLiveChatMessages(contentId)
            .withLatestFrom(getAuthUserId(Unit)) { messages, userId ->
                messages.map { message ->
                    ChatItemViewModel(
                        context, message, message.userId == userId, false, ChatItemViewModel.TextSizeMode.DEFAULT,
                        {}, {}, {}, {},
                    )
                }
            }
            .scan(emptyList<ChatAdapter.ChatItem>()) { shown, added -> (if (shown.size > 1000) shown.takeLast(500) else shown) + added }
            .skip(1)
            .subscribeOn(Schedulers.io())
            .subscribe({ stepModel.chatItems.postValue(it) }, ::handleError)
            .addTo(disposables)
    }
}
