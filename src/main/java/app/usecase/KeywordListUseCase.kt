/*
 * Completable use case that ignores its Unit parameter and returns fetchKeywords from the item
 * repository unchanged.
 */
package app.usecase

import app.data.ItemRepository
import io.reactivex.rxjava3.core.Completable

class KeywordListUseCase(private val keywordRepository: ItemRepository) : CompletableUseCase<Unit> {

    override fun execute(param: Unit): Completable {
        return keywordRepository.fetchKeywords()
    }
}
