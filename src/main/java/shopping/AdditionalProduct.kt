/*
 * Holds a titled group of products; every field defaults to an empty value, so a no-argument
 * instance is possible.
 */
package shopping

data class AdditionalProduct(
    val title: String = "",
    val viewId: String = "",
    val referrerId: String = "",
    val scheme: String = "",
    val products: List<ShoppingProduct> = emptyList()
)
