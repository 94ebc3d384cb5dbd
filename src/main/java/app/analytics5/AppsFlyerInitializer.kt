package app.analytics5

import android.app.Application
import android.net.Uri
import app.usecase.UserInfoFlowUseCase
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import event.Event
import app.startup.Initializable

class AppsFlyerInitializer(
    val application: Application,
    val getAuthUser: UserInfoFlowUseCase,
    val conversionStoreImpl: DeepLinkUriSource
) : Initializable {


    private val listener by lazy { AppsFlyerListener(this) }


    override fun init() {
        val appsflyer = AppsFlyerLib.getInstance()
        appsflyer.subscribeForDeepLink { deepLinkResult ->
            val deepLink = deepLinkResult.deepLink
            if((deepLinkResult.status == DeepLinkResult.Status.FOUND) && (deepLink?.isDeferred == true)) {
                val s = deepLink.deepLinkValue
                if(s != null) {
                    conversionStoreImpl.uriSubject.accept(Event(Uri.parse(s)))
                }
            }
        }

        appsflyer.setAppInviteOneLink("")
        appsflyer.init("", listener, application).start(application)

        getAuthUser.getUserInfo(Unit)
            .S { authUser ->
                AppsFlyerLib.getInstance().setCustomerUserId(authUser.userId)
            }
    }

    private class AppsFlyerListener(
        private val conversionListener: AppsFlyerInitializer
    ) : AppsFlyerConversionListener {

        override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>) {
            kN.a_2.k(TAG).a("onConversionDataSuccess : $conversionData")
            try {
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
                kN.a_2.k(TAG).c(e)
            }
        }

        override fun onConversionDataFail(message: String) {
            kN.a_2.k(TAG).c(IllegalStateException(message))
        }

        override fun onAppOpenAttribution(attributionData: MutableMap<String, String>) {
            kN.a_2.k(TAG).a("onAppOpenAttribution : $attributionData")
        }

        override fun onAttributionFailure(message: String) {
            kN.a_2.k(TAG).c(IllegalStateException(message))
        }

        companion object {
            private const val TAG = "AppsFlyerInitializer"
        }
    }
}
