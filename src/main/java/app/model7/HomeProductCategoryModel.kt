/*
 * Immutable category value like CategoryProduct, except the sequence number is a Long instead of
 * an Int.
 */
package app.model7

data class HomeProductCategoryModel constructor(
        val categorySeq: Long,
        val categoryName: String
)
