package co.dalleno.splash.ui.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.Auth
import app.banner.sync.BannerUpdater as Banner
import callbacks.SplashCallbacks
import callbacks.SplashExceptionHandler
import device.Device
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import context.holder.ContextHolder as Launch
import feed.like.ui.LikeIconUpdater as LikeIcon
import auth.signin.domain.SignInUseCase as Live
import galnoto.CloseGalnoTo
import galnoto.LoadGalnoTo
import notice.NoticeTimestampUpdater as Notice
import notification.domain.NotificationSettings as NotificationDialog
import notification.domain.NotificationToken
import punishment.PunishmentInput as Punishment
import welreza.LantaVikUpdater as LantaVik
import app.shopping.ShoppingTabController as Shopping
import registry.FeatureRegistry as Sign
import app.splash2.SplashUpdater as Splash
import startup.StartupTasks
import statistics.GetDisplayedFeeds
import statistics.GetDisplayedStories
import statistics.SendFeedStatistics
import statistics.SendStoryStatistics
import agreement.terms.TermsAgreementController as Terms
import timber.log.Timber
import app.auth2.TokenManager as Token
import app.splash3.LaunchUiState
import app.splash3.SplashUiState
import app.user3.MyUserManager as User
import welcome.WelcomeHandler as Welcome

class SplashViewModel(
    private val context: Context,
    private val launch: Launch,
    private val live: Live,
    private val auth: Auth,
    private val token: Token,
    private val user: User,
    private val banner: Banner,
    private val likeIcon: LikeIcon,
    private val lantaVik: LantaVik,
    private val terms: Terms,
    private val notice: Notice,
    private val welcome: Welcome,
    private val shopping: Shopping,
    private val splash: Splash,
    private val device: Device,
    private val sign: Sign,
    private val loadGalnoTo: LoadGalnoTo,
    private val closeGalnoTo: CloseGalnoTo,
    private val notificationDialog: NotificationDialog,
    private val getDisplayedStories: GetDisplayedStories,
    private val getDisplayedFeeds: GetDisplayedFeeds,
    private val sendStoryStatistics: SendStoryStatistics,
    private val sendFeedStatistics: SendFeedStatistics,
    private val notificationToken: NotificationToken,
    private val punishment: Punishment,
) : ViewModel(), SplashCallbacks {

    private var registerTokenJob: Job? = null

    private val state = MutableStateFlow(SplashUiState())
    val stateFlow = state.asStateFlow()

    override fun onOptionalAppUpdateDenied(isLiveContinuable: Boolean) {
        viewModelScope.launch(SplashExceptionHandler(this)) {
            handleLiveContinuation(isLiveContinuable)
        }
    }

    /**
     * 라이브 이어하기 가능 여부 확인
     */
    private suspend fun handleLiveContinuation(forTest: Boolean): Boolean {
        // The parameter gates the check: when it is false the ongoing live is never queried and
        // the state goes straight to Done.
        if (forTest && live.isOnGoingLiveContinuable()) {
            state.update { currentState ->
                currentState.copy(launchUiState = LaunchUiState.CheckOnGoingLiveContinuation)
            }
            return true
        }
        state.update { currentState ->
            currentState.copy(launchUiState = LaunchUiState.Done)
        }
        return false
    }

    /**
     * 기존 토큰 -> 신규 토큰 migration
     */
    private suspend fun migrateAuthToken() {
        val oldToken = auth.getOldAuthToken() ?: return
        // The old token has no type stored, so the new token is saved with a fixed "Bearer" type;
        // the old one is cleared only after this save returns.
        token.updateToken(oldToken.accessToken, oldToken.expiresIn, oldToken.refreshToken, "Bearer")
        auth.clearOldAuthToken()
    }

    private suspend fun sendDisplayedFeeds() {
        val feeds = getDisplayedFeeds()
        // Null or empty lists are skipped so no empty statistics request is sent.
        if (feeds.isNullOrEmpty()) return
        sendFeedStatistics(feeds)
    }

    private suspend fun sendDisplayedStories() {
        val stories = getDisplayedStories()
        if (stories.isNullOrEmpty()) return
        sendStoryStatistics(stories)
    }

    private suspend fun runStartupTasks() {
        // prepare must finish before execute is called; await suspends until it completes.
        StartupTasks.prepare().await()
        StartupTasks.execute()
    }

    fun registerFirebaseToken() {
        // Guards against a second collector; the job is never reset, so registration runs at most
        // once per view model.
        if (registerTokenJob != null) return
        val flow = notificationToken.getFirebaseMessagingToken()
        // Sampling every 0.5 seconds registers only the latest token seen in each window, so rapid
        // changes cause at most one registration per half second.
        val delayed = flow.sample(samplePeriod)
        val collecting = delayed.onEach(notificationToken::registerFirebaseMessagingToken)
        registerTokenJob = collecting.launchIn(viewModelScope)
    }

    override fun onLiveContinuationDenied() {
        // Failures here are only logged, so the state stays unchanged and never reaches Done if
        // loading or closing the live fails.
        val handler = CoroutineExceptionHandler { _, exception ->
            Timber.tag("SplashViewModel").e(exception)
        }
        viewModelScope.launch(handler) {
            val liveId = loadGalnoTo()
            closeGalnoTo(liveId)
            state.update { currentState ->
                currentState.copy(launchUiState = LaunchUiState.Done)
            }
        }
    }

    override fun onContinueRequested() {
        // The state moves to Relaunch before the background work starts, so the UI reacts even if
        // that work later fails.
        state.update { currentState ->
            currentState.copy(launchUiState = LaunchUiState.Relaunch)
        }
        viewModelScope.launch(SplashExceptionHandler(this)) {
            // Migration runs first so the statistics calls and startup tasks that follow can use
            // the migrated token.
            migrateAuthToken()
            sendDisplayedStories()
            sendDisplayedFeeds()
            runStartupTasks()
        }
    }

    override fun onDismissRequested() {
        state.update { currentState ->
            currentState.copy(launchUiState = LaunchUiState.ContinueGalnoTo)
        }
    }

    companion object {
        /**
         * HTTP_FORBIDDEN (403) is in both sets, so a 403 counts as blocked and as an auth error.
         */
        val blockedStatusCodes = setOf(HTTP_FORBIDDEN, HTTP_NOT_FOUND)
        val authErrorCodes = setOf(HTTP_UNAUTHORIZED, HTTP_FORBIDDEN)
        val samplePeriod = 0.5.seconds
    }
}
