/*
 * Wraps a list of recommended product tag strings.
 */
package app.model7

data class RecommendedProductTags(
    val tags: List<String>
)
