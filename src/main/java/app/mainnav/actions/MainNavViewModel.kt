/*
 * Acts as the main navigation screen's ViewModel: it ties login state, process lifecycle, content
 * playback status and picture-in-picture controls to the use cases passed into its constructor.
 * The first init block registers a broadcast receiver for PiP play/pause taps and starts the
 * subscriptions; each Rx one is added to `disposables`, and the coroutine ones run in
 * `viewModelScope`. Playback statuses from the shared content-play ViewModel flow in one
 * direction: into `currentContentPlayingInfo`, into rebuilt PiP params, and back out as
 * `StatusEvent`s when a PiP action fires. `onCleared` unregisters the receiver that the
 * constructor registered.
 */
package app.mainnav.actions

import show.grip.R

import android.app.Application
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Icon
import android.os.Build
import android.util.Rational
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.zenvitec.booster.external.WelveVia
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.ui.contract.PreviewContract
import app.viewmodel2.BaseViewModel
import app.usecase.ProfileFetcher
import app.usecase.ContentToggleFunction
import app.usecase.FollowListUseCase
import app.usecase.BlockListUseCase
import app.usecase.LoginStatusUseCase
import app.usecase.ReservationPushUseCase
import app.usecase.StatisticsLogUseCase
import app.usecase.UserInfoFlowUseCase
import app.usecase.WebUrlUseCase
import app.boot.ChannelBoot
import app.usecase.ShoppingCartUseCase
import app.usecase.ShoppingUseCase2
import app.usecase.GetProfile
import app.usecase2.FeedRepositoryHolder
import app.usecase2.ChatRepositoryHolder
import app.usecase2.ProfileRepositoryHolder
import app.usecase2.WalletRepositoryHolder
import app.usecase2.TagRepositoryHolder
import app.usecase2.ScreenRepositoryHolder
import app.analytics2.GripLogger
import analytics.ScreenViewEvent
import app.common2.observeIsAtLeast
import common.toLatestFlowable
import app.common2.asLiveDataStream
import livedata.SingleLiveEvent
import app.pip.PipCommand
import remoteconfig.RemoteConfig
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.content.mapping.ContentPlayingInfo
import show.grip.presentation.contentplay.ContentsPlaySharedViewModel
import show.grip.presentation.contentplay.StatusEvent
import show.grip.presentation.map.MapSharedViewModel
import show.grip.presentation.shared.widget.miniplayer.ScaleMode
import show.grip.presentation.shared.widget.miniplayer.model.MiniPlayerFinishedViewState
import show.grip.presentation.shared.widget.miniplayer.model.MiniPlayerViewState
import notification.domain.NotificationBadgeCount
import notification.domain.NotificationToken
import notification.domain.RxSyncBadgeCountQuietlyCoroutine
import kotlinx.coroutines.rx3.rxCompletable
import welvevia.UserEventForwarder as WelveViaEventLogger
import welvevia.getBoosterOrNull
import timber.log.Timber

