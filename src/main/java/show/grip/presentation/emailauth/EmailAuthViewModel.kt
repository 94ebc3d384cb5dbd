package show.grip.presentation.emailauth

import android.app.Application
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import agreement.terms.TermsAgreementController
import app.auth2.TokenManager
import app.banner.sync.BannerUpdater
import app.boot.BootConfigExt
import app.common2.asLiveDataStream
import app.scheme.viewmodel.SelneNo
import app.shopping.ShoppingTabController
import app.splash2.SplashUpdater
import app.state.AuthorizeSnsHolder
import app.torsazo.TorsaZoResultDomain
import app.ui.contract.TextFieldContract
import app.user3.MyUserManager
import app.usecase.CompletableUseCase
import app.usecase.EmailAuthParam
import app.usecase.WebUrlUseCase
import app.viewmodel2.BaseViewModel
import auth.signin.domain.SignInUseCase
import brirevan.DormantAccountAuthSelectArgs
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import emailAuth.EmailAuthErrorHandler
import emailAuth.UpdateShoppingTabCoroutine
import emailAuth.requestPunishmentIfInfluencer
import error.message.ThrowableMessageMapper
import feed.like.ui.LikeIconUpdater
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import livedata.BindingLifecycle2
import livedata.SingleLiveEvent
import notice.NoticeTimestampUpdater
import notification.domain.NotificationSettings
import punishment.PunishmentInput
import registry.FeatureRegistry
import show.grip.domain.model.JoinInfo
import timber.log.Timber
import welcome.WelcomeHandler
import welreza.LantaVikUpdater

/**
 * The email sign-in / email change screen (`email_auth_view`, `TextFieldContract`): submit has a code
 * sent to the e-mail (`authorize/email/prepare`) and starts the code's countdown; login sends the
 * e-mail and code (`authorize/email`, [signInWithEmail]): an address with no member account goes on to
 * sign-up, otherwise `user/login` and the result is stored as the id/password login stores it.
 * Failures go through [EmailAuthErrorHandler]. loginUseCase is the use case the factory is given for
 * the mode (the e-mail change's in MODIFY mode). pendingEmail is the scheme the screen was opened with
 * (handed on to sign-up, handled after login).
 */
