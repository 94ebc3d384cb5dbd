/*
 * Filters a string flow, passing on only values that are not blank, so empty or whitespace-only
 * URLs are dropped.
 */
package almelia.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InvitationImageUrlFlow(private val source: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect { if (it.isNotBlank()) collector.emit(it) }
    }
}
