package shorts.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the false values of the source.
class FilteredFlow(
		val source: Flow<Boolean>
) : Flow<Boolean> {

	override suspend fun collect(collector: FlowCollector<Boolean>) {
		source.collect(
				object : FlowCollector<Boolean> {
					override suspend fun emit(value: Boolean) {
						// True values are dropped; a source of only true values emits nothing.
						if (!value) {
							collector.emit(value)
						}
					}
				}
		)
	}
}
