/*
 * Pairs the camera ids and output size with a Device made from the context, a fixed 30 frame rate,
 * and a facing that starts at FRONT.
 */
package app.camera

import android.content.Context
import android.util.Size
import camera.session.Device
import camera.CameraFacing

class DualCameraConfig(context: Context, val dualCameraInfo: DualCameraInfo, val size: Size) {
    val cameraSource = Device(context)
    val frameRate = 30
    var cameraFacing: CameraFacing = CameraFacing.FRONT

}
