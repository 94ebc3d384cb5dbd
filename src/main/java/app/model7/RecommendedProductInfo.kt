/*
 * Product details with nullable level two to four categories, plus tags.
 */
package app.model7

data class RecommendedProductInfo(
    val productName: String,
    val lv2Category: String?,
    val lv3Category: String?,
    val lv4Category: String?,
    val tags: List<String>,
    val description: String
)
