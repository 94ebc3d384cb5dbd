/*
 * Wraps a list of product ids as one model value.
 */
package app.model5

data class StoryProductDomain(
    val productIds: List<String>
)
