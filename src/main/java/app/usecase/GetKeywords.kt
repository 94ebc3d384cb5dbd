package app.usecase

import app.data.ItemRepository
import io.reactivex.rxjava3.core.Flowable

/**
 * Takes no input and returns the keyword stream untyped.
 */
class GetKeywords(private val keywordRepository: ItemRepository) : ObservableUseCase<Unit, Any> {
    override fun execute(param: Unit): Flowable<Any> {
        return keywordRepository.observeKeywords()
    }
}
