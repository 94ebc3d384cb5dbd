/*
 * Adapts PagingApi to LoadMoreUseCase: observe streams the pagingFirst list, and fetch passes the
 * initial flag to observePagingState.
 */
package app.usecase

import app.data.PagingApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

class Card(
    private val cardRepository: PagingApi
) : LoadMoreUseCase<Unit, Any>() {
    override fun observe(param: Unit): Flowable<List<Any>> =
        cardRepository.pagingFirst()

    override fun fetch(param: Unit, initial: Boolean) =
        cardRepository.observePagingState(initial)
}
