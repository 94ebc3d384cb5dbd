package app.usecase

import app.data.UserRepository

class LiveStreamUseCase(private val liveRepository: UserRepository) : CompletableUseCase<IncreaseLikeParam> {

    override operator fun invoke(params: IncreaseLikeParam) = buildCompletable(params)

    /**
     * count and contentId are passed to submitUserReport in that order.
     */
    override fun buildCompletable(param: IncreaseLikeParam) = this.liveRepository.submitUserReport(param.count, param.contentId)

}
