package app.usecase

import app.data.UserRepository
import io.reactivex.rxjava3.core.Single

class LiveEventUseCase(
    private val liveRepository: UserRepository
) : SingleUseCase<LiveEventUseCase.Param, Any> {
    
    data class Param(
        val liveId: String,
        val eventId: String
    )
    
    override fun execute(param: Param): Single<Any> {
        return liveRepository.observeLiveNotice(param.liveId, param.eventId)
    }
}
