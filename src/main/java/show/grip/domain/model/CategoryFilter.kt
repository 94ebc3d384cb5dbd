/*
 * Pairs a category sequence number with its name, plus a shared EMPTY instance.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class CategoryFilter(val categorySeq: Long, val categoryName: String) {
	companion object {
		@JvmField
		val EMPTY = CategoryFilter(0, "")
	}
}
