/*
 * Passes on only the upstream values that are ProfileState.Done and drops every other state.
 */
package profile.log

import app.profile.event.ProfileState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class FilterInstanceFlow(
    private val upstream: MutableStateFlow<*>
) : Flow<Any> {
    override suspend fun collect(
        collector: FlowCollector<Any>
    ) {
            // A state flow never completes, so this runs until the collecting coroutine is
            // cancelled.
            upstream.collect{ v ->
                if(v is ProfileState.Done) collector.emit(v)
            }
    }
}
