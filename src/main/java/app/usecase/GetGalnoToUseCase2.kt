/*
 * A Completable use case that sends a SendMessageParam's liveId and message to
 * LiveRepository.updateLiveDetail and completes when that call does.
 */
package app.usecase

import app.data.LiveRepository
import io.reactivex.rxjava3.core.Completable

class GetGalnoToUseCase2(private val galnoToRepository: LiveRepository) :
    CompletableUseCase<SendMessageParam> {
    override fun execute(param: SendMessageParam): Completable =
        galnoToRepository.updateLiveDetail(param.liveId, param.message)
}
