/*
 * Binds a fixed page index and size to the paging repository. fetch asks it to load that window,
 * passing forced through. observe streams the items in the same range.
 */
package app.usecase

import app.data.PagingApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

class CardPagingUseCase(
    private val cardRepository: PagingApi,
    private val pageIndex: Int,
    private val pageSize: Int
): LoadMoreUseCase<Unit, Any>() {

    public override fun fetch(param: Unit, forced: Boolean): Completable {
        return cardRepository.pagingWindow(pageIndex, pageSize, forced)
    }

    override fun observe(param: Unit): Flowable<List<Any>> {
        return cardRepository.pagingRange(pageIndex, pageSize)
    }

}
