/*
 * Turns incoming deep links into live scheme end points for the UI. Intents go through resolveUri,
 * which parses the URI, wraps each result with LiveSchemeEndPointFactory and pushes it into
 * endPointSubject. URIs and URI strings go through handleUri, which parses on the io scheduler and
 * posts each result to endPoint inside a fresh one-shot wrapper. Every subscription is added to
 * disposables, and errors are logged rather than rethrown.
 */
package app.scheme.viewmodel

import Wv.b_2
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.adapter2.DispatchFunction
import app.deeplink3.DeepLinkResolver
import app.deferredlink.GetDeferredDeepLink
import app.endpoint.LiveOneShotSchemeEndPoint
import app.feed3.SwitchFunctionAdapter
import app.history.FailureCallback
import timber.log.Timber as Logger
import app.rx.adapter.DelegatingCallback
import app.rx.addTo
import app.dispatch.ConsumerAdapter
import app.rx.function.MapFunctionAdapter
import app.rx.scheduler.SchedulerProvider
import deeplink2.GripLiveExternalDeepLink
import app.ui.support.ModelParcelHelper

class GripLiveSchemeViewModel(
    private val parseScheme: DeepLinkResolver,
    private val getDeferredDeepLink: GetDeferredDeepLink,
) : SelneNo() {
    private val mutableEndPoint = MutableLiveData<LiveOneShotSchemeEndPoint?>()
    val endPoint: MutableLiveData<LiveOneShotSchemeEndPoint?> = mutableEndPoint
    private val endPointSubject: b_2<GripLiveExternalDeepLink> = ModelParcelHelper.newResultHolder("create(...)")

    private fun resolveUri(uri: Uri) {
        val subscription =
            parseScheme.parse(uri)
                .map(MapFunctionAdapter(27, LiveSchemeEndPointFactory))
                .subscribe(
                    endPointSubject,
                    ConsumerAdapter(24, LinkErrorHandler(Logger.tag("GripLiveSchemeViewModel"))),
                )
        subscription.addTo(disposables)
    }

    override fun handleUriString(uriString: String) {
        // Blank input such as "   " is dropped here, so Uri.parse only ever sees text with
        // content.
        if (uriString.isBlank()) return
        val uri = Uri.parse(uriString)
        handleUri(uri)
    }

    override fun handleIntent(intent: Intent) {
        val reason = intent.flags
        // Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY: ignore relaunches from recents
        if (reason and 0x00100000 != 0) {
            Logger.tag("GripLiveSchemeViewModel").d(
                "onReceived flags=".plus("NOT_FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY"),
            )
            return
        }
        // The intent's data URI wins; the "scheme" extra is read only when data is null, and with
        // neither set nothing happens.
        val uri = intent.data
        if (uri != null) {
            resolveUri(uri)
            return
        }
        val uriString = intent.extras?.getString("scheme")
        if (uriString != null) {
            resolveUri(Uri.parse(uriString))
        }
    }

    override fun handleUri(uri: Uri) {
        Logger.tag("GripLiveSchemeViewModel").d(
            "onReceived uri=".plus(uri),
        )
        // Unlike resolveUri, parsing is moved onto the io scheduler, so results arrive off the
        // main thread.
        val subscription =
            parseScheme
                .parse(uri)
                .subscribeOn(SchedulerProvider.io())
                .flatMap(FailureCallback(2, DispatchFunction(5, this, uri)))
                .subscribe(
                    SwitchFunctionAdapter(22) {
                        val oneShot = LiveOneShotSchemeEndPoint()
                        oneShot.endPoint = it
                        // postValue rather than setValue because this runs off the main thread;
                        // LiveData delivers on the main thread, and a value posted before delivery
                        // is replaced by the next one.
                        mutableEndPoint.postValue(oneShot)
                    },
                    DelegatingCallback(1, Logger.tag("GripLiveSchemeViewModel")::report),
                )
        subscription.addTo(disposables)
    }
}
