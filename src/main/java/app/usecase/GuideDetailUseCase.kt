package app.usecase

import app.data.MainRepository

class GuideDetailUseCase(private val guideRepository: MainRepository) : SingleUseCase<Unit, List<MainFunction>> {

    override operator fun invoke(params: Unit) = buildSingle(params)

    /**
     * Emits the home feed list once through a Single; the Unit parameter is ignored.
     */
    override fun buildSingle(param: Unit) = this.guideRepository.observeHomeFeed()

}
