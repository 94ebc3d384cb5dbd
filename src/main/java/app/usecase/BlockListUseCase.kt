package app.usecase

import app.data.ContentMetaApi

class BlockListUseCase(private val blockRepository: ContentMetaApi) :
    CompletableUseCase<Any?> {
    override fun execute(param: Any?): Completable {
        return blockRepository.fetchMetaCount()
    }

}
