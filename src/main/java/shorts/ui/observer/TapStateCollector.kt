/*
 * Shows the lottie section's image only while the tap state is PAUSE, and removes it from layout
 * for every other state.
 */
package shorts.ui.observer

import android.view.View
import app.shorts.model.TapState
import app.ui.binding5.ProfileBinding

class TapStateCollector(
    private val container: ShortsUiStateContainerObserver,
    private val binding: ProfileBinding,
) {
    suspend fun collect(state: TapState) {
        if (state == TapState.PAUSE) {
            binding.lottieSection.image.visibility = View.VISIBLE
        } else {
            binding.lottieSection.image.visibility = View.GONE
        }

    }
}
