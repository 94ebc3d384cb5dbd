package app.analytics5

import android.app.Application
import app.analytics.AnalyticsEventSender
import app.common2.toBundle
import timber.log.Timber as Logger
import welvevia.WelveViaEventSender
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Routes each kind of web callback to a single SDK: general events to AppsFlyer and WelveVia,
 * user events to Facebook, and screen events and user properties to Firebase.
 */
class WebCallbackEventLogger(
    private val application: Application,
    private val welveViaEvent: WelveViaEventSender
) : AnalyticsEventSender {

    private val facebookLogger: AppEventsLogger = AppEventsLogger.newLogger(application)

    override fun sendEvent(name: String, map: Map<String, Any>?) {
        Logger.tag("WebCallbackEventLoggerImpl").d("appsFlyerLogEvent name : $name parameters : $map")

        AppsFlyerLib.getInstance()
            .logEvent(application, name, map)
        // AppsFlyer accepts a null map, but WelveVia is called only when parameters exist, so a
        // parameterless event reaches AppsFlyer alone.
        map?.let {
            welveViaEvent.sendEvent(name, it)
        }
    }

    override fun sendUserEvent(name: String, map: Map<String, Any>?) {
        Logger.tag("WebCallbackEventLoggerImpl").d("facebookLogEvent name : $name parameters : $map")
        // A null map gives a null Bundle, so the event is logged without parameters.
        facebookLogger.logEvent(name, map?.toBundle())
    }

    override fun sendScreenEvent(name: String, map: Map<String, Any>?) {
        Logger.tag("WebCallbackEventLoggerImpl").d("firebaseLogEvent name : $name parameters : $map")
        FirebaseAnalytics.getInstance(application).run {
            logEvent(name, map?.toBundle())
        }
    }

    override fun setUserProperty(name: String, value: String?) {
        Logger.tag("WebCallbackEventLoggerImpl").d("firebaseSetUserProperty name : $name value : $value")
        // A null value is passed straight to Firebase, which clears that user property.
        FirebaseAnalytics.getInstance(application).setUserProperty(name, value)
    }
}
