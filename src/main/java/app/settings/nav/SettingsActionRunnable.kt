/*
 * Runs one of three view model actions as an RxJava Action. Case 0 posts false to a
 * SettingsViewModel's viewEvents. Case 1 sets the API error string on a ReviewActionViewModel's
 * callbackSink. Any other id triggers a GameStartViewModel's eventSource through EventUtils.
 */
package app.settings.nav

import io.reactivex.rxjava3.functions.Action
import app.common2.EventUtils
import app.main.navigation.ReviewActionViewModel
import app.viewmodel2.BaseViewModel
import show.grip.R
import show.grip.presentation.gamestart.GameStartViewModel
import show.grip.presentation.settings.SettingsViewModel

// caseId selects which view model the action runs against
class SettingsActionRunnable(
    private val target: BaseViewModel,
    private val caseId: Int
) : Action {
    override fun run() {
        // target is cast to the type that caseId implies, so a mismatched pair throws
        // ClassCastException only when run is called.
        when (caseId) {
            0 -> {
                (target as SettingsViewModel).viewEvents.post(false)
                return

            }
            1 -> {
                val reviewActionViewModel: ReviewActionViewModel =
                    target as ReviewActionViewModel
                reviewActionViewModel.callbackSink.setMessage(reviewActionViewModel.appContext()
                        .getString(R.string.error_api))
                return
            }
            else -> {
                EventUtils.trigger((target as GameStartViewModel).eventSource)
                return

            }
        }
    }
}
