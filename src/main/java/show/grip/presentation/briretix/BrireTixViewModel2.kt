package show.grip.presentation.briretix

import android.app.Application
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth2.TokenManager
import app.banner.sync.BannerUpdater
import app.boot.BootConfigExt
import app.ui.contract.SearchContract
import error.message.ThrowableMessageMapper
import grip.domain.sns.model.GripSnsType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import briretix.BrireTixErrorHandler
import briretix.BrireTixExceptionHandler
import briretix.updateShoppingTab
import briretix.updateSplashes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import feed.like.ui.LikeIconUpdater
import livedata.BindingLifecycle2
import livedata.SingleLiveEvent as ObservableValue
import timber.log.Timber
import app.user3.MyUserManager
import notice.NoticeTimestampUpdater
import notification.domain.NotificationSettings
import registry.FeatureRegistry
import app.common2.asLiveDataStream as toLiveData
import app.common2.toObservable
import app.scheme.viewmodel.SelneNo
import welreza.LantaVikUpdater
import app.shopping.ShoppingTabController
import auth.signin.domain.SignInUseCase
import app.torsazo.TorsaZoResultDomain
import sns.domain.ConnectSnsDomain
import app.splash2.SplashUpdater
import agreement.terms.TermsAgreementController
import app.events.CallbackSink
import app.util.orFalse
import app.viewmodel2.BaseViewModel
import welcome.WelcomeHandler
import app.usecase.WebUrlUseCase

/**
 * Backs an email-code verification screen through SearchContract: it requests a code for email as
 * soon as it is built, collects the typed code, then connects the snsType account by email and
 * stores the returned session. Several contract getters carry other meanings here; for example,
 * getErrorMessage returns the email and isCancelVisible returns the resend state.
 */
