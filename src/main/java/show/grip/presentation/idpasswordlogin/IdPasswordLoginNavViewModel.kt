/*
 * Keeps the id/password form's state and runs its login. The two text fields feed LiveData, and
 * the submit button's enabled state is derived from them; the form reads loading, title, title
 * visibility and enabled state through EditorState. Submitting asks the repository to authorize
 * the id and password along with the device identifier. It then signs in and applies the result to
 * the token, the stored user, banners, like icons, terms, notices, the shopping tab, splashes and
 * the marketing popup setting, and finally reports success through the navigator. Failed logins go
 * either to the navigator or to the error handler given to launch.
 */
package show.grip.presentation.idpasswordlogin

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import agreement.terms.TermsAgreementController
import app.auth2.TokenManager
import app.banner.sync.BannerUpdater
import app.boot.BootConfigExt
import app.login.idpassword.IdPasswordLoginErrorHandler
import app.login.idpassword.IdPasswordLoginLogHandler
import app.login.idpassword.RequestPunishmentIfInfluencerCoroutine
import app.login.idpassword.UpdateShoppingTabCoroutine
import app.login.idpassword.UpdateSplashesCoroutine
import app.scheme.viewmodel.SelneNo
import app.shopping.ShoppingTabController
import app.splash2.SplashUpdater
import app.state.AppComponents
import app.torsazo.TorsaZoResultDomain
import app.ui.contract.EditorState
import app.user3.MyUserManager
import app.usecase.WebUrlUseCase
import app.viewmodel2.BaseViewModel
import auth.signin.domain.SignInUseCase
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import error.message.ThrowableMessageMapper
import feed.like.ui.LikeIconUpdater
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.BindingLifecycle2
import livedata.SingleLiveEvent
import notice.NoticeTimestampUpdater
import notification.domain.NotificationSettings
import punishment.PunishmentInput
import registry.FeatureRegistry
import util.toLiveData
import welcome.WelcomeHandler
import welreza.LantaVikUpdater

/**
 * The id/password login form (`id_password_login_view`): the id and password go to the server's
 * `authorize/idpw`, then the sign-in result is stored like the sign-in dialog stores it.
 */
