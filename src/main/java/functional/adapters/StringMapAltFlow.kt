package functional.adapters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import user.UserState
import user.MyUserFlow

/**
 * Emits the userId of every UserState from upstream, in order and without filtering.
 */
class StringMapAltFlow(val upstream:MyUserFlow) : Flow<String> {

  override suspend fun collect(collector: FlowCollector<String>) =
      upstream.collect(StringMapAltFlowCollector<String>(collector))

  /**
   * The type parameter T plays no role; values go straight to downstream.
   */
  class StringMapAltFlowCollector<in T>(val downstream: FlowCollector<String>
  ) : FlowCollector<UserState> {

    override suspend fun emit(value: UserState) {
      downstream.emit(value.userId)
    }

  }
}
