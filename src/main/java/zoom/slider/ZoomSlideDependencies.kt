/*
 * Groups the zoom slide view model with getters for the context and binding and with the camera
 * settings provider, exposing them under shorter property names.
 */
package zoom.slider

import android.content.Context
import zoomrange.ZoomRangeProvider as CameraSettingsGetter
import co.dalleno.feature.zoom.slide.ZoomSlideViewModel
import databinding.ZoomSlideBinding as ZoomSlideDialogBinding

class ZoomSlideDependencies(requireContext :() -> Context,
                            requireBinding : () -> ZoomSlideDialogBinding,
                            val viewModel:ZoomSlideViewModel,
cameraSettingsGetter : CameraSettingsGetter)
{
    /**
     * context and binding hold the functions themselves, so callers must invoke them to get the
     * current values.
     */
    val context = requireContext
    val binding = requireBinding
    val cameraSettings = cameraSettingsGetter
}
