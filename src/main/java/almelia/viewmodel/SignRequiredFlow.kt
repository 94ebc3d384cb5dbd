/*
 * Adapts a SignRequiredSource into a Boolean flow, so a true reading from the source emits nothing
 * to the collector.
 */
package almelia.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import signin.SignRequiredSource

class SignRequiredFlow(private val source: SignRequiredSource) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Passes on only the false values.
        source.collect { if (!it) collector.emit(it) }
    }
}
