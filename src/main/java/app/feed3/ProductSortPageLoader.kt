/*
 * Requests one product page for a user and sort code from a cursor. It passes the response to
 * Zy.k_2 with a MoreListResponseHandler2 given the same cursor and page size.
 */
package app.feed3

import show.grip.domain.model.ProductSortType

/** Loads the product page after a cursor, sorted by [sortType]. */
class ProductSortPageLoader(
    val api: ProductRepositoryImpl,
    val userId: Long,
    val sortType: ProductSortType,
    val pageSize: Long
) : Function1<Long, Uy.l_2<*>> {

    override fun invoke(cursor: Long): Uy.l_2<*> {
        val service = api.productApi
        val sortTypeValue = sortType.code
        val initialCursor = cursor
        // The cursor is sent unchanged, zero included, unlike the loaders that turn a zero cursor
        // into null.
        val productListData = service.getProductList(userId, sortTypeValue, initialCursor)

        return Uy.l_2(
            Zy.k_2(
                productListData,
                MoreListResponseHandler2(repository = api, pageSize = pageSize, cursor = initialCursor)
            )
        )
    }
}
