package media.transform

import show.grip.presentation.galnoto.GalnoToViewModel
import co.dalleno.media.ui.clip.viewmodel.MediaTransformViewModel
import show.grip.presentation.garteto.viewmodel.GarteToViewModel

// kind selects which receiver action is run: 1 camera reset, 2 next product, otherwise remove video.
class ViewModelActionReference(private val receiver: Any, val kind: Int) : () -> Unit {
    /**
     * The cast must match kind; a receiver of another type throws ClassCastException.
     */
    override fun invoke() {
        when (kind) {
            1 -> (receiver as GalnoToViewModel).resetCameraZoomAndSwitchCameraFacing()
            2 -> (receiver as GarteToViewModel).onNextProductClicked()
            else -> (receiver as MediaTransformViewModel).onRemoveVideoButtonClicked()
        }
    }
}
