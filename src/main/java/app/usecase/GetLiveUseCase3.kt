/*
 * A Completable use case that forwards Param's liveId and eventId, in that order, to
 * UserRepository.updateUserField and returns its Completable.
 */
package app.usecase

import app.data.UserRepository
import io.reactivex.rxjava3.core.Completable

class GetLiveUseCase3(private val liveRepository: UserRepository) :
    CompletableUseCase<GetLiveUseCase3.Param> {

    override fun execute(param: Param): Completable =
        liveRepository.updateUserField(param.liveId, param.eventId)

    data class Param(val liveId: String, val eventId: String)
}
