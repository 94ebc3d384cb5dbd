/*
 * Immutable value pairing a category's sequence number with its display name.
 */
package app.model7

data class CategoryProduct constructor(
        val categorySeq: Int,
        val categoryName: String
)
