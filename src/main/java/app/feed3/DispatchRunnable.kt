/*
 * Runs one UI or state update chosen by kind, casting target to match: 0 sets the owner's
 * completed flag, 2 shows a network-error toast, and 1 and every other kind clear the loading
 * state.
 */
package app.feed3

import io.reactivex.rxjava3.functions.Action
import show.grip.R
import show.grip.presentation.contenttag.ContentTagFragment
import show.grip.presentation.contents.my.MyContentsViewModel
import show.grip.presentation.settings.SettingsViewModel

class DispatchRunnable(val target: Any, val kind: Int): Action {
	override fun run() {
		when (kind) {
			0 -> (target as ConsumerResultListBinding).owner.completedFlag.set(true)
			1 -> (target as SettingsViewModel).viewEvents.setLoading(false)
			2 -> {
				val viewModel = target as MyContentsViewModel
				viewModel.brabeLia.showMiddleToast(viewModel.Rd().getString(R.string.glb_network_error))
			}
			else -> (target as ContentTagFragment).viewEvents.setLoading(false)
		}
	}
}
