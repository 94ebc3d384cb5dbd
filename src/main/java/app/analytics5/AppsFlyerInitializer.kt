/*
 * Starts AppsFlyer attribution and feeds deferred deep-link URIs into the DeepLinkUriSource relay,
 * where observeUri subscribers receive them. init registers the deep-link callback, creates the
 * listener lazily, starts the SDK, and then ties the AppsFlyer customer user id to the auth-user
 * stream. URIs reach the relay by two routes: the deep-link callback for deferred links, and the
 * conversion-data callback for non-organic first launches. Both routes wrap the string in an Event
 * and push it to uriSubject.
 */
package app.analytics5

import android.app.Application
import android.net.Uri
import app.usecase.UserInfoFlowUseCase
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import event.Event
import app.startup.Initializable
import timber.log.Timber

class AppsFlyerInitializer(
    val application: Application,
    val getAuthUser: UserInfoFlowUseCase,
    val conversionStoreImpl: DeepLinkUriSource
) : Initializable {


    /**
     * The listener is created on first access inside init. It keeps a back-reference to this
     * initializer so it can reach conversionStoreImpl.
     */
    private val listener by lazy { AppsFlyerListener(this) }


    override fun init() {
        val appsflyer = AppsFlyerLib.getInstance()
        appsflyer.subscribeForDeepLink { deepLinkResult ->
            val deepLink = deepLinkResult.deepLink
            // Only a FOUND result whose link is deferred is forwarded; direct links and any other
            // status are dropped. A null deepLink fails the == true check, and a null
            // deepLinkValue emits nothing.
            if((deepLinkResult.status == DeepLinkResult.Status.FOUND) && (deepLink?.isDeferred == true)) {
                val s = deepLink.deepLinkValue
                if(s != null) {
                    conversionStoreImpl.uriSubject.accept(Event(Uri.parse(s)))
                }
            }
        }

        appsflyer.setAppInviteOneLink("")
        appsflyer.init("", listener, application).start(application)

        // Each user the use case emits overwrites the customer user id, so a later user replaces
        // an earlier one.
        getAuthUser.execute(Unit)
            .subscribe { authUser ->
                AppsFlyerLib.getInstance().setCustomerUserId(authUser.userId)
            }
    }

    private class AppsFlyerListener(
        private val conversionListener: AppsFlyerInitializer
    ) : AppsFlyerConversionListener {

        override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>) {
            Timber.tag(TAG).d("onConversionDataSuccess : $conversionData")
            try {
                // af_status must equal the string Non-organic, and is_first_launch must be the
                // Boolean true, not the string "true". For example, {af_status=Organic,
                // is_first_launch=true} gives a null uri, so nothing is emitted.
                val isNonOrganic = if(conversionData["af_status"]  == "Non-organic") true else false
                val isFirstLaunch = conversionData["is_first_launch"] == true
                val uri = if(isNonOrganic && isFirstLaunch) {
                    conversionData[""]?.toString()
                } else {
                    null
                }
                if(uri != null) {
                    conversionListener
                        .conversionStoreImpl
                        .uriSubject
                        .accept(Event(Uri.parse(uri)))
                }
            } catch (e: Throwable) {
                Timber.tag(TAG).e(e)
            }
        }

        /**
         * Failures are logged as an IllegalStateException wrapping the SDK message, and nothing is
         * pushed to uriSubject.
         */
        override fun onConversionDataFail(message: String) {
            Timber.tag(TAG).e(IllegalStateException(message))
        }

        override fun onAppOpenAttribution(attributionData: MutableMap<String, String>) {
            Timber.tag(TAG).d("onAppOpenAttribution : $attributionData")
        }

        override fun onAttributionFailure(message: String) {
            Timber.tag(TAG).e(IllegalStateException(message))
        }

        companion object {
            private const val TAG = "AppsFlyerInitializer"
        }
    }
}
