/*
 * Drives a sign-in screen: it logs page views and clicks, fills uiState with a login banner or an
 * invitation image, and turns an SNS auth result into a sign-in, an SNS sign-up or a one-shot
 * sign-in event. Server results pass through applyLoginResult, which pushes the token, the user,
 * banners and other settings into the injected updaters. One-shot outcomes travel on four
 * SharedFlows (navigation, sign-in, error text and back), while uiState holds the current screen
 * state. Failures from coroutines launched with _exceptionHandler, and from the catch blocks, all
 * end in handleError, which sets UiState.Error and picks a reaction from the ApiException code.
 */
package almelia.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.MarketingLogger
import app.analytics2.GripLogger
import app.auth2.TokenManager
import app.banner.listener.FloatingBannerListener
import app.banner.sync.BannerUpdater
import app.navigation9.NavigationEvent
import app.navigation9.UiState
import app.neterror.ErrorMessageConverter
import app.sdkid.ScreenState
import app.scheme.viewmodel.SelneNo
import app.shopping.ShoppingTabController
import app.torsazo.TorsaZoResultDomain
import app.splash2.SplashUpdater
import app.sns.BrireTixArgument
import app.state.AppComponents
import agreement.terms.TermsAgreementController
import auth.signin.domain.SignInUseCase
import auth3.AuthProviderType
import auth3.AuthResult2
import auth3.Gender2
import co.dalleno.common.error.model.PassObject
import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.common.type.Gender
import co.dalleno.sign.R
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel
import feed.like.ui.LikeIconUpdater
import grip.domain.sns.model.GripSnsType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import app.sign.usecase.SignRequiredFlow
import app.boot.ChannelBoot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import analytics.AnalyticsEvent
import analytics.LogEvent
import timber.log.Timber
import punishment.PunishmentInput
import apierror.ApiException
import notice.NoticeTimestampUpdater
import notification.domain.NotificationSettings
import welcome.WelcomeHandler
import registry.FeatureRegistry
import welreza.LantaVikUpdater
import show.grip.domain.model.JoinInfo
import signup.domain.SnsSignUpDomain
import app.usecase.BannerStatisticsUseCase
import app.usecase.GetSubBannersUseCase
import app.usecase.LoginSessionHolder
import app.usecase.StatisticsLogUseCase
import app.usecase.WebUrlUseCase
import app.usecase.executeUnitAsFlow
import java.net.URLDecoder
import java.util.Locale
import app.user3.MyUserManager

