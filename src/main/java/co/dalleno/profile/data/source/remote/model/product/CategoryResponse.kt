/*
 * Holds one product category as a numeric sequence and a name, defaulting to 0 and an empty string
 * when omitted.
 */
package co.dalleno.profile.data.source.remote.model.product

import androidx.annotation.Keep

@Keep
data class CategoryResponse(
    val categorySeq: Long = 0,
    val categoryName: String = ""
) {
    /**
     * For example, categorySeq 3 and name Shoes print as CategoryResponse(categorySeq=3,
     * categoryName=Shoes).
     */
    override fun toString(): String {
        return buildString {
            append("CategoryResponse(")
            append("categorySeq=")
            append(categorySeq)
            append(", categoryName=")
            append(categoryName)
            append(")")
        }
    }
}
