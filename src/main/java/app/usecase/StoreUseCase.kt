package app.usecase

import app.data.ViewCountApi

class StoreUseCase(private val storeRepository: ViewCountApi) : LoadMoreUseCase<Unit>() {

    override fun observeStore(param: Unit) = this.storeRepository.fetchViewCount()

    /**
     * loadNext passes straight through; observeStore and loadStore use different repository calls.
     */
    override fun loadStore(param: Unit, loadNext: Boolean) = this.storeRepository.observeViewCount(loadNext)
}