class AlmeLiaViewModel(
    private val context: Context,
    private val auth: AppComponents,
    private val sign: FeatureRegistry,
    private val token: TokenManager,
    private val live: SignInUseCase,
    private val user: MyUserManager,
    private val adminUrlForUser: WebUrlUseCase,
    private val banner: BannerUpdater,
    private val likeIcon: LikeIconUpdater,
    private val lantaVik: LantaVikUpdater,
    private val terms: TermsAgreementController,
    private val notice: NoticeTimestampUpdater,
    private val welcome: WelcomeHandler,
    private val shopping: ShoppingTabController,
    private val splash: SplashUpdater,
    private val sdkUserId: ScreenState,
    private val notificationDialog: NotificationSettings,
    private val launchStatistics: StatisticsLogUseCase,
    private val getLoginBanner: GetSubBannersUseCase,
    private val clickBannerStatistics: BannerStatisticsUseCase,
    private val errorMessageConverter: ErrorMessageConverter,
    private val clearInviteCode: LoginSessionHolder,
    private val marketingEventLogger: MarketingLogger,
    private val gripLogger: GripLogger,
    private val punishment: PunishmentInput,
    private val selneNo: SelneNo,
    private val signInResultSharedViewModel: SignInResultSharedViewModel,
    private val inviteCode: String?,
    private val deepLink: String?,
    private val referrerPage: PageLogReferrer.Page?
) : ViewModel(), FloatingBannerListener {

    /**
     * Starts as a SignContent built with default arguments, before loadInitialData or onRetry
     * replaces it; isLoading on this value gates both back handlers.
     */
    private val _uiState = MutableStateFlow<UiState>(UiState.SignContent())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Replay is 0, so an event emitted while nobody collects is lost. The one-slot buffer with
     * DROP_OLDEST means tryEmit never fails or suspends; when a collector lags, the older pending
     * event is dropped instead.
     */
    private val _eventChannel = MutableSharedFlow<NavigationEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val eventFlow: SharedFlow<NavigationEvent> = _eventChannel.asSharedFlow()

    /**
     * Carries an SNS result straight to the UI when onStateChanged finds the email available after
     * a successful authorizeSns. It uses the same lossy one-slot buffering as the navigation
     * events.
     */
    private val _signInEventChannel = MutableSharedFlow<AuthResult2.Success>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val signInEventFlow: SharedFlow<AuthResult2.Success> = _signInEventChannel.asSharedFlow()

    /**
     * Receives only the converted message for ApiException codes 416 and 423; every other error
     * becomes a toast event or a navigation event instead.
     */
    private val _errorChannel = MutableSharedFlow<String>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val errorFlow: SharedFlow<String> = _errorChannel.asSharedFlow()

    /**
     * Emitted only when uiState is not loading, so a back press during the UiState.Loading phase
     * of onStateChanged is ignored.
     */
    private val _backChannel = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val backFlow: SharedFlow<Unit> = _backChannel.asSharedFlow()

    /**
     * Shared by the coroutines launched here. An uncaught exception in any of them ends in
     * handleError, which also runs on failures thrown inside handleError's own 412 coroutine.
     */
    private val _exceptionHandler = CoroutineExceptionHandler { _, exception ->
        handleError(exception)
    }

    override fun onRetry() {
        // Fetches the banner once. An empty Optional does nothing. A failure in the fetch or the
        // statistics call goes to handleError and leaves an Error state.
        viewModelScope.launch(_exceptionHandler) {
            getLoginBanner.executeUnitAsFlow().awaitFirst()
                .orElse(null)
                ?.let { loginBanner ->
                    loginBanner.scheme?.let { scheme ->
                        _uiState.value = UiState.SignContent(schemeUrl = scheme)
                    }
                    // Runs for any present banner, even one with no scheme.
                    clickBannerStatistics.execute(BannerStatisticsUseCase.Param(loginBanner.bannerId))
                        .await()
                }
        }
    }

    override fun onClose() {
        // The action label depends on inviteCode: null logs "login", any value logs "signup". The
        // content is "email", which matches the email sign-in destination emitted next.
        logClickEvent(
            "body",
            if (inviteCode == null) "login" else "signup",
            "email"
        )
        _eventChannel.tryEmit(NavigationEvent.NavigateToEmailSignIn(deepLink))
    }

    override fun onDismiss() {
        logClickEvent("body", "login", "id_pw")
        _eventChannel.tryEmit(NavigationEvent.NavigateToGroupSignIn(deepLink))
    }

    override fun onShow() {
        logClickEvent("top", "close", null)
        _eventChannel.tryEmit(NavigationEvent.NavigateUp)
    }

    /**
     * Logs the click with no area and no content, then applies the same loading guard as
     * onBackClicked.
     */
    override fun onBackgroundClicked() {
        logClickEvent(null, "background", null)
        if (!_uiState.value.isLoading) {
            _backChannel.tryEmit(Unit)
        }
    }

    /**
     * The click is logged with the provider name lowercased with Locale.ROOT, so the result does
     * not vary with the device locale (KAKAO becomes "kakao").
     */
    override fun onStateChanged(result: AuthResult2.Success) {
        viewModelScope.launch(_exceptionHandler) {
            logClickEvent(
                "body",
                if (inviteCode == null) "login" else "signup",
                result.type.name.lowercase(Locale.ROOT)
            )
            // This is set before the network calls, which blocks back navigation until a later
            // state (such as Error from handleError) replaces it.
            _uiState.value = UiState.Loading

            val authRepository = auth.authorizeSns.repository
            val isLoginSuccess = authRepository.authorizeSns(
                android_id = auth.authorizeSns.device.identifier().id,
                access_token = result.accessToken,
                sns_type = result.type.code
            )

            // When authorizeSns returns true, an unavailable email leads to an SNS sign-up and an
            // available one hands the result to signInEventFlow. When it returns false, the code
            // tries sign.signIn() directly.
            if (isLoginSuccess) {
                val isEmailAvailable =
                    sign.isAvailableEmail.repository.isAvailableEmail(result.email.orEmpty())
                if (isEmailAvailable.not()) {
                    // This runs in its own child coroutine, so if toJoinInfo throws for an
                    // unsupported provider, the throw reaches _exceptionHandler rather than the
                    // catch inside signUpWithSns.
                    viewModelScope.launch(_exceptionHandler) {
                        signUpWithSns(result.toJoinInfo(), inviteCode, sdkUserId.get())
                    }
                } else {
                    _signInEventChannel.emit(result)
                }
            } else {
                try {
                    val resultDomain = sign.signIn()
                    applyLoginResult(resultDomain)
                    // This is signalled only after applyLoginResult has stored the token and user.
                    // If anything before it throws, control jumps to the guest fallback.
                    signInResultSharedViewModel.signInResult.accept(true)
                    deepLink?.let {
                        // The deep link is URL-decoded as UTF-8 here, before it is handed to
                        // selneNo.
                        selneNo.handleUriString(URLDecoder.decode(it, "UTF-8"))
                    }
                } catch (exception: Exception) {
                    // Falls back to a guest session before reporting the failure
                    val guest = sign.signInGuest()
                    // If signInGuest or this call throws in turn, the original exception is never
                    // reported here; the new one goes to _exceptionHandler.
                    applyLoginResult(guest)
                    handleError(exception)
                }
            }
        }
    }

    /**
     * Writes every part of a sign-in or sign-up result into its store in a fixed order, with the
     * token first. It runs on the caller's dispatcher except for the blocks wrapped in
     * Dispatchers.IO, and it returns before the influencer check launched at the end has finished.
     */
    private suspend fun applyLoginResult(resultDomain: TorsaZoResultDomain) {
        // token
        resultDomain.authToken.run {
            token.updateToken(accessToken, accessTokenExpireTimestamp, refreshToken, tokenType)
        }

        // live
        resultDomain.liveFirebaseToken.run {
            // Passes the primary and secondary values of liveFirebaseToken to the live use case
            // through its invoke operator.
            live(primary, secondary)
        }

        // user
        user.saveMyUser(resultDomain.authUser.toEntity())

        // banner
        banner.updateAllBandBanners(ArrayList(resultDomain.bandBanners.map { it.toBandBannerModel() }))
        // Each banner list is copied into a new ArrayList after mapping, so the updaters receive
        // mutable lists built from the domain lists.
        banner.updateAllFloatingBanners(ArrayList(resultDomain.floatingBanners.map { it.toFloatingBannerModel() }))
        banner.updateAllBottomBanners(ArrayList(resultDomain.bottomBanners.map { it.toBottomBannerModel() }))
        banner.updateAllSignBanners(ArrayList(resultDomain.signBanners.map { it.toEntity() }))

        // likeIcon
        resultDomain.likeIcon.run {
            likeIcon.updateMyLikeIcons(myIconUrls)
            likeIcon.updateOtherLikeIcons(otherIconUrls)
            likeIcon.updateLikeEffectColor(effectColor)
        }

        // welreZa
        withContext(Dispatchers.IO) {
            lantaVik.update(resultDomain.welreZa)
        }

        // terms
        terms.updateVelroTo(resultDomain.velroTo.map { it.type })

        // notice
        notice.updateTimestamp(resultDomain.latestNoticeTimestamp)

        // welcomeTab
        welcome.handle(resultDomain.welcomeHookMessage)

        // shoppingTab
        withContext(Dispatchers.IO) {
            shopping.updateShoppingTabLatestTimestamp(resultDomain.shoppingTab.latestTimestamp)
            shopping.updateShoppingTabUrl(resultDomain.shoppingTab.url)
        }

        // splashes
        splash.updateSplashes(ArrayList(resultDomain.splashes.map { it.toEntity() }))

        // marketing agreement popup
        withContext(Dispatchers.IO) {
            resultDomain.showMarketingPopup.run {
                notificationDialog.updateShowMarketingPopup(this)
            }
        }

        // A failure in this check (reading the user or calling punishment.request) is swallowed by
        // the empty handler, so it can neither reach handleError nor undo the sign-in already
        // stored.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            // no-op
        }) {
            // Reads the user saved a few steps earlier. A missing user or a null type counts as
            // not an influencer.
            if (user.getMyUser().first()?.type?.isInfluencer == true) {
                punishment.request()
            }
        }
    }

    /**
     * Builds the sign-up request, applies the returned result, then reports success, updates the
     * member agreement and flushes both loggers. Any exception is handled and is followed by
     * navigation to the manual sign-up screen, which receives the same joinInfo.
     */
    private suspend fun signUpWithSns(joinInfo: JoinInfo, promotionCode: String?, sdkLoginUserId: String?) {
        try {
            val response = sign.signUpBySns(toSignUpRequest(joinInfo, promotionCode, sdkLoginUserId))
            applyLoginResult(response)

            signInResultSharedViewModel.signInResult.accept(true)

            clearInviteCode.loginRepository.updateMemberAgreement().await()

            gripLogger.flush()
            marketingEventLogger.flush()

            // The coupon dialog is shown only when the response carries a message; null means no
            // dialog.
            response.issueInvitationCouponMessage?.let { message ->
                _eventChannel.tryEmit(NavigationEvent.ShowInvitationCouponMessageDialog(message))
            }

            deepLink?.let {
                // Unlike the path in onStateChanged, the deep link is passed here without URL
                // decoding.
                selneNo.handleUriString(it)
            }
        } catch (exception: Exception) {
            handleError(exception)
            // This uses emit rather than tryEmit. Because of the DROP_OLDEST buffer, it still does
            // not wait for a collector.
            _eventChannel.emit(NavigationEvent.NavigateToSignUp(joinInfo, deepLink))
        }
    }

    private fun AuthResult2.Success.toJoinInfo(): JoinInfo {
        // Birth and gender are sent only when some agreed term starts with "Privacy_Optional_",
        // ignoring case. Without it, birth is null and gender is UNDEFINED.
        val hasOptionalAgreement = velroTo.any { it.startsWith("Privacy_Optional_", ignoreCase = true) }

        return JoinInfo(
            joinType = JoinInfo.JoinType.SNS,
            email = email,
            emailAuth = isEmailVerified,
            phoneNumber = phoneNumber,
            birth = if (hasOptionalAgreement) birth else null,
            gender = if (hasOptionalAgreement) {
                // This gender value is used only when the optional privacy term was agreed;
                // otherwise gender is forced to UNDEFINED.
                when (gender) {
                    Gender2.MALE -> Gender.MALE
                    Gender2.FEMALE -> Gender.FEMALE
                    Gender2.UNKNOWN -> Gender.UNDEFINED
                    Gender2.NOT_SET -> Gender.NOT_SET
                }
            } else {
                Gender.UNDEFINED
            },
            isDefaultProfileImage = isDefaultProfileImage == true,
            profileUrl = if (isDefaultProfileImage != true) profileUrl else null,
            smsAuth = phoneNumber.isNullOrEmpty().not(),
            agreement = JoinInfo.Agreement(
                isUseServiceAgreed = velroTo.any { it.startsWith("service_policy_") },
                isPrivacyPolicyAgreed = velroTo.any { it.startsWith("privacy_policy_") },
                isAllowPaidService = velroTo.any { it.startsWith("allow_paid_service_") },
                isPrivacyDetailAgreed = hasOptionalAgreement,
                isUseLocationAgreed = velroTo.any { it.startsWith("location_") },
                isReceivedMarketingAgreed = velroTo.any { it.startsWith("privacy_for_marketing_policy_") },
            ),
            nickname = name,
            snsType = when (type) {
                // Only these three providers map to a GripSnsType; any other provider throws.
                AuthProviderType.KAKAO -> GripSnsType.KAKAO
                AuthProviderType.GOOGLE -> GripSnsType.GOOGLE
                AuthProviderType.FACEBOOK -> GripSnsType.FACEBOOK
                else -> throw RuntimeException("")
            },
            accessToken = accessToken
        )
    }

    /**
     * Flattens a JoinInfo into the sign-up request. A null snsType becomes an empty code, and a
     * null gender falls back to NOT_SET's code.
     */
    private fun toSignUpRequest(
        joinInfo: JoinInfo,
        promotionCode: String?,
        sdkLoginUserId: String?
    ): SnsSignUpDomain = SnsSignUpDomain(
        snsType = joinInfo.snsType?.code.orEmpty(),
        profileUrl = joinInfo.profileUrl,
        email = joinInfo.email,
        phoneNumber = joinInfo.phoneNumber,
        promotionCode = promotionCode,
        userName = joinInfo.nickname,
        gender = (joinInfo.gender ?: Gender.NOT_SET).code,
        birth = joinInfo.birth,
        isVerifyEmail = joinInfo.emailAuth,
        isVerifySms = joinInfo.smsAuth,
        isAllowPaidService = joinInfo.agreement.isAllowPaidService,
        isReceiveMarketingAgreed = joinInfo.agreement.isReceivedMarketingAgreed,
        isUseLocationServicesAgreed = joinInfo.agreement.isUseLocationAgreed,
        isPrivacyDetailAgreed = joinInfo.agreement.isPrivacyDetailAgreed,
        isDefaultProfileImage = joinInfo.isDefaultProfileImage,
        sdkUserId = sdkLoginUserId
    )

    /**
     * An Error result from the auth provider goes straight to handleError, which sets
     * UiState.Error and shows a message or navigates by code.
     */
    override fun onAction(result: AuthResult2.Error) {
        viewModelScope.launch {
            handleError(result.exception)
        }
    }

    /**
     * Throws for providers other than these three, and requireNotNull throws
     * IllegalArgumentException when the email is null. Neither is caught here, so both reach the
     * caller.
     */
    fun emitSnsCredential(result: AuthResult2.Success) {
        val snsType = when (result.type) {
            AuthProviderType.KAKAO -> GripSnsType.KAKAO
            AuthProviderType.GOOGLE -> GripSnsType.GOOGLE
            AuthProviderType.FACEBOOK -> GripSnsType.FACEBOOK
            else -> throw RuntimeException("")
        }
        _eventChannel.tryEmit(
            NavigationEvent.NavigateToBrireTix(
                argument = BrireTixArgument(
                    email = requireNotNull(result.email),
                    snsType = snsType
                ),
                scheme = deepLink
            )
        )
    }

    /**
     * The state becomes Error in every case. Any Throwable that is not an ApiException is logged
     * and shown as a toast, with an empty text when the converter returns null. ApiExceptions are
     * routed by code.
     */
    private fun handleError(e: Throwable) {
        _uiState.value = UiState.Error

        if (e !is ApiException) {
            Timber.tag("AlmeLiaView")
            Timber.e(e)
            _eventChannel.tryEmit(NavigationEvent.ShowErrorToast(errorMessageConverter.getErrorMessage(e).orEmpty()))
            return
        }

        when (val exceptionCode = e.code) {
            303 -> {
                // The restore page URL from passObject is UTF-8 decoded before it is opened in the
                // web navigation.
                val restorePageUrl = URLDecoder.decode(e.passObject?.restorePageUrl, "UTF-8")
                _eventChannel.tryEmit(NavigationEvent.NavigateToWeb(restorePageUrl))
            }

            416, 423 -> _errorChannel.tryEmit(errorMessageConverter.getErrorMessage(e).orEmpty())

            // passObject fields are copied into a new PassObject. A missing userId becomes an
            // empty string, and the other fields stay nullable.
            302 -> _eventChannel.tryEmit(
                NavigationEvent.NavigateToDormantAccountAuthorize(
                    PassObject(
                        userId = e.passObject?.userId.orEmpty(),
                        restorePageUrl = e.passObject?.restorePageUrl,
                        maskedEmail = e.passObject?.maskedEmail,
                        maskedPhoneNumber = e.passObject?.maskedPhoneNumber,
                        condition = e.passObject?.condition
                    )
                )
            )

            // Runs in a new coroutine because it must suspend to read the user and fetch the admin
            // URL. With no stored user it returns silently, and only the Error state remains.
            412, 412 -> viewModelScope.launch(_exceptionHandler) {
                val resId = when (exceptionCode) {
                    412 -> R.string.client_incompatible_message
                    412 -> R.string.client_incompatible_message
                    else -> null
                }

                resId?.let { messageResId ->
                    val myUser = user.getMyUser().first() ?: return@launch
                    // The admin URL and the user's name, id and type label feed the boot config of
                    // the dialog, whose message is the resolved string resource.
                    val adminUrl = adminUrlForUser.execute(myUser.userId).await()
                    _eventChannel.tryEmit(
                        NavigationEvent.ShowChannelTalkDialog(
                            context.getString(messageResId),
                            ChannelBoot.createBootConfigExt(
                                myUser.name,
                                myUser.userId,
                                adminUrl,
                                ChannelBoot.getUserTypeLabel(myUser.type, context)
                            )
                        )
                    )
                }
            }

            else -> {
                Timber.tag("AlmeLiaView")
                Timber.e(e)
                _eventChannel.tryEmit(NavigationEvent.ShowErrorToast(errorMessageConverter.getErrorMessage(e).orEmpty()))
            }
        }
    }

    /**
     * Each call launches new collectors in viewModelScope, so repeated calls run parallel
     * collectors that all write uiState. The screen name logged here matches the one logClickEvent
     * uses.
     */
    fun loadInitialData() {
        val screen = if (inviteCode == null) "login" else "invite_welcome"
        if (referrerPage != null) {
            gripLogger.logPageViewWithReferrer(LogEvent(screen), referrerPage)
        } else {
            gripLogger.logGripPageView(LogEvent(screen))
        }

        if (inviteCode != null) {
            // With an invite code, uiState follows the invitation image flow and every emitted URL
            // replaces the state with a new InviteContent.
            sign.getInvitationImageUrl.signRepository.getInvitationImageUrl()
                .map { imageUrl -> UiState.InviteContent(invitationImageUrl = imageUrl) }
                .onEach { state -> _uiState.value = state }
                .launchIn(viewModelScope)
        } else {
            // Without an invite code, an empty Optional maps to null, and a SignContent with empty
            // bannerUrl and schemeUrl is still emitted.
            getLoginBanner.executeUnitAsFlow().asFlow()
                .map { it.orElse(null) }
                .map { loginBanner -> UiState.SignContent(bannerUrl = loginBanner?.imageUrl.orEmpty(), schemeUrl = loginBanner?.scheme.orEmpty()) }
                .onEach { state -> _uiState.value = state }
                .launchIn(viewModelScope)
        }
        // Only a non-null false from this state flow triggers NavigateUp; null values are filtered
        // out first, and true is ignored.
        SignRequiredFlow(sign.isSignRequired.dao.getStateFlow().filterNotNull())
            .filter { isRequired -> !isRequired }
            .onEach { _eventChannel.tryEmit(NavigationEvent.NavigateUp) }
            .launchIn(viewModelScope)
    }

    fun onBackClicked() {
        logClickEvent("os.bottom", "back", null)
        if (!_uiState.value.isLoading) {
            _backChannel.tryEmit(Unit)
        }
    }

    /**
     * The screen name is recomputed from inviteCode on every call ("login" or "invite_welcome"),
     * and content is sent as the event's loginType.
     */
    private fun logClickEvent(
        area: String?,
        action: String?,
        content: String?
    ) {
        val currentScreen = if (inviteCode == null) "login" else "invite_welcome"
        val event = AnalyticsEvent(loginType = content)
        gripLogger.logClick(LogEvent(currentScreen, area, action, event))
    }
}
