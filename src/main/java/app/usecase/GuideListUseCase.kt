package app.usecase

import app.data.LiveRepository

class GuideListUseCase(private val galnoToRepository: LiveRepository) : ObservableUseCase<Unit, List<GuideCodes>> {

    override operator fun invoke(params: Unit) = buildObservable(params)

    /**
     * Returns observeLiveLocation as is; the Unit parameter carries nothing.
     */
    override fun buildObservable(param: Unit) = this.galnoToRepository.observeLiveLocation()

}