class IdPasswordLoginNavViewModel(
    application: Application,
    private val auth: AppComponents,
    private val token: TokenManager,
    private val banner: BannerUpdater,
    val shoppingTabController: ShoppingTabController,
    val splashUpdater: SplashUpdater,
    val myUserManager: MyUserManager,
    val webUrlUseCase: WebUrlUseCase,
    private val likeIcon: LikeIconUpdater,
    private val lantaVik: LantaVikUpdater,
    private val terms: TermsAgreementController,
    private val notice: NoticeTimestampUpdater,
    private val notificationDialog: NotificationSettings,
    private val welcome: WelcomeHandler,
    @JvmField val errorMapper: ThrowableMessageMapper,
    private val live: SignInUseCase,
    private val sign: FeatureRegistry,
    val punishmentInput: PunishmentInput,
    @JvmField val brabeLia: CommonBrabeLiaViewModel,
    private val navigator: Navigator,
    private val selneNo: SelneNo,
    private val scheme: String?,
) : BaseViewModel(application), EditorState {

    /** The activity-scoped events of the login's outcome. */
    interface Navigator {
        /**
         * Called only after a sign-in result has been fully applied, and before any scheme is
         * handled.
         */
        fun emitLoginSucceeded()

        /**
         * Called when the repository answers true for the credentials; loading has already been
         * switched off.
         */
        fun emitLoginFailed()
    }

    /**
     * Sent through actionEvents: BACK comes from the back button and HELP from the subtitle.
     */
    enum class Action { BACK, HELP }

    /**
     * Both fields start as empty strings. onInputChanged fills the id and onConfirmInputChanged
     * fills the password.
     */
    private val id = MutableLiveData("")
    private val password = MutableLiveData("")

    @JvmField
    val loadingState = BindingLifecycle2()

    /** Messages of failed logins, shown in the form's title line. */
    @JvmField
    val errorSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    /** The message of a login the server refused with 403 (dormant account). */
    @JvmField
    val errorLiveData = SingleLiveEvent<String>()

    val channelTalkResult = SingleLiveEvent<Pair<String, BootConfigExt>>()

    val actionEvents = SingleLiveEvent<Action>()

    /**
     * The title shows the latest error message, and it is visible only while that message is
     * non-empty, so emitting "" hides it.
     */
    private val title = errorSubject.toLiveData()
    private val titleVisible = errorSubject.map { it.isNotEmpty() }.toLiveData()

    /** Login is offered once both the id and the password hold something besides blanks. */
    private val submitEnabled = MediatorLiveData<Boolean>().apply {
        // Each change to either field recomputes the value from both current values. For example,
        // id "abc" with password "  " gives false, and any non-blank password then gives true.
        val update = { _: String? -> value = !id.value.isNullOrBlank() && !password.value.isNullOrBlank() }
        addSource(id, update)
        addSource(password, update)
    }

    override fun getLoading(): LiveData<*> = loadingState

    override fun getTitle(): LiveData<*> = title

    override fun getSubmitEnabled(): LiveData<*> = submitEnabled

    override fun getTitleVisible(): LiveData<*> = titleVisible

    override fun onInputChanged(text: CharSequence) {
        id.value = text.toString()
    }

    override fun onConfirmInputChanged(text: CharSequence) {
        password.value = text.toString()
    }

    override fun onSubtitleClick() {
        actionEvents.value = Action.HELP
    }

    override fun onBackClick() {
        actionEvents.value = Action.BACK
    }

    override fun onSubmitClick() {
        // Any exception thrown in this block goes to the handler given here, including the one
        // rethrown after a failed sign-in.
        viewModelScope.launch(IdPasswordLoginErrorHandler(this)) {
            loadingState.setLoading(true)
            val authorize = auth.authorizeIdPw
            // True means the credentials did not sign in a member. A null field is sent as an
            // empty string.
            val guest = authorize.repository.authorizeIdPw(
                android_id = authorize.device.identifier().id,
                id = id.value.orEmpty(),
                password = password.value.orEmpty(),
            )
            // The id and password were not taken as a member's account.
            if (guest) {
                loadingState.setLoading(false)
                navigator.emitLoginFailed()
                return@launch
            }
            // When sign-in throws, the guest result is applied and the same exception is rethrown.
            // The success steps below therefore run only after a member sign-in.
            try {
                applyLoginResult(sign.signIn())
            } catch (e: Exception) {
                // Falls back to a guest session before the failure is reported.
                applyLoginResult(sign.signInGuest())
                throw e
            }
            loadingState.setLoading(false)
            // Clears any earlier error so that the title line hides.
            errorSubject.onNext("")
            navigator.emitLoginSucceeded()
            // A scheme passed to the constructor is handled only after success has been emitted.
            scheme?.let(selneNo::handleUriString)
        }
    }

    /**
     * Applies a sign-in result step by step, in order. The token is stored first, then the sign-in
     * use case is called with the result's two tokens, the user is saved, and the rest of the app
     * state is updated.
     */
    private suspend fun applyLoginResult(resultDomain: TorsaZoResultDomain) {
        resultDomain.authToken.run {
            token.updateToken(accessToken, accessTokenExpireTimestamp, refreshToken, tokenType)
        }
        resultDomain.liveFirebaseToken.run {
            live(primary, secondary)
        }
        myUserManager.saveMyUser(resultDomain.authUser.toEntity())

        // Each banner list is mapped to its model type and passed on as a new ArrayList.
        banner.updateAllBandBanners(ArrayList(resultDomain.bandBanners.map { it.toBandBannerModel() }))
        banner.updateAllFloatingBanners(ArrayList(resultDomain.floatingBanners.map { it.toFloatingBannerModel() }))
        banner.updateAllBottomBanners(ArrayList(resultDomain.bottomBanners.map { it.toBottomBannerModel() }))
        banner.updateAllSignBanners(ArrayList(resultDomain.signBanners.map { it.toEntity() }))

        resultDomain.likeIcon.run {
            likeIcon.updateMyLikeIcons(myIconUrls)
            likeIcon.updateOtherLikeIcons(otherIconUrls)
            likeIcon.updateLikeEffectColor(effectColor)
        }

        // This step, the shopping tab update and the marketing popup setting run on the IO
        // dispatcher; the other steps run in the calling coroutine's context.
        withContext(Dispatchers.IO) {
            lantaVik.update(resultDomain.welreZa)
        }
        terms.updateVelroTo(resultDomain.velroTo.map { it.type })
        notice.updateTimestamp(resultDomain.latestNoticeTimestamp)
        welcome.handle(resultDomain.welcomeHookMessage)

        withContext(Dispatchers.IO) {
            UpdateShoppingTabCoroutine(this@IdPasswordLoginNavViewModel, resultDomain.shoppingTab)()
        }
        UpdateSplashesCoroutine(this, resultDomain.splashes)()

        withContext(Dispatchers.IO) {
            notificationDialog.updateShowMarketingPopup(resultDomain.showMarketingPopup)
        }

        // Runs apart from the login with a handler that only logs, so it cannot fail the login.
        viewModelScope.launch(IdPasswordLoginLogHandler(CoroutineExceptionHandler)) {
            // Launched in viewModelScope, so it keeps running after this function returns, for as
            // long as the view model lives.
            RequestPunishmentIfInfluencerCoroutine(this@IdPasswordLoginNavViewModel)()
        }
    }
}
