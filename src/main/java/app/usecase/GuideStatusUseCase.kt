package app.usecase

import app.data.MainRepository

class GuideStatusUseCase(private val guideRepository: MainRepository) : ObservableUseCase<Unit, HashMap<Int, HomeData>> {

    override operator fun invoke(params: Unit) = execute(params)

    /**
     * Returns observeHomeLoading as is; the map keys are whatever the repository emits.
     */
    override fun execute(param: Unit) = this.guideRepository.observeHomeLoading()

}
