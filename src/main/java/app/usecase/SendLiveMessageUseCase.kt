/*
 * Passes the live id and chat message from SendMessageParam to updateUserDetail and returns that
 * Completable unchanged.
 */
package app.usecase

import app.data.UserRepository
import io.reactivex.rxjava3.core.Completable

class SendLiveMessageUseCase(
        private val liveRepository: UserRepository
) : CompletableUseCase<SendMessageParam> {

    override fun execute(param: SendMessageParam): Completable = liveRepository.updateUserDetail(param.liveId, param.message)
}

// EOF
