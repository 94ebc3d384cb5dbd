package shorts.ui

import selection.SelectionEvent
import app.shorts.model.ShortsDescriptionState

// Kind 0 sets the description width; any other kind applies the value to a selection event.
class IndexedStateUpdate(
		val value: Int,
		val kind: Int,
) : (Any) -> Any {
	/**
	 * Casts the input by kind, so passing the wrong state type throws ClassCastException.
	 */
	override fun invoke(it: Any): Any {
		return when (kind) {
			0 -> (it as ShortsDescriptionState).copy(descriptionWidth = this.value)
			else -> (it as SelectionEvent).withValue(this.value)
		}
	}
}
