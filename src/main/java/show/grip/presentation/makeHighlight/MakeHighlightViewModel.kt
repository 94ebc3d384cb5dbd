/*
 * Drives a two-step screen for cutting a highlight out of a video. In step 1 the content plays and
 * the user marks a start and an end position; in step 2 playback jumps back to the start, and the
 * create action sends the range in seconds. Content state, the signed-in user id and lifecycle
 * resume events arrive as Rx streams and are combined into LiveData for the views. The player
 * reports its state and progress into behavior subjects, and seeks go back to it through
 * seekEvent. Throughout the range logic, -1 stands for an unset mark.
 */
package show.grip.presentation.makeHighlight

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.format.DateUtils
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.toLiveData
import androidx.media3.common.Metadata
import androidx.navigation.NavDirections
import app.discover.handlers.ChatItemViewModel
import app.model7.ChatMessage
import app.model7.Highlight
import app.model7.RenteNix
import availability.HighlightAvailability
import app.viewmodel2.BaseViewModel
import app.rentenix.viewmodel.RenteNixInfoManager
import co.dalleno.common.ui.widget.player.VideoPlayerView
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import app.ui.contract.RootContract
import error.message.ThrowableMessageMapper
import livedata.SingleLiveEvent
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import app.common2.asLiveDataStream
import common.toLatestFlowable
import util.toLiveEvent
import util.pairWithLatest
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType
import show.grip.domain.model.ContentViewingType
import timber.log.Timber
import app.events.CallbackSink
import app.usecase.CompletableUseCase
import usecase.CreateHighlightInfo
import app.usecase.GetVodUseCase
import app.usecase.GuideStatusUseCase
import app.usecase.ObservableUseCase
import app.usecase.UserNameUseCase
import app.usecase.VideoSettings
import app.usecase.VideoSettingsUseCase
import app.usecase.VodByJsonUseCase
import app.usecase.VodFetchUseCase
import app.usecase.VodJsonUseCase
import app.usecase.VodLookup
import app.usecase.VodUseCase2
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

/**
 * Takes use cases as function-like objects invoked with a key or Unit, plus the content key that
 * every content and highlight lookup is scoped to.
 */
