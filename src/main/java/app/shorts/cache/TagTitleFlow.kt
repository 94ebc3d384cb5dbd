/*
 * Narrows a shared flow of tag-id-to-title maps to one tag's title; collect wraps the downstream
 * collector so each emitted map becomes one lookup.
 */
package app.shorts.cache

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class TagTitleFlow(
    private val source: MutableSharedFlow<Map<Int, String>>,
    private val tagId: Int,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(TagTitleCollector(collector, tagId))
    }

    class TagTitleCollector(
        private val collector: FlowCollector<String>,
        private val tagId: Int,
    ) : FlowCollector<Map<Int, String>> {
        override suspend fun emit(value: Map<Int, String>) {
            // An absent tagId emits an empty string.
            collector.emit(value.getOrDefault(tagId, ""))
        }
    }
}
