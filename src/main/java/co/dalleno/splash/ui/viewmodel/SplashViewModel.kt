/*
 * Runs the splash screen's launch sequence and exposes its progress as one SplashUiState flow with
 * two independent parts: the splash image animation and the launch step.
 * awaitCompanyLogoAppearsThenFetch starts both at once. One coroutine reads the cached splash; the
 * other fetches the launch result, stores every part of it, and then moves to an app update
 * request, a live continuation check or Done. The SplashCallbacks overrides advance the launch
 * step from the screen's answers, and onLaunchFailed turns an exception into a relaunch request.
 * Firebase token registration and punishment requests run apart from this sequence.
 */
package co.dalleno.splash.ui.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.Auth
import app.banner.sync.BannerUpdater as Banner
import callbacks.SplashCallbacks
import callbacks.SplashExceptionHandler
import device.DeviceInfo as Device
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import retrofit2.HttpException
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
import remoteconfig.RemoteConfig
import app.usecase2.WalletRepositoryHolder as GetDisplayedFeeds
import app.usecase2.ProfileRepositoryHolder as GetDisplayedStories
import app.usecase2.ScreenRepositoryHolder as SendFeedStatistics
import app.usecase2.ChatRepositoryHolder as SendStoryStatistics
import agreement.terms.TermsAgreementController as Terms
import timber.log.Timber
import app.auth2.TokenManager as Token
import app.launch4.LaunchResultDomain
import app.splash.jobs.RequestPunishmentJob
import app.splash.jobs.UpdateShoppingTabJob
import app.splash3.LaunchUiState
import app.splash3.SplashImageAnimationState
import app.splash3.SplashUiState
import app.torsazo.TorsaZoLantaVikDomain
import app.user3.MyUserManager as User
import show.grip.R
import welcome.WelcomeHandler as Welcome

