package channel

import androidx.fragment.app.Fragment

/**
 * Settings the signed-in settings screen shows when its subscription registry asks
 * (`SettingsNavDestFragment.channelSettings.show(this)`). Written from that caller; no
 * implementation stands in the sources.
 */
interface ChannelSettings {
    fun show(fragment: Fragment)
}
