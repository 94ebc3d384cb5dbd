package app.profile

/**
 * One way the profile's products can be sorted: the sort key sent to the server and its label.
 */
data class ProductSortData(
    val type: String,
    val displayName: String
)
