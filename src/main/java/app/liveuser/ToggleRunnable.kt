/*
 * Action that, by name, either shows a message on a game result view model or clears the loading
 * flag of a live user profile view model.
 */
package app.liveuser

import app.viewmodel2.BaseViewModel
import app.gameresult.GameResultViewModel
import show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileViewModel

class ToggleRunnable(
    private val caller: BaseViewModel,
    private val name: Int,
) : io.reactivex.rxjava3.functions.Action {
    override fun run() {
        // Nonzero name requires caller to be a GameResultViewModel and zero a
        // LiveUserProfileViewModel, or the cast throws.
        if (name != 0) {
            val viewModel = caller as GameResultViewModel
            val callbackSink = viewModel.callbackSink
            val message = viewModel.getContext()
                .getString(2132019044)
            callbackSink.setMessage(message)
        } else {
            (caller as LiveUserProfileViewModel).loadingState.update(false)
        }
        return
    }
}
