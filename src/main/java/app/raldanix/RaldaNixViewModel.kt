/*
 * Backs a dialog that lists booster histories for one piece of content, keeping everything it
 * shows in a single RaldaNixState held in LiveData. The init block starts the history, extra-info
 * and title streams; the listener overrides then handle the user's actions: report, block, remove,
 * enable/disable, login check and click logging. Each action subscribes a use case, moves its
 * result to the main thread and writes a copied state through setState. Failures turn into
 * errorMessage through updateToErrorState. Every subscription is added to compositeDisposable.
 */
package app.raldanix

import app.booster.ui2.SendBoosterArgs
import com.jakewharton.rxrelay3.BehaviorRelay
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.analytics2.GripLogger
import analytics.LogEvent as GripLogEvent
import analytics.AnalyticsEvent as GripLogProperty
import app.booster3.BoosterBannerRepository
import app.raldanix.model.RaldaNixState
import app.neterror.ErrorMessageConverter
import app.raldanix.RaldaNixViewEventReceiver as RaldaNixListener
import app.usecase.GalnoToBlockUseCase as BlockChat
import usecase.GetAuthUserId as GetAuthUser
import app.usecase.GetLiveDetail as GetLive
import app.usecase.GetVodDetailUseCase as GetVod
import show.grip.R
import usecase.IsLoggedIn
import app.usecase.LiveReportUseCase as ReportUser
import app.viewmodel2.BaseViewModel
import booster.domain.RaldaNixDomain
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import show.grip.domain.model.BlockType
import show.grip.domain.model.ContentType
import show.grip.domain.model.ReportType

/**
 * contentId is the key for every fetch, report, block and log event. isLive and isSpeedDating are
 * used only while choosing the title at construction time.
 */