class SplashViewModel(
    private val context: Context,
    val launch: Launch,
    private val live: Live,
    private val auth: Auth,
    private val token: Token,
    val user: User,
    private val banner: Banner,
    private val likeIcon: LikeIcon,
    private val lantaVik: LantaVik,
    private val terms: Terms,
    private val notice: Notice,
    private val welcome: Welcome,
    val shopping: Shopping,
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
    val punishment: Punishment,
) : ViewModel(), SplashCallbacks {

    /**
     * Set once by registerFirebaseToken and never cleared, so token registration starts at most
     * once per view model.
     */
    private var registerTokenJob: Job? = null

    /**
     * Every write goes through update with copy, which retries atomically. This lets the image
     * coroutine and the launch coroutine each change their own field without losing the other's
     * write.
     */
    private val state = MutableStateFlow(SplashUiState())
    val stateFlow = state.asStateFlow()

    /**
     * Shows the splash the last launch saved while this launch's result is fetched and saved (as the guest
     * sign-in saves it); then the launch asks for the app update, the ongoing live's continuation, or is done.
     */
    fun awaitCompanyLogoAppearsThenFetch() {
        viewModelScope.launch(SplashExceptionHandler(this)) {
            // Runs alongside the launch fetch below. A null cache sets End at once, so the screen
            // does not wait on an animation that will never play.
            val activatedSplash = splash.splashCache()
            state.update { currentState ->
                currentState.copy(
                    splashImageAnimationState = activatedSplash?.let { SplashImageAnimationState.Animating(it) }
                        ?: SplashImageAnimationState.End
                )
            }
        }
        viewModelScope.launch(SplashExceptionHandler(this)) {
            // checkNotNull throws IllegalStateException when dataSource is null, which fails this
            // coroutine like any other step error.
            val result = checkNotNull(launch.dataSource)()
            // Saving comes before the branch, so tokens, user and banners are stored even when an
            // app update is then required.
            saveLaunchResult(result)
            val appUpdate = result.appUpdate
            // The live check is skipped on this branch, so hasOnGoingLive is kept in the state;
            // onOptionalAppUpdateDenied runs the check later with a flag passed back in.
            if (appUpdate != null) {
                state.update { currentState ->
                    currentState.copy(
                        launchUiState = LaunchUiState.RequireAppUpdate(
                            dialogTitle = appUpdate.title,
                            dialogDescription = appUpdate.description,
                            downloadUri = Uri.parse(appUpdate.downloadUrl),
                            isCompulsory = appUpdate.isCompulsory,
                            hasOnGoingLive = result.hasOnGoingLive,
                        )
                    )
                }
            } else {
                handleLiveContinuation(result.hasOnGoingLive)
            }
        }
    }

    /**
     * The steps run one after another in this order, starting with the tokens. An exception stops
     * the rest and leaves the earlier stores written. Only the two withContext blocks leave the
     * caller's dispatcher, which for viewModelScope is the main one.
     */
    private suspend fun saveLaunchResult(result: LaunchResultDomain) {
        token.updateToken(
            accessToken = result.authToken.accessToken,
            accessTokenExpiresAt = result.authToken.accessTokenExpireTimestamp,
            refreshToken = result.authToken.refreshToken,
            inGuestAccessToken = result.authToken.tokenType,
        )
        live(
            liveFirebaseToken = result.liveFirebaseToken.primary,
            liveFirebaseTokenForIos = result.liveFirebaseToken.secondary,
        )
        user.saveMyUser(result.authUser.toEntity())
        banner.updateAllBandBanners(bandBanners = result.bandBanners.map { it.toBandBannerModel() })
        banner.updateAllFloatingBanners(floatingBanners = result.floatingBanners.map { it.toFloatingBannerModel() })
        banner.updateAllBottomBanners(bottomBanners = result.bottomBanners.map { it.toBottomBannerModel() })
        banner.updateAllSignBanners(signBanners = result.signBanners.map { it.toEntity() })
        likeIcon.updateMyLikeIcons(result.likeIcon.myIconUrls)
        likeIcon.updateOtherLikeIcons(result.likeIcon.otherIconUrls)
        likeIcon.updateLikeEffectColor(result.likeIcon.effectColor)
        withContext(Dispatchers.IO) {
            // Each welreZa item is copied field by field into a TorsaZoLantaVikDomain.
            lantaVik.update(result.welreZa.map { TorsaZoLantaVikDomain(it.sequence, it.url, it.startTimestamp, it.endTimestamp) })
        }
        terms.updateVelroTo(velroTo = result.velroTo.map { it.type })
        notice.updateTimestamp(result.latestNoticeTimestamp)
        welcome.handle(result.welcomeHookMessage)
        withContext(Dispatchers.IO) { UpdateShoppingTabJob(this@SplashViewModel, result.shoppingTab).run() }
        splash.updateSplashes(ArrayList(result.splashes.map { it.toEntity() }))
        notificationDialog.updateShowMarketingPopup(show = result.showMarketingPopup)
    }

    /** The splash image's animation ended (or its image could not be loaded). */
    fun finishSplashImageAnimation() {
        // Only the image part changes; launchUiState is left as it is.
        state.update { currentState ->
            currentState.copy(splashImageAnimationState = SplashImageAnimationState.End)
        }
    }

    /** Waits for the signed-in user, then asks for an influencer's punishment; a failure is only logged. */
    fun awaitPunishmentThenRequest() {
        // An exception reaching this handler is only logged and does not change launchUiState.
        val handler = CoroutineExceptionHandler { _, exception ->
            Timber.tag("SplashViewModel").e(exception)
        }
        viewModelScope.launch(handler) {
            RequestPunishmentJob(this@SplashViewModel).run()
        }
    }

    /**
     * A failed step ([SplashExceptionHandler]): an auth error drops the stored token; then a relaunch is asked
     * for, titled as blocked for the blocked status codes.
     */
    fun onLaunchFailed(exception: Throwable) {
        // Non-HTTP exceptions give null, so they clear nothing and get the network title. For HTTP
        // codes: 403 is in both sets, so it drops the token and gets the blocked title. 401 drops
        // the token with the network title, 404 keeps the token with the blocked title, and 500
        // only gets the network title.
        val code = (exception as? HttpException)?.code()
        if (code != null && code in authErrorCodes) {
            // Clearing runs in its own coroutine with a log-only handler. The relaunch state below
            // is therefore set without waiting, and a clearing failure is only logged.
            viewModelScope.launch(CoroutineExceptionHandler { _, e -> Timber.tag("SplashViewModel").e(e) }) { token.clearToken() }
        }
        val titleResId = if (code != null && code in blockedStatusCodes) R.string.splash_blocked_title else R.string.error_network
        state.update { currentState ->
            currentState.copy(launchUiState = LaunchUiState.RequireRelaunch(titleResId, R.string.splash_relaunch))
        }
    }

    override fun onOptionalAppUpdateDenied(isLiveContinuable: Boolean) {
        // Ends in either CheckOnGoingLiveContinuation or Done, as on the no-update path.
        viewModelScope.launch(SplashExceptionHandler(this)) {
            handleLiveContinuation(isLiveContinuable)
        }
    }

    /**
     * 라이브 이어하기 가능 여부 확인
     */
    private suspend fun handleLiveContinuation(forTest: Boolean): Boolean {
        // The && short-circuits, so live is asked only when forTest is true; false goes straight
        // to Done.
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
        // Returns without changes when there is no old token. The old token is cleared only after
        // the new one is stored, so a failing updateToken leaves it for the next attempt. The type
        // is always "Bearer".
        val oldToken = auth.getOldAuthToken() ?: return
        token.updateToken(oldToken.token, oldToken.expireToken, oldToken.refreshToken, "Bearer")
        auth.clearOldAuthToken()
    }

    private suspend fun sendDisplayedFeeds() {
        val feeds = getDisplayedFeeds()
        // Null or empty means nothing is sent.
        if (feeds.isNullOrEmpty()) return
        sendFeedStatistics(feeds)
    }

    private suspend fun sendDisplayedStories() {
        val stories = getDisplayedStories()
        if (stories.isNullOrEmpty()) return
        sendStoryStatistics(stories)
    }

    private suspend fun runStartupTasks() {
        // await suspends until createConfig's Rx source completes and rethrows its error, so
        // fetching starts only after the config exists.
        RemoteConfig.createConfig().await()
        RemoteConfig.fetchAndActivate()
    }

    fun registerFirebaseToken() {
        if (registerTokenJob != null) return
        val flow = notificationToken.getFirebaseMessagingToken()
        // sample passes on at most the latest token per 500 ms window, so a token replaced within
        // the same window is never registered.
        val delayed = flow.sample(samplePeriod)
        val collecting = delayed.onEach(notificationToken::registerFirebaseMessagingToken)
        // Collection lives in viewModelScope and stops only when that scope is cancelled with the
        // view model.
        registerTokenJob = collecting.launchIn(viewModelScope)
    }

    override fun onLiveContinuationDenied() {
        // Failures here are logged and then handled as a failed step, so a relaunch is asked for if
        // loading or closing the live fails.
        val handler = SplashExceptionHandler(this)
        viewModelScope.launch(handler) {
            // closeGalnoTo needs the id from loadGalnoTo, so the two run in order, and Done is set
            // only after both return.
            val liveId = loadGalnoTo()
            closeGalnoTo(liveId)
            state.update { currentState ->
                currentState.copy(launchUiState = LaunchUiState.Done)
            }
        }
    }

    override fun onContinueRequested() {
        // Relaunch is set before the tasks start, so the screen sees it at once. The tasks then
        // run in order, and a failure in one skips the rest.
        state.update { currentState ->
            currentState.copy(launchUiState = LaunchUiState.Relaunch)
        }
        viewModelScope.launch(SplashExceptionHandler(this)) {
            migrateAuthToken()
            sendDisplayedStories()
            sendDisplayedFeeds()
            runStartupTasks()
        }
    }

    override fun onDismissRequested() {
        // Sets state only; nothing is launched.
        state.update { currentState ->
            currentState.copy(launchUiState = LaunchUiState.ContinueGalnoTo)
        }
    }

    companion object {
        val blockedStatusCodes = setOf(HTTP_FORBIDDEN, HTTP_NOT_FOUND)
        val authErrorCodes = setOf(HTTP_UNAUTHORIZED, HTTP_FORBIDDEN)
        /**
         * Sampling period for registerFirebaseToken, 500 ms.
         */
        val samplePeriod = 0.5.seconds
    }
}
