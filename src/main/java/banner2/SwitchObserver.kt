/*
 * An Observer whose kind picks the action. Kind 0 treats the target as a function and passes it
 * the value. Any other kind ignores the value and shows the unstable-network dialog using the
 * streaming fragment's settings model.
 */
package banner2

import androidx.lifecycle.Observer
import live.grip.presentation.streamer.network.view.GripLiveUnstableNetworkDialogFragment
import live.grip.presentation.streamer.streaming.view.fragment.GripLiveStreamingFragment

class SwitchObserver(
	@JvmField val target: Any?,
	@JvmField val kind: Int
) : Observer<Any?> {

	override fun onChanged(value: Any?) {
		when (kind) {
			0 -> {
				@Suppress("UNCHECKED_CAST")
				val function = target as (Any?) -> Any?
				function(value)
			}
			else -> {
				val settingsModel = (target as GripLiveStreamingFragment).streamSettingsModel
				GripLiveUnstableNetworkDialogFragment().showOnce(settingsModel.hideOnPauseFragmentManager)
			}
		}
	}
}
