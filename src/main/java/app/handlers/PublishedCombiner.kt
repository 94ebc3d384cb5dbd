/*
 * Combines three Rx values into true only when t1 (isMyGalnoToId) is false, t2 (streaming) is true
 * and t3's live state is published. The Boolean is cast to R, so callers must use Boolean for R.
 */
package app.handlers

import app.model7.LiveState
import io.reactivex.functions.Function3
import show.grip.presentation.galnoto.GalnoToViewModel

class PublishedCombiner<T1 : Any, T2 : Any, T3 : Any, R : Any> constructor(val viewModel: GalnoToViewModel) :
  Function3<T1, T2, T3, R> {
  @Suppress("UNCHECKED_CAST")
  override fun apply(t1: T1, t2: T2, t3: T3): R {
    val liveState = t3 as LiveState
    val isStreaming = t2 as Boolean
    val isMyGalnoToId = t1 as Boolean
    return (
        !isMyGalnoToId &&
            isStreaming &&
            liveState.state.isPublished()) as R
  }
}