class MainNavViewModel(
    application: Application,
    isLoggedIn: LoginStatusUseCase,
    private val launchStatistics: StatisticsLogUseCase,
    private val loadFollowings: FollowListUseCase,
    private val loadBlockings: BlockListUseCase,
    private val loadReservationPushSubscriptions: ReservationPushUseCase,
    val notificationToken: NotificationToken,
    private val getAuthUser: UserInfoFlowUseCase,
    private val notificationBadgeCount: NotificationBadgeCount,
    private val loadCartCount: ShoppingUseCase2,
    private val clearCartCount: ShoppingCartUseCase,
    private val loadInquiryCount: GetProfile,
    private val clearInquiryCount: ProfileFetcher,
    private val getAdminUrlForUser: WebUrlUseCase,
    setIsContentsPlayerOpened: ContentToggleFunction,
    private val gripLogger: GripLogger,
    getDisplayedStoriesWithBuffer: FeedRepositoryHolder,
    getDisplayedFeedsWithBuffer: TagRepositoryHolder,
    private val sendStoryStatistics: ChatRepositoryHolder,
    private val sendFeedStatistics: ScreenRepositoryHolder,
    private val getDisplayedStories: ProfileRepositoryHolder,
    welveViaEventLogger: WelveViaEventLogger,
    private val getDisplayedFeeds: WalletRepositoryHolder,
    private val contentsPlaySharedViewModel: ContentsPlaySharedViewModel,
    private val mapSharedViewModel: MapSharedViewModel,
) : BaseViewModel(application), PreviewContract {
    /**
     * Starts at false, so the auth-user chain below receives a value as soon as it subscribes.
     */
    val loggedInState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val navigationSubject: BehaviorSubject<MiniPlayerViewState> = BehaviorSubject.create()
    override val miniPlayerVisible = SingleLiveEvent<Boolean>()
    override val miniPlayerCloseRelay = SingleLiveEvent<Unit>()
    override val pipActiveRelay = SingleLiveEvent<Boolean>()
    val pipController = SingleLiveEvent<PipCommand>()
    /**
     * Maps each playback status to a finished-view state and exposes it as LiveData for the mini
     * player.
     */
    override val miniPlayerFinishedViewState: LiveData<MiniPlayerFinishedViewState> =
        contentsPlaySharedViewModel.statuses
            .map(MiniPlayerFinishedViewState.Companion::of)
            .asLiveDataStream()
    override val resultRelay: PublishRelay<HomeMenu> = PublishRelay.create()
    /**
     * The lambda reads the relay only when it is called, so the relay declared below it is already
     * initialised by then.
     */
    override val onContentsPlayerClosed: () -> Unit = {
        contentsPlayerOpenedRelay.accept(false)
    }
    override val contentsPlayerOpenedRelay: PublishRelay<Boolean> = PublishRelay.create()
    override val resetEvents = SingleLiveEvent<Unit>()
    override val scaleMode = MutableLiveData<ScaleMode>()
    override val minifyProgress = MutableLiveData<Float>()
    val pipParamsUpdates = SingleLiveEvent<PictureInPictureParams>()
    val pipParamsRequests = SingleLiveEvent<PictureInPictureParams>()
    /**
     * Overwritten on every playback status emitted by the shared content-play ViewModel.
     */
    var currentContentPlayingInfo = ContentPlayingInfo()
    private val pipStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the action this class puts into its own PiP PendingIntents is handled, and any
            // other action is ignored.
            if (intent.action == "ACTION_PIP_STATE_CHANGE") {
                // A missing content id becomes an empty string, and a missing play state becomes
                // false (pause).
                val contentId = intent.getStringExtra("PIP_VIDEO_CONTENT_ID") ?: ""
                val nextPlayState = intent.getBooleanExtra("PIP_NEXT_PLAY_STATE", false)
                // Sends the requested play state back to the shared player ViewModel, which then
                // emits a new status that rebuilds the PiP actions.
                contentsPlaySharedViewModel.requestSubject.onNext(StatusEvent(contentId, nextPlayState))
            }
        }
    }

    init {
        val exceptionHandler = CoroutineExceptionHandler { _, e ->
            Timber.tag("MainNavViewModel").e(e)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13, dynamically registered receivers must declare an export flag, and
            // NOT_EXPORTED keeps other apps from delivering this action.
            getApplication<Application>().registerReceiver(pipStateReceiver, IntentFilter("ACTION_PIP_STATE_CHANGE"), Context.RECEIVER_NOT_EXPORTED)
        } else {
            getApplication<Application>().registerReceiver(pipStateReceiver, IntentFilter("ACTION_PIP_STATE_CHANGE"))
        }

        // Each time the app comes back to the foreground
        ProcessLifecycleOwner.get().lifecycle.observeIsAtLeast(Lifecycle.State.STARTED)
            .filter { it }
            .subscribe({ launchStatistics(Unit) }, { Timber.tag("MainNavViewModel").e(it) })
            .addTo(disposables)

        // flatMap lets each load run to completion even if the login state changes again before it
        // finishes. A failed load is logged (as the R8 error consumers do), not thrown.
        isLoggedIn(Unit)
            .flatMapCompletable { loggedIn -> if (loggedIn) loadFollowings(Unit) else Completable.complete() }
            .subscribe({}, { Timber.tag("MainNavViewModel").e(RuntimeException("failed to load followings", it)) })
            .addTo(disposables)
        // Each login-dependent load subscribes to the login stream separately, so a failure in one
        // does not stop the others.
        isLoggedIn(Unit)
            .flatMapCompletable { loggedIn -> if (loggedIn) loadBlockings(Unit) else Completable.complete() }
            .subscribe({}, { Timber.tag("MainNavViewModel").e(RuntimeException("failed to load blockings", it)) })
            .addTo(disposables)
        isLoggedIn(Unit)
            .flatMapCompletable { loggedIn -> if (loggedIn) loadReservationPushSubscriptions(Unit) else Completable.complete() }
            .subscribe({}, { Timber.tag("MainNavViewModel").e(RuntimeException("failed to load loadReservationPushSubscriptions", it)) })
            .addTo(disposables)
        // Each true emission launches a separate coroutine in viewModelScope, so the launches are
        // not deduplicated and are cancelled when the ViewModel is cleared.
        isLoggedIn(Unit)
            .subscribe { loggedIn -> if (loggedIn) viewModelScope.launch { PushTokenUpdateCoroutine(this@MainNavViewModel)() } }
            .addTo(disposables)
        // switchMap disposes an unfinished badge sync when the login state emits again, so only
        // the latest state's sync keeps running.
        isLoggedIn(Unit)
            .switchMapCompletable { loggedIn -> if (loggedIn) rxCompletable { RxSyncBadgeCountQuietlyCoroutine(notificationBadgeCount)() } else Completable.complete() }
            .subscribe()
            .addTo(disposables)
        // Logging in loads the cart count and logging out clears it; onErrorComplete swallows a
        // failure so the outer login stream stays subscribed, e.g. true then false disposes a
        // pending load and runs the clear.
        isLoggedIn(Unit)
            .switchMapCompletable { loggedIn ->
                (if (loggedIn) loadCartCount(Unit) else clearCartCount(Unit))
                    .doOnError { Timber.tag("MainNavViewModel").e(RuntimeException("failed to load cart count", it)) }
                    .onErrorComplete()
            }
            .subscribe()
            .addTo(disposables)
        // The inquiry count follows the same load-or-clear pattern as the cart count, with errors
        // logged and swallowed per emission.
        isLoggedIn(Unit)
            .switchMapCompletable { loggedIn ->
                (if (loggedIn) loadInquiryCount(Unit) else clearInquiryCount(Unit))
                    .doOnError { Timber.tag("MainNavViewModel").e(RuntimeException("failed to load inquiry count", it)) }
                    .onErrorComplete()
            }
            .subscribe()
            .addTo(disposables)

        contentsPlaySharedViewModel.statuses
            .subscribe { info ->
                currentContentPlayingInfo = info
                // Every status update replaces the PiP params, so the play/pause action always
                // reflects the latest isPlaying value.
                pipParamsUpdates.value = buildPipParams(info)
            }
            .addTo(disposables)

        // Every loggedInState emission, false included, restarts the auth-user stream, and
        // switchMapSingle drops any admin-URL lookup still pending for a previous user.
        loggedInState.toLatestFlowable()
            .switchMap { getAuthUser(Unit) }
            .switchMapSingle { user -> getAdminUrlForUser(user.userId).map { ChannelBoot.createBootConfigExt(user.userName, user.userId, it, ChannelBoot.getUserTypeLabel(user.userType, getApplication())) } }
            // Each user's Channel Talk boot config is kept for the chat routes (MainNavFragment's chat link).
            .subscribe { ChannelBoot.pendingBoot = it }
            .addTo(disposables)

        // distinctUntilChanged passes only real open/close changes, so repeated `false` from
        // onContentsPlayerClosed reaches the use case once.
        contentsPlayerOpenedRelay
            .map { it }
            .distinctUntilChanged()
            .flatMapCompletable(setIsContentsPlayerOpened::execute)
            .subscribe()
            .addTo(disposables)

        // Errors from the statistics sends are logged by the handler instead of crashing the
        // scope.
        viewModelScope.launch(exceptionHandler) {
            // The block runs each time the whole process reaches RESUMED and is cancelled when it
            // drops below, sending feeds first and then stories.
            ProcessLifecycleOwner.get().lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                sendDisplayedFeeds()
                sendDisplayedStories()
            }
        }
        // The buffer size comes from remote config; empty batches are skipped, and `catch` logs an
        // error, after which the flow ends.
        getDisplayedStoriesWithBuffer(RemoteConfig.getViewCountBuffer().toInt())
            .filter { it.isNotEmpty() }
            .onEach(sendStoryStatistics::invoke)
            .catch { Timber.tag("MainNavViewModel").e(it) }
            .launchIn(viewModelScope)
        // Feeds use the same buffered, non-empty-only pipeline as stories, with their own error
        // logging.
        getDisplayedFeedsWithBuffer(RemoteConfig.getViewCountBuffer().toInt())
            .filter { it.isNotEmpty() }
            .onEach(sendFeedStatistics::invoke)
            .catch { Timber.tag("MainNavViewModel").e(it) }
            .launchIn(viewModelScope)

        // Re-register so the listener is attached only once
        val listener = welveViaEventLogger.listener
        // If no booster instance exists, both calls are skipped and no listener is attached.
        WelveVia.getBoosterOrNull()?.removeUserEventListener(listener)
        WelveVia.getBoosterOrNull()?.addUserEventListener(listener)
    }

    /**
     * Sends the currently displayed stories once, doing nothing when the list is null or empty.
     */
    private suspend fun sendDisplayedStories() {
        val displayedStories = getDisplayedStories()
        if (displayedStories.isNullOrEmpty()) return
        sendStoryStatistics(displayedStories)
    }

    /**
     * Same as the story send: a null or empty feed list returns without sending.
     */
    private suspend fun sendDisplayedFeeds() {
        val displayedFeeds = getDisplayedFeeds() ?: return
        if (displayedFeeds.isEmpty()) return
        sendFeedStatistics(displayedFeeds)
    }

    /**
     * Builds PiP params with a fixed aspect ratio and one toggle action whose icon and broadcast
     * extras depend on `info.isPlaying`.
     */
    fun buildPipParams(info: ContentPlayingInfo): PictureInPictureParams {
        val builder = PictureInPictureParams.Builder().setAspectRatio(Rational(40, 71))
        val actions = mutableListOf<RemoteAction>()
        val contentId = info.contentId

        // 액션 핸들러 Intent (재생 상태 변경 요청)
        val nextPlayState = Intent("ACTION_PIP_STATE_CHANGE").apply {
            // The extra carries the opposite of the current state: while playing it asks for false
            // (pause), and the receiver forwards that value unchanged.
            putExtra("PIP_NEXT_PLAY_STATE", !info.isPlaying)
            putExtra("PIP_VIDEO_CONTENT_ID", contentId)
        }

        // The content id's hash is the request code, so each content gets its own PendingIntent;
        // FLAG_UPDATE_CURRENT refreshes the extras when the same id is rebuilt with a new play
        // state.
        val pendingIntent = PendingIntent.getBroadcast(
            getApplication(),
            contentId.hashCode(),
            nextPlayState,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // 액션 아이콘 결정 (재생 중이면 pause 아이콘, 중지 상태면 play 아이콘)
        val icon = if (info.isPlaying) {
            // While playing, the single action shows the pause icon and sends a pause request.
            RemoteAction(
                Icon.createWithResource(getApplication(), R.drawable.ic_pause_24),
                "pip_pause",
                "pip_pause",
                pendingIntent
            )
        } else {
            // While not playing, the action shows the play icon and sends a play request.
            RemoteAction(
                Icon.createWithResource(getApplication(), R.drawable.ic_play_24),
                "pip_play",
                "pip_play",
                pendingIntent
            )
        }

        actions.add(icon)
        builder.setActions(actions)
        return builder.build()
    }

    override fun onCleared() {
        super.onCleared()
        try {
            // Unregistering a receiver that is not registered throws, so the failure is logged
            // instead of escaping onCleared.
            getApplication<Application>().unregisterReceiver(pipStateReceiver)
        } catch (e: Throwable) {
            Timber.tag("MainNavViewModel").e(e)
        }
    }

    /** The screen the nav host shows (set by `MainNavFragment` on each destination); each one is logged as a screen view. */
    val screenLabel = MutableLiveData<ScreenViewEvent>()

    /**
     * This init block must come after `screenLabel`, because initialisers run in textual order and
     * an earlier block would see it unset.
     */
    init {
        // observeForever has no lifecycle owner, so every value set on `screenLabel` is logged,
        // including values set while no screen is started.
        screenLabel.observeForever(gripLogger::logScreenView)
    }
}
