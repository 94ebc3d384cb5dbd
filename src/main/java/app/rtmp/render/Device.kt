package app.rtmp.render

/**
 * Renderer driven by [ForceRendererLoop]: while it is running, a frame is forced every 1/[fps]
 * second unless [skipNextFrame] is set.
 */
interface Device {
    val isRunning: Boolean
    val fps: Int
    var skipNextFrame: Boolean
}
