/*
 * Takes the products a user displays from a stored user entity and turns each into a
 * Profile2.DisplayProduct, keeping list order. map delegates to toDisplayProducts, which reads
 * only the displayProducts list.
 */
package app.mapper

import app.convert.Mapper
import app.model7.Profile2
import show.grip.data.database.entities.UserEntity

object UserDisplayProductsMapper : Mapper<UserEntity, List<Profile2.DisplayProduct>> {
    override fun map(from: UserEntity): List<Profile2.DisplayProduct> {
        return toDisplayProducts(from)
    }

    fun toDisplayProducts(from: UserEntity): List<Profile2.DisplayProduct> {
        with (from) {
            // An empty displayProducts list yields an empty list; each element's prices, flags and
            // start time are copied unchanged.
            return from.displayProducts.map { displayProduct ->
                with (displayProduct) {
                    Profile2.DisplayProduct(
                        productId = productId,
                        name = name,
                        imageUrl = imageUrl,
                        price = price,
                        discountRate = discountRate,
                        livePrice = livePrice,
                        live = live,
                        costPrice = costPrice,
                        startAt = startAt,
                        firstPurchaseOnly = firstPurchaseOnly,
                        flash = flash,
                    )
                }
            }
        }

    }

}
