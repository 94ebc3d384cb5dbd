/*
 * Four-field product subset that TagShortsData.of builds from an entity's activatedProduct.
 */
package app.shorts.history

data class TagShortsProductData(
    val productId: String,
    val name: String,
    val imageUrl: String,
    val price: String
)
