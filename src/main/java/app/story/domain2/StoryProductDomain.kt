/*
 * Holds a product in a story, with price and discount rate as strings.
 */
package app.story.domain2

data class StoryProductDomain(
  val productId: String,
  val productName: String,
  val imageUrl: String?,
  val price: String,
  val discountRate: String
)
