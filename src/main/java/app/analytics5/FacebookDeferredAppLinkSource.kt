/*
 * Fetches Facebook's deferred app link once, at construction, and exposes its target URI as a
 * Flowable. The SDK calls onDeferredAppLinkDataFetched with the result, and a non-null result goes
 * into a BehaviorRelay. That relay replays the latest result to each later subscriber of getUri.
 */
package app.analytics5

import io.reactivex.Flowable
import com.jakewharton.rxrelay2.BehaviorRelay
import android.content.Context
import android.net.Uri
import app.common2.concatMapMapped
import app.common2.toBufferedFlowable
import com.facebook.applinks.AppLinkData
import sdk.DeferredAppLinkSource
import timber.log.Timber

class FacebookDeferredAppLinkSource(
    context : Context
) : DeferredAppLinkSource, AppLinkData.CompletionHandler {

    val _appLinkData = BehaviorRelay.create<AppLinkData>()

    override fun getUri(): Flowable<Uri> =
        _appLinkData
            .concatMapMapped {
                // This throws if the fetched AppLinkData has a null targetUri.
                it.targetUri!!
            }
            .toBufferedFlowable()

    override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
        Timber
            .tag(TAG)
            .i("onDeferredAppLinkDataFetched targetUri=${appLinkData?.targetUri}")
        // The log line comes first, so a null result is still logged, as targetUri=null, before
        // returning without emitting.
        if(appLinkData == null) {
            return
        }
        _appLinkData.accept(appLinkData)
    }

    /**
     * Kotlin runs initializers in declaration order, so _appLinkData already exists when the fetch
     * starts and its callback arrives.
     */
    init {
        AppLinkData.fetchDeferredAppLinkData(context, this)
    }

    companion object {
        private const val TAG = "FacebookDeferredAppLink"
    }
}
