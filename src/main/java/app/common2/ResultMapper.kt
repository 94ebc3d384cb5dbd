/*
 * Lets one function object stand in for one of five small conversions chosen by kind. Each branch
 * casts its input unchecked, so a value of the wrong type throws ClassCastException.
 */
package app.common2

import app.broadcast.BroadcastState
import app.streaming.Bitrate
import camera.CameraFacing
import show.grip.presentation.galnoto.GalnoToState

/**
 * Small mappers selected by kind; any kind above 3 is treated as a GalnoToMode check.
 */
class ResultMapper(
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val triple = value as Triple<*, *, *>
                triple.second to triple.third
            }
            1 -> {
                val cameraDirection = value as CameraFacing
                // True for any facing other than FRONT.
                cameraDirection != CameraFacing.FRONT
            }
            2 -> {
                // The cast only checks that the input is a String. The value is then discarded.
                value as String
                Unit
            }
            3 -> {
                val triple = value as Triple<*, *, *>
                // triple.first is ignored here, while second must be a Boolean and third a
                // Bitrate.
                val isStarted = triple.second as Boolean
                val bitrate = triple.third as Bitrate
                BroadcastState.of(isStarted, bitrate)
            }
            else -> {
                // The else branch also catches negative kinds.
                val mode = value as GalnoToState.GalnoToMode
                mode == GalnoToState.GalnoToMode.INTERACTION
            }
        }
    }
}
