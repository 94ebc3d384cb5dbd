/*
 * Paged product item with price text, flash flag and time window, plus isCurrent defaulting to
 * false.
 */
package app.zenrarex

data class PagedProductIxroRoData(
    val productId: String,
    val name: String,
    val imageUrl: String,
    val price: String,
    val isFlash: Boolean,
    val createdAt: Long,
    val startTime: Long,
    val endTime: Long,
    val isCurrent: Boolean = false,
)
