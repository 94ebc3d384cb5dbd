/*
 * Finds camera characteristics by lens direction through the given CameraManager, scanning cameras
 * on each call without caching.
 */
package app.camera2

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

class CharacteristicsGetter(val cameraManager: CameraManager) {

    fun findCharacteristics(lensFacing: Int): CameraCharacteristics {
        // Returns the first camera in cameraIdList order whose LENS_FACING matches; cameras
        // lacking that key are skipped, and no match throws IllegalStateException.
        return cameraManager.cameraIdList.firstNotNullOfOrNull { cameraId ->
            val characteristics = cameraManager.getCameraCharacteristics(cameraId)
            val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
            if (facing == null || facing != lensFacing) {
                null
            } else {
                characteristics
            }
        } ?: error("can't find camera characteristics $lensFacing")
    }
}
