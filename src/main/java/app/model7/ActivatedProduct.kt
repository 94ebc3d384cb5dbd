/*
 * Holds one product's display data as an immutable value with hand-written equality: its id, name,
 * image, price text, live-price flag and type. equals and hashCode compare the same six
 * constructor fields in the same order. As a result, two instances built from the same values
 * match as keys in sets and maps, even though each stamps its own creation time.
 */
package app.model7

import show.grip.domain.model.ProductType

class ActivatedProduct(
    val productId: String,
    val name: String,
    val imageUrl: String,
    val price: String,
    val livePrice: Boolean,
    val type: ProductType
) {

    // Not part of equals/hashCode/toString
    val createdAt: Long =
        System.currentTimeMillis()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ActivatedProduct) {
            return false
        }

        if (productId != other.productId) {
            return false
        }

        if (name != other.name) {
            return false
        }

        if (imageUrl != other.imageUrl) {
            return false
        }

        if (price != other.price) {
            return false
        }

        if (livePrice != other.livePrice) {
            return false
        }

        if (type != other.type) {
            return false
        }

        return true
    }

    /**
     * Folds the six fields with the multiply-by-31 scheme, and Int overflow simply wraps around.
     * On the JVM, Boolean.hashCode gives 1231 for true and 1237 for false, so flipping livePrice
     * alone still changes the result.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + livePrice.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String =
        "ActivatedProduct(" +
                "productId=$productId, " +
                "name=$name, " +
                "imageUrl=$imageUrl, " +
                "price=$price, " +
                "livePrice=$livePrice, " +
                "type=$type" +
                ")"
}