class RaldaNixViewModel(
    application: Application,
    private val booster: BoosterBannerRepository,
    getLive: GetLive,
    getVod: GetVod,
    private val errorMessageConverter: ErrorMessageConverter,
    private val reportUser: ReportUser,
    private val blockChat: BlockChat,
    private val isLoggedIn: IsLoggedIn,
    private val getAuthUser: GetAuthUser,
    private val gripLogger: GripLogger,
    val contentId: String,
    private val contentType: ContentType,
    isLive: Boolean,
    private val isBroadcast: Boolean,
    isSpeedDating: Boolean
) : BaseViewModel(application), RaldaNixListener {

    private val uiState: MutableLiveData<RaldaNixState> = MutableLiveData(RaldaNixState())
    /**
     * This is the same MutableLiveData instance as uiState, so observers see every setState.
     */
    val uiStateReadOnly: MutableLiveData<RaldaNixState> = uiState

    /**
     * Starts at true and holds the last enabled flag that updateEnabledState applied.
     */
    private val enabledSubject: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)

    /**
     * Exposes BaseViewModel's disposables, which every subscription in this class is added to.
     */
    val compositeDisposable get() = disposables

    /** The booster repository, which the dialog asks for the content's sender ranking. */
    val boosterUseCase get() = booster

    init {
        // combineLatest waits until both the histories and the auth user id have emitted once.
        // After that, a new value from either source writes the latest pair of both into state.
        Flowables.combineLatest(
            booster.raldaNixUseCase.observeWithLoading(contentId),
            getAuthUser.observe()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (histories, authUserId) ->
                setState(getState().copy(boosterHistories = histories, authUserId = authUserId))
            }, { updateToErrorState(it) })
            .addTo(compositeDisposable)

        // The first page of histories; later pages are asked for as the list scrolls.
        booster.raldaNixUseCase.fetchOnce(contentId, true)
            .subscribe({}, { updateToErrorState(it) })
            .addTo(compositeDisposable)

        // The error handler ignores failures, so a failure here is not shown through errorMessage
        // as the history load's is.
        booster.historyMoreInfoUseCase.execute(contentId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ moreInfo -> setState(getState().copy(moreInfo = moreInfo)) }, {})
            .addTo(compositeDisposable)

        // isLive is checked first, so a live screen gets the fixed string resource even when
        // isBroadcast or isSpeedDating is also true. A speed-dating or broadcast screen takes the
        // live owner's name, and any other screen takes the VOD owner's name.
        if (isLive) {
            setTitle(getApplication<Application>().getString(2132017256))
        } else if (isSpeedDating || isBroadcast) {
            getLive.execute(contentId)
                .map { live -> live.owner.userName }
                .observeOn(AndroidSchedulers.mainThread())
                .map { formatTitle(it) }
                .subscribe({ setTitle(it) }, { updateToErrorState(it) })
                .addTo(compositeDisposable)
        } else {
            getVod.execute(contentId)
                .map { vod -> vod.owner.userName }
                .observeOn(AndroidSchedulers.mainThread())
                .map { formatTitle(it) }
                .subscribe({ setTitle(it) }, { updateToErrorState(it) })
                .addTo(compositeDisposable)
        }
    }

    // Long names are cut to the first seven characters and marked with "..".
    private fun formatTitle(creatorName: String): String {
        val maxNameLength = 7
        // For example, "Alexandria" has 10 characters and becomes "Alexand..", while "Mina" is
        // kept as is.
        val nameWithEllipsis = if (creatorName.length > maxNameLength) {
            "${creatorName.slice(0 until maxNameLength)}.."
        } else {
            creatorName
        }
        // The name, with or without the mark, is put into the mark_24 string resource.
        return getApplication<Application>().getString(R.string.mark_24, nameWithEllipsis)
    }

    /**
     * Never null: uiState is created with a default RaldaNixState, and callers only ever
     * replace it through setState, never with null.
     */
    fun getState(): RaldaNixState = uiState.value!!

    /**
     * Every state change in this class goes through here. Copying the current state keeps the
     * fields a caller does not name.
     */
    fun setState(state: RaldaNixState) {
        uiState.value = state
    }

    fun setTitle(title: String) {
        setState(getState().copy(title = title))
    }

    /**
     * Only errorMessage is replaced, so the histories, title and flags already on screen stay as
     * they were.
     */
    fun updateToErrorState(throwable: Throwable) {
        val errorMessage = errorMessageConverter.getErrorMessage(throwable)
        setState(getState().copy(errorMessage = errorMessage))
    }

    override fun disableActions() {
        updateEnabledState(false)
    }

    fun updateEnabledState(enabled: Boolean) {
        // Reads only the current value of enabledSubject; the filter drops the update when it
        // already equals the requested state, so repeated calls do nothing. The subject is written
        // with each applied state, so it follows the current value.
        enabledSubject.firstOrError()
            .filter { it != enabled }
            .flatMapCompletable {
                // The relay is written before the state. A later call therefore compares against
                // this value even if it is made before observers react.
                Completable.fromAction {
                    enabledSubject.accept(enabled)
                    setState(getState().copy(isEnabled = enabled))
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, ::updateToErrorState)
            .addTo(compositeDisposable)
    }

    /**
     * The success handler does nothing here. Only a failure changes state, and it appears as
     * errorMessage.
     */
    override fun removeBoosterMessage(historyId: Long) {
        booster.boosterUpdater.boosterRepository
            .removeRaldaNix(historyId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, ::updateToErrorState)
            .addTo(compositeDisposable)
    }

    override fun reportBooster(
        raldaNixDomain: RaldaNixDomain,
        reportType: ReportType,
        reportGroupCode: String?
    ) {
        // The arguments are positional, so their order must match ReportUser.Param's constructor.
        // The message, creation time and chat sequence come from the reported item.
        val params = ReportUser.Param(
            contentId,
            raldaNixDomain.userId,
            raldaNixDomain.message,
            reportType,
            reportGroupCode,
            raldaNixDomain.createdAt,
            raldaNixDomain.chatSeq
        )
        // isReported becomes true only after the report completes. A failed report leaves it
        // unchanged and sets errorMessage.
        reportUser.execute(params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ setState(getState().copy(isReported = true)) }, ::updateToErrorState)
            .addTo(compositeDisposable)
    }

    override fun blockUser(userName: String, userId: String, blockType: BlockType) {
        blockChat.execute(BlockChat.Param(contentId, userId, blockType))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The blocked name shown comes from the caller's argument, not from the block
                // result.
                setState(getState().copy(blockedUserName = userName, blockType = blockType))
            }, { updateToErrorState(it) })
            .addTo(compositeDisposable)
    }

    override fun checkLoginState() {
        // zip pairs the n-th login value with the n-th auth user id. sendBoosterArgs is set only
        // while logged in and is null otherwise. Each call adds a new subscription.
        Flowables.zip(
            isLoggedIn.observe(),
            getAuthUser.observe()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (loggedIn, authUser) ->
                setState(getState().copy(isLoggedIn = loggedIn, authUserId = authUser, sendBoosterArgs = if (loggedIn) SendBoosterArgs(contentId, contentType) else null))
            }
            .addTo(compositeDisposable)
    }

    /**
     * This stores the item that later actions such as reporting act on.
     */
    override fun setRaldaNix(raldaNixDomain: RaldaNixDomain) {
        setState(getState().copy(raldaNixDomain = raldaNixDomain))
    }

    override fun logBoosterListEvent(eventItemId: String) {
        val property = GripLogProperty(
            contentId = contentId,
        )
        // Broadcast screens log under their own screen name. Live, speed-dating and VOD screens
        // that are not broadcasts share the content name.
        val screenName = if (isBroadcast) {
            "broadcast_booster_list"
        } else {
            "content_booster_list"
        }
        // Every click is logged under the "top" section, with the clicked item's id and the
        // content id as its property.
        val event = GripLogEvent(screenName, "top", eventItemId, property)
        gripLogger.logClick(event)
    }
}
