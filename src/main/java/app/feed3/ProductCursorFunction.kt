/*
 * Fetches tag products for source in the chosen sort order at a cursor. It hands the response to a
 * MoreListClickHandler built from pageSize, the repository and that cursor, then completes once
 * that step succeeds, discarding its value.
 */
package app.feed3

import app.morelist.MoreListClickHandler
import io.reactivex.rxjava3.core.Completable
import show.grip.domain.model.ProductSortType

class ProductCursorFunction(
    val repository: ProductRepositoryImpl,
    val source: Long,
    val sortType: ProductSortType,
    val pageSize: Long
) : Function1<Long, Completable> {

    override fun invoke(cursor: Long): Completable =
        repository.productApi.getTagProducts(
            id = source,
            sort = sortType.code,
            cursor = cursor
        ).flatMap(MoreListClickHandler(1, pageSize, repository, cursor)).ignoreElement()
}
