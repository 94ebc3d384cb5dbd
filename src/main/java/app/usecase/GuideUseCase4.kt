package app.usecase

import app.data.GuideResponse
import app.data.MainRepository
import io.reactivex.rxjava3.core.Flowable

class GuideUseCase4(
    private val guideRepository: MainRepository
) : ObservableUseCase<Unit, GuideResponse> {
    override fun execute(param: Unit): Flowable<GuideResponse> {
        return guideRepository.observeHomeFeed()
    }
}
