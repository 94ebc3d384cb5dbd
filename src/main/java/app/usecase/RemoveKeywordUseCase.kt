package app.usecase

import app.data.ItemRepository

class RemoveKeywordUseCase(private val keywordRepository: ItemRepository) : CompletableUseCase<Long> {
    /**
     * The keyword seq is passed straight through to the delete request.
     */
    override fun execute(keywordSeq: Long) = keywordRepository.deleteKeyword(keywordSeq)
}
