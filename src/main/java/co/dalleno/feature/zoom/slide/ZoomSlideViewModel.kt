/*
 * Holds the camera settings and logger used by the zoom slider dialog, plus a replaceable job slot
 * and a one-second default delay for callers.
 */
package co.dalleno.feature.zoom.slide

import app.analytics2.GripLogger
import androidx.lifecycle.ViewModel
import camera.settings.CameraSettingsHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job

@HiltViewModel
class ZoomSlideViewModel @Inject constructor(
    val camera: CameraSettingsHolder,
    val gripLogger: GripLogger
) : ViewModel() {
    var job: Job? = null

    companion object {
        val DEFAULT_DELAY = 1.seconds
    }
}
