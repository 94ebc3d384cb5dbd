/*
 * When a feature check passes, enables restrictive data handling and rebuilds its shared filter
 * state from the fetched settings. That state is a list of per-event parameter filters plus a set
 * of event names flagged for processing. The rules arrive as a JSON string whose keys are event
 * names. Each event object may carry a restrictive_param map and a process_event_name marker. The
 * other members forward to camera, alarm and session helpers, and a static helper appends a number
 * between two strings.
 */
package app.common

import android.hardware.camera2.TotalCaptureResult
import appsettings.FeatureCheck
import appsettings.FetchedSettings
import appsettings.SdkUtils
import appsettings.SettingsFetcher
import camera.CaptureHelper
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.dordavel.channel.plugin.android.util.AlarmCenter
import rx.functions.Action1
import components.ComponentBuilder
import components.ComponentLookup
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONObject
import playback.ListenerRegistry
import privacy.RestrictiveDataStore
import sdk.SdkConfig

class RestrictiveParamLoader :
    ListenerRegistry.Event<PlaybackListener>,
    FeatureCheck.Callback,
    Action1<Int>,
    CaptureHelper.ResultWaiter.Check,
    ComponentBuilder {

    override fun onCaptureResult(totalCaptureResult: TotalCaptureResult): Boolean {
        // The readiness check is run with its flag fixed to true.
        return CaptureHelper.isResultReady(totalCaptureResult, true)
    }

    override fun call(num: Int?) {
        AlarmCenter.a(num)
    }

    override fun onChecked(z: Boolean) {
        if (z) {
            // The store is enabled before parsing starts. It stays enabled even when settings are
            // missing or the rules fail to parse.
            RestrictiveDataStore.enabled = true
            try {
                val settings: FetchedSettings? = SettingsFetcher.querySettings(SdkConfig.getAppId(), false)
                if (settings != null) {
                    val m = settings.restrictiveRules
                    // Null or empty rules leave the existing filters and processed events
                    // untouched.
                    if (!m.isNullOrEmpty()) {
                        val jSONObject = JSONObject(m)
                        val eventFilters: ArrayList<RestrictiveDataStore.EventFilter> =
                            RestrictiveDataStore.eventFilters
                        try {
                            // Both collections are cleared before they are rebuilt, so a new rule
                            // set replaces the previous one rather than adding to it. If parsing
                            // fails partway through, only the events read before the failure
                            // remain.
                            eventFilters.clear()
                            run {
                                val processedEvents = RestrictiveDataStore.processedEvents
                                processedEvents.clear()
                                val iterator: Iterator<String> = jSONObject.keys()
                                while (iterator.hasNext()) {
                                    val next = iterator.next()
                                    // A key whose value is not a JSON object makes getJSONObject
                                    // throw. The catch below then ends the whole loop.
                                    val eventJson: JSONObject? = jSONObject.getJSONObject(next)
                                    if (eventJson != null) {
                                        val paramsJson: JSONObject? =
                                            eventJson.optJSONObject("restrictive_param")
                                        val hashMap = HashMap<String, String>()
                                        val filter = RestrictiveDataStore.EventFilter(0)
                                        filter.eventName = next
                                        filter.restrictiveParams = hashMap
                                        // only events with restrictive params are kept as filters
                                        if (paramsJson != null) {
                                            val params = SdkUtils.toStringMap(paramsJson)
                                            filter.restrictiveParams = params
                                            eventFilters.add(filter)
                                        }
                                        // This flag does not depend on the params. An event such
                                        // as {"process_event_name": true} with no
                                        // restrictive_param is added only to processedEvents.
                                        if (eventJson.has("process_event_name")) {
                                            processedEvents.add(next)
                                        }
                                    }
                                }
                            }
                        } catch (unused: Exception) {
                        }
                    }
                }
            } catch (unused2: Exception) {
            }
        }
    }

    override fun invoke(listener: PlaybackListener) {
        // the listener has no callback for this event
    }

    override fun getSessionData(lookup: ComponentLookup): Any? {
        return FirebaseSessionsRegistrar.a(lookup)
    }

    companion object {
        @JvmStatic
        fun appendNumber(value: Long, prefix: String?, suffix: String?, builder: StringBuilder) {
            builder.append(prefix)
            builder.append(value)
            builder.append(suffix)
        }
    }
}
