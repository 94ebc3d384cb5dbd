/*
 * Reports zoom ranges for the first back-facing and the first front-facing camera the system
 * lists. CameraManager is taken from the context once and wrapped in CharacteristicsGetter. Each
 * getZoomRanges call looks up both lenses' characteristics again, then reads zoom bounds from
 * them. A missing lens or missing zoom key throws IllegalStateException.
 */
package app.camera2

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.util.Range

class CameraZoomProvider(context: Context) {
    val characteristicsGetter: CharacteristicsGetter = run {
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        CharacteristicsGetter(cameraManager)
    }

    fun getZoomRanges(): ZoomRange {
        val backCharacteristics =
            characteristicsGetter.findCharacteristics(CameraCharacteristics.LENS_FACING_BACK)
        val frontCharacteristics =
            characteristicsGetter.findCharacteristics(CameraCharacteristics.LENS_FACING_FRONT)

        // API 30 and later expose CONTROL_ZOOM_RATIO_RANGE directly, and its lower bound can fall
        // below 1 on some devices.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val backZoomRange = checkNotNull(
                backCharacteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE)
            )

            val frontZoomRange = checkNotNull(
                frontCharacteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE)
            )
            ZoomRange(backZoomRange, frontZoomRange)
        } else {
            // Older APIs give only a maximum digital zoom, so the range is built from 1; for
            // example, a maximum of 4 gives Range(1, 4).
            val backZoomMax = checkNotNull(
                backCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM)
            )
            val frontZoomMax = checkNotNull(
                frontCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM)
            )
            return ZoomRange(Range(1f, backZoomMax), Range(1f, frontZoomMax))
        }
    }
}
