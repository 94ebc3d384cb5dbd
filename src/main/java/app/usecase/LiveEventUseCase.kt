/*
 * Bundles a live id and an event id into Param and forwards both, in that order, to
 * getUserRelation, returning its Single of RouletteResult unchanged.
 */
package app.usecase

import app.data.UserRepository
import io.reactivex.rxjava3.core.Single
import show.grip.domain.model.RouletteResult

class LiveEventUseCase(
    private val liveRepository: UserRepository
) : SingleUseCase<LiveEventUseCase.Param, RouletteResult> {
    
    data class Param(
        val liveId: String,
        val eventId: String
    )
    
    override fun execute(param: Param): Single<RouletteResult> {
        return liveRepository.getUserRelation(param.liveId, param.eventId)
    }
}
