/*
 * Exposes the repository's meta-count fetch as a Completable use case; its parameter is ignored.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable

import app.data.ContentMetaApi

class BlockListUseCase(private val blockRepository: ContentMetaApi) :
    CompletableUseCase<Any?> {
    override fun execute(param: Any?): Completable {
        return blockRepository.fetchMetaCount()
    }

}
