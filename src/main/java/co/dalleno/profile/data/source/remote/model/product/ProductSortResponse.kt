/*
 * Describes one sort option as a type key and a display name, both empty strings by default.
 */
package co.dalleno.profile.data.source.remote.model.product

import androidx.annotation.Keep

@Keep
data class ProductSortResponse(
    val type: String = "",
    val displayName: String = ""
) {
    override fun toString(): String {
        return buildString {
            append("ProductSortResponse(")
            append("type=")
            append(type)
            append(", displayName=")
            append(displayName)
            append(")")
        }
    }
}