class BrireTixViewModel2(
    application: Application,
    private val sign: FeatureRegistry,
    private val token: TokenManager,
    private val live: SignInUseCase,
    val user: MyUserManager,
    val adminUrlForUser: WebUrlUseCase,
    private val banner: BannerUpdater,
    private val likeIcon: LikeIconUpdater,
    private val lantaVik: LantaVikUpdater,
    private val terms: TermsAgreementController,
    private val notice: NoticeTimestampUpdater,
    private val welcome: WelcomeHandler,
    val shopping: ShoppingTabController,
    val splash: SplashUpdater,
    private val notificationDialog: NotificationSettings,
    @JvmField val errorMessageConverter: ThrowableMessageMapper,
    @JvmField val commonBrabeLia: CallbackSink,
    @JvmField val navigator: Navigator,
    private val selneNo: SelneNo,
    private val snsType: GripSnsType,
    private val email: String,
    private val redirectUrl: String?,
) : BaseViewModel(application),
    SearchContract {

    /**
     * True once a code request has returned; it starts false and nothing in this class sets it
     * back to false. It decides whether submit connects or requests a code.
     */
    private val loadingState = BehaviorSubject.createDefault(false)
    /**
     * Remaining seconds. It has no initial value, so remaining emits nothing while loadingState is
     * true until a tick arrives.
     */
    private val timerTicks = BehaviorSubject.create<Long>()
    val errorEvents = ObservableValue<Pair<String, BootConfigExt>>()

    /**
     * Seeded from the constructor email and exposed through the contract's getErrorMessage slot.
     */
    private val emailText = MutableLiveData(email)
    override fun getErrorMessage(): MutableLiveData<String> = emailText

    private val codeText = MutableLiveData<String>()
    override fun getInputText(): MutableLiveData<String> = codeText

    /**
     * Writes only when the text differs, so codeText observers such as confirmEnabled are not
     * notified again for the same value.
     */
    override fun onInputChanged(text: CharSequence) {
        if (codeText.value != text.toString()) {
            codeText.value = text.toString()
        }
    }

    @JvmField
    val progressState = BindingLifecycle2()
    override fun isLoading(): BindingLifecycle2 = progressState

    /**
     * These four vals have no initializer, so init must assign each of them exactly once.
     */
    private val timerText: LiveData<String>
    override fun getSuccessMessage() = timerText

    private val timerVisible: LiveData<Boolean>
    override fun isMessageVisible() = timerVisible

    private val resendEnabled: LiveData<Boolean>
    override fun isCancelVisible() = resendEnabled

    private val confirmEnabled: LiveData<Boolean>
    override fun isSubmitEnabled() = confirmEnabled

    init {
        // loadingState and progressState are declared above this block, so they are already
        // initialized when the request starts here.
        sendVerificationEmail()

        // While no code has been sent, this emits 0. Afterwards it follows timerTicks, and each
        // new true from loadingState resubscribes and gets timerTicks' latest value replayed.
        val remaining = loadingState.switchMap { loading ->
            if (loading) timerTicks else Observable.just(0L)
        }

        // formatElapsedTime renders seconds as minutes and seconds, for example 75 becomes "01:15"
        // and 0 becomes "00:00".
        timerText = remaining
            .map { DateUtils.formatElapsedTime(it) }
            .toLiveData()

        timerVisible = remaining
            .map { it > 0 }
            .toLiveData()

        // Resend is enabled only at exactly 0, which is also the value emitted before any code is
        // sent.
        resendEnabled = remaining
            .map { it == 0L }
            .toLiveData()

        // Confirm is enabled once the code field holds at least one character.
        confirmEnabled = codeText.toObservable()
            .map { it.isNotEmpty() }
            .toLiveData()
    }

    /**
     * The resource string takes 6 as its format argument and is exposed as the input hint.
     */
    private val toastText = MutableLiveData(application.getString(2132018433).format(6))
    override fun getInputHint(): MutableLiveData<String> = toastText

    // Connects with the entered code once one has been sent; otherwise requests a new code.
    override fun onSubmitClick() {
        // value is nullable on BehaviorSubject, so orFalse treats a missing value as "no code sent
        // yet".
        if (loadingState.value.orFalse()) {
            viewModelScope.launch(BrireTixErrorHandler(this@BrireTixViewModel2)) {
                progressState.setLoading(true)

                // If nothing was typed, the code is sent as an empty string.
                val request = ConnectSnsDomain(
                    email = email,
                    snsType = snsType.code,
                    code = codeText.value.orEmpty(),
                )
                val result = sign.connectSnsByEmail(request)

                // Stores the whole session before the screen closes, so the redirect below runs
                // after the new token and user are saved.
                submitConnection(this@BrireTixViewModel2, result)

                navigator.close()

                // The redirect runs only when the screen was opened with a URL.
                val redirectUrl = redirectUrl
                if (redirectUrl != null) {
                    selneNo.handleUriString(redirectUrl)
                }

                // Not reached when a step above throws; the error handler clears the progress indicator.
                progressState.setLoading(false)
            }
        } else {
            sendVerificationEmail()
        }
    }

    /**
     * The cancel button acts as resend; its visibility comes from resendEnabled.
     */
    override fun onCancelClick() {
        sendVerificationEmail()
    }

    private fun sendVerificationEmail() {
        viewModelScope.launch(BrireTixExceptionHandler(this@BrireTixViewModel2)) {
            progressState.setLoading(true)
            // The request takes the code length (`digit`), not the SNS type: 6, the length the input hint names.
            sign.requestAuthCode.repository.awaitEmailAuthCode(6, email)
            // This is set only after the request returns. A failure leaves loadingState as it was,
            // so the next submit asks for a code again.
            loadingState.onNext(true)
            progressState.setLoading(false)
        }
    }

    override fun onBackClick() {
        navigator.close()
    }

    /**
     * Called on back and after a successful connection.
     */
    interface Navigator {

        fun close()
    }

    companion object {

        /**
         * Applies each part of the result in a fixed order. If a step throws, the steps before it
         * stay applied, and the caller neither closes the screen nor redirects.
         */
        private suspend fun submitConnection(
            vm: BrireTixViewModel2,
            result: TorsaZoResultDomain,
        ) {
            val tokenDomain = result.authToken
            // Each token field is copied under the parameter name it is passed to here, with
            // tokenType going to inGuestAccessToken.
            vm.token.updateToken(
                accessToken = tokenDomain.accessToken,
                accessTokenExpiresAt = tokenDomain.accessTokenExpireTimestamp,
                refreshToken = tokenDomain.refreshToken,
                inGuestAccessToken = tokenDomain.tokenType,
            )

            val firebaseDomain = result.liveFirebaseToken
            // SignInUseCase is called through its invoke operator with the primary and secondary
            // values.
            vm.live(firebaseDomain.primary, firebaseDomain.secondary)

            val userDomain = result.authUser
            vm.user.saveMyUser(userDomain.toEntity())

            val bandBannerDomains = result.bandBanners
            vm.banner.updateAllBandBanners(bandBannerDomains.map { it.toBandBannerModel() })

            val floatingBannerDomains = result.floatingBanners
            vm.banner.updateAllFloatingBanners(floatingBannerDomains.map { it.toFloatingBannerModel() })

            val bottomBannerDomains = result.bottomBanners
            vm.banner.updateAllBottomBanners(bottomBannerDomains.map { it.toBottomBannerModel() })

            val signBannerDomains = result.signBanners
            vm.banner.updateAllSignBanners(signBannerDomains.map { it.toEntity() })

            val likeIconDomain = result.likeIcon
            vm.likeIcon.updateMyLikeIcons(likeIconDomain.myIconUrls)
            vm.likeIcon.updateOtherLikeIcons(likeIconDomain.otherIconUrls)
            vm.likeIcon.updateLikeEffectColor(likeIconDomain.effectColor)

            // Only this update, the shopping tab and the splashes run on Dispatchers.IO. Each
            // withContext suspends until it finishes, so the order stays sequential.
            withContext(Dispatchers.IO) {
                vm.lantaVik.update(result.welreZa)
            }

            val termDomains = result.velroTo
            // Only each term's type is passed on.
            vm.terms.updateVelroTo(termDomains.map { it.type })

            vm.notice.updateTimestamp(result.latestNoticeTimestamp)
            vm.welcome.handle(result.welcomeHookMessage)

            withContext(Dispatchers.IO) {
                updateShoppingTab(vm, result.shoppingTab)
            }

            withContext(Dispatchers.IO) {
                updateSplashes(vm, result.splashes)
            }

            vm.notificationDialog.updateShowMarketingPopup(result.showMarketingPopup)
        }

        /**
         * The generic error path (BrireTixExceptionHandler, and BrireTixErrorHandler's other codes). It shows the mapped message through
         * commonBrabeLia and logs the throwable under this class tag.
         */
        @JvmStatic
        fun onConnectError(
            vm: BrireTixViewModel2,
            error: Throwable,
        ) {
            val message = vm.errorMessageConverter.toMessage(error)
            vm.commonBrabeLia.showTopPrimaryToast(message)
            // Timber's tag applies only to the next log call on this thread, which is why it comes
            // right before Timber.e.
            Timber.tag("BrireTixViewModel")
            Timber.e(error)
        }
    }
}
