/*
 * Maps a value chosen by kind: 0 unwraps an Optional to a nullable Lut, 1 tests for the front
 * camera, 2 tests for a non-negative Int, and any other kind takes a Throwable and returns Unit.
 */
package app.galnoto.viewmodel

import app.convert.getOrNull
import camera.CameraFacing
import image.filter.Lut
import java.util.Optional

class ResultMapper(private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val optional = p1 as Optional<*>
                // An empty Optional gives null.
                return optional.getOrNull() as Lut?
            }

            1 -> {
                val facing = p1 as CameraFacing
                return facing == CameraFacing.FRONT
            }

            2 -> {
                val value = p1 as Int
                return value >= 0
            }

            else -> {
                val error = p1 as Throwable
                return Unit
            }
        }
    }
}
