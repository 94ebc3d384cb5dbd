package show.grip.presentation.settings

import android.app.Application
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.autoplay.AutoPlayOnData
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import androidx.navigation.ActionOnlyNavDirections
import app.ui.contract.ActionBarContract
import co.dalleno.common.type.UserType
import device.DeviceInfo
import error.message.ThrowableMessageMapper
import app.events.CallbackSink
import extensions.call
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.toFlowable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import androidx.navigation.NavDirections
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.rx3.rxCompletable
import livedata.SingleLiveEvent as LiveEvent
import livedata.SingleLiveEvent
import notify.settings.MarketingPushSurveyPresenter
import punishment.PunishmentInput
import recording.RecordFileManager
import servicecode.ChangeServiceCodeUseCase
import servicecode.GetServiceCode
import show.grip.R
import app.sns.auth.SnsAuth
import grip.domain.sns.model.GripSnsType as SnsAuthTypeDomain
import timber.log.Timber
import app.usecase.UserNameUseCase as GetAuthUserIdUseCase
import app.usecase.ProfileUseCase5
import app.usecase.executeUnit
import app.model7.Profile2
import usecase.LogoutUseCase
import usecase.observeMyProfile
import usecase.stream
import app.viewmodel2.BaseViewModel

class SettingsViewModel(
    application: Application,
    device: DeviceInfo,
    autoPlayOnData: AutoPlayOnData,
    private val snsAuth: SnsAuth,
    logout: LogoutUseCase,
    getAuthUserId: GetAuthUserIdUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val getServiceCode: GetServiceCode,
    private val changeServiceCode: ChangeServiceCodeUseCase,
    private val getMyProfile: ProfileUseCase5,
    private val punishment: PunishmentInput,
    private val commonBrabeLia: CallbackSink,
    private val navigator: SettingsNavigator
) : BaseViewModel(application), ActionBarContract {

    private val marketingPushSurveyPresenter = MarketingPushSurveyPresenter(application)

    private val syncCache = RecordFileManager(application)

    /**
     * The service the app runs as, by its code; the stored code's stream gives each later change
     * made through changeServiceCode.
     */
    private val serviceCodeState = getServiceCode().map { it.serviceCode() }.toLiveData()

    /**
     * The punishment value is read once on first activation.
     */
    private val punishmentState = Maybe.fromCallable { punishment.currentPunishment() }.toFlowable().toLiveData()

    private val autoPlayOnEnabled = autoPlayOnData.isAutoPlayEnabled.autoPlayOnDataRepository.getQueue().asLiveData()

    private val autoPlaySwitch = autoPlayOnEnabled

    private val versionSummary = MediatorLiveData<String>()

    // The version row's title: the label, then the version text (which brings its leading space).
    private val versionTitle = versionSummary.map { application.getString(R.string.settings_version) + it }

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
    val dialogEvents = SingleLiveEvent<DialogFragment>()

    private val userIdState = getAuthUserId.stream().toLiveData()

    // Signed in while the stored user id is not empty; shows the account category and its two rows.
    private val signedInState = userIdState.map { it.isNotEmpty() }

    /** Loading while a logout runs (the content cover and its progress bar). */
    val viewEvents = LiveEvent<Boolean>()

    /** Error messages, shown by the screen as toasts. */
    val toastEvents = LiveEvent<String>()

    /** The update line of the version row, set by the screen once Play reports an update. */
    val updateDescription = MutableLiveData<String>()

    private val profileState = observeMyProfile(getMyProfile).map { profile -> profile.nickname }.toLiveData()

    private val autoPlayChanges = PublishRelay.create<Unit>()
    private val serviceChanges = PublishRelay.create<Unit>()

    val pendingEvents = SingleLiveEvent<NavDirections>()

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
        toastEvents.postValue(
            errorMessageConverter.toMessage(e)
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
        autoPlayChanges.toFlowable(BackpressureStrategy.LATEST)
            .concatMapCompletable {
                rxCompletable {
                    autoPlayOnData.toggleAutoPlayOnData()
                }
            }
            .doOnError(::handleError)
            .retry()
            .subscribe()
            .addTo(disposables)

        // Each click switches to the other service (as the guest settings do); the graph then
        // starts over from its start destination.
        serviceChanges.toFlowable(BackpressureStrategy.LATEST)
            .concatMapCompletable {
                getServiceCode().firstOrError().flatMapCompletable(changeServiceCode::invoke)
                    .doOnComplete { pendingEvents.postValue(ActionOnlyNavDirections(R.id.actionSettingsToMainTab)) }
            }
            .doOnError(::handleError)
            .retry()
            .subscribe()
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
    val signOutCompletable: Completable = logout.executeUnit()
        .andThen(
            SnsAuthTypeDomain.values().toFlowable()
                .flatMapCompletable(::signOutFromSns)
        )
        .andThen(
            Completable.create { emitter ->
                viewEvents.postValue(false)
                // A throw from viewEvents.postValue() reaches the create block's error path. It is then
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
            SnsAuthTypeDomain.KAKAO -> rxCompletable { snsAuth.resignFromKakao() }
        }
            .doOnError(Timber.tag("SettingsViewModel")::e)
            .onErrorComplete()

    fun getUserIdState() = userIdState

    fun getAutoPlaySwitchTitle() = autoPlaySwitchTitle

    override fun onTitleBarLeftClick() {
        navigator.goBack()
    }

    override fun onNinthItemClick() {
        actionEvents.call()
    }

    override fun twelfthItemTitle() = versionTitle

    override fun twelfthItemDescription() = updateDescription

    override fun contentLoading() = viewEvents

    override fun categoryVisible() = signedInState

    override fun seventhItemVisible() = signedInState

    override fun eighthItemVisible() = signedInState

    fun getProfileState() = profileState

    override fun onSixthItemClick() {
        navigator.navigateToProfileScreen()
    }

    override fun onSeventhItemClick() {
        navigator.navigateToNotice()
    }

    override fun onFourthItemClick() {
        navigator.navigateToHelpScreen()
    }

    override fun onSecondItemClick() {
        navigator.navigateToLicenseScreen()
    }

    /**
     * firstOrError takes one profile snapshot: grippers and producers open the seller profile
     * editor, every other user the plain one. No error consumer is given, so a failure goes to
     * the Rx global handler.
     */
    override fun onFirstItemClick() {
        getMyProfile.stream()
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { profile ->
                profile as Profile2
                if (profile.userType == UserType.GRIPPER || profile.userType == UserType.PRODUCER) {
                    navigator.openExternalLink(profile.userId)
                } else {
                    navigator.navigateToWeb(profile.userId)
                }
            }
            .addTo(disposables)
    }

    /**
     * Values pushed into this relay drive changeServiceCode through the init pipeline.
     */
    override fun eleventhItemAction(): Relay<Unit> = serviceChanges

    // Logs out (loading shown meanwhile), then leaves the screen; a failure ends the loading and
    // shows its message.
    override fun onSubtitleClick() {
        viewEvents.value = true
        signOutCompletable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ navigator.navigateToAppInfo() }, { e ->
                viewEvents.value = false
                handleError(e)
            })
            .addTo(disposables)
    }

    override fun onTenthItemClick() {
        // tryEmit's result is ignored. With DROP_OLDEST the emit is always accepted.
        refreshState.tryEmit(Unit)
    }

    override fun switchItemChecked() = autoPlayOnEnabled

    override fun eleventhItemDescription() = serviceCodeState

    override fun onFifthItemClick() {
        navigator.navigateToTerms()
    }

    fun firePendingEvent() {
        pendingEvents.call()
    }

    override fun onThirdItemClick() {
        navigator.navigateToAccountScreen()
    }

    // Leaving the service (the leave screen asks and runs it).
    override fun onEighthItemClick() {
        pendingEvents.value = ActionOnlyNavDirections(R.id.action_settings_to_leave)
    }

    fun getPunishmentState() = punishmentState

    /**
     * Each value pushed here toggles auto-play once. It does not set a state.
     */
    override fun switchItemAction(): Relay<Unit> = autoPlayChanges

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
