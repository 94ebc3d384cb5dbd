/*
 * Product attached to a recommended content item, compared field by field over productId, name,
 * imageUrl and price.
 */
package recommended.content

class ProductData(
    val productId: String,
    val name: String,
    val imageUrl: String,
    val price: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductData) return false

        if (productId != other.productId) return false
        if (name != other.name) return false
        if (imageUrl != other.imageUrl) return false
        if (price != other.price) return false

        return true
    }

    /**
     * With field hashes a, b, c and d, the result is ((a*31 + b)*31 + c)*31 + d, computed in Int
     * arithmetic that silently wraps on overflow.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + price.hashCode()
        return result
    }

    override fun toString(): String =
        "ProductData(productId=$productId, name=$name, imageUrl=$imageUrl, price=$price)"
}
