package show.grip.presentation.settings

import android.app.Application
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.autoplay.AutoPlayOnData
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import contract.SettingsContract
import device.DeviceInfo
import error.message.ThrowableMessageMapper
import app.events.CallbackSink
import extensions.call
import ext.combineLatest
import ext.toFlowable
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.toFlowable
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.rx2.rxCompletable
import livedata.SingleLiveEvent as LiveEvent
import livedata.SingleLiveEvent
import notify.settings.MarketingPushSurveyPresenter
import punishment.PunishmentInput
import recording.RecordFileManager
import servicecode.ChangeServiceCodeUseCase
import servicecode.GetServiceCodeUseCase
import show.grip.R
import app.sns.auth.SnsAuth
import snsmodel.SnsAuthTypeDomain
import timber.log.Timber
import app.usecase.UserNameUseCase as GetAuthUserIdUseCase
import usecase.GetMyProfileUseCase
import usecase.LogoutUseCase
import util.asCompletable
import usecase.asFlowable
import app.viewmodel2.BaseViewModel

class SettingsViewModel(
    application: Application,
    device: DeviceInfo,
    autoPlayOnData: AutoPlayOnData,
    private val snsAuth: SnsAuth,
    logout: LogoutUseCase,
    getAuthUserId: GetAuthUserIdUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val getServiceCode: GetServiceCodeUseCase,
    private val changeServiceCode: ChangeServiceCodeUseCase,
    private val getMyProfile: GetMyProfileUseCase,
    private val punishment: PunishmentInput,
    private val commonBrabeLia: CallbackSink,
    private val navigator: SettingsNavigator
) : BaseViewModel(application), SettingsContract {

    private val marketingPushSurveyPresenter = MarketingPushSurveyPresenter(application)

    private val syncCache = RecordFileManager(application)

    /**
     * fromCallable reads the service code once, when the LiveData first gains an active observer.
     * It does not reflect later changes made through changeServiceCode.
     */
    private val serviceCodeState = Flowable.fromCallable { getServiceCode() }.toLiveData()

    /**
     * The punishment value is read once on first activation, like serviceCodeState.
     */
    private val punishmentState = Flowable.fromCallable { punishment.currentPunishment() }.toLiveData()

    private val autoPlayOnEnabled = autoPlayOnData.getAutoPlayOnDataEnabled().asLiveData()

    private val autoPlaySwitch = MutableLiveData(false)

    private val versionSummary = MediatorLiveData<String>()

    private val autoPlaySwitchTitle = autoPlaySwitch.map { enabled ->
        application.getString(if (enabled) R.string.settings_auto_play_on else R.string.settings_auto_play_off)
    }

    val versionText = MutableLiveData<String>().apply {
        val versionName = device.versionName()
        device.getGripAppVersionCode()
        // The leading space is part of the shown text and carries into versionSummary. The version
        // code call's result is discarded.
        value = " $versionName"
    }

    val autoPlaySwitchSummary = autoPlaySwitch.map { enabled ->
        if (enabled) application.getString(R.string.settings_auto_play_summary) else ""
    }

    val actionEvents = SingleLiveEvent<Any>()
    val dialogEvents = SingleLiveEvent<Any>()

    private val userIdState = getAuthUserId.asFlowable().toLiveData()

    override val viewEvents = LiveEvent<Any>()

    private val profileState = getMyProfile.asFlowable().map { profile -> profile.nickname }.toLiveData()

    private val autoPlayChanges = PublishRelay.create<Unit>()
    private val serviceChanges = PublishRelay.create<String>()

    val pendingEvents = SingleLiveEvent<Any>()

    /**
     * With one extra slot and DROP_OLDEST, tryEmit never suspends or fails. Rapid refresh requests
     * collapse into the latest when no collector keeps up.
     */
    private val refreshState = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val signOutFlow = refreshState.asSharedFlow()

    private fun handleError(e: Throwable) {
        Timber.tag("SettingsViewModel").e(e)
        commonBrabeLia.show(
            errorMessageConverter.getErrorMessage(e)
        )
    }

    /**
     * Both relay pipelines use doOnError then retry(), so a failure shows a toast and
     * resubscribes. The relay stays live for later clicks, but the event that failed is not
     * replayed.
     */
    init {

        // concatMapCompletable runs toggles one at a time in arrival order. Two quick clicks
        // therefore flip the setting twice, never concurrently.
        autoPlayChanges.toFlowable()
            .concatMapCompletable {
                rxCompletable {
                    autoPlayOnData.toggleAutoPlayOnData()
                }
            }
            .doOnError(::handleError)
            .retry()
            .subscribe()
            .addTo(disposables)

        // combineLatest emits only after both a service code and a user id have arrived. A new
        // user id re-applies the last chosen service code.
        combineLatest(serviceChanges.toFlowable(), getAuthUserId.asFlowable())
            .doOnError(::handleError)
            .retry()
            .subscribe { (serviceCode, userId) ->
                changeServiceCode(serviceCode, userId)
            }
            .addTo(disposables)

        // versionSummary is version text plus auto-play summary, whichever source changes. With
        // version " 1.2" and summary "", the result is " 1.2".
        versionSummary.addSource(versionText) { text ->
            versionSummary.value = text + autoPlaySwitchSummary.value.orEmpty()
        }

        // An empty summary from the map when auto-play is off leaves just the version text.
        versionSummary.addSource(autoPlaySwitchSummary) { summary ->
            versionSummary.value = versionText.value.orEmpty() + summary
        }
    }

    // Logs out, signs out of every SNS provider, then notifies the view; the final step never fails.
    val signOutCompletable: Completable = logout.asCompletable()
        .andThen(
            SnsAuthTypeDomain.values().toFlowable()
                .flatMapCompletable(::signOutFromSns)
        )
        .andThen(
            Completable.create { emitter ->
                viewEvents.call()
                // A throw from viewEvents.call() reaches the create block's error path. It is then
                // logged and completed below.
                emitter.onComplete()
            }
                .doOnError(Timber.tag("SettingsViewModel")::e)
                .onErrorComplete()
        )

    /**
     * Each provider's failure is logged and swallowed. One failing SNS sign-out never stops the
     * others or the final view event.
     */
    private fun signOutFromSns(type: SnsAuthTypeDomain): Completable =
        when (type) {
            // NONE has nothing to sign out of.
            SnsAuthTypeDomain.NONE -> Completable.complete()
            SnsAuthTypeDomain.FACEBOOK -> rxCompletable { snsAuth.signOutFromFacebook() }
            SnsAuthTypeDomain.GOOGLE -> rxCompletable { snsAuth.signOutFromGoogle() }
            // Kakao is handled through a synchronous call wrapped in fromAction, unlike the
            // suspend-based Facebook and Google calls.
            SnsAuthTypeDomain.KAKAO -> Completable.fromAction { snsAuth.resignFromKakao() }
        }
            .doOnError(Timber.tag("SettingsViewModel")::e)
            .onErrorComplete()

    override fun getUserIdState() = userIdState

    override fun getAutoPlaySwitchTitle() = autoPlaySwitchTitle

    override fun onBackPressed() {
        navigator.goBack()
    }

    override fun fireActionEvent() {
        actionEvents.call()
    }

    override fun getVersionSummary() = versionSummary

    override fun getProfileState() = profileState

    override fun navigateToProfile() {
        navigator.navigateToProfileScreen()
    }

    override fun navigateToNotice() {
        navigator.navigateToNotice()
    }

    override fun navigateToHelp() {
        navigator.navigateToHelpScreen()
    }

    override fun navigateToLicense() {
        navigator.navigateToLicenseScreen()
    }

    /**
     * firstOrError takes one profile snapshot for the dialog. postValue allows emission off the
     * main thread. No error consumer is given, so a failure goes to the Rx global handler.
     */
    override fun loadProfile() {
        getMyProfile.asFlowable()
            .firstOrError()
            .subscribe { profile -> dialogEvents.postValue(profile) }
            .addTo(disposables)
    }

    /**
     * Values pushed into this relay drive changeServiceCode through the init pipeline.
     */
    override fun getServiceChanges(): Relay<String> = serviceChanges

    override fun navigateToAppInfo() {
        navigator.navigateToAppInfo()
    }

    override fun requestRefresh() {
        // tryEmit's result is ignored. With DROP_OLDEST the emit is always accepted.
        refreshState.tryEmit(Unit)
    }

    override fun getAutoPlayOnEnabled() = autoPlayOnEnabled

    override fun getServiceCodeState() = serviceCodeState

    override fun navigateToTerms() {
        navigator.navigateToTerms()
    }

    override fun firePendingEvent() {
        pendingEvents.call()
    }

    override fun navigateToAccount() {
        navigator.navigateToAccountScreen()
    }

    override fun getPunishmentState() = punishmentState

    /**
     * Each value pushed here toggles auto-play once. It does not set a state.
     */
    override fun getAutoPlayChanges(): Relay<Unit> = autoPlayChanges

    interface SettingsNavigator {
        fun navigateToWeb(url: String)
        fun navigateToAppInfo()
        fun openExternalLink(link: String)
        fun navigateToProfileScreen()
        fun navigateToAccountScreen()
        fun navigateToLicenseScreen()
        fun goBack()
        fun navigateToNotice()
        fun navigateToTerms()
        fun navigateToHelpScreen()
    }
}
