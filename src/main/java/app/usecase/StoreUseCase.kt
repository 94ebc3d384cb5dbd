package app.usecase

import app.data.ViewCountApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

class StoreUseCase(private val storeRepository: ViewCountApi) : LoadMoreUseCase<Unit, Any>() {

    override fun observe(param: Unit): Flowable<List<Any>> = this.storeRepository.fetchViewCount()

    /**
     * loadNext passes straight through; observe and fetch use different repository calls.
     */
    override fun fetch(param: Unit, loadNext: Boolean): Completable = this.storeRepository.observeViewCount(loadNext)
}
