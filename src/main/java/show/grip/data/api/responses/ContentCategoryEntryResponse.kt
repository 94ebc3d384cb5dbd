/*
 * Describes a two-level content category tree: each top-level category lists its subcategories,
 * and each subcategory can name its parent's sequence number.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class ContentCategoryEntryResponse(
	val categorySeq: Long,
	val categoryName: String,
	val children: List<ContentSubCategoryResponse>
) {
	
	@Suppress("Unused")
	constructor(): this(0, "", listOf())
	
	@Keep
	data class ContentSubCategoryResponse(
		val categorySeq: Long,
		val parentCategorySeq: Long?,
		val categoryName: String
	) {
		
		// Leaves parentCategorySeq null in these no-argument defaults.
		@Suppress("Unused")
		constructor(): this(0, null, "")
		
	}
	
}
