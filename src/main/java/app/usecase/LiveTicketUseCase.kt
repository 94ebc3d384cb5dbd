/*
 * Sends a live's ticket counts and remaining duration to UserRepository.getUserPage and returns
 * its Completable.
 */
package app.usecase

import app.data.UserRepository
import io.reactivex.rxjava3.core.Completable

class LiveTicketUseCase(private val liveRepository: UserRepository) :
    CompletableUseCase<LiveTicketUseCase.Param> {
    override fun execute(param: Param): Completable {
        // The repository takes liveId before eventId, which is the reverse of their order in
        // Param.
        return liveRepository.getUserPage(
            param.liveId,
            param.eventId,
            param.remainTicket,
            param.usedTicket,
            param.remainDuration
        )
    }

    data class Param(
        val eventId: String,
        val liveId: String,
        val remainTicket: Int,
        val usedTicket: Int,
        val remainDuration: Long?
    )
}
