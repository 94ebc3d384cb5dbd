/*
 * Performs one of four completion actions on a captured target, picked by the action code. Code 0
 * hides a countdown button's content and notifies its finish listener. Code 1 posts a generic
 * error toast message from a live view model. Code 2 clears the settings cache before opening the
 * launcher. Any other code opens the user's profile and then returns to the root.
 */
package app.ui.callbacks

import show.grip.R
import android.view.View
import live.viewmodel2.LiveViewModel
import io.reactivex.rxjava3.functions.Action
import show.grip.presentation.createreservation.CreateReservationViewModel
import show.grip.presentation.settings.SettingsViewModel
import show.grip.presentation.shared.view.GameResultCountDownButton

class RunnableAction(val target: Any?, val action: Int) : Action {

    override fun run() {
        val view = target
        when (action) {
            0 -> {
                val buttonView = view as GameResultCountDownButton
                buttonView.binding.contentView.visibility = View.GONE
                // The listener is nullable, so finish is reported only when one is set; the
                // content is hidden either way.
                buttonView.countDownListener?.onFinish()
            }
            1 -> {
                // toast
                val viewModel = view as LiveViewModel
                viewModel.showToastEvent.setMessage(viewModel.getString(R.string.something_went_wrong))
            }
            2 -> {
                // clear the cache, then go to the launcher
                val settingsViewModel = view as SettingsViewModel
                settingsViewModel.appCache.clear()
                // Clearing the cache first means the launcher starts without the old cached data.
                settingsViewModel.navigator.goLauncherActivity()
            }
            else -> {
                // open my profile, then go back to the root
                val viewModel = view as CreateReservationViewModel
                viewModel.profileSharedViewModel.goMyProfile()
                viewModel.navigator.goRoot(null)
            }
        }
    }
}
