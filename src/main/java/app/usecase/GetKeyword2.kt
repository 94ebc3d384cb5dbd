package app.usecase

import app.data.ItemRepository

class GetKeyword2(private val keywordRepository: ItemRepository) : CompletableUseCase<Long> {
    /**
     * The product id is passed straight through to the item detail request.
     */
    override fun execute(productId: Long) = keywordRepository.getItemDetail(productId)
}
