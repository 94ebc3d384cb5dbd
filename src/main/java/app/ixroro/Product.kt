/*
 * Plain value holder for a product's id, name, image, price and flash flag.
 */
package app.ixroro

data class Product(
    val id: String,
    val name: String,
    val imageUrl: String,
    val price: String,
    val isFlash : Boolean
)
