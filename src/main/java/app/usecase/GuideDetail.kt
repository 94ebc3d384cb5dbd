package app.usecase

import app.data.MainRepository
import io.reactivex.rxjava3.core.Flowable

class GuideDetail(
    private val guideRepository: MainRepository
) : ObservableUseCase<Unit, Flowable<SessionModel>> {
    /**
     * Observes session data; the Unit parameter carries nothing.
     */
    override fun observe(param: Unit) =
        guideRepository.fetchHomeSession()
}
