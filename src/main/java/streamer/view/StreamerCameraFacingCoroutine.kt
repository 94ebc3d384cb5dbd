/*
 * Switches the V2 view's camera facing while holding its mutex, so that seekTo calls from
 * concurrent coroutines run one at a time.
 */
package streamer.view

import kotlinx.coroutines.sync.withLock
import camera.CameraFacing
import co.dalleno.android.streamer.view.GripRtmpStreamerViewV2

suspend fun GripRtmpStreamerViewV2.applyCameraFacing(cameraFacing: CameraFacing, isFirst: Boolean) {
    mutex.withLock {
        streamer.seekTo(cameraFacing, isFirst)
    }
}
