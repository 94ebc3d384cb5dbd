/*
 * Combines three Rx values into true only when t1's streaming flag is true, t2 equals
 * StreamState.STREAMING and t3's live state is STAND_BY. The result is cast to R unchecked, so R
 * must be Boolean at the call site.
 */
package app.handlers

import app.model7.LiveState
import app.streamstate.StreamState
import io.reactivex.functions.Function3
import show.grip.domain.model.LiveStateType
import show.grip.presentation.galnoto.GalnoToViewModel

class StandByCheckCombiner<T1 : Any, T2 : Any, T3 : Any, R : Any> constructor(val viewModel: GalnoToViewModel) :
  Function3<T1, T2, T3, R> {
  @Suppress("UNCHECKED_CAST")
  override fun apply(t1: T1, t2: T2, t3: T3): R {
    val liveState = t3 as LiveState
    val streamState = t2 as StreamState
    val isStreaming = t1 as Boolean
    return (
        isStreaming &&
            streamState == StreamState.STREAMING &&
            liveState.state == LiveStateType.STAND_BY) as R
  }
}
