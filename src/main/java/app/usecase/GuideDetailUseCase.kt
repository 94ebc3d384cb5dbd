/*
 * Returns MainRepository's observeHomeFeed as a single use case; the Unit parameter is ignored and
 * the result is passed through unchanged.
 */
package app.usecase

import io.reactivex.rxjava3.core.Single

import app.data.MainRepository

class GuideDetailUseCase(private val guideRepository: MainRepository) : SingleUseCase<Unit, List<MainFunction>> {

    override operator fun invoke(params: Unit) = execute(params)

    override fun execute(param: Unit) = this.guideRepository.observeHomeFeed()

}
