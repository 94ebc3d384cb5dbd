/*
 * Pairs a sort type key with the name shown for it.
 */
package app.domain

data class ProductSortDomain(
    val type: String,
    val displayName: String,
)
