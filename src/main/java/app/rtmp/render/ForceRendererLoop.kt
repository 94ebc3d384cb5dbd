/*
 * Suspends in a loop while the device runs, calling onFrame about fps times per second, and drops
 * exactly one frame each time the skip flag is set.
 */
package app.rtmp.render

import kotlinx.coroutines.delay

class ForceRendererLoop(
    private val renderer: Device,
    private val onFrame: () -> Unit
) {

    suspend fun start() {

        while (renderer.isRunning) {
            // Integer division: at 30 fps the wait is 33 ms, above 1000 fps it is 0, and at 0 fps
            // the division throws ArithmeticException.
            val timeMS = 1_000 / renderer.fps

            // isRunning is only rechecked after the delay and frame, so a stop takes effect on the
            // next iteration.
            delay(timeMS.toLong())

            // 건너뛰기 플래그가 켜져 있으면 이번 프레임만 건너뛴다
            if (renderer.skipNextFrame) {
                renderer.skipNextFrame = false
            } else {
                onFrame.invoke()
            }

        }
    }

}
