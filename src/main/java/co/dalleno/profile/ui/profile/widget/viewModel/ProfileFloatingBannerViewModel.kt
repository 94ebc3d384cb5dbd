/*
 * Drives a profile screen's bottom floating banner and its one-shot UI events. observeBanner
 * copies each banner state from profile into bannerState, clears the dismissed flag and fires
 * playerOpenedTrigger, which makes isBannerVisible restart its combine of the player-open stream
 * with that flag. Alongside it, ensureLoggedIn asks for sign-in when needed and waits for login;
 * once that job ends, showUserNameMessage loads the user's name and emits a toast. Failures in
 * these coroutines are logged and turned into a toast event.
 */
package co.dalleno.profile.ui.profile.widget.viewModel

import app.analytics2.GripLogger
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner8.BannerState
import app.banner8.ProfileBannerItem
import co.dalleno.profile.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.profile.event.ProfileNavigationEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.await
import app.neterror.ErrorMessageConverter
import profile3.Profile
import timber.log.Timber
import app.usecase.Content2
import app.usecase.FollowUseCase3
import app.usecase.LoginStatusUseCase
import app.profile.usecase.GetProfileV2
import usecase.invoke

@HiltViewModel
class ProfileFloatingBannerViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val profile: Profile,
    private val getUserProfile: GetProfileV2,
    private val isLoggedIn: LoginStatusUseCase,
    private val followUser: FollowUseCase3,
    isContentsPlayerOpened: Content2,
    private val errorMessageConverter: ErrorMessageConverter,
    private val gripLogger: GripLogger,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Falls back to an empty id when the saved state has no "userId"; this id is passed to every
     * profile and banner call.
     */
    val userId: String = savedStateHandle.get<String>("userId") ?: ""

    /**
     * Attached to each launch in init; logs the failure, then emits a primary toast with the
     * converted message, or an empty string when the converter returns null.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.tag(LOG_TAG).e(throwable)
        _events.tryEmit(ProfileNavigationEvent.ShowPrimaryToast(errorMessageConverter.getErrorMessage(throwable).orEmpty()))
    }

    // --- 하단 플로팅 배너
    private val _bannerState = MutableStateFlow<BannerState>(BannerState.Gone)
    val bannerState = _bannerState.asStateFlow()

    /**
     * With no replay, events emitted while nothing collects are lost; the single extra slot with
     * DROP_OLDEST lets tryEmit succeed without suspending, keeping only the newest pending event.
     */
    private val _events = MutableSharedFlow<ProfileNavigationEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val events: SharedFlow<ProfileNavigationEvent> = _events.asSharedFlow()

    /**
     * replay = 1 keeps the last trigger, so a collector that subscribes to isBannerVisible after a
     * banner arrived still builds the combine.
     */
    private val playerOpenedTrigger = MutableSharedFlow<Unit>(
        replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    // 처음에는 숨김 상태(true)로 시작
    private val isBannerDismissed = MutableStateFlow(true)

    // 트리거마다 플레이어 열림 상태와 dismiss 상태를 다시 구독 → 둘 다 false 일 때만 표시
    val isBannerVisible: Flow<Boolean> = playerOpenedTrigger
        .flatMapLatest {
            // Example: opened false and dismissed false gives true; either being true gives false.
            combine(
                isContentsPlayerOpened().asFlow(),
                isBannerDismissed,
            ) { opened, dismissed -> !opened && !dismissed }
        }

    val pendingItems = ArrayList<Any>()

    init {
        // Both jobs run concurrently; viewModelScope uses a SupervisorJob, so a failure in one
        // does not cancel the other.
        viewModelScope.launch(exceptionHandler) { observeBanner() }
        viewModelScope.launch(exceptionHandler) { ensureLoggedIn() }
            .invokeOnCompletion { viewModelScope.launch(exceptionHandler) { showUserNameMessage() } }
    }

    // 배너 상호작용을 기록하고 배너를 숨긴다
    fun dismissBanner(item: ProfileBannerItem) {
        // Coupon items report their subtype code; every other item reports its type.
        val code = if (item is ProfileBannerItem.Coupon) item.subType.code else item.type
        profile.interactFloatingBanner(userId, code)
        // Hides only until the next banner state arrives, because observeBanner sets the flag back
        // to false.
        isBannerDismissed.value = true
    }

    private suspend fun showUserNameMessage() {
        val userName = getUserProfile(userId).userName
        _events.tryEmit(
            ProfileNavigationEvent.ShowSecondaryToast(context.getString(R.string.live_user_entered, userName))
        )
    }

    // 로그인되어 있지 않으면 로그인 다이얼로그를 띄우고 로그인될 때까지 대기
    private suspend fun ensureLoggedIn() {
        // Reads the login state once; only a false value requests the sign-in dialog.
        isLoggedIn().firstOrError().await().takeIf { !it }?.let {
            _events.tryEmit(ProfileNavigationEvent.ShowSignInDialog)
        }
        // Suspends until the stream emits true; if it completes first, firstOrError fails and
        // await throws into exceptionHandler.
        isLoggedIn().filter { it }.firstOrError().await()
    }

    private suspend fun observeBanner() {
        profile.observeFloatingBanner(userId).collect { state ->
            _bannerState.value = state
            // Each new state reopens the banner, and the trigger below restarts the visibility
            // combine.
            isBannerDismissed.value = false
            playerOpenedTrigger.tryEmit(Unit)
        }
    }

    companion object {
        private const val LOG_TAG = "ProfileFloatingBannerViewModel"
    }
}
