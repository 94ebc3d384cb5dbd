/*
 * Backs a load-more use case with a paging repository: observe streams the current item lists,
 * while fetch asks the repository to load a page.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import app.data.PagingApi

class CardUseCase(private val cardRepository: PagingApi) : LoadMoreUseCase<Unit, Any>() {

    override fun observe(param: Unit): Flowable<List<Any>> {
        return cardRepository.pagingNext()
    }

    override fun fetch(param: Unit, isNew: Boolean): Completable {
        // isNew is passed through unchanged; how it affects paging is decided by pagingLoaded.
        return cardRepository.pagingLoaded(isNew)
    }
}
