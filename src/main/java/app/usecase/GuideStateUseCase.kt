/*
 * Passes MainRepository's observeHomeList through unchanged as an observable use case whose Unit
 * argument is ignored.
 */
package app.usecase

import app.data.MainRepository

class GuideStateUseCase(private val guideRepository: MainRepository) : ObservableUseCase<Unit, Any> {

    override operator fun invoke(params: Unit) = execute(params)

    override fun execute(param: Unit) = this.guideRepository.observeHomeList()

}
