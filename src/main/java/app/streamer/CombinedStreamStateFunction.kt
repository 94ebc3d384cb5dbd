/*
 * Merges four stream values into one Quadruple in input order: muted flag, camera Optional, stream
 * state and connection error state. Each input must have that runtime type or its cast throws, and
 * the result is cast unchecked to R.
 */
package app.streamer

import io.reactivex.rxjava3.functions.Function4
import app.attachment.LiveStreamerErrorState
import app.attachment.Quadruple
import app.attachment.StreamState
import java.util.Optional

internal class CombinedStreamStateFunction<T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> : Function4<T1, T2, T3, T4, R> {
    override fun apply(
        t1: T1,
        t2: T2,
        t3: T3,
        t4: T4
    ): R {
        val connectionState = t4 as LiveStreamerErrorState
        val streamState = t3 as StreamState
        val cameraState = t2 as Optional<*>
        val muted = t1 as Boolean
        @Suppress("UNCHECKED_CAST")
        return Quadruple(muted, cameraState, streamState, connectionState) as R
    }
}
