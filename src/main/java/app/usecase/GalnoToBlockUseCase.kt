/*
 * Blocks a user in a live by passing the three Param fields to the repository's blockLiveUser.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable
import app.data.LiveRepository
import show.grip.domain.model.BlockType

class GalnoToBlockUseCase(
    private val galnoToRepository: LiveRepository
) : CompletableUseCase<GalnoToBlockUseCase.Param> {

    /**
     * Groups the values blockLiveUser needs; equality and copy come from the data class.
     */
    data class Param(
        val liveId: String,
        val userId: String,
        val blockType: BlockType
    )

    override fun execute(param: Param): Completable {
        return galnoToRepository.blockLiveUser(param.liveId, param.userId, param.blockType)
    }
}
