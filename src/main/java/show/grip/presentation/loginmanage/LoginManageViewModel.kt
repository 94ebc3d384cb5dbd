/*
 * Backs a login-management screen by deriving email, phone number and the link state of two SNS
 * accounts from one shared personal-info stream, and by turning clicks into one-shot events. Each
 * click handler takes a single snapshot of the latest values with combineLatest and firstOrError,
 * then emits a login event for an unlinked SNS or an unlink event when unlinking is allowed. The
 * per-SNS events are forwarded into eventLogin and eventUnlinkSns through addSource. A successful
 * SNS sign-in becomes an AddSnsDomain, is sent through sign and is followed by a personal-info
 * refresh, with stateB set to true while that runs. Errors are logged and passed to
 * showTopPrimaryToast as a mapped message.
 */
package show.grip.presentation.loginmanage

import registry.FeatureRegistry
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel2.BaseViewModel
import show.grip.presentation.loginmanage.LoginManageContract as LoadingContract
import sns.domain.AddSnsDomain
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import livedata.BindingLifecycle2
import livedata.SingleLiveEvent as ObservableValue
import app.model7.PersonalInfo
import app.model7.hasPassword
import app.model7.snsLinkState
import app.account.sns.AddSnsData
import app.sign.usecase.SignRepositoryHolderD
import extensions.emit
import grip.domain.sns.model.GripSnsType
import rxutil.shareReplay
import app.sns.auth.SnsAuth
import snssignin.SnsAuthData
import snssignin.SnsSignInResult.Success
import timber.log.Timber
import app.events.CallbackSink
import app.usecase.LoginStateUseCase3 as LoginStateUseCase
import app.user3.MyUserManager
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class LoginManageViewModel(
    application: Application,
    getPersonalInfo: LoginStateUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val user: MyUserManager,
    private val sign: FeatureRegistry,
    private val snsAuth: SnsAuth,
    private val commonBrabeLia: CallbackSink,
    private val navigator: Navigator,
) : BaseViewModel(application), LoadingContract {

    /**
     * Every derived stream and click handler below reads from this one shareReplay stream rather
     * than calling getPersonalInfo again.
     */
    private val personalInfo: Flowable<PersonalInfo> = getPersonalInfo(Unit).shareReplay()

    /**
     * A null or empty email is dropped by the filter, so the LiveData keeps its last non-empty
     * value or stays unset. phoneNumber has no such filter, so a null number appears as "".
     */
    override val email: LiveData<String> = personalInfo
        .map { it.email.orEmpty() }
        .filter { it.isNotEmpty() }
        .toLiveData()

    override val phoneNumber: LiveData<String> = personalInfo
        .map { it.phoneNumber.orEmpty() }
        .toLiveData()

    private val firstSnsLinked: Flowable<Boolean>
    private val secondSnsLinked: Flowable<Boolean>
    override val isFirstSnsLinked: LiveData<Boolean>
    override val isSecondSnsLinked: LiveData<Boolean>

    private val stateB = BindingLifecycle2()

    private val canUnlinkSns: Flowable<Boolean>

    init {
        // Both link flags and linkedCount come from this one shared mapping of each PersonalInfo.
        val snsLinkState = personalInfo.map { it.snsLinkState }.shareReplay()
        firstSnsLinked = snsLinkState.map { it.isFirstLinked }
        secondSnsLinked = snsLinkState.map { it.isSecondLinked }
        isFirstSnsLinked = firstSnsLinked.toLiveData()
        isSecondSnsLinked = secondSnsLinked.toLiveData()
        // Unlinking is allowed only when more than one SNS is linked or a password exists, so the
        // account keeps another way to log in. Example: linkedCount 1 with a password gives true,
        // and linkedCount 1 without a password gives false.
        canUnlinkSns = Flowables.combineLatest(
            snsLinkState.map { it.linkedCount > 1 },
            personalInfo.map { it.hasPassword },
        ) { hasOtherSns, hasPassword -> hasOtherSns || hasPassword }
    }

    private val exceptionHandler = ExceptionHandler()

    val firstSnsLoginEvent = ObservableValue<Any>()
    val secondSnsLoginEvent = ObservableValue<Any>()
    val firstSnsUnlinkEvent = ObservableValue<Any>()
    val secondSnsUnlinkEvent = ObservableValue<Any>()
    val firstSnsAddEvent = ObservableValue<AddSnsDomain>()
    val secondSnsAddEvent = ObservableValue<AddSnsDomain>()
    val emailEvent = ObservableValue<String>()

    override fun onFirstSnsClick() {
        // combineLatest emits only after all three sources have produced a value. firstOrError
        // takes that one snapshot and ends the subscription, so later info changes do not re-run
        // the handler. When the SNS is linked but canUnlink is false, nothing is emitted.
        Flowables.combineLatest(firstSnsLinked, canUnlinkSns, personalInfo)
            .firstOrError()
            .subscribe({ (isLinked, canUnlink, _) ->
                if (!isLinked) {
                    firstSnsLoginEvent.emit(Unit)
                } else if (canUnlink) {
                    firstSnsUnlinkEvent.emit(Unit)
                }
            }, ::handleError)
            .addTo(compositeDisposable)
    }

    fun onSnsSignInSuccess(success: Success) {
        // Both OTHER and NOT_SET map to the NOT_SET code, so the server cannot tell them apart.
        val gender = when(success.gender) {
            SnsAuthData.Gender.FEMALE -> co.dalleno.common.type.Gender.FEMALE.code
            SnsAuthData.Gender.MALE -> co.dalleno.common.type.Gender.MALE.code
            SnsAuthData.Gender.OTHER -> co.dalleno.common.type.Gender.NOT_SET.code
            SnsAuthData.Gender.NOT_SET -> co.dalleno.common.type.Gender.NOT_SET.code
        }

        val profileUrl = success.profileUrl
        // The fifth argument is always false. The last argument is true only for a non-empty
        // profileUrl: "" or null gives false, and any URL gives true.
        val addSnsDomain = AddSnsDomain(
            success.snsType.code,
            success.birth,
            success.phoneNumber,
            success.email,
            false,
            gender,
            profileUrl,
            !profileUrl.isNullOrEmpty(),
        )

        // The handler resets stateB before reporting, so a throw from addSns or
        // refreshPersonalInfo does not leave the busy state set.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            stateB.set(false)
            handleError(throwable)
        }) {
            stateB.set(true)
            sign.addSns(addSnsDomain)

            // The refresh runs only after addSns returns normally. If addSns throws, the handler
            // takes over and the refresh is skipped.
            user.refreshPersonalInfo()
            stateB.set(false)
        }
    }

    override fun onSecondSnsClick() {
        Flowables.combineLatest(secondSnsLinked, canUnlinkSns, personalInfo)
            .firstOrError()
            .subscribe({ (isLinked, canUnlink, _) ->
                if (!isLinked) {
                    secondSnsLoginEvent.emit(Unit)
                } else if (canUnlink) {
                    secondSnsUnlinkEvent.emit(Unit)
                }
            }, ::handleError)
            .addTo(compositeDisposable)
    }

    /**
     * This is the error callback for every Rx subscription here. It logs the error and then shows
     * its mapped message.
     */
    fun handleError(e: Throwable) {
        Timber.tag("LoginManageViewModel").e(e)

        commonBrabeLia(errorMessageConverter(e))
    }

    override fun finish() {
        navigator.close()
    }

    override fun onEmailClick() {
        personalInfo.firstOrError()
            .subscribe({ info -> emailEvent.emit(info.email.orEmpty()) }, ::handleError)
            .addTo(compositeDisposable)
    }

    /**
     * This handler logs and shows the message just as handleError does, but it leaves stateB
     * unchanged. It is installed only by fetchMyPersonalInfo.
     */
    private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            Timber.tag("LoginManageViewModel").e(exception)

            commonBrabeLia(errorMessageConverter(exception))
        }
    }

    /**
     * Subscriptions added through this alias go into BaseViewModel's disposables and are disposed
     * with them.
     */
    private val compositeDisposable get() = disposables

    /** The first SNS (Kakao) and second (Google) sign-ins asked for by the switches. */
    val eventLogin = ObservableValue<LoginEvent>().apply {
        // Any emission of a per-SNS login event is replaced by a LoginEvent for that SNS type,
        // whatever value it carried.
        addSource(firstSnsLoginEvent) { value = LoginEvent(SnsRequest(LoginType.Kakao)) }
        addSource(secondSnsLoginEvent) { value = LoginEvent(SnsRequest(LoginType.Googles)) }
    }
    val eventLinkSns = ObservableValue<LinkSnsEvent>()
    val eventUnlinkSns = ObservableValue<UnlinkSnsEvent>().apply {
        // Unlink clicks are forwarded in the same way, each source mapping to its own SNS type.
        addSource(firstSnsUnlinkEvent) { value = UnlinkSnsEvent(SnsRequest(LoginType.Kakao)) }
        addSource(secondSnsUnlinkEvent) { value = UnlinkSnsEvent(SnsRequest(LoginType.Googles)) }
    }
    val eventLogout = ObservableValue<Any>()
    val eventMessage = ObservableValue<String>()
    val eventError = ObservableValue<Throwable>()
    val eventFinish = ObservableValue<Any>()

    /** Reloads the member's personal info from the server into the stored user. */
    fun fetchMyPersonalInfo() {
        viewModelScope.launch(exceptionHandler) { user.refreshPersonalInfo() }
    }

    /**
     * finish delegates to close. No code here calls openSnsAuth or showMessage.
     */
    interface Navigator {
        fun openSnsAuth(snsAuthType: String)
        fun close()
        fun showMessage(message: String?)
    }
}

/**
 * These operator extensions let the class call commonBrabeLia(message) and
 * errorMessageConverter(e) as if they were functions.
 */
private operator fun CallbackSink.invoke(message: String) = showTopPrimaryToast(message)

private operator fun ThrowableMessageMapper.invoke(throwable: Throwable) = toMessage(throwable)

/**
 * The AddSnsDomain fields are copied by name into AddSnsData and passed to the repository's
 * addSns.
 */
private suspend operator fun SignRepositoryHolderD.invoke(data: AddSnsDomain) = repository.addSns(
    AddSnsData(data.snsType, data.accessToken, data.birth, data.email, data.force, data.gender, data.phoneNumber, data.smsAuth)
)