class EmailAuthViewModel(
    application: Application,
    val loginUseCase: CompletableUseCase<EmailAuthParam>,
    private val toastViewModel: CommonBrabeLiaViewModel,
    val navigator: Navigator,
    val messageHandler: SelneNo,
    val initialMode: EmailAuthMode,
    email: String?,
    val pendingEmail: String?,
    val throwableMessageMapper: ThrowableMessageMapper,
    val shoppingTabController: ShoppingTabController,
    val authUseCases: AuthorizeSnsHolder,
    val signInUseCases: FeatureRegistry,
    private val token: TokenManager,
    private val live: SignInUseCase,
    val myUserManager: MyUserManager,
    val webUrlUseCase: WebUrlUseCase,
    private val banner: BannerUpdater,
    private val likeIcon: LikeIconUpdater,
    private val lantaVik: LantaVikUpdater,
    private val terms: TermsAgreementController,
    private val notice: NoticeTimestampUpdater,
    private val welcome: WelcomeHandler,
    private val splash: SplashUpdater,
    private val notificationDialog: NotificationSettings,
    val punishmentInput: PunishmentInput,
) : BaseViewModel(application), TextFieldContract {

    /** Where the screen goes next; the activity-scoped EmailAuthNavigatorViewModel carries it out. */
    interface Navigator {
        fun navigateToWebUrl(url: String)

        fun navigateToJoin(joinInfo: JoinInfo, pendingEmail: String?)

        fun resetDismissEvent()
    }

    /** LOGIN signs in with the email, MODIFY changes the signed-in user's email. */
    enum class EmailAuthMode {
        LOGIN,
        MODIFY,
    }

    fun interface EmailAuthViewModelFactory {
        fun create(
            loginUseCase: CompletableUseCase<EmailAuthParam>,
            toastViewModel: CommonBrabeLiaViewModel,
            navigator: Navigator,
            messageHandler: SelneNo,
            initialMode: EmailAuthMode,
            email: String?,
            pendingEmail: String?,
        ): EmailAuthViewModel
    }

    /** Dispatcher the follow-up work of a failed request runs on. */
    val dispatcher: CoroutineDispatcher = Dispatchers.Main

    val toastMessage = SingleLiveEvent<String>()
    val errorMessage = MutableLiveData<String>()

    /** The email and code of a request the server refused as taken by another account. */
    val conflictLiveData = MutableLiveData<Pair<String, String>>()

    /** Set when the account turned out dormant; the screen opens its wake-up flow with it. */
    val dormantAccountLiveData = SingleLiveEvent<DormantAccountAuthSelectArgs>()

    /** Set when the account needs the Channel Talk contact (412): the failure's message and the boot config. */
    val dialogLiveData = SingleLiveEvent<Pair<String, BootConfigExt>>()

    /** True once a code was sent to the e-mail (the code step); false again on 429 and on the way to sign-up. */
    val emailAuthStep: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /** When the last sent code runs out (epoch ms). */
    @Volatile
    private var codeExpiresAt = 0L

    val loading = BindingLifecycle2()

    val dismissEvent = SingleLiveEvent<Any>()
    val errorEvent = SingleLiveEvent<String>()
    val loadingEvent: LiveData<Any?> get() = loading
    val toastEvent: LiveData<String> get() = toastMessage

    private val emailText = MutableLiveData(email.orEmpty())
    private val code = MutableLiveData("")
    val toastText = MutableLiveData<String>()

    /** The time left on the sent code, once a second while in the code step; 0 before a code is sent. */
    private val remainingMs: LiveData<Long> = emailAuthStep.switchMap { step ->
        if (step) {
            Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .map { codeExpiresAt - System.currentTimeMillis() }
                .takeUntil { it < 0L }
        } else {
            Observable.just(0L)
        }
    }.asLiveDataStream()

    private val timerText = remainingMs.map { DateUtils.formatElapsedTime(maxOf(it, 0L) / 1000) }
    private val timerVisible = remainingMs.map { it > 0L }
    private val codeStep = MediatorLiveData<Boolean>().apply {
        addSource(emailAuthStep.asLiveDataStream()) { value = it }
    }

    /** A code can be asked for while the e-mail holds text and no sent code is still running. */
    private val submitEnabled = MediatorLiveData<Boolean>().apply {
        val update = { _: Any? -> value = !emailText.value.isNullOrBlank() && (remainingMs.value ?: 0L) <= 0L }
        addSource(emailText, update)
        addSource(remainingMs, update)
    }

    /** Login is offered in the code step once the code field holds text. */
    private val loginEnabled = MediatorLiveData<Boolean>().apply {
        val update = { _: Any? -> value = codeStep.value == true && !code.value.isNullOrBlank() }
        addSource(codeStep, update)
        addSource(code, update)
    }

    private val emailLabelVisible = MediatorLiveData<Boolean>().apply {
        addSource(emailText) { value = it.isNotEmpty() }
    }

    override fun getEmail(): LiveData<String> = emailText

    override fun isSubmitEnabled(): LiveData<*> = submitEnabled

    override fun onEmailChanged(text: CharSequence) {
        if (emailText.value != text.toString()) {
            emailText.value = text.toString()
        }
    }

    override fun onPasswordChanged(text: CharSequence) {
        if (code.value != text.toString()) {
            code.value = text.toString()
        }
    }

    override fun getEmailError(): LiveData<*> = errorMessage

    override fun isProgressVisible(): LiveData<*> = loading

    override fun isForgotPasswordVisible(): LiveData<*> = timerVisible

    override fun getFooterText(): LiveData<*> = toastText

    override fun getForgotPasswordText(): LiveData<*> = timerText

    override fun isLoginEnabled(): MutableLiveData<*> = loginEnabled

    override fun isFormEnabled(): MutableLiveData<*> = codeStep

    override fun isPasswordEnabled(): MutableLiveData<*> = codeStep

    override fun isEmailLabelVisible(): MutableLiveData<*> = emailLabelVisible

    override fun getPassword(): MutableLiveData<*> = code

    override fun onBackClick() {
        dismissEvent.value = Unit
    }

    /** Has a code sent to the e-mail; the countdown runs from the code's expiry the server answers. */
    override fun onSubmitClick() {
        val email = emailText.value.orEmpty()
        viewModelScope.launch(EmailAuthErrorHandler(this, email, code.value.orEmpty())) {
            loading.setLoading(true)
            val expiresIn = authUseCases.repository.prepareEmailAuthorize(authUseCases.device.identifier().id, email)
            codeExpiresAt = System.currentTimeMillis() + expiresIn
            emailAuthStep.onNext(true)
            loading.setLoading(false)
        }
    }

    /** Logs in with the e-mail and code; in MODIFY mode the code changes the signed-in user's e-mail instead and the screen closes. */
    override fun onLoginClick() {
        val email = emailText.value.orEmpty()
        val authCode = code.value.orEmpty()
        viewModelScope.launch(EmailAuthErrorHandler(this, email, authCode)) {
            if (initialMode == EmailAuthMode.MODIFY) {
                loading.setLoading(true)
                loginUseCase.execute(EmailAuthParam(email, authCode, false)).await()
                loading.setLoading(false)
                navigator.resetDismissEvent()
            } else {
                signInWithEmail(authCode, email)
            }
        }
    }

    /** Stores a sign-in result as the id/password login does. */
    internal suspend fun checkAndSave(resultDomain: TorsaZoResultDomain) {
        resultDomain.authToken.run {
            token.updateToken(accessToken, accessTokenExpireTimestamp, refreshToken, tokenType)
        }
        resultDomain.liveFirebaseToken.run {
            live(primary, secondary)
        }
        myUserManager.saveMyUser(resultDomain.authUser.toEntity())

        banner.updateAllBandBanners(ArrayList(resultDomain.bandBanners.map { it.toBandBannerModel() }))
        banner.updateAllFloatingBanners(ArrayList(resultDomain.floatingBanners.map { it.toFloatingBannerModel() }))
        banner.updateAllBottomBanners(ArrayList(resultDomain.bottomBanners.map { it.toBottomBannerModel() }))
        banner.updateAllSignBanners(ArrayList(resultDomain.signBanners.map { it.toEntity() }))

        resultDomain.likeIcon.run {
            likeIcon.updateMyLikeIcons(myIconUrls)
            likeIcon.updateOtherLikeIcons(otherIconUrls)
            likeIcon.updateLikeEffectColor(effectColor)
        }

        withContext(Dispatchers.IO) {
            lantaVik.update(resultDomain.welreZa)
        }
        terms.updateVelroTo(resultDomain.velroTo.map { it.type })
        notice.updateTimestamp(resultDomain.latestNoticeTimestamp)
        welcome.handle(resultDomain.welcomeHookMessage)

        withContext(Dispatchers.IO) {
            UpdateShoppingTabCoroutine(this@EmailAuthViewModel, resultDomain.shoppingTab)()
        }
        withContext(Dispatchers.IO) {
            splash.updateSplashes(ArrayList(resultDomain.splashes.map { it.toEntity() }))
        }
        withContext(Dispatchers.IO) {
            notificationDialog.updateShowMarketingPopup(resultDomain.showMarketingPopup)
        }

        // Runs apart from the login with a handler that only logs, so it cannot fail the login.
        viewModelScope.launch(EmailAuthExceptionHandler(CoroutineExceptionHandler)) {
            requestPunishmentIfInfluencer(this@EmailAuthViewModel)
        }
    }

    /** Logs the failure and shows its message as a toast. */
    fun handleError(throwable: Throwable) {
        Timber.tag("EmailAuthViewModel").e(throwable)
        toastViewModel.showMiddleToast(throwableMessageMapper.toMessage(throwable))
    }
}