class MakeHighlightViewModel(
    application: Application,
    loadRenteNix: CompletableUseCase<String>,
    getRenteNix: ObservableUseCase<String, RenteNix>,
    loadHighlight: GetVodUseCase,
    getHighlight: VodLookup,
    needShowHighlightGuide: GuideStatusUseCase,
    createHighlight: CreateHighlightInfo,
    getAuthUserId: UserNameUseCase,
    parseMessage: VodJsonUseCase,
    parseNotification: VodByJsonUseCase,
    parseLike: VodFetchUseCase,
    parseActivatedProduct: VodUseCase2,
    isAudioEnabled: VideoSettings,
    toggleAudioEnabled: VideoSettingsUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val navigator: Navigator,
    private val commonBrabeLia: CallbackSink,
    lifecycleHandle: LifecycleHandle,
    private val content: ContentKeyWithCover
) : BaseViewModel(application), RootContract {

    /**
     * Invoked after a highlight is created successfully and when the close button is pressed.
     */
    fun interface Navigator {
        fun close()
    }

    private val renteNixLoader = loadRenteNix
    private val highlightCreator = createHighlight
    private val audioEnabledChecker = isAudioEnabled
    private val audioEnabledToggler = toggleAudioEnabled

    private val contentId = content.contentId
    private val coverUrl = content.coverUrl

    /**
     * Player state fed by the player view; the play-button, pause-button, buffering and
     * progress-overlay flags are all derived from it.
     */
    private val playerStateRelay = BehaviorSubject.create<VideoPlayerView.PlayerState>()
    private val playEventRelay = BehaviorSubject.create<VideoPlayerView.PlayerState>()
    /**
     * Latest position and duration reported by the player. Marks, seek targets and the position
     * text all read this value, so a mark is dropped if no progress has arrived yet.
     */
    private val playbackPositionRelay = BehaviorSubject.create<VideoPlayerView.PlayerProgress>()
    /**
     * Seek targets are pushed here so positionText changes at once, before the player reports its
     * new position.
     */
    private val seekPositionRelay = BehaviorSubject.create<Long>()
    /**
     * Starts as true. It is set to false while sharing or creating, and back to true when creation
     * finishes.
     */
    private val playWhenReadySubject = BehaviorSubject.createDefault(true)
    private val seekEvent = SingleLiveEvent<VideoPlayerView.PlayerEvent>()

    private val renteNixStateFlowable = getRenteNix(contentId)

    /**
     * Maps each lifecycle event to whether it is ON_RESUME and drops repeats. Leading false values
     * are skipped, so nothing is emitted until the first resume; after that, any other event such
     * as ON_PAUSE emits false.
     */
    private val isResumedFlowable: Flowable<Boolean> = lifecycleHandle.events()
        .map { it == Lifecycle.Event.ON_RESUME }
        .distinctUntilChanged()
        .skipWhile { !it }

    val isResumed = isResumedFlowable.toLiveData()

    private val guideDismissSubject = PublishSubject.create<Boolean>()

    /**
     * Shows what the guide use case reports until onGuideDismiss pushes true, which is mapped to
     * false. distinctUntilChanged keeps a repeated dismissal from re-emitting.
     */
    val isHighlightGuideVisible = needShowHighlightGuide(Unit).let { shouldDisplayGuideFlowable ->
        Observable.merge(
            shouldDisplayGuideFlowable.toObservable(),
            guideDismissSubject.map { !it }
        ).distinctUntilChanged().asLiveDataStream()
    }

    /**
     * Turns parsed chat messages, notifications, likes and product events into chat rows through
     * createChatItemViewModel. Seeks and step changes call reset on it.
     */
    private val chatManager = RenteNixInfoManager(
        parseMessage,
        parseNotification,
        parseLike,
        parseActivatedProduct,
        getAuthUserId,
        ::createChatItemViewModel
    )

    val chatItems = chatManager.chatItemsSubject
        .toFlowable(BackpressureStrategy.LATEST)
        .toLiveData()

    /**
     * The cast throws if the looked-up content is not a Highlight.
     */
    private val highlightFlowable = getHighlight(contentId).map { it as Highlight }

    private val highlightIdLiveData = highlightFlowable
        .map { it.highlightSeq }
        .toLiveData()

    init {
        // switchMap runs on every resume-state change, true or false. Each time, the latest user
        // id is fetched, and a non-empty id triggers a content load. A new load subscription is
        // added to disposables on every such emission.
        isResumedFlowable
            .switchMap { getAuthUserId(Unit) }
            .filter { it.isNotEmpty() }
            .subscribe { renteNixLoader(contentId).subscribe({}, ::handleError).addTo(disposables) }
            .addTo(disposables)

        // Every content emission that is not marked deleted starts another highlight load, so the
        // highlight is reloaded on each content update.
        renteNixStateFlowable
            .map { it.deleted }
            .filter { !it }
            .subscribe { loadHighlight(contentId).subscribe({}, ::handleError).addTo(disposables) }
            .addTo(disposables)
    }

    val toastEvent = SingleLiveEvent<CharSequence>()
    val actionEvent = SingleLiveEvent<Any>()
    val noticeEvent = SingleLiveEvent<NavDirections>()

    val signalEvent = SingleLiveEvent<Unit>()

    val coverImageUrl = MutableLiveData<String>().apply {
        value = coverUrl ?: ""
    }

    /**
     * The progress overlay is shown only when the player is buffering while the play state is
     * PLAYING. Both subjects must have emitted before any value appears.
     */
    private val progressVisible = Flowables.combineLatest(
        playerStateRelay.toFlowable(BackpressureStrategy.LATEST),
        playEventRelay.toFlowable(BackpressureStrategy.LATEST)
    )
        .switchMap { (playerState, playState) ->
            Flowable.just(
                playerState == VideoPlayerView.PlayerState.BUFFERING &&
                    playState == VideoPlayerView.PlayerState.PLAYING
            )
        }
        .toLiveData()

    /**
     * The when covers every ContentType without an else. Live and unknown content is zoomed, while
     * clips use AUTO.
     */
    val resizeMode = MutableLiveData(
        when (content.contentType) {
            ContentType.UNKNOWN,
            ContentType.VIDEO_LIVE,
            ContentType.VIDEO_LIVE_VOD -> VideoPlayerView.ResizeMode.ZOOM
            ContentType.VIDEO_CLIP -> VideoPlayerView.ResizeMode.AUTO
        }
    )

    /**
     * A URL is emitted only while the screen is resumed and getAvailability returns Available for
     * the current user. Otherwise Observable.empty emits nothing, so the LiveData keeps its
     * previous URL list. A content item with a null playbackUrl gives an empty list.
     */
    val videoUrls: LiveData<List<String>> = Observables.combineLatest(
        isResumedFlowable.toObservable(),
        getAuthUserId(Unit).toObservable(),
        renteNixStateFlowable.toObservable()
    )
        .switchMap { (isResumed, authUserId, renteNix) ->
            if (isResumed && getAvailability(renteNix, authUserId) is HighlightAvailability.Available) {
                Observable.just(renteNix)
            } else {
                Observable.empty()
            }
        }
        .distinctUntilChanged()
        .asLiveDataStream()
        .map { listOfNotNull(it.playbackUrl) }

    val audioEnabled = audioEnabledChecker(Unit).toLiveData()

    val seekRequests = seekEvent

    val playWhenReady = playWhenReadySubject.asLiveDataStream()

    val playbackSpeed: LiveData<Float> = MutableLiveData(1.0f)

    val progressUpdateIntervalMillis = MutableLiveData(100L)

    val reactionDrawable = PublishSubject.create<Drawable>()
        .map { it.mutate() }
        .toFlowable(BackpressureStrategy.LATEST)
        .toObservable()
        .toLiveEvent()

    // Likes arriving within each 5 second window are played back as separate reactions.
    val likeDrawable = chatManager.timestampSubject
        .toFlowable(BackpressureStrategy.LATEST)
        .buffer(5000, TimeUnit.MILLISECONDS)
        .map { it.size }
        .map { it.toLong() }
        .filter { it > 0L }
        .switchMap { count -> Flowable.intervalRange(0, count, 0, 5000 / count, TimeUnit.MILLISECONDS) }
        .map<Drawable> { ColorDrawable() }
        .toObservable()
        .toLiveEvent()

    private val startMarkSubject = BehaviorSubject.create<Unit>()
    private val endMarkSubject = BehaviorSubject.create<Unit>()

    // -1 means the mark has not been set yet.
    private val startPosition: Observable<Long> = Observable.merge(
        highlightFlowable.toObservable().map { it.start.toLong() },
        startMarkSubject
            .withLatestFrom(
                playbackPositionRelay,
                BiFunction<Unit, VideoPlayerView.PlayerProgress, Long> { _, progress -> progress.position }
            )
            .startWithItem(-1L)
    )

    /**
     * Same structure as startPosition, fed by the highlight's end and by end-mark clicks.
     */
    private val endPosition: Observable<Long> = Observable.merge(
        highlightFlowable.toObservable().map { it.end.toLong() },
        endMarkSubject
            .withLatestFrom(
                playbackPositionRelay,
                BiFunction<Unit, VideoPlayerView.PlayerProgress, Long> { _, progress -> progress.position }
            )
            .startWithItem(-1L)
    )

    val startMillis: LiveData<Int> = startPosition
        .map { it.toInt() }
        .asLiveDataStream()

    val isStartMarked = startPosition
        .map { it != -1L }
        .asLiveDataStream()

    /**
     * Long division makes -1 into 0, so an unset mark shows 00:00. A mark at 125400 ms becomes 125
     * s and shows 02:05.
     */
    val startText = startPosition
        .map { it / 1000 }
        .distinctUntilChanged()
        .map { DateUtils.formatElapsedTime(it) }
        .cast(CharSequence::class.java)
        .asLiveDataStream()

    val endMillis: LiveData<Int> = endPosition
        .map { it.toInt() }
        .asLiveDataStream()

    val isEndMarked = endPosition
        .map { it != -1L }
        .asLiveDataStream()

    val endText = endPosition
        .map { it / 1000 }
        .distinctUntilChanged()
        .map { DateUtils.formatElapsedTime(it) }
        .cast(CharSequence::class.java)
        .asLiveDataStream()

    /**
     * Holds only 1 or 2. onNextClick moves to 2, and onEditRangeClick returns to 1.
     */
    val stepSubject = BehaviorSubject.createDefault(1)

    val hasPreviousStep = stepSubject
        .map { it > 1 }
        .asLiveDataStream()

    val stepDescription = stepSubject
        .map { "$it" }
        .cast(CharSequence::class.java)
        .asLiveDataStream()

    val stepProgressText = stepSubject
        .map { "$it/2" }
        .cast(CharSequence::class.java)
        .asLiveDataStream()

    val isFirstStep = stepSubject
        .map { it == 1 }
        .asLiveDataStream()

    /**
     * True only when both marks differ from -1. onNextClick and the share path read this
     * LiveData's current value.
     */
    val isRangeSelected = Observables.combineLatest(
        startPosition.map { it != -1L },
        endPosition.map { it != -1L }
    ) { isStartMarked, isEndMarked -> isStartMarked && isEndMarked }
        .distinctUntilChanged()
        .asLiveDataStream()

    val playbackPosition = playbackPositionRelay
        .map { it.position }
        .map { it.toInt() }
        .asLiveDataStream()

    /**
     * Step 2 counts only when a cover URL exists, so content without a cover never shows the
     * step-2 views.
     */
    val isSecondStep = stepSubject
        .map { it == 2 && coverUrl != null }
        .asLiveDataStream()

    /**
     * Calls the audio checker again, separately from audioEnabled, so each LiveData has its own
     * subscription.
     */
    val audioToggleEnabled = audioEnabledChecker(Unit).toLiveData()

    /**
     * Every step change resubscribes to startPosition, which emits -1 again before any highlight
     * or mark value. The flag is true only on step 1 once a real start value arrives.
     */
    val isGuideTextVisible = stepSubject
        .switchMap { step -> startPosition.map { step == 1 && it != -1L } }
        .asLiveDataStream()

    val isPlayVisible = playerStateRelay
        .toFlowable(BackpressureStrategy.LATEST)
        .map { it == VideoPlayerView.PlayerState.IDLE }
        .toLiveData()

    val isPauseVisible = playerStateRelay
        .toFlowable(BackpressureStrategy.LATEST)
        .map { it == VideoPlayerView.PlayerState.FINISHED }
        .toLiveData()

    val isBuffering = playerStateRelay
        .toFlowable(BackpressureStrategy.LATEST)
        .map { it == VideoPlayerView.PlayerState.BUFFERING }
        .toLiveData()

    val durationText = playbackPositionRelay
        .map { it.duration / 1000 }
        .map { DateUtils.formatElapsedTime(it) }
        .cast(CharSequence::class.java)
        .asLiveDataStream()

    /**
     * Shows whichever came last, a reported playback position or a seek target, in whole seconds.
     */
    val positionText = Observable.merge(
        playbackPositionRelay.map { it.position },
        seekPositionRelay
    )
        .map { DateUtils.formatElapsedTime(it / 1000) }
        .cast(CharSequence::class.java)
        .asLiveDataStream()

    /**
     * The content stream is subscribed 100 ms late. Both inputs must have emitted before the first
     * availability is computed.
     */
    private val availability = Flowables.combineLatest(
        renteNixStateFlowable.delaySubscription(100, TimeUnit.MILLISECONDS),
        getAuthUserId(Unit)
    ) { renteNix, authUserId -> getAvailability(renteNix, authUserId) }

    private val unavailableVisible = availability
        .map { it is HighlightAvailability.Unavailable }
        .toLiveData()

    /**
     * An Available result shows an empty message.
     */
    private val unavailableMessageText: LiveData<String> = availability
        .map { (it as? HighlightAvailability.Unavailable)?.message ?: "" }
        .toLiveData()

    private val chatIdleSubject = BehaviorSubject.createDefault(false)
    private val chatExpandedSubject = BehaviorSubject.createDefault(true)

    /**
     * The hint shows only when the chat is idle and not expanded. Expanded starts as true, so the
     * hint is hidden at first.
     */
    val isChatIdleHintVisible = run {
        val isChatIdled = chatIdleSubject.switchMap { Observable.just(it) }
        Observables.combineLatest(isChatIdled, chatExpandedSubject) { idle, expanded -> idle && !expanded }
            .asLiveDataStream()
    }

    /**
     * Starts as false, so observers can receive false before requestExit pushes true.
     */
    private val exitRequestSubject = BehaviorSubject.createDefault(false)

    val exitRequested = exitRequestSubject.toLiveEvent()

    val contentTitle = renteNixStateFlowable
        .map { it.title }
        .distinctUntilChanged()
        .toLiveData()

    val contentSubtitle = renteNixStateFlowable
        .map { it.owner.userId }
        .onBackpressureLatest()
        .distinctUntilChanged()
        .toLiveData()

    val profileClickRelay: Relay<Unit> = PublishRelay.create()
    val chatClickRelay: Relay<Unit> = PublishRelay.create()
    private val productClickRelay = PublishRelay.create<Any>()
    val shareClickRelay: Relay<Unit> = PublishRelay.create()
    val noticeClickRelay: Relay<NavDirections> = PublishRelay.create()

    /**
     * Lets callers push product clicks without being able to subscribe to the relay.
     */
    val productClickConsumer: Consumer<Any>
        get() = productClickRelay

    init {
        noticeClickRelay
            .subscribe { noticeEvent.value = it }
            .addTo(disposables)

        profileClickRelay
            .subscribe { actionEvent.value = it }
            .addTo(disposables)

        chatClickRelay
            .subscribe { actionEvent.value = it }
            .addTo(disposables)

        productClickRelay
            .subscribe { actionEvent.value = it }
            .addTo(disposables)

        // Every share click pauses playback. The rest continues only when both marks are set: the
        // chat is reset, and the latest content is paired in and sent as an action event.
        shareClickRelay.toLatestFlowable()
            .doOnNext { playWhenReadySubject.onNext(false) }
            .filter { isRangeSelected.value == true }
            .doOnNext { chatManager.reset() }
            .pairWithLatest(renteNixStateFlowable)
            .subscribe({ (_, renteNix) -> actionEvent.value = renteNix }, ::handleError)
            .addTo(disposables)
    }

    fun getString(resId: Int): String = getApplication<Application>().getString(resId)

    /**
     * The checks run in order, so deleted content wins over everything else. Unpublished content
     * is blocked only for non-owners. Punished content is blocked for everyone, and the owner also
     * sees a second line ending with " : " and the punishment reason. An unpublished, unpunished
     * item is Available to its owner.
     */
    private fun getAvailability(renteNix: RenteNix, authUserId: String): HighlightAvailability =
        if (renteNix.deleted) {
            HighlightAvailability.Unavailable(getString(2132017721))
        } else if (!renteNix.published && renteNix.owner.userId != authUserId) {
            HighlightAvailability.Unavailable(getString(2132017722))
        } else if (renteNix.punished && renteNix.owner.userId != authUserId) {
            HighlightAvailability.Unavailable(getString(2132017723))
        } else if (renteNix.punished && renteNix.owner.userId == authUserId) {
            val message = StringBuilder(getString(2132017723))
                .append("\n")
                .append(getString(2132017724))
                .append(" : " + renteNix.punishedReason)
                .toString()
            HighlightAvailability.Unavailable(message)
        } else {
            HighlightAvailability.Available
        }

    /**
     * A row counts as the user's own when the message's user id equals the signed-in id. Its four
     * callbacks do nothing.
     */
    private fun createChatItemViewModel(message: ChatMessage, authUserId: String): ChatItemViewModel =
        ChatItemViewModel(
            getApplication(),
            message,
            message.userId == authUserId,
            false,
            ChatItemViewModel.TextSizeMode.DEFAULT,
            {},
            {},
            {},
            {}
        )

    /**
     * Logs the error and shows the mapped message as a toast. It is the error handler for every
     * load, share and create subscription.
     */
    private fun handleError(e: Throwable) {
        Timber.tag("MakeHighlightViewModel").e(e)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(e))
    }

    fun onEndMarkClick() {
        // The !! throws if startMillis holds no value yet. Rejected when a start is set at or
        // after the current position: for example, start 15000 and position 12000 shows a toast.
        // Otherwise the end mark is taken unless the player is buffering.
        val start = startMillis.value!!
        val position = playbackPositionRelay.value?.position ?: 0L
        if (start >= position && start != -1) {
            toastEvent.value = getString(2132019785)
        } else if (isBuffering.value != true) {
            endMarkSubject.onNext(Unit)
        }
    }

    fun onStartMarkClick() {
        // Mirror of onEndMarkClick. A set end at or before the current position is rejected; for
        // example, end 8000 and position 9000 shows the toast, and a buffering player ignores the
        // click.
        val end = endMillis.value!!
        val position = playbackPositionRelay.value?.position ?: 0L
        if (end <= position && end != -1) {
            toastEvent.value = getString(2132019785)
        } else if (isBuffering.value != true) {
            startMarkSubject.onNext(Unit)
        }
    }

    fun onChatStateChanged(isIdle: Boolean, isExpanded: Boolean) {
        chatIdleSubject.onNext(isIdle)
        chatExpandedSubject.onNext(isExpanded)
    }

    fun requestExit() {
        exitRequestSubject.onNext(true)
    }

    /**
     * Both touch callbacks intentionally do nothing here.
     */
    fun onChatTouchStart() {}

    fun onChatTouchEnd() {}

    fun onEditRangeClick() {
        stepSubject.onNext(1)
    }

    /**
     * Works in whole seconds. The range must be at least 30 s and at most 420 s long: start 10 and
     * end 35 gives 40 > 35, which is too short, while start 0 and end 421 is too long. On success
     * the chat resets, the player seeks to the start in milliseconds, and step 2 begins.
     */
    override fun onNextClick() {
        if (isRangeSelected.value == true) {
            val start = startMillis.value!! / 1000
            val end = endMillis.value!! / 1000
            if (start + 30 > end) {
                toastEvent.value = getString(2132019787)
            } else if (end - start > 420) {
                toastEvent.value = getString(2132019786)
            } else {
                chatManager.reset()
                val position = startMillis.value!!.toLong()
                seekEvent.postValue(VideoPlayerView.PlayerEvent(null, position))
                stepSubject.onNext(2)
            }
        }
    }

    fun onGuideDismiss() {
        guideDismissSubject.onNext(true)
    }

    override fun onPlayClick() {
        playWhenReadySubject.onNext(true)
    }

    override fun onPauseClick() {
        playWhenReadySubject.onNext(false)
    }

    /**
     * Times are sent as truncated seconds, and a missing mark counts as 0. Playback pauses while
     * the request runs and resumes afterwards either way. Success closes the screen, and failures
     * are logged and shown as a toast.
     */
    fun onCreateClick() {
        // highlightId is null when no highlight has loaded, and it is passed on as is.
        val highlightId = highlightIdLiveData.value
        val start = (startMillis.value ?: 0) / 1000
        val end = (endMillis.value ?: 0) / 1000
        highlightCreator(CreateHighlightInfo.Params(start, end, highlightId, contentId))
            .doOnSubscribe { playWhenReadySubject.onNext(false) }
            .doFinally { playWhenReadySubject.onNext(true) }
            .subscribe({ navigator.close() }, ::handleError)
            .addTo(disposables)
    }

    /**
     * Only user drags seek. Updates caused by playback are ignored, so they produce no seeks. A
     * drag resets the chat and updates the position text before the player responds.
     */
    fun onSeekBarChanged(progress: Int, fromUser: Boolean) {
        if (fromUser) {
            chatManager.reset()
            val position = progress.toLong()
            seekPositionRelay.onNext(position)
            seekEvent.postValue(VideoPlayerView.PlayerEvent(null, position))
        }
    }

    fun onViewOriginalClick() {
        // Only VOD and clip content have an original to open. Other types log an error and do
        // nothing.
        val type = when (content.contentType) {
            ContentType.VIDEO_LIVE_VOD -> ContentViewingType.VOD
            ContentType.VIDEO_CLIP -> ContentViewingType.CLIP
            else -> {
                Timber.tag("MakeHighlightViewModel")
                    .e(IllegalArgumentException("\uc9c0\uc6d0\ud558\uc9c0 \uc54a\ub294 \ud0c0\uc785"))
                null
            }
        }
        if (type != null) {
            // Takes the owner from the first content value and sends the pair of viewing type and
            // owner as an action event.
            renteNixStateFlowable
                .map { it.owner }
                .firstOrError()
                .subscribe({ actionEvent.value = type to it }, ::handleError)
        }
    }

    override fun onCloseButtonClick() {
        navigator.close()
    }

    /**
     * Jumps 10000 ms forward, clamped to the duration. For example, position 55000 with duration
     * 60000 seeks to 60000. With no progress yet, the duration is 0, so the seek goes to 0.
     */
    fun onFastForward(): Boolean {
        chatManager.reset()
        val progress = playbackPositionRelay.value
        val position = progress?.position ?: 0L
        val duration = progress?.duration ?: 0L
        val target = position + 10000
        seekPositionRelay.onNext(min(target, duration))
        seekEvent.postValue(VideoPlayerView.PlayerEvent(null, min(target, duration)))
        return true
    }

    /**
     * Jumps 10000 ms back, clamped at zero. For example, position 4000 gives -6000, which becomes
     * 0.
     */
    fun onRewind(): Boolean {
        chatManager.reset()
        val target = (playbackPositionRelay.value?.position ?: 0L) - 10000
        seekPositionRelay.onNext(max(target, 0L))
        seekEvent.postValue(VideoPlayerView.PlayerEvent(null, max(target, 0L)))
        return true
    }

    fun onToggleAudioClick() {
        audioEnabledToggler(Unit).subscribe().addTo(disposables)
    }

    // Volume keys turn the audio on while it is muted.
    fun onKey(view: View, keyEvent: KeyEvent): Boolean {
        // blockingFirst subscribes afresh and waits on the calling thread for the first value. The
        // key is consumed, and the method returns true, only when this call unmutes the audio.
        // Otherwise false lets volume keys behave as usual.
        if (isResumedFlowable.blockingFirst() &&
            (keyEvent.keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyEvent.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
        ) {
            if (!audioEnabledChecker(Unit).blockingFirst()) {
                audioEnabledToggler(Unit).subscribe().addTo(disposables)
                return true
            }
        }
        return false
    }

    // RootContract: what make_highlight_view's bindings call. A member this view model holds no value or action for
    // is an unset LiveData or does nothing, so its view shows nothing.

    private val clickable = MutableLiveData<Boolean>()

    /**
     * No code here ever sets this value.
     */
    override fun isClickable(): MutableLiveData<Boolean> = clickable

    override fun isProgressVisible(): LiveData<Boolean> = progressVisible

    override fun handleKeyEvent(view: View, event: KeyEvent): Boolean = onKey(view, event)

    // content_player_view (ControlViewModel): its binding reads none of these.
    private val playRelay: Relay<Any> = PublishRelay.create()
    private val pauseRelay: Relay<Any> = PublishRelay.create()
    private val seekRelay: Relay<Any> = PublishRelay.create()
    private val replayRelay: Relay<Any> = PublishRelay.create()
    private val controlState = MutableLiveData<Any>()
    private val captions = MutableLiveData<List<String>>()
    private val volume = MutableLiveData<Float>()
    private val playerState = MediatorLiveData<VideoPlayerView.PlayerState>()

    /**
     * Metadata from the player is ignored.
     */
    override fun metadataEvents() = Consumer<Metadata> { }
    override fun playFlow(): Relay<*> = playRelay
    override fun pauseFlow(): Relay<*> = pauseRelay
    override fun captionsLiveData(): LiveData<List<String>> = captions
    override fun controlsState(): LiveData<*> = controlState
    /**
     * The duration, position, buffering, fullscreen and quality accessors all share one never-set
     * controlState.
     */
    override fun durationLiveData(): MutableLiveData<*> = controlState
    override fun positionState(): LiveData<*> = controlState
    override fun seekFlow(): Relay<*> = seekRelay
    override fun bufferingLiveData(): MutableLiveData<*> = controlState
    override fun volumeLiveData(): LiveData<Float> = volume
    override fun fullscreenState(): LiveData<*> = controlState
    override fun playbackState() = playerState
    override fun qualityLiveData(): MutableLiveData<*> = controlState
    override fun replayFlow(): Relay<*> = replayRelay

    // content_player_tracking_view (TrackingViewModel): a double tap on the first layout seeks back, on the second forward.
    override fun onShow() {}

    override fun onHide() {}

    /**
     * Routes into the same clamped seek as the rewind and forward buttons.
     */
    override fun onPrimaryDoubleClick(): Boolean = onRewind()

    override fun onSecondaryDoubleClick(): Boolean = onFastForward()

    // video_error_feedback_view (EditModel): shown with the message while the content is unavailable.
    override fun isVisible(): LiveData<Boolean> = unavailableVisible

    /**
     * Empty while the content is available, matching unavailableVisible.
     */
    override fun getUnavailableMessage(): LiveData<String> = unavailableMessageText

    // content_play_guide_view (ViewModelI): the guide shows until it is dismissed.
    override fun refreshEnable(): LiveData<Boolean> = isHighlightGuideVisible

    /**
     * Dismissing through the refresh callback hides the guide.
     */
    override fun onRefresh() = onGuideDismiss()

    // make_highlight_interaction_view (ImageToolContract): chat rows, the range seek bar, reactions and likes.
    private val unsetDrawable = MutableLiveData<Drawable>()
    private val unsetFlag = MutableLiveData<Boolean>()
    private val unsetText = MutableLiveData<CharSequence>()
    private val unsetNumber = MutableLiveData<Int>()

    /**
     * Chat rows, the playback position and both marks drive the range seek bar, and all values are
     * in milliseconds.
     */
    override fun getDiffEntries() = chatItems
    override fun getCurrentTime(): LiveData<Int> = playbackPosition
    override fun getMin(): LiveData<Int> = startMillis
    override fun getMax(): LiveData<Int> = endMillis
    override fun getLeftDrawable(): LiveData<Drawable> = reactionDrawable
    override fun getRightDrawable(): LiveData<Drawable> = likeDrawable
    /**
     * Routes into onSeekBarChanged, so only user drags seek.
     */
    override fun onSeekChanged(progress: Int, fromUser: Boolean) = onSeekBarChanged(progress, fromUser)
    override fun onRewindClick() {
        onRewind()
    }
    override fun onForwardClick() {
        onFastForward()
    }
    /**
     * scrollIdle becomes the idle flag and reachedEnd becomes the expanded flag, so the idle hint
     * shows when scrolling stops away from the end.
     */
    override fun onEdgeReached(scrollIdle: Boolean, reachedEnd: Boolean) = onChatStateChanged(scrollIdle, reachedEnd)

    /**
     * The remaining accessors share unset LiveData and the remaining actions do nothing.
     */
    override fun getProgressDrawable(): LiveData<Drawable> = unsetDrawable
    override fun getSeekDrawable(): LiveData<Drawable> = unsetDrawable
    override fun getNoticeVisibility(): LiveData<Boolean> = unsetFlag
    override fun getMoreButtonVisibility(): LiveData<Boolean> = unsetFlag
    override fun getForwardButtonVisibility(): LiveData<Boolean> = unsetFlag
    override fun getSpeedMessageVisibility(): LiveData<Boolean> = unsetFlag
    override fun getLeftArrowButtonVisibility(): LiveData<Boolean> = unsetFlag
    override fun getZigVisibility(): LiveData<Boolean> = unsetFlag
    override fun getNextButtonVisibility(): LiveData<Boolean> = unsetFlag
    override fun getProgressBarVisibility(): LiveData<Boolean> = unsetFlag
    override fun getRightArrowButtonVisibility(): LiveData<Boolean> = unsetFlag
    override fun getTitleVisibility(): LiveData<Boolean> = unsetFlag
    override fun isLastPage(): LiveData<Boolean> = unsetFlag
    override fun getProgressText(): LiveData<CharSequence> = unsetText
    override fun getNoticeActionText(): LiveData<CharSequence> = unsetText
    override fun getContentText(): LiveData<CharSequence> = unsetText
    override fun getMessage(): LiveData<CharSequence> = unsetText
    override fun getSummary(): LiveData<CharSequence> = unsetText
    override fun getTitleText(): LiveData<CharSequence> = unsetText
    override fun getNoticeText(): LiveData<CharSequence> = unsetText
    override fun getSecond(): LiveData<Int> = unsetNumber
    override fun onBackClick() {}
    override fun onMoreClick() {}
    override fun onSpeedClick() {}
    override fun onLeaveClick() {}
    override fun onRetryClick() {}
}
