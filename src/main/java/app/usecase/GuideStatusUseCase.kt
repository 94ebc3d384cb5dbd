package app.usecase

import app.data.MainRepository

class GuideStatusUseCase(private val guideRepository: MainRepository) : ObservableUseCase<Unit, Boolean> {

    override operator fun invoke(params: Unit) = execute(params)

    /**
     * Returns observeHomeLoading as is: true while the highlight guide is still to be shown.
     */
    override fun execute(param: Unit) = this.guideRepository.observeHomeLoading()

}
