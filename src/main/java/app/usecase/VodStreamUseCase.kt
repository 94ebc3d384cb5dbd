/*
 * Sends an IncreaseLikeParam's count and contentId to SearchApi's searchContent and returns its
 * completable, with invoke delegating to execute.
 */
package app.usecase

import app.data.SearchApi

class VodStreamUseCase(private val vodRepository: SearchApi) : CompletableUseCase<IncreaseLikeParam> {

    override operator fun invoke(params: IncreaseLikeParam) = execute(params)

    override fun execute(param: IncreaseLikeParam) = this.vodRepository.searchContent(param.count, param.contentId)

}
