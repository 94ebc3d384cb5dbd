/*
 * Sends an IncreaseLikeParam's count and contentId, in that order, to UserRepository's
 * submitUserReport and returns the resulting completable.
 */
package app.usecase

import app.data.UserRepository

class LiveStreamUseCase(private val liveRepository: UserRepository) : CompletableUseCase<IncreaseLikeParam> {

    override operator fun invoke(params: IncreaseLikeParam) = execute(params)

    override fun execute(param: IncreaseLikeParam) = this.liveRepository.submitUserReport(param.count, param.contentId)

}
