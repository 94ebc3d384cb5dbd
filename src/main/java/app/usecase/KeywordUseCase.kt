/*
 * Hands a string param to the item repository and returns its Completable as is, with no added
 * steps.
 */
package app.usecase

import app.data.ItemRepository
import io.reactivex.rxjava3.core.Completable

/**
 * 키워드 사용 케이스
 */
class KeywordUseCase(val keywordRepository: ItemRepository) :
    CompletableUseCase<String> {
    override fun execute(param: String): Completable =
        keywordRepository.observeItemStatus(param)
}
