/*
 * Copies a CalnoFenUiState onto the bottom sheet's views. The media transform button and its
 * bottom line both follow isMediaTransformEnabled, the live switch mirrors live saving, and the
 * saving layout follows isJalteTixEnabled.
 */
package calnofen

import android.view.View
import co.dalleno.live.menu.ui.CalnoFenBottomDialogFragment
import app.live.menu.CalnoFenUiState

class CalnoFenStateCollector(val state: CalnoFenUiState, val fragment: CalnoFenBottomDialogFragment) {

    fun collect() {
        fragment.binding.mediaTransformButton.visibility = if (state.isMediaTransformEnabled) View.VISIBLE else View.GONE
        fragment.binding.createStoryBottomLine.visibility = if (state.isMediaTransformEnabled) View.VISIBLE else View.GONE
        fragment.binding.liveActiveSwitch.isChecked = state.isLiveSavingEnabled
        fragment.binding.liveSavingLayout.visibility = if (state.isJalteTixEnabled) View.VISIBLE else View.GONE
    }
}
