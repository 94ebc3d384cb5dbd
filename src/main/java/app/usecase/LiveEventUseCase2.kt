/*
 * Runs a Completable repository update with a live id and an event id; Param is destructured in
 * declaration order, liveId first.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable

import app.data.UserRepository

class LiveEventUseCase2(private val liveRepository: UserRepository) :
    CompletableUseCase<LiveEventUseCase2.Param>{
    override fun execute(param: Param): Completable {
        val (liveId, eventId) = param
        return liveRepository.updateUserEmail(liveId, eventId)

    }

    data class Param(val liveId: String, val eventId: String)

    }
