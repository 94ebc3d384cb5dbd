package functional.adapters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import user.UserState
import user.MyUserFlow

/**
 * Maps each UserState from upstream to its userId, emitting one String per state.
 */
class StringMapFlow(val upstream:MyUserFlow) : Flow<String> {

  override suspend fun collect(collector: FlowCollector<String>) =
      upstream.collect(
          StringMapFlowCollector<String>(collector))

  /**
   * The type parameter T is unused; the collector always forwards strings.
   */
  class StringMapFlowCollector<in T>(val downstream: FlowCollector<String>) : FlowCollector<UserState> {
    override suspend fun emit(value: UserState) {
      downstream.emit(value.userId)
    }
  }
}
