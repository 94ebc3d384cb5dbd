package app.scheme.viewmodel

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.deeplink3.DeepLinkResolver2 as DeepLinkResolver
import app.endpoint.GripShowOneShotSchemeEndPoint as ShowOneShotSchemeEndPoint
import app.neterror.ErrorMessageConverter
import app.usecase.ShareUseCase
import app.usecase.ShareUseCase.ShareParam
import app.navigation5.NavDestination as GripShowSchemeEndPoint
import app.navigation5.NavDestination.WelveViaCampaign
import app.navigation5.NavDestination.WelveViaHome
import app.navigation5.NavDestination.GripRun
import app.navigation5.NavDestination.ProductDetail
import app.navigation5.NavDestination.QuickPlay
import app.navigation5.NavDestination.QuickPlayShorts
import app.navigation5.NavDestination.ReservationDetail
import app.navigation5.NavDestination.StoryDetail
import app.navigation5.NavDestination.Undefined
import app.navigation5.NavDestination.UserPage
import app.deferredlink.GetDeferredDeepLink
import deeplink2.GripShowExternalDeepLink
import livedata.SingleLiveEvent
import timber.log.Timber as Logger
import notification.domain.NotificationWelveVia
import com.jakewharton.rxrelay3.PublishRelay as EventRelay
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.sdkid.ScreenState as SdkUserId
import app.events.CallbackSink as BrabeLia
import app.util.orFalse
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class SchemeViewModel(
    private val parseScheme: DeepLinkResolver,
    private val shareStatistics: ShareUseCase,
    private val errorMessageConverter: ErrorMessageConverter,
    private val sdkUserId: SdkUserId,
    private val notificationWelveVia: NotificationWelveVia,
    private val brabeLia: BrabeLia,
    private val getDeferredDeepLink: GetDeferredDeepLink,
) : SelneNo() {

    private val oneShotEndPointSubject = EventRelay.create<GripShowExternalDeepLink>()

    private val stateLiveData = MutableLiveData<ShowOneShotSchemeEndPoint>()
    private val campaignIdLiveData = SingleLiveEvent<String>()
    private val destinationLiveData = SingleLiveEvent<String>()

    val state: LiveData<ShowOneShotSchemeEndPoint> = stateLiveData

    override fun handleUriString(uriString: String) {
        // Blank input is dropped before parsing, so Uri.parse is never called with whitespace.
        if (uriString.isBlank()) return
        val uri = Uri.parse(uriString)
        handleUri(uri)
    }

    /**
     * Resolved end points are delivered on the UI thread, so setOneShotEndPoint can assign
     * stateLiveData.value directly instead of posting it. Logging and share statistics run before
     * the subscriber receives the end point.
     */
    override fun handleUri(uri: Uri) {
        parseScheme.resolve(uri)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                logUnavailableCause(it, uri)
                sendShareStatistics(it)
            }
            .subscribe(::setOneShotEndPoint, ::handleError)
            .addTo(disposables)
    }

    /**
     * Precedence is fixed: intent data wins, then a WelveVia payload, then the "scheme" extra.
     * Each branch returns, so only one source is ever handled per intent.
     */
    override fun handleIntent(intent: Intent) {
        // intents relaunched from the recents screen are ignored
        if ((intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) return
        val data = intent.data
        if (data != null) {
            loadEndPoint(data)
            return
        }
        val extras = intent.extras
        // Any non-null "WelveVia" string selects this branch, even an empty one. Within it,
        // "campaignId" beats "destination", which beats "deeplink". With none of the three, a null
        // destination is still posted, so observers always receive an event.
        if (extras?.getString("WelveVia") != null) {
            val campaignId = extras?.getString("campaignId")
            if (campaignId != null) {
                campaignIdLiveData.postValue(campaignId)
            } else {
                val destination = extras?.getString("destination")
                if (destination != null) {
                    destinationLiveData.postValue(destination)
                } else {
                    val deeplink = extras?.getString("deeplink")
                    // A blank deeplink is treated like a missing one and falls through to the null
                    // destination rather than being parsed.
                    if ((deeplink?.isNotBlank()).orFalse()) {
                        loadEndPoint(Uri.parse(deeplink))
                    } else {
                        destinationLiveData.postValue(null)
                    }
                }
            }
            return
        }
        val scheme = extras?.getString("scheme")
        if ((scheme?.isNotBlank()).orFalse()) {
            loadEndPoint(Uri.parse(scheme))
        }
    }

    /**
     * Hands the links [loadEndPoint] pushes to [setOneShotEndPoint] on the UI thread; a link to the
     * same end point within 3 seconds of the last one is dropped. Errors are logged, not rethrown,
     * so one failed link does not end the subscription. The install's deferred link, once resolved
     * to a known end point, goes through the same relay. Called by the host screen on each
     * onViewCreated; the subscriptions end with this view model.
     */
    /** A tap on the in-app push banner; no file shows more than the call, so it records nothing (a guess). */
    fun onClickInAppPush() {
    }

    private var applicationSchemeBound = false

    fun bindApplicationScheme() {
        if (applicationSchemeBound) return
        applicationSchemeBound = true
        oneShotEndPointSubject
            .distinctUntilChanged(EndPointChangeFilter()::invoke)
            .map(GripShowExternalDeepLink::endPoint)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::setOneShotEndPoint) { Logger.tag("GripShowSchemeViewModel").e(it) }
            .addTo(disposables)
        getDeferredDeepLink.fetch()
            .flatMapSingle { parseScheme.resolve(it).map(::GripShowExternalDeepLink) }
            .filter { it.endPoint !is Undefined }
            .subscribe(oneShotEndPointSubject) { Logger.tag("GripShowSchemeViewModel").e(it) }
            .addTo(disposables)
    }

    private fun setOneShotEndPoint(endPoint: GripShowSchemeEndPoint) {
        val newState = ShowOneShotSchemeEndPoint()
        newState.endPoint = endPoint
        // Both WelveVia end points trigger a flag load. Any exception thrown there goes to
        // exceptionHandler and is only logged, so it never cancels viewModelScope.
        when (endPoint) {
            is WelveViaHome,
            is WelveViaCampaign -> {
                viewModelScope.launch(exceptionHandler) {
                    notificationWelveVia.loadFlags()
                }
            }
            else -> Unit
        }
        // The state is set after the flag load is launched, not after it finishes. Observers may
        // see the new end point before the flags are loaded.
        stateLiveData.value = newState
    }

    /**
     * Unlike handleUri, this path wraps the result in GripShowExternalDeepLink and pushes it to
     * oneShotEndPointSubject rather than stateLiveData, so intent-driven links never update state.
     */
    private fun loadEndPoint(uri: Uri) {
        parseScheme.resolve(uri)
            .map(::GripShowExternalDeepLink)
            .doOnSuccess {
                logUnavailableCause(it.endPoint, uri)
                sendShareStatistics(it.endPoint)
            }
            .subscribe(oneShotEndPointSubject) { handleError(it) }
            .addTo(disposables)
    }

    /**
     * Statistics are sent only for the listed end point types, and only when sharedFrom is
     * present. A null sharedFrom returns from the whole function, not just the when branch.
     */
    private fun sendShareStatistics(endPoint: GripShowSchemeEndPoint) {
        val sdkUserId = sdkUserId.getIfUpdated()
        val sharedParam = when (endPoint) {
            is UserPage -> ShareParam(
                endPoint.shareType,
                endPoint.userId,
                endPoint.sharedFrom ?: return,
                endPoint.referrerUniqueId,
                sdkUserId
            )
            is QuickPlay -> ShareParam(
                endPoint.shareType,
                endPoint.contentKey.contentId,
                endPoint.sharedFrom ?: return,
                endPoint.referrerUniqueId,
                sdkUserId
            )
            is ProductDetail -> ShareParam(
                endPoint.shareType,
                endPoint.productId,
                endPoint.sharedFrom ?: return,
                endPoint.referrerUniqueId,
                sdkUserId
            )
            is StoryDetail -> ShareParam(
                endPoint.shareType,
                endPoint.storyId,
                endPoint.sharedFrom ?: return,
                endPoint.referrerUniqueId,
                sdkUserId
            )
            is QuickPlayShorts -> ShareParam(
                endPoint.shareType,
                endPoint.shortsId,
                endPoint.sharedFrom ?: return,
                endPoint.referrerUniqueId,
                sdkUserId
            )
            is ReservationDetail -> ShareParam(
                endPoint.shareType,
                endPoint.reservationId,
                endPoint.sharedFrom ?: return,
                endPoint.referrerUniqueId,
                sdkUserId
            )
            is GripRun -> ShareParam(
                endPoint.shareType,
                endPoint.fragment,
                endPoint.sharedFrom ?: return,
                endPoint.referrerUniqueId,
                sdkUserId
            )
            else -> return
        }

        // Failures are swallowed by onErrorComplete, so a failed statistics call never reaches
        // handleError or shows a toast.
        shareStatistics.build(sharedParam)
            .onErrorComplete()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
            .addTo(disposables)
    }

    private fun handleError(throwable: Throwable) {
        Logger.tag("GripShowSchemeViewModel")
        Logger.e(throwable)
        val message = errorMessageConverter.getErrorMessage(throwable)
        brabeLia.showTopPrimaryToast(message ?: return)
    }

    /**
     * This handler only logs. It is registered under CoroutineExceptionHandler.Key so that launch
     * picks it up as the scope's exception handler.
     */
    class SchemeExceptionHandler(
        key: CoroutineContext.Key<*>
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.tag("GripShowSchemeViewModel")
            Logger.e(exception)
        }
    }

    private val exceptionHandler = SchemeExceptionHandler(CoroutineExceptionHandler.Key)

    companion object {

        // Only Undefined end points are logged, together with the original uri, so a link that
        // fails to resolve still leaves a trace. Every other end point type returns silently.
        private fun logUnavailableCause(destination: GripShowSchemeEndPoint, uri: Uri) {
            if (destination !is Undefined) return
            val cause = destination.cause
            val message = "uri: $uri, cause: $cause"
            Logger.tag("GripShowSchemeViewModel")
            Logger.e(message)
        }
    }

    // What MainNavFragment observes of a push intent's WelveVia payload.
    val campaignId: LiveData<String> get() = campaignIdLiveData
    val destination: LiveData<String> get() = destinationLiveData
}
