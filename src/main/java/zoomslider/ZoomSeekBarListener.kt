package zoomslider

import android.widget.SeekBar
import androidx.lifecycle.viewModelScope
import databinding.ZoomSlideBinding
import kotlinx.coroutines.launch
import show.grip.R
import zoom.slider.SendSliderLogContinuation
import zoom.slider.ZoomSlideDependencies

// Seek bar steps per zoom unit, as the zoom slide dialog sets the bar up.
private const val ZOOM_FACTOR = 10f

/**
 * Moves the camera zoom with the zoom slide's seek bar: each step is 0.1 zoom. A move by the user
 * sets the camera's zoom, updates the label and (re)starts the slider log.
 */
class ZoomSeekBarListener(
    private val dependencies: ZoomSlideDependencies,
    private val binding: ZoomSlideBinding,
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (!fromUser) return
        val zoom = progress / ZOOM_FACTOR
        val viewModel = dependencies.viewModel
        viewModel.camera.applyZoom(zoom)
        binding.label.text = dependencies.context().getString(R.string.zoom_x, zoom)
        // The log goes out once the slider has rested for the view model's delay.
        viewModel.job?.cancel()
        viewModel.job = viewModel.viewModelScope.launch {
            SendSliderLogContinuation(viewModel).sendSliderLog()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
}
