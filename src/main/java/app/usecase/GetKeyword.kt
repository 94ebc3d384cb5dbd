/*
 * Looks up an item by the given code through ItemRepository.fetchItemByCode and returns an untyped
 * Flowable.
 */
package app.usecase

import app.data.ItemRepository
import io.reactivex.rxjava3.core.Flowable

class GetKeyword(private val keywordRepository: ItemRepository) : ObservableUseCase<String, Any> {
    override fun execute(param: String): Flowable<Any> {
        return keywordRepository.fetchItemByCode(param)
    }
}
