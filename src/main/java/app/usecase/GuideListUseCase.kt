/*
 * Exposes LiveRepository's observeLiveLocation stream as an observable use case taking Unit,
 * without transforming its emissions.
 */
package app.usecase

import app.data.LiveRepository

class GuideListUseCase(private val galnoToRepository: LiveRepository) : ObservableUseCase<Unit, List<GuideCodes>> {

    override operator fun invoke(params: Unit) = execute(params)

    override fun execute(param: Unit) = this.galnoToRepository.observeLiveLocation()

}
