/*
 * When a feature check passes, enables the shared ParamGuard. It then turns the fetched settings'
 * protected parameter names into a set and stores that set in ParamGuard. The other members bridge
 * further callback interfaces: a DRM event that reports keys loaded, a Block predicate that
 * delegates to a message view helper, and two string concatenation helpers.
 */
package app.common

import androidx.fragment.app.Fragment
import appsettings.FeatureCheck
import appsettings.FetchedSettings
import appsettings.SettingsFetcher
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.view.layout.message.TextMessageView
import com.annimon.stream.function.Predicate
import com.dordavel.com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener
import com.dordavel.com.google.android.exoplayer2.util.EventDispatcher
import java.util.HashSet
import org.json.JSONArray
import playback.ListenerRegistry
import protection.ParamGuard
import sdk.SdkConfig

class KeySetLoader :
    ListenerRegistry.Event<PlaybackListener>,
    FeatureCheck.Callback,
    EventDispatcher.Event<DefaultDrmSessionEventListener>,
    Predicate<Block> {

    override fun onChecked(z: Boolean) {
        if (z) {
            // The guard is switched on before settings are queried. It stays enabled even when no
            // settings come back, and in that case the parameter set is left unchanged.
            ParamGuard.enabled = true
            val settings: FetchedSettings? = SettingsFetcher.querySettings(SdkConfig.getAppId(), false)
            if (settings != null) {
                val jSONArray: JSONArray? = settings.protectedParams
                // An absent or empty array maps to null, so the default set is used below.
                // Duplicate names collapse in the set, so ["a","b","a"] gives two entries.
                val hashSet: HashSet<String>? = if (jSONArray != null && jSONArray.length() != 0) {
                    val hashSet2 = HashSet<String>()
                    val length = jSONArray.length()
                    for (i in 0 until length) {
                        hashSet2.add(jSONArray.getString(i))
                    }
                    hashSet2
                } else {
                    null
                }
                // falls back to the default set when the settings list none
                ParamGuard.params = hashSet ?: ParamGuard.defaultParams.value
            }
        }
    }

    override fun invoke(listener: PlaybackListener) {
        // the listener has no callback for this event
    }

    override fun sendTo(listener: DefaultDrmSessionEventListener) {
        listener.onDrmKeysLoaded()
    }

    override fun test(value: Block?): Boolean {
        return TextMessageView.g(value)
    }

    companion object {
        @JvmStatic
        fun concatWithChar(c: Char, prefix: String, suffix: String?): String {
            // Appends the suffix and then the character, so ('!', "x", "y") gives "xy!". A null
            // suffix appends the text null.
            return StringBuilder(prefix).append(suffix).append(c).toString()
        }

        @JvmStatic
        fun concatWithFragment(prefix: String, fragment: Fragment?, suffix: String?): String {
            // The fragment is appended through its string form. A null fragment or suffix appends
            // the text null.
            return StringBuilder(prefix).append(fragment).append(suffix).toString()
        }
    }
}
