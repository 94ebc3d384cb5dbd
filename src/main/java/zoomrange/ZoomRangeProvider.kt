package zoomrange

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.util.Range

/** The zoom ratio ranges of the front and the back camera. */
data class ZoomRanges(val front: Range<Float>, val back: Range<Float>)

/**
 * Reads the zoom ratio range of the first front and first back camera from the camera service:
 * the zoom ratio range where the device reports one (Android 11+), else 1 up to the largest
 * digital zoom. A facing with no camera gets 1..1.
 */
class ZoomRangeProvider(private val context: Context) {

    fun zoomRanges(): ZoomRanges {
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val characteristics = manager.cameraIdList.map(manager::getCameraCharacteristics)
        fun rangeOf(facing: Int): Range<Float> =
            characteristics.firstOrNull { it.get(CameraCharacteristics.LENS_FACING) == facing }
                ?.let(::zoomRange) ?: Range(1f, 1f)
        return ZoomRanges(
            front = rangeOf(CameraCharacteristics.LENS_FACING_FRONT),
            back = rangeOf(CameraCharacteristics.LENS_FACING_BACK),
        )
    }

    private fun zoomRange(characteristics: CameraCharacteristics): Range<Float> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE)?.let { return it }
        }
        val maxZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) ?: 1f
        return Range(1f, maxZoom)
    }
}
